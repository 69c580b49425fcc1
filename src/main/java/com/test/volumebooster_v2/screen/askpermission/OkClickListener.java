/*
 * Passes clicks on the permission guide's OK button to PermissionActivity.click. It extends
 * ButterKnife's debouncing listener, so a rapid double tap reaches the activity only once.
 */
package com.test.volumebooster_v2.screen.askpermission;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final PermissionActivity activity;

    public OkClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.click(view);
    }
}
