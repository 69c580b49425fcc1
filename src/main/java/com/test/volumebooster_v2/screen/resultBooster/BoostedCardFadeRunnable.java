/*
 * Fades in both card images together over 1000 ms with YoYo's FadeIn; BoostAnimationLayoutListener
 * posts it to run 2000 ms after the entrance animation starts.
 */
package com.test.volumebooster_v2.screen.resultBooster;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class BoostedCardFadeRunnable
    implements Runnable
{

    public final ResultBoosterActivity activity;

    public BoostedCardFadeRunnable(ResultBoosterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        YoYo.with(Techniques.FadeIn).duration(1000L).playOn(activity.imCardBottom);
        YoYo.with(Techniques.FadeIn).duration(1000L).playOn(activity.imCard);
    }
}
