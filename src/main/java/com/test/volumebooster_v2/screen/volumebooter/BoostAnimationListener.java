package com.test.volumebooster_v2.screen.volumebooter;

import android.view.View;

import animation.AnimationCallback;

/**
 * Runs when the boost button has faded out as the channel picker closes: it stops taking taps
 * and hides, as before the picker opened.
 */
public final class BoostAnimationListener implements AnimationCallback {

    public final FragmentVolumeBooster fragment;

    public BoostAnimationListener(FragmentVolumeBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimation() {
        fragment.layoutBoostChannelsButtons.setClickable(false);
        // INVISIBLE, not GONE, so the button keeps its space and the views around it do not move.
        fragment.layoutBoostChannelsButtons.setVisibility(View.INVISIBLE);
    }
}
