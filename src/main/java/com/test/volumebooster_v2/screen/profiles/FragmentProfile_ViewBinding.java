package com.test.volumebooster_v2.screen.profiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.umac.volumebooster.R;

import x2.d_2;

/**
 * Binds the fragment's mode list from the inflated fragment layout.
 */
public class FragmentProfile_ViewBinding implements Unbinder {
    public FragmentProfile_ViewBinding(FragmentProfile fragmentProfile, View view) {
        fragmentProfile.rcvMode = d_2.c(view, R.id.rcv_mode_booster, "field 'rcvMode'", RecyclerView.class);
    }
}
