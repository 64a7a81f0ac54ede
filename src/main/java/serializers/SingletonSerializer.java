package serializers;

import java.util.List;

/**
 * Serializer of a singleton object; it holds the singleton's annotations.
 */
public final class SingletonSerializer {
    public final List<?> annotations;

    public SingletonSerializer(List<?> annotations) {
        // The list is kept as given, and DescriptorInit hands this same instance to the
        // descriptor.
        this.annotations = annotations;
    }
}
