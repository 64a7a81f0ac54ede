package lambdas;

import descriptors.Descriptor;

import serializers.SingletonSerializer;

/**
 * The init step of a built descriptor. Step 4 gives the descriptor the singleton's annotations.
 */
public final class DescriptorInit {
    public final int caseIndex;
    public final SingletonSerializer serializer;

    public DescriptorInit(int index, SingletonSerializer serializer) {
        this.caseIndex = index;
        this.serializer = serializer;
    }

    public final void apply(Descriptor descriptor) {
        // The descriptor shares the serializer's list rather than getting a copy, and a test
        // checks this with assertSame.
        descriptor.annotations = serializer.annotations;
    }
}
