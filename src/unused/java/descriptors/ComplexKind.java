/*
 * Groups the structured serial kinds under one abstract base: collections, maps and entries,
 * objects, polymorphic and sealed hierarchies, enums and optionals. Each nested kind carries no
 * state and publishes one shared INSTANCE. Code that inspects a descriptor's kind can therefore
 * refer to these constants rather than build new objects.
 */
package descriptors;

/**
 * Sits beside ScalarKind and EncodingKind as a branch of SerialKind. Every kind object a
 * descriptor returns from getKind belongs to one of these branches.
 */
public abstract class ComplexKind extends SerialKind {
    public static final class ListKind extends ComplexKind {
        public static final ListKind INSTANCE = new ListKind();
    }

    public static final class SetKind extends ComplexKind {
        public static final SetKind INSTANCE = new SetKind();
    }

    public static final class MapKind extends ComplexKind {
        public static final MapKind INSTANCE = new MapKind();
    }

    public static final class EntryKind extends ComplexKind {
        public static final EntryKind INSTANCE = new EntryKind();
    }

    public static final class ObjectKind extends ComplexKind {
        public static final ObjectKind INSTANCE = new ObjectKind();
    }

    public static final class PolymorphicKind extends ComplexKind {
        public static final PolymorphicKind INSTANCE = new PolymorphicKind();
    }

    public static final class SealedKind extends ComplexKind {
        public static final SealedKind INSTANCE = new SealedKind();
    }

    public static final class EnumKind extends ComplexKind {
        public static final EnumKind INSTANCE = new EnumKind();
    }

    public static final class OptionalKind extends ComplexKind {
        public static final OptionalKind INSTANCE = new OptionalKind();
    }
}
