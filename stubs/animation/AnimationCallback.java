// Stand-in for a view-animation helper library that no registry serves: a small own version.
package animation;

/**
 * Called when a whole view animation stops (ends or is cancelled).
 */
public interface AnimationCallback {
    void onAnimation();
}
