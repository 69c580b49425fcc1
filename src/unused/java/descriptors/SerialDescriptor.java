/*
 * Describes a serializable type by its serial name, kind, nullability and inline flag. It also
 * describes each element, addressed by an index from 0 to getElementsCount() minus 1. The
 * iterators here rely on that index range when they walk element names and child descriptors.
 */
package descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {
    List<Annotation> getAnnotations();

    int getElementIndex(String name);

    List<Annotation> getElementAnnotations(int index);

    SerialDescriptor getElementDescriptor(int index);

    String getElementName(int index);

    int getElementsCount();

    SerialKind getKind();

    String getSerialName();

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();
}
