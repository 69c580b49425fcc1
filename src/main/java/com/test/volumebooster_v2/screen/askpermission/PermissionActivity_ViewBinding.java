/*
 * Hooks two views on the permission screen to the activity's click method. It finds ll_container
 * and na_guide_ok under the root view, keeps each one in a field, and gives each its own
 * debouncing listener. Both listeners lead to the same click method. A missing id throws at bind
 * time. unbind does nothing, so the listeners stay attached.
 */
package com.test.volumebooster_v2.screen.askpermission;

import android.view.View;

import butterknife.Unbinder;

import com.umac.volumebooster.R;

import butterknife.internal.Utils;

public class PermissionActivity_ViewBinding implements Unbinder {
    public final View containerView;
    public final View guideOkView;

    public PermissionActivity_ViewBinding(PermissionActivity permissionActivity, View view) {
        View container = Utils.findRequiredView(view, R.id.ll_container, "method 'click'");
        this.containerView = container;
        container.setOnClickListener(new ContainerClickListener(permissionActivity));
        View guideOk = Utils.findRequiredView(view, R.id.na_guide_ok, "method 'click'");
        this.guideOkView = guideOk;
        guideOk.setOnClickListener(new OkClickListener(permissionActivity));
    }

    @Override
    public void unbind() {
    }
}
