/*
 * Builds a Descriptor by creating it bare and handing it to a DescriptorInit step.
 */
package builders;

import descriptors.Descriptor;

import java.util.ArrayList;
import java.util.Collections;

import lambdas.DescriptorInit;

public abstract class DescriptorBuilders {
    /**
     * Makes an empty descriptor and lets init fill it.
     */
    public static Descriptor build(String serialName, Object kind, Descriptor[] typeParameters, DescriptorInit init) {
        // Fresh mutable lists let init add elements; annotations stay empty unless init replaces
        // them.
        Descriptor descriptor = new Descriptor(serialName, kind, new ArrayList<>(), new ArrayList<>(), Collections.emptyList());
        init.apply(descriptor);
        return descriptor;
    }
}
