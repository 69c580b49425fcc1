// Stand-in for a view-animation helper library that no registry serves: a small own version.
package viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import animation.AnimationCallback;
import animation.IconAnimationCallback;

/**
 * One step of an animation, played with Android's animators: the animations of its builders play
 * together, and a step chained with thenAnimate starts when this one ends. The timing fields apply
 * to every property animation of this step.
 */
public class ViewAnimator {
    public long duration = 3000L;
    public long startDelay;
    public int repeatCount;
    public int repeatMode = ValueAnimator.RESTART;
    public Interpolator interpolator;
    // Runs when this step ends or is cancelled.
    public AnimationCallback stopListener;
    // Runs when the animation starts.
    public IconAnimationCallback startListener;

    private final List<AnimationBuilder> builders = new ArrayList<>();
    // The builders before and after this one in a chain.
    ViewAnimator prev;
    ViewAnimator next;
    private boolean cancelled;
    private AnimatorSet animatorSet;
    private View waitingView;
    private ViewTreeObserver.OnPreDrawListener waitingListener;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addStep(views);
    }

    AnimationBuilder addStep(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    /**
     * Starts the chain from its first step.
     */
    public ViewAnimator start() {
        if (prev != null) {
            prev.start();
            return this;
        }
        startStep();
        return this;
    }

    private void startStep() {
        cancelled = false;
        AnimationBuilder first = builders.get(0);
        final View view = first.views[0];
        if (first.waitForHeight && view.getHeight() == 0) {
            // Starts on the first draw pass at which the view has been measured.
            waitingView = view;
            waitingListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (view.getHeight() == 0) {
                        return true;
                    }
                    stopWaiting();
                    play();
                    return true;
                }
            };
            view.getViewTreeObserver().addOnPreDrawListener(waitingListener);
        } else {
            play();
        }
    }

    private void play() {
        List<Animator> together = new ArrayList<>();
        for (AnimationBuilder builder : builders) {
            for (Animator animator : builder.animators) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setDuration(duration);
                valueAnimator.setStartDelay(startDelay);
                valueAnimator.setRepeatCount(repeatCount);
                valueAnimator.setRepeatMode(repeatMode);
                if (interpolator != null) {
                    valueAnimator.setInterpolator(interpolator);
                }
            }
            together.addAll(builder.animators);
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(together);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onAnimation();
                }
                if (next != null && !cancelled) {
                    next.startStep();
                }
            }
        });
        animatorSet.start();
    }

    private void stopWaiting() {
        if (waitingListener != null) {
            waitingView.getViewTreeObserver().removeOnPreDrawListener(waitingListener);
            waitingListener = null;
        }
    }

    public void cancel() {
        stopWaiting();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (next != null) {
            next.cancel();
        }
    }
}
