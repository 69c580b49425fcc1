// Stand-in for the ad, rating, consent and billing service's rating dialog: plain, shows nothing.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.zipoapps.premiumhelper.PremiumHelper;

import config.Configuration;
import rd.BackPressRateListener;

public class RateHelper {

    public enum RateMode { VALIDATE_INTENT, ALL, NONE }

    public final Configuration configuration;
    public final PremiumHelper.Preferences preferences;

    public RateHelper(Configuration configuration, PremiumHelper.Preferences preferences) {
        this.configuration = configuration;
        this.preferences = preferences;
    }

    public void showRateDialog(FragmentManager fragmentManager, int theme, String source, Object listener) {
        // No rating service in the stand-in.
    }

    /** Shows the rate dialog on Back. */
    public static void d(Activity activity, BackPressRateListener listener) {
        // No rating service in the stand-in.
    }
}
