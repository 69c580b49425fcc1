package base;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.ArrayList;

/**
 * The screens' base: asks for the audio permissions and runs the actions waiting on them.
 */
public class HostActivity extends AppCompatActivity {

    /**
     * Run once the audio permissions are granted.
     */
    public final ArrayList<Runnable> permissionActions = new ArrayList<>();

    public MultiplePermissionsRequester permissionRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same permissions the player page checks before it lists the device's audio.
        String[] permissions;
        // Android 13+ asks only for READ_MEDIA_AUDIO. Android 10 to 12 asks only for read access.
        // Older versions ask for write access as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        permissionRequester = new MultiplePermissionsRequester(this, permissions);
        permissionRequester.onGranted = () -> {
            // Runs over a copy, so an action may change permissionActions without a
            // ConcurrentModificationException. Actions are not removed here, so a later grant runs
            // them again.
            for (Runnable action : new ArrayList<>(permissionActions)) {
                action.run();
            }
        };
    }

    /**
     * Whether this screen may still hand the user on to another one and close.
     */
    public boolean canContinue() {
        // Both are needed: isFinishing turns true once finish() is called, isDestroyed only after
        // onDestroy.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result on to the requester library as well.
        MultiplePermissionsRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
