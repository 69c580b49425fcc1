/*
 * Called on each progress change, whether from a drag or from code, it writes the label and passes
 * the same value to the running booster service, if there is one.
 */
package com.test.volumebooster_v2.screen.volumebooter;

import android.widget.SeekBar;

import com.test.volumebooster_v2.service.booster.ServiceBooster;

/**
 * The intensity slider: shows the percent and sets the running boost's strength.
 */
public final class IntensitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final FragmentVolumeBooster fragment;

    public IntensitySeekBarListener(FragmentVolumeBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shown as it is, so 40 becomes 40%, and the slider's maximum sets the highest
        // percent shown.
        fragment.tvNumBoosted.setText(progress + "%");
        // With no service running, only the label changes, and the value is not kept here for a
        // later boost.
        if (ServiceBooster.instance != null) {
            ServiceBooster.instance.setIntensity(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
