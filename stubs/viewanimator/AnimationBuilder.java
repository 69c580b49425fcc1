// Stand-in for a view-animation helper library that no registry serves: a small own version.
package viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a {@link ViewAnimator}: the property animations of its views, played together.
 */
public class AnimationBuilder {
    public ViewAnimator viewAnimator;
    public View[] views;
    // Start only once the first view has a height (see ViewAnimator.start).
    public boolean waitForHeight;
    // The values of the next property call are in dp; reset after that call.
    public boolean nextValueWillBeDp;
    // The views keep the last values when the animation ends (ObjectAnimator does so anyway).
    public boolean keepValues;

    final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    /** Animates the named float property of every view through the given values. */
    public AnimationBuilder property(String name, float... values) {
        float[] converted = values(values);
        nextValueWillBeDp = false;
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, converted));
        }
        return this;
    }

    /** Animates scaleX and scaleY together. */
    public AnimationBuilder scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    /** A next step on the same ViewAnimator, played after this one. */
    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.addStep(views);
    }

    /** The values, converted from dp to px when nextValueWillBeDp is set. */
    public float[] values(float... values) {
        if (!nextValueWillBeDp) {
            return values;
        }
        float density = views[0].getContext().getResources().getDisplayMetrics().density;
        float[] px = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            px[i] = values[i] * density;
        }
        return px;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
