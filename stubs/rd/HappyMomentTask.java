// Stand-in for the ad, rating, consent and billing service's happy-moment task: shows nothing.
package rd;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

public class HappyMomentTask implements Runnable {

    public HappyMomentTask(long delayMs, PremiumHelper premiumHelper, AppCompatActivity activity,
                           int theme, Object onComplete, Object onDismiss) {
    }

    @Override
    public void run() {
        // The service would show a rating or ad offer here; the stand-in shows nothing.
    }
}
