package com.test.volumebooster_v2.screen.equalizer;

import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.test.volumebooster_v2.model.EqualizerBandLevel;
import com.umac.volumebooster.R;

import base.BaseFragment;

import utils.AppPrefs;

/**
 * Equalizer page: five sliders, one per band, applied to the device's equalizer on the output mix
 * and stored in the app's preferences so they come back when the page opens again.
 */
public class FragmentEqualizer extends BaseFragment {

    /**
     * Slider i drives band i, so this order is the band order.
     */
    private static final int[] SLIDER_IDS = {
            R.id.seek_band_1, R.id.seek_band_2, R.id.seek_band_3, R.id.seek_band_4, R.id.seek_band_5};
    /** Preference key prefix; the band's index (0-4) follows. */
    private static final String KEY_BAND = "equalizer band ";

    Equalizer equalizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_equalizer, container, false);
        // Priority 0 on session 0: the output mix, so every app's sound goes through it.
        equalizer = new Equalizer(0, 0);
        equalizer.setEnabled(true);
        // The band range in millibels as [lowest, highest], for example {-1500, 1500}.
        short[] range = equalizer.getBandLevelRange();
        EqualizerBandLevel bandLevel = new EqualizerBandLevel(
                storedLevel(0), storedLevel(1), storedLevel(2), storedLevel(3), storedLevel(4));
        short[] levels = {bandLevel.getBand1(), bandLevel.getBand2(), bandLevel.getBand3(),
                bandLevel.getBand4(), bandLevel.getBand5()};
        // A device with fewer bands leaves the extra sliders unused.
        int bands = Math.min(SLIDER_IDS.length, equalizer.getNumberOfBands());
        for (int i = 0; i < bands; i++) {
            final short band = (short) i;
            SeekBar slider = rootView.findViewById(SLIDER_IDS[i]);
            // The stored level is applied before the slider shows it.
            equalizer.setBandLevel(band, levels[i]);
            // For example, a range of {-1500, 1500} gives a slider max of 3000.
            slider.setMax(range[1] - range[0]);
            // Set before the listener is attached, so the starting value is not written back to
            // the preferences.
            slider.setProgress(toProgress(levels[i], range));
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    short level = toLevel(progress, range);
                    equalizer.setBandLevel(band, level);
                    // Saved on every change, under keys such as "equalizer band 2".
                    AppPrefs.prefs.edit().putInt(KEY_BAND + band, level).apply();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Frees the native equalizer; onCreateView builds a new one when the view returns.
        equalizer.release();
        super.onDestroyView();
    }

    /**
     * A slider runs from 0 (the range's lowest level) to the range's width (its highest level).
     */
    static short toLevel(int progress, short[] range) {
        // For example, progress 1500 on {-1500, 1500} gives level 0 mB.
        return (short) (range[0] + progress);
    }

    /**
     * The inverse of toLevel: level 0 on {-1500, 1500} gives progress 1500.
     */
    static int toProgress(short level, short[] range) {
        return level - range[0];
    }

    /** A band never set is 0 mB (flat). */
    private static short storedLevel(int band) {
        // Stored as an int and cast back to short.
        return (short) AppPrefs.prefs.getInt(KEY_BAND + band, 0);
    }
}
