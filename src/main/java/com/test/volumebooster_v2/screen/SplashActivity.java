/*
 * Changes the start step of the splash screen. When the launching intent carries the extra keyed
 * "start main activity from boost rerult", this class does not run the inherited n. Instead it
 * builds a MainActivity intent with from_splash set to true and that same key set to "open
 * visualizer", and passes it to m.
 */
package com.test.volumebooster_v2.screen;

import android.content.Intent;

import com.test.volumebooster_v2.screen.main.MainActivity;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public class SplashActivity extends PHSplashActivity {
    @Override
    public final void n() {
        // The null check is needed because getExtras returns null when the intent has no extras.
        // The key must match the sender's spelling exactly.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("start main activity from boost rerult")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from_splash", true);
            intent.putExtra("start main activity from boost rerult", "open visualizer");
            m(intent);
        } else {
            super.n();
        }
    }
}
