/*
 * Passes clicks on the permission screen's container view to PermissionActivity.click. It extends
 * ButterKnife's debouncing listener, which ignores repeat clicks until it re-enables itself on the
 * main thread.
 */
package com.test.volumebooster_v2.screen.askpermission;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContainerClickListener extends DebouncingOnClickListener {
    public final PermissionActivity activity;

    public ContainerClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void doClick(View view) {
        // The same click method also gets the OK button's clicks, so only the view argument tells
        // them apart.
        this.activity.click(view);
    }
}
