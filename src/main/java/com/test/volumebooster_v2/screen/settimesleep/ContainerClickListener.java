/*
 * Forwards a debounced tap on the outer container to SetTimeActivity.click, which only finishes
 * the screen for that view.
 */
package com.test.volumebooster_v2.screen.settimesleep;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The base DebouncingOnClickListener filters rapid repeat taps before doClick is reached.
 */
public final class ContainerClickListener extends DebouncingOnClickListener {
    public ContainerClickListener(SetTimeActivity activity) {
        this.activity = activity;
    }
    public final SetTimeActivity activity;
    @Override
    public final void doClick(View source) {
        this.activity.click(source);
    }
}
