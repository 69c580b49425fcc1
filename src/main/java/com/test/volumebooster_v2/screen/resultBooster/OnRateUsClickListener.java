/*
 * Routes a click on the rate-us view to ResultBoosterActivity.onRateUs. ButterKnife's debouncing
 * drops repeat clicks that arrive before it re-enables itself on the main thread.
 */
package com.test.volumebooster_v2.screen.resultBooster;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnRateUsClickListener
    extends DebouncingOnClickListener
{

    public final ResultBoosterActivity activity;

    public OnRateUsClickListener(ResultBoosterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.onRateUs();
    }
}
