package utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.umac.volumebooster.R;

/**
 * Status-bar looks of the screens, and the home-screen shortcut.
 */
public class ActivityTheme {

    /**
     * Looks the height up by name among the platform's own dimensions. getIdentifier gives 0 when
     * no such resource exists, and then the height is 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The main screen draws under a see-through status bar; its panel is padded by the bar's height.
     */
    public static void applyMainWindowStyle(Activity activity) {
        style(activity, Color.TRANSPARENT, false, true);
    }

    /**
     * The result screen draws under the status bar like the main screen, its toolbar padded below it.
     */
    public static void applyResultWindowStyle(Activity activity) {
        style(activity, Color.TRANSPARENT, false, true);
    }

    /**
     * Pages on the dark background: see-through bar with light icons.
     */
    public static void applyTransparentStyle(Activity activity) {
        style(activity, Color.TRANSPARENT, false, true);
    }

    /**
     * Pages on white: see-through bar over the white panel, with dark icons.
     */
    public static void applyWhiteStyle(Activity activity) {
        style(activity, Color.TRANSPARENT, true, true);
    }

    /**
     * A screen that keeps the bar above its content: white bar with dark icons.
     */
    public static void apply(Activity activity) {
        style(activity, Color.WHITE, true, false);
    }

    /**
     * setSystemUiVisibility replaces every flag at once. A style without drawBehind or darkIcons
     * therefore clears flags an earlier style set. The light-status-bar flag exists only from API
     * 23 (M), so below it the icons stay light.
     */
    private static void style(Activity activity, int color, boolean darkIcons, boolean drawBehind) {
        Window window = activity.getWindow();
        int flags = 0;
        if (drawBehind) {
            // Together these lay content out under the status bar, which is why callers pad by
            // getStatusBarHeight.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }

    /**
     * Asks the launcher to pin a shortcut that starts the app.
     */
    public static void createShortcut(Activity activity) {
        // This is null when the package has no launcher activity, and then nothing is pinned.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null) {
            return;
        }
        // A shortcut's intent must carry an action or the builder rejects it.
        launch.setAction(Intent.ACTION_MAIN);
        // The id is fixed, so a repeated request names the same shortcut.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "volume_booster")
                .setShortLabel(activity.getString(R.string.app_name))
                .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_launcher))
                .setIntent(launch)
                .build();
        // The returned flag is ignored and no callback is given, so whether the user pinned it is
        // never known here.
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }
}
