/*
 * Shows a splash screen that waits two seconds. If the policy-accepted flag is stored in
 * preferences, it goes straight to the main screen; otherwise it hides the loading animation and
 * fades in the policy panel. Tapping continue stores the flag, starts MainActivity and finishes
 * the splash, so later launches skip the panel. The bound view fields used on these paths are
 * filled by ButterKnife.bind, which must run after setContentView.
 */
package com.test.volumebooster_v2.screen.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.test.volumebooster_v2.screen.main.MainActivity;
import com.umac.volumebooster.R;

import utils.AppPrefs;
import com.zipoapps.premiumhelper.util.CustomTabs;
import base.HostActivity;

public class SplashActivity extends HostActivity {

    @BindView(R.id.iv_background)
    public ImageView ivBackground;
    @BindView(R.id.btn_continue)
    public TextView btnContinue;
    @BindView(R.id.tv_policy_agreement)
    public TextView tvPolicyAgreement;
    @BindView(R.id.ll_loading)
    public LottieAnimationView llLoading;
    @BindView(R.id.ll_policy)
    public View llPolicy;

    @OnClick({R.id.btn_continue, R.id.tv_policy_agreement})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                // This key must match the one read in the delayed check, or accepted users would
                // see the policy panel again; apply writes in the background.
                AppPrefs.prefs.edit().putBoolean("check agree policy", true).apply();

                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes the splash from the back stack, so Back from the main screen
                // does not return here.
                finish();
                break;
            case R.id.tv_policy_agreement:
                CustomTabs.openUrl(this, "https://policy.example/2020/09/volume-booster-privacy-policy.html");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // The string resource holds HTML markup, which is rendered as styled text.
        tvPolicyAgreement.setText(Html.fromHtml(getString(R.string.policy_agreement)));

        // Once the policy was accepted, the splash continues straight to the main screen.
        new Handler().postDelayed(() -> {
            // Nothing follows once the user has left the screen.
            if (!canContinue()) {
                return;
            }
            if (AppPrefs.prefs.getBoolean("check agree policy", false)) {
                // Passing btnContinue makes the click handler take the continue branch, which
                // rewrites the flag and starts the main screen.
                click(btnContinue);
            } else {
                llLoading.setVisibility(View.INVISIBLE);
                // The panel fades in over 1000 ms.
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(llPolicy);
            }
        }, 2000);

    }

}
