/*
 * Adds no behaviour of its own: a plain SeekBar built from layout attributes.
 */
package com.test.volumebooster_v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The booster's intensity slider (0-100%).
 */
public class CustomSeekbar extends SeekBar {

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
