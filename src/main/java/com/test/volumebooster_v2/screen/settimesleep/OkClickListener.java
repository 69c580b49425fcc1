/*
 * Passes a debounced tap on the OK button to SetTimeActivity.click, which saves the selected sleep
 * timer, announces it and closes.
 */
package com.test.volumebooster_v2.screen.settimesleep;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public OkClickListener(SetTimeActivity activity) {
        this.activity = activity;
    }
    public final SetTimeActivity activity;
    @Override
    public final void doClick(View source) {
        this.activity.click(source);
    }
}
