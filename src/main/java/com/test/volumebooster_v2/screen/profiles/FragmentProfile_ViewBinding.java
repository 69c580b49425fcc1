/*
 * Points FragmentProfile's rcvMode at the RecyclerView with id rcv_mode_booster, throwing from
 * ButterKnife's Utils if that view is missing or is not a RecyclerView; unbind does nothing.
 */
package com.test.volumebooster_v2.screen.profiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.umac.volumebooster.R;

import butterknife.internal.Utils;

public class FragmentProfile_ViewBinding implements Unbinder {
    public FragmentProfile_ViewBinding(FragmentProfile fragmentProfile, View view) {
        fragmentProfile.rcvMode = Utils.findRequiredViewAsType(view, R.id.rcv_mode_booster, "field 'rcvMode'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
