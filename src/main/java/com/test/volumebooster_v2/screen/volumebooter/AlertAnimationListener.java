package com.test.volumebooster_v2.screen.volumebooter;

import animation.AnimationCallback;
import com.umac.volumebooster.R;

/**
 * Runs when the alert has faded out as the channel picker closes: the alert goes back to its
 * first text, and fades back in with it.
 */
public final class AlertAnimationListener implements AnimationCallback {

    public final FragmentVolumeBooster fragment;

    public AlertAnimationListener(FragmentVolumeBooster fragment) {
        this.fragment = fragment;
    }

    /**
     * The text is swapped while the alert is faded out, so the change is not seen.
     */
    @Override
    public void onAnimation() {
        fragment.tvAlert.setText(R.string.boost_your_volume_now);
    }
}
