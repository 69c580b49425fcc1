/*
 * Lists the ways a child can be aligned when the layout host positions it: the default placement
 * or centred.
 */
package layout;

public enum ChildAlignment {
    DEFAULT,
    CENTER
}
