// Stand-in for a view-animation helper library that no registry serves: a small own version.
package animation;

/**
 * Called when a view animation starts.
 */
public interface IconAnimationCallback {
    void onAnimation();
}
