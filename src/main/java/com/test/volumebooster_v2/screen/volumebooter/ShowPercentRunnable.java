package com.test.volumebooster_v2.screen.volumebooter;

/**
 * Shows the starting percent on the intensity slider and its label while no boost runs.
 */
public final class ShowPercentRunnable implements Runnable {

    public final FragmentVolumeBooster fragment;
    public final int percent;

    public ShowPercentRunnable(FragmentVolumeBooster fragment, int percent) {
        this.fragment = fragment;
        this.percent = percent;
    }

    @Override
    public void run() {
        // Both are set, because setProgress with an unchanged value fires no listener and the
        // label would stay stale.
        fragment.sbIntensity.setProgress(percent);
        fragment.tvNumBoosted.setText(percent + "%");
    }
}
