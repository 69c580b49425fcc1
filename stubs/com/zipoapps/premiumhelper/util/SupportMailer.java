// Stand-in for the ad, rating, consent and billing service's support mail: a real mailto: intent.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zipoapps.premiumhelper.PremiumHelper;

public class SupportMailer {

    /** Writes to the VIP address for paying users, else to the plain one. */
    public static void sendEmail(Activity activity, String email, String vipEmail) {
        String address = PremiumHelper.getInstance().preferences.hasActivePurchase() ? vipEmail : email;
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }
}
