package base;

/**
 * Marks an activity as one of the app's own screens.
 */
public interface ScreenMarker {
}
