package com.test.volumebooster_v2;

import android.app.Application;
import android.media.audiofx.LoudnessEnhancer;

import com.test.volumebooster_v2.screen.main.MainActivity;
import com.zipoapps.premiumhelper.PremiumHelper;

import utils.AppPrefs;

/**
 * The app's process: opens the shared preferences and keeps the booster's loudness effect.
 */
public class VolumeBoosterAppication extends Application {

    /**
     * The running boost's effect, set by ServiceBooster and released when the boost stops.
     */
    public static LoudnessEnhancer audioEffect;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any screen starts and reads AppPrefs.prefs. The file is named after the
        // package and private to the app.
        AppPrefs.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        PremiumHelper.initialize(this, MainActivity.class);
    }
}
