/*
 * Plays the result screen's entrance animation the first time the boosted container is laid out.
 * It fades in the background and the toolbar, then runs a chain: the container scales up and moves
 * by a computed vertical offset, the tick pops and wobbles, the container returns, and the extra
 * container slides back from that same offset. The text and arrow fades run on their own builders,
 * and a Handler later starts BoostedCardFadeRunnable for the card images.
 */
package com.test.volumebooster_v2.screen.resultBooster;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import viewanimator.AnimationBuilder;
import viewanimator.ViewAnimator;

public final class BoostAnimationLayoutListener
    implements ViewTreeObserver.OnGlobalLayoutListener
{

    public final ResultBoosterActivity activity;

    public BoostAnimationLayoutListener(ResultBoosterActivity activity)
    {
        this.activity = activity;
    }

    // Runs the boosted-result entrance animations once the container has been laid out.
    @Override
    public final void onGlobalLayout()
    {
        // Unregistering first makes this run only once, because global layout callbacks also fire
        // on every later layout pass and would restart the animations.
        activity.layoutBoostedContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int i = activity.getWindowManager().getDefaultDisplay().getHeight();
        AnimationBuilder backgroundFade = ViewAnimator.animate(activity.viewBackground);
        backgroundFade.property("alpha", activity.viewBackground.getAlpha(), 1.0F);
        ViewAnimator backgroundAnimator = backgroundFade.viewAnimator;
        backgroundAnimator.repeatCount = 500;
        backgroundAnimator.repeatMode = 500;
        backgroundFade.start();
        AnimationBuilder toolbarFade = ViewAnimator.animate(activity.toolbarContainer);
        ViewAnimator toolbarAnimator = toolbarFade.viewAnimator;
        toolbarAnimator.repeatCount = 400;
        toolbarFade.property("alpha", 0.0F, 1.0F);
        toolbarAnimator.repeatMode = 1000;
        toolbarAnimator.repeatCount = 0;
        toolbarFade.start();
        // The offset is two fifths of the screen height, less half the container height, less 48
        // dp in pixels. For a 2000 px screen, a 400 px container and density 2.75, that is 800 -
        // 200 - 132 = 468 px. A container too tall for this gives a negative offset and moves up
        // instead.
        i = i * 2 / 5 - activity.layoutBoostedContainer.getHeight() / 2 - (int)(48F * activity.getResources().getDisplayMetrics().density);
        AnimationBuilder containerRise = ViewAnimator.animate(activity.layoutBoostedContainer);
        ViewAnimator containerRiseAnimator = containerRise.viewAnimator;
        containerRiseAnimator.duration = 10L;
        containerRise.scale(1.0F, 1.25F);
        // The settle and reveal steps reuse this offset, so the container returns exactly to where
        // it started.
        float offset = i;
        containerRise.property("translationY", 0.0F, offset);
        containerRiseAnimator.repeatCount = 0;
        // Each thenAnimate(view) call chains the next step onto the previous one, so the tick pop, wobble,
        // settle and reveal play in sequence.
        AnimationBuilder tickPop = containerRise.thenAnimate(activity.ivBoostedTick);
        ViewAnimator tickPopAnimator = tickPop.viewAnimator;
        tickPopAnimator.duration = 1000L;
        tickPop.property("alpha", 0.0F, 1.0F, 1.0F, 1.0F);
        // The scale keyframes overshoot to 1.05 and dip to 0.9 before resting at 1.0, which gives
        // the tick a bounce.
        tickPop.property("scaleX", 0.3F, 1.05F, 0.9F, 1.0F);
        tickPop.property("scaleY", 0.3F, 1.05F, 0.9F, 1.0F);
        tickPop.property("alpha", 0.5F, 1.0F);
        tickPopAnimator.repeatCount = 0;
        AnimationBuilder tickWobble = tickPop.thenAnimate(activity.ivBoostedTick);
        ViewAnimator tickWobbleAnimator = tickWobble.viewAnimator;
        tickWobbleAnimator.duration = 600L;
        View[] views = tickWobble.views;
        // Rotates each view about its bottom centre; the pivot animators are created but not used.
        for (View view : views) {
            // The pivot sits at the bottom centre inside the padding. A view 120 px wide with 10
            // px side padding and 100 px high with 8 px bottom padding gives pivotX 10 + 50 = 60
            // and pivotY 92.
            int halfWidth = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 2;
            float pivotX = view.getPaddingLeft() + halfWidth;
            float pivotY = view.getHeight() - view.getPaddingBottom();
            // The rotation swings 12 degrees each way, then 3, then rests at 0.
            tickWobble.property("rotation", 12F, -12F, 3F, -3F, 0.0F);
            float[] pivotXValues = {pivotX, pivotX, pivotX, pivotX, pivotX};
            ObjectAnimator.ofFloat(views[0], "pivotX", tickWobble.values(pivotXValues));
            float[] pivotYValues = {pivotY, pivotY, pivotY, pivotY, pivotY};
            ObjectAnimator.ofFloat(views[0], "pivotY", tickWobble.values(pivotYValues));
        }
        tickWobbleAnimator.repeatCount = 0;
        // The settle step reverses the first step: scale goes from 1.25 back to 1 and translationY
        // from the offset back to 0.
        AnimationBuilder containerSettle = tickWobble.thenAnimate(activity.layoutBoostedContainer);
        ViewAnimator containerSettleAnimator = containerSettle.viewAnimator;
        containerSettleAnimator.duration = 600L;
        containerSettle.scale(1.25F, 1.0F);
        containerSettle.property("translationY", offset, 0.0F);
        containerSettleAnimator.repeatCount = 0;
        AnimationBuilder moreReveal = containerSettle.thenAnimate(activity.layoutBoostedMoreContainer);
        ViewAnimator moreRevealAnimator = moreReveal.viewAnimator;
        moreRevealAnimator.duration = 600L;
        moreReveal.property("alpha", 0.0F, 1.0F);
        moreReveal.property("translationY", offset, 0.0F);
        moreRevealAnimator.repeatCount = 0;
        moreReveal.start();
        // The text and arrow fades are started on their own builders, not through thenAnimate.
        AnimationBuilder textFade = ViewAnimator.animate(activity.layoutBoostedText);
        ViewAnimator textAnimator = textFade.viewAnimator;
        textAnimator.repeatCount = 100;
        textFade.property("alpha", 0.0F, 0.25F, 0.5F, 0.75F, 1.0F);
        textAnimator.repeatMode = 1000;
        textAnimator.repeatCount = 0;
        textFade.start();
        AnimationBuilder arrowFade = ViewAnimator.animate(activity.animArrowUp);
        arrowFade.property("alpha", 1.0F, 0.75F, 0.5F, 0.25F, 0.0F);
        ViewAnimator arrowAnimator = arrowFade.viewAnimator;
        arrowAnimator.repeatCount = 500;
        // The arrow fade starts after a 5000 ms delay and repeats 500 times.
        arrowAnimator.startDelay = 5000L;
        arrowFade.start();
        (new Handler()).postDelayed(new BoostedCardFadeRunnable(activity), 2000L);
    }
}
