/*
 * Presents a descriptor's element names as an Iterable. Each iterator() call builds a new
 * ElementNameIterator, so the names can be walked any number of times, for example by nested
 * for-each loops.
 */
package descriptors;

import markers.MappedMarker;

import java.util.Iterator;

public final class ElementNames implements Iterable<String>, MappedMarker {
    public final SerialDescriptor descriptor;

    public ElementNames(SerialDescriptor serialDescriptor) {
        this.descriptor = serialDescriptor;
    }

    @Override
    public final Iterator<String> iterator() {
        return new ElementNameIterator(this.descriptor);
    }
}
