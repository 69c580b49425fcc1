package com.test.volumebooster_v2.screen.volumebooter;

import animation.AnimationCallback;
import com.umac.volumebooster.R;

/**
 * Runs when the alert has faded out as the channel picker opens: the alert then asks for the
 * channels, and fades back in with it.
 */
public final class ChannelAnimationEndListener implements AnimationCallback {

    public final FragmentVolumeBooster fragment;

    public ChannelAnimationEndListener(FragmentVolumeBooster fragment) {
        this.fragment = fragment;
    }

    /**
     * The text is swapped while the alert is faded out; AlertAnimationListener puts the first text
     * back later.
     */
    @Override
    public void onAnimation() {
        fragment.tvAlert.setText(R.string.booster_choose_channels);
    }
}
