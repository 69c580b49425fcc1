package com.test.volumebooster_v2.screen.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards shortcut taps to the fragment's shared click handler, which tells views apart by id.
 */
public final class ShortcutClickListener extends DebouncingOnClickListener {
    public ShortcutClickListener(FragmentSettings fragment) {
        this.val$e = fragment;
    }
    public final FragmentSettings val$e;
    @Override
    public final void doClick(View source) {
        this.val$e.click(source);
    }
}
