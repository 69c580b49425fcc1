// Stand-in for the ad, rating, consent and billing service's happy-moment task: shows nothing.
package rd;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

public class HappyMomentTask implements Runnable {

    public final long delayMs;
    public final PremiumHelper premiumHelper;
    public final AppCompatActivity activity;
    public final int theme;
    public final Object onComplete;
    public final Object onDismiss;

    public HappyMomentTask(long delayMs, PremiumHelper premiumHelper, AppCompatActivity activity,
                           int theme, Object onComplete, Object onDismiss) {
        this.delayMs = delayMs;
        this.premiumHelper = premiumHelper;
        this.activity = activity;
        this.theme = theme;
        this.onComplete = onComplete;
        this.onDismiss = onDismiss;
    }

    @Override
    public void run() {
        // The service would show a rating or ad offer here; the stand-in shows nothing.
    }
}
