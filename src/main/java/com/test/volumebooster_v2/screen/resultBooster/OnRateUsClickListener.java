package com.test.volumebooster_v2.screen.resultBooster;

import android.view.View;

import x2.b_2;

/**
 * Routes a rate-us click to the result activity.
 */
public final class OnRateUsClickListener
    extends b_2
{

    public final ResultBoosterActivity activity;

    public OnRateUsClickListener(ResultBoosterActivity resultboosteractivity)
    {
        activity = resultboosteractivity;
    }

    @Override
    public final void a(View view)
    {
        activity.onRateUs();
    }
}
