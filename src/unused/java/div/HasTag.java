/*
 * Exposes a single string tag for whatever implements it.
 */
package div;

public interface HasTag {
    String getTag();
}
