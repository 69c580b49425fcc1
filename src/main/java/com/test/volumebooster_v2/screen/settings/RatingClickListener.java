/*
 * Sends a debounced tap on the rating row to FragmentSettings.click, where the tapped view decides
 * the action.
 */
package com.test.volumebooster_v2.screen.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RatingClickListener extends DebouncingOnClickListener {
    public RatingClickListener(FragmentSettings fragment) {
        this.fragment = fragment;
    }
    public final FragmentSettings fragment;
    @Override
    public final void doClick(View source) {
        this.fragment.click(source);
    }
}
