// Stand-in for the ad, rating, consent and billing service's Back-press rate listener: plain.
package rd;

import android.app.Activity;

import com.zipoapps.premiumhelper.PremiumHelper;

public class BackPressRateListener {

    public BackPressRateListener(Activity activity, PremiumHelper premiumHelper) {
    }
}
