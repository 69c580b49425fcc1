/*
 * Holds the scalar serial kinds, boolean and number. Each one is exposed as a single shared
 * INSTANCE under SerialKind.
 */
package descriptors;

public abstract class ScalarKind extends SerialKind {
    public static final class BooleanKind extends ScalarKind {
        public static final BooleanKind INSTANCE = new BooleanKind();
    }

    public static final class NumberKind extends ScalarKind {
        public static final NumberKind INSTANCE = new NumberKind();
    }
}
