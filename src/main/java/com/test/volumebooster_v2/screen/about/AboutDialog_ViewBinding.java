/*
 * Fills AboutDialog's two view fields from the given root view when ButterKnife.bind is called
 * with a dialog. Each lookup by id throws IllegalStateException if the view is missing, naming the
 * field in the message. The image is also cast to ImageView. unbind does nothing, so the fields
 * keep their views.
 */
package com.test.volumebooster_v2.screen.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.umac.volumebooster.R;

import butterknife.internal.Utils;

public class AboutDialog_ViewBinding implements Unbinder {
    public AboutDialog_ViewBinding(
            AboutDialog aboutDialog,
            View view)
    {
        aboutDialog.tvAppInfo = Utils.findRequiredViewAsType(view, R.id.tv_app_info, "field 'tvAppInfo'", TextView.class);
        aboutDialog.imLogo = Utils.castView(
                Utils.findRequiredView(view, R.id.im_logo, "field 'imLogo'"),
                R.id.im_logo, "field 'imLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
