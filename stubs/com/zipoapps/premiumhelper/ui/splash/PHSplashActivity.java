// Stand-in for the ad, rating, consent and billing service's splash screen: opens the main screen.
package com.zipoapps.premiumhelper.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

public class PHSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n();
    }

    /** Opens the main activity given to PremiumHelper.initialize. */
    public void n() {
        m(new Intent(this, PremiumHelper.mainActivityClass));
    }

    /** Starts the given screen and closes the splash. */
    public void m(Intent intent) {
        startActivity(intent);
        finish();
    }
}
