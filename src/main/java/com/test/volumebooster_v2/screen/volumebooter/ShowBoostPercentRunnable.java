package com.test.volumebooster_v2.screen.volumebooter;

import com.test.volumebooster_v2.service.booster.ServiceBooster;

/**
 * Shows the running boost's strength on the intensity slider and its label.
 */
public final class ShowBoostPercentRunnable implements Runnable {

    public final FragmentVolumeBooster fragment;
    public final ServiceBooster service;

    public ShowBoostPercentRunnable(FragmentVolumeBooster fragment, ServiceBooster service) {
        this.fragment = fragment;
        this.service = service;
    }

    @Override
    public void run() {
        // Reads the strength when run, not when posted, so a later change shows. The int cast
        // drops any fraction.
        new ShowPercentRunnable(fragment, (int) service.intensity).run();
    }
}
