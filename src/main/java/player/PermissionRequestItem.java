package player;

import com.test.volumebooster_v2.screen.visualizer.FragmentVisuallizer;

/**
 * Waits in the host's permission actions: once the audio permission is granted, the player page
 * reads its permission state again (and so loads the device's audio).
 */
public class PermissionRequestItem implements Runnable {
    public final FragmentVisuallizer fragment;
    /** Which of the page's requests this is; the page has one, 0. */
    public final int request;

    public PermissionRequestItem(FragmentVisuallizer fragment, int request) {
        // Only the page and the request number are kept. Nothing else happens until run() is
        // called.
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void run() {
        // The page re-reads its permission state, and that is what starts loading the audio.
        fragment.updatePermissionState();
    }
}
