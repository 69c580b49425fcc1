// Stand-in for the ad, rating, consent and billing service: plain, answers unpaid.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.ui.rate.RateHelper;

import config.Configuration;

public class PremiumHelper {

    private static PremiumHelper instance;

    /** The screen the splash opens, given by the Application. */
    public static Class<?> mainActivityClass;

    public final Preferences preferences = new Preferences();
    public final Configuration configuration = new Configuration();
    public final RateHelper rateHelper = new RateHelper(configuration, preferences);
    public final ExitCheck z = new ExitCheck();
    public final HappyMoment n = new HappyMoment();

    public static synchronized PremiumHelper getInstance() {
        if (instance == null) {
            instance = new PremiumHelper();
        }
        return instance;
    }

    public static void initialize(Application application, Class<?> mainActivity) {
        mainActivityClass = mainActivity;
    }

    public boolean isConsentAvailable() {
        return false;
    }

    public void requestConsent(AppCompatActivity activity) {
        // No consent service in the stand-in.
    }

    public static void showPremiumOffer(PremiumHelper helper, String source) {
        // No billing service in the stand-in.
    }

    public static void showInterstitialAd(PremiumHelper helper, Activity activity, Object callback,
                                          boolean force, int flags) {
        // No ads in the stand-in.
    }

    /** The service's stored state: unpaid unless a test sets it. */
    public static class Preferences {
        private boolean hasActivePurchase;

        public boolean hasActivePurchase() {
            return hasActivePurchase;
        }

        public void setHasActivePurchase(boolean value) {
            hasActivePurchase = value;
        }

        /** The stand-in stores no values, so every key reads as its default. */
        public String get(String key, String def) {
            return def;
        }
    }

    /** Whether the app may exit now (no exit ad in the stand-in). */
    public static class ExitCheck {
        public boolean i(Activity activity) {
            return true;
        }
    }

    /** The happy-moment flag. */
    public static class HappyMoment {
        public boolean h;
    }
}
