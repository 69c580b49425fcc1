/*
 * Collects the kinds that describe how a value is encoded: binary, textual, hex and raw. These sit
 * under SerialKind as a separate branch from the scalar and complex kinds. Each nested kind
 * exposes one shared INSTANCE.
 */
package descriptors;

public abstract class EncodingKind extends SerialKind {
    public static final class BinaryKind extends EncodingKind {
        public static final BinaryKind INSTANCE = new BinaryKind();
    }

    public static final class TextualKind extends EncodingKind {
        public static final TextualKind INSTANCE = new TextualKind();
    }

    public static final class HexKind extends EncodingKind {
        public static final HexKind INSTANCE = new HexKind();
    }

    public static final class RawKind extends EncodingKind {
        public static final RawKind INSTANCE = new RawKind();
    }
}
