package callbacks;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.test.volumebooster_v2.screen.main.MainActivity;

import profile.VolumeMode;

/**
 * A fragment's action on a tapped mode: applies it through the main screen, which then shows the
 * result screen with that mode.
 */
public final class ActionCallback implements Consumer<VolumeMode> {

    public final Fragment fragment;

    // The profiles page has one action, 4 (open the tapped mode), so the number is not kept.
    public ActionCallback(Fragment fragment, int action) {
        this.fragment = fragment;
    }

    /**
     * Throws if the fragment is not attached, or if its activity is not a MainActivity.
     */
    @Override
    public void accept(VolumeMode mode) {
        ((MainActivity) fragment.requireActivity()).openVolumeMode(mode);
    }
}
