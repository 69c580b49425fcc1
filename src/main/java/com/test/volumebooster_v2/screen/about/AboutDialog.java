package com.test.volumebooster_v2.screen.about;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.t_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.umac.volumebooster.R;

import java.util.LinkedHashMap;

/**
 * Shows the app name and version with a fading logo.
 */
public class AboutDialog extends t_2 {
    @BindView
    ImageView imLogo;
    @BindView
    TextView tvAppInfo;

    public AboutDialog(Context context) {
        super(context, 0);
        // Feature 1 turns off the title bar before the content view is set, which is required for
        // the request to apply.
        requestWindowFeature(1);
        d().w(1);
        setContentView(R.layout.layout_dialog_about);
        LinkedHashMap linkedHashMap = ButterKnife.a;
        // Binding must come after setContentView so the views exist.
        ButterKnife.a(getWindow().getDecorView(), this);
        String appName = context.getString(R.string.app_name);
        // Fallback shown if the package info lookup fails.
        String versionName = "1.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // keep the default version text
        }
        this.tvAppInfo.setText(appName + " v" + versionName);
        // Fades the logo in over 2000 ms.
        YoYo.with(Techniques.FadeIn).duration(2000).playOn(this.imLogo);
    }
}
