/*
 * Helpers for building a map from element names to element indices and for null-checking the
 * inputs of that build.
 */
package jsonsupport;

import checks.Checks;

import descriptors.Descriptor;

import java.util.Map;

import json.JsonFormat;

public abstract class ElementNames {
    /**
     * Maps name to the element index. A name that is already taken by another element fails.
     */
    public static void register(Map map, Descriptor descriptor, String name, int index) {
        Object existing = map.get(name);
        // existing is the earlier owner's index, used to name both elements in the message; the
        // map is left unchanged when this throws.
        if (existing != null) {
            throw new IllegalStateException("The name '" + name + "' of element '" + descriptor.getElementName(index)
                    + "' is already a name of element '" + descriptor.getElementName((Integer) existing) + "' in " + descriptor.serialName);
        }
        map.put(name, index);
    }

    public static void validate(Descriptor descriptor, JsonFormat jsonFormat) {
        Checks.checkNotNull(descriptor, "descriptor");
        Checks.checkNotNull(jsonFormat, "json");
    }
}
