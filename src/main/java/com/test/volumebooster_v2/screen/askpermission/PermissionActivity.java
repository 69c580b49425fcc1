package com.test.volumebooster_v2.screen.askpermission;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umac.volumebooster.R;

import base.HostActivity;

/**
 * Guide screen shown over the app while the user grants a permission; a tap anywhere closes it.
 */
public class PermissionActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // HostActivity's onCreate sets up the permission requester first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Must follow setContentView, since the clicked views have to exist to be bound.
        ButterKnife.bind(this);
    }

    // Both the container and the OK button close the guide.
    @OnClick({R.id.ll_container, R.id.na_guide_ok})
    public void click(View view) {
        finish();
    }
}
