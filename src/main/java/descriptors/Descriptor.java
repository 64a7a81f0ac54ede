/*
 * Element names and element annotations are parallel lists, so position i in each describes the
 * same element, and the element count comes from the names list alone.
 */
package descriptors;

import java.util.List;

/**
 * Describes a serializable type: its serial name, kind, elements and annotations.
 */
public final class Descriptor {
    public final String serialName;
    public final Object kind;
    public final List<String> elementNames;
    public final List<List<?>> elementAnnotations;
    /**
     * Not final so DescriptorInit.apply can swap in a serializer's annotations after construction.
     */
    public List<?> annotations;

    /**
     * Stores the given lists by reference, so later changes to them show through the getters.
     */
    public Descriptor(String serialName, Object kind, List<String> elementNames, List<List<?>> elementAnnotations, List<?> annotations) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementNames = elementNames;
        this.elementAnnotations = elementAnnotations;
        this.annotations = annotations;
    }

    public Object getKind() {
        return kind;
    }

    public int getElementCount() {
        return elementNames.size();
    }

    public String getElementName(int index) {
        return elementNames.get(index);
    }

    public List<?> getElementAnnotations(int index) {
        return elementAnnotations.get(index);
    }
}
