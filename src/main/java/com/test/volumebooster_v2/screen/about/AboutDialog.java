/*
 * A dialog with no title bar. It shows the app name with the installed version name and fades in
 * the logo over two seconds. ButterKnife binds the logo and text views after the layout is set,
 * and only then are they filled.
 */
package com.test.volumebooster_v2.screen.about;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.umac.volumebooster.R;

public class AboutDialog extends AppCompatDialog {
    @BindView(R.id.im_logo)
    ImageView imLogo;
    @BindView(R.id.tv_app_info)
    TextView tvAppInfo;

    public AboutDialog(Context context) {
        super(context, 0);
        // The title bar is turned off before the content view is set, which is required for the
        // request to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The request is also made through the AppCompat delegate, which handles the window for
        // AppCompatDialog.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_about);
        // This must follow setContentView, since binding looks up im_logo and tv_app_info in the
        // inflated layout.
        ButterKnife.bind(this, getWindow().getDecorView());
        String appName = context.getString(R.string.app_name);
        // Stays "1.0" if the package lookup throws. Otherwise, for a version name of 2.3, the text
        // reads as the app name followed by " v2.3".
        String versionName = "1.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // keep the default version text
        }
        this.tvAppInfo.setText(appName + " v" + versionName);
        YoYo.with(Techniques.FadeIn).duration(2000).playOn(this.imLogo);
    }
}
