package com.test.volumebooster_v2.screen.resultBooster;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import b4.a_2;
import b4.f_2;

/**
 * Plays the result entrance sequence once the boosted container has a measured height.
 */
public final class BoostAnimationLayoutListener
    implements ViewTreeObserver.OnGlobalLayoutListener
{

    public final ResultBoosterActivity activity;

    public BoostAnimationLayoutListener(ResultBoosterActivity resultboosteractivity)
    {
        activity = resultboosteractivity;
    }

    // Runs the boosted-result entrance animations once the container has been laid out.
    @Override
    public final void onGlobalLayout()
    {
        ResultBoosterActivity resultboosteractivity = activity;
        // The listener is removed first so that later layout passes do not restart the sequence.
        resultboosteractivity.layoutBoostedContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int i = resultboosteractivity.getWindowManager().getDefaultDisplay().getHeight();
        a_2 backgroundFade = f_2.a(resultboosteractivity.viewBackground);
        backgroundFade.b("alpha", resultboosteractivity.viewBackground.getAlpha(), 1.0F);
        f_2 backgroundAnimator = backgroundFade.a;
        backgroundAnimator.e = 500;
        backgroundAnimator.f = 500;
        backgroundFade.d();
        a_2 toolbarFade = f_2.a(resultboosteractivity.toolbarContainer);
        f_2 toolbarAnimator = toolbarFade.a;
        toolbarAnimator.e = 400;
        toolbarFade.b("alpha", 0.0F, 1.0F);
        toolbarAnimator.f = 1000;
        toolbarAnimator.e = 0;
        toolbarFade.d();
        // The rise offset puts the container's centre 2/5 down the screen, minus 48dp. For
        // example, with a 2000 px display, a 400 px container and density 3, the offset is 800 -
        // 200 - 144 = 456 px.
        i = i * 2 / 5 - resultboosteractivity.layoutBoostedContainer.getHeight() / 2 - (int)(48F * resultboosteractivity.getResources().getDisplayMetrics().density);
        a_2 containerRise = f_2.a(resultboosteractivity.layoutBoostedContainer);
        f_2 containerRiseAnimator = containerRise.a;
        containerRiseAnimator.b = 10L;
        // The container grows from 1.0 to 1.25 while it moves down by the offset.
        containerRise.e(1.0F, 1.25F);
        float offset = i;
        containerRise.b("translationY", 0.0F, offset);
        containerRiseAnimator.e = 0;
        // Each a(view) call chains the next step onto the previous one, so the tick pop, wobble,
        // settle and reveal play in sequence.
        a_2 tickPop = containerRise.a(resultboosteractivity.ivBoostedTick);
        f_2 tickPopAnimator = tickPop.a;
        tickPopAnimator.b = 1000L;
        tickPop.b("alpha", 0.0F, 1.0F, 1.0F, 1.0F);
        tickPop.b("scaleX", 0.3F, 1.05F, 0.9F, 1.0F);
        tickPop.b("scaleY", 0.3F, 1.05F, 0.9F, 1.0F);
        // This second alpha animation also targets the tick, running alongside the four-step alpha
        // above.
        tickPop.b("alpha", 0.5F, 1.0F);
        tickPopAnimator.e = 0;
        a_2 tickWobble = tickPop.a(resultboosteractivity.ivBoostedTick);
        f_2 tickWobbleAnimator = tickWobble.a;
        tickWobbleAnimator.b = 600L;
        View[] views = tickWobble.b;
        // Rotates each view about its bottom centre; the pivot animators are created but not used.
        for (View view : views) {
            int halfWidth = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 2;
            float pivotX = view.getPaddingLeft() + halfWidth;
            float pivotY = view.getHeight() - view.getPaddingBottom();
            // The rotation swings through ±12° and then ±3° before settling at 0.
            tickWobble.b("rotation", 12F, -12F, 3F, -3F, 0.0F);
            float[] pivotXValues = {pivotX, pivotX, pivotX, pivotX, pivotX};
            ObjectAnimator.ofFloat(views[0], "pivotX", tickWobble.c(pivotXValues));
            float[] pivotYValues = {pivotY, pivotY, pivotY, pivotY, pivotY};
            ObjectAnimator.ofFloat(views[0], "pivotY", tickWobble.c(pivotYValues));
        }
        tickWobbleAnimator.e = 0;
        a_2 containerSettle = tickWobble.a(resultboosteractivity.layoutBoostedContainer);
        f_2 containerSettleAnimator = containerSettle.a;
        containerSettleAnimator.b = 600L;
        // The settle step undoes the rise, returning the container to scale 1.0 and translationY
        // 0.
        containerSettle.e(1.25F, 1.0F);
        containerSettle.b("translationY", offset, 0.0F);
        containerSettleAnimator.e = 0;
        a_2 moreReveal = containerSettle.a(resultboosteractivity.layoutBoostedMoreContainer);
        f_2 moreRevealAnimator = moreReveal.a;
        moreRevealAnimator.b = 600L;
        moreReveal.b("alpha", 0.0F, 1.0F);
        // The extra panel slides in from the same offset the container rose to, so the two line
        // up.
        moreReveal.b("translationY", offset, 0.0F);
        moreRevealAnimator.e = 0;
        moreReveal.d();
        a_2 textFade = f_2.a(resultboosteractivity.layoutBoostedText);
        f_2 textAnimator = textFade.a;
        textAnimator.e = 100;
        textFade.b("alpha", 0.0F, 0.25F, 0.5F, 0.75F, 1.0F);
        textAnimator.f = 1000;
        textAnimator.e = 0;
        textFade.d();
        a_2 arrowFade = f_2.a(resultboosteractivity.animArrowUp);
        arrowFade.b("alpha", 1.0F, 0.75F, 0.5F, 0.25F, 0.0F);
        f_2 arrowAnimator = arrowFade.a;
        arrowAnimator.e = 500;
        // The arrow fade runs over 5000 ms and starts after a 500 ms delay.
        arrowAnimator.c = 5000L;
        arrowFade.d();
        (new Handler()).postDelayed(new BoostedCardFadeRunnable(resultboosteractivity), 2000L);
    }
}
