// Stand-in for the ad, rating, consent and billing service's Back-press rate listener.
package rd;

import android.app.Activity;

import com.zipoapps.premiumhelper.PremiumHelper;

public class BackPressRateListener {

    private final Activity activity;

    public BackPressRateListener(Activity activity, PremiumHelper premiumHelper) {
        this.activity = activity;
    }

    /** The rate dialog closed: Back goes on to leave the app. */
    public void onDismissed() {
        activity.finish();
    }
}
