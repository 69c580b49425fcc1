/*
 * Walks a descriptor's child element descriptors in ascending index order. The count-down field
 * index drives both hasNext and next, and each next call turns the remaining count back into a
 * forward index. Removal is refused because the walk is read-only.
 */
package descriptors;

import markers.MappedMarker;

import java.util.Iterator;

public final class ChildDescriptorIterator implements Iterator<SerialDescriptor>, MappedMarker {
    public final SerialDescriptor descriptor;
    /**
     * Holds how many elements are still to be returned, not the next position. It starts at the
     * element count and reaches 0 when the walk is done.
     */
    public int index;

    public ChildDescriptorIterator(SerialDescriptor serialDescriptor) {
        this.descriptor = serialDescriptor;
        this.index = serialDescriptor.getElementsCount();
    }

    @Override
    public final boolean hasNext() {
        return this.index > 0;
    }

    @Override
    public final SerialDescriptor next() {
        SerialDescriptor serialDescriptor = this.descriptor;
        int elementsCount = serialDescriptor.getElementsCount();
        int remaining = this.index;
        this.index = remaining - 1;
        // Maps the remaining count to a forward index. For a count of 3, remaining goes 3, 2, 1,
        // so the indexes read are 0, 1 and 2.
        return serialDescriptor.getElementDescriptor(elementsCount - remaining);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
