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
 * Plays the steps of its builders one after another with Android's animators; the animations
 * within one step play together. The timing fields apply to every property animation.
 */
public class ViewAnimator {
    public long duration = 3000L;
    public long startDelay;
    public int repeatCount;
    public int repeatMode = ValueAnimator.RESTART;
    public Interpolator interpolator;
    // Runs when the whole animation ends or is cancelled.
    public AnimationCallback stopListener;
    // Runs when the animation starts.
    public IconAnimationCallback startListener;

    private final List<AnimationBuilder> steps = new ArrayList<>();
    private AnimatorSet animatorSet;
    private View waitingView;
    private ViewTreeObserver.OnPreDrawListener waitingListener;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addStep(views);
    }

    AnimationBuilder addStep(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        steps.add(builder);
        return builder;
    }

    public ViewAnimator start() {
        AnimationBuilder first = steps.get(0);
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
        return this;
    }

    private void play() {
        List<Animator> sequence = new ArrayList<>();
        for (AnimationBuilder step : steps) {
            for (Animator animator : step.animators) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setDuration(duration);
                valueAnimator.setStartDelay(startDelay);
                valueAnimator.setRepeatCount(repeatCount);
                valueAnimator.setRepeatMode(repeatMode);
                if (interpolator != null) {
                    valueAnimator.setInterpolator(interpolator);
                }
            }
            AnimatorSet together = new AnimatorSet();
            together.playTogether(step.animators);
            sequence.add(together);
        }
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(sequence);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onAnimation();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onAnimation();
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
    }
}
