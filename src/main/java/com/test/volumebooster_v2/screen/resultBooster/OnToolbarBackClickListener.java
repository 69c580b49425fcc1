package com.test.volumebooster_v2.screen.resultBooster;

import android.view.View;

import x2.b_2;

/**
 * Routes a back-icon click to the result activity.
 */
public final class OnToolbarBackClickListener
    extends b_2
{

    public final ResultBoosterActivity activity;

    public OnToolbarBackClickListener(ResultBoosterActivity resultboosteractivity)
    {
        activity = resultboosteractivity;
    }

    @Override
    public final void a(View view)
    {
        activity.onToolbarBackClicked();
    }
}
