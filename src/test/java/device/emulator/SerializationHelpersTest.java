/*
 * Plain JUnit tests of DetectionTask's serialization helpers: the unit descriptor built from a
 * SingletonSerializer, the element-name map of case 2 and the element-name array of case 3. The
 * three annotated static fields exist only to supply real AlternativeNames instances, which alias
 * reads back by reflection.
 */
package device.emulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import collections.EmptyMap;

import descriptors.Descriptor;
import descriptors.StructureKinds;
import descriptors.ValueKinds;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import json.AlternativeNames;
import json.JsonFormat;

import org.junit.Test;

import serializers.SingletonSerializer;

public class SerializationHelpersTest {
    @AlternativeNames(names = {"Colour", "Tint"})
    private static int colourAliases;
    @AlternativeNames(names = {"X"})
    private static int xAlias;
    @AlternativeNames(names = {"Crimson"})
    private static int crimsonAlias;

    private static Annotation alias(String field) throws Exception {
        return SerializationHelpersTest.class.getDeclaredField(field).getAnnotation(AlternativeNames.class);
    }

    /**
     * Each varargs list is the annotation list of the element at the same position in names.
     */
    private static Descriptor descriptor(Object kind, List<String> names, List<?>... annotations) {
        return new Descriptor("Sample", kind, names, Arrays.asList(annotations), Collections.emptyList());
    }

    private static Map names(Descriptor descriptor, boolean ignoreEnumCase) {
        return (Map) new DetectionTask(descriptor, 2, new JsonFormat(ignoreEnumCase)).evaluate();
    }

    /**
     * Builds the expected map from key, value pairs; Map equality ignores order, so entry order is
     * not asserted.
     */
    private static Map expected(Object... pairs) {
        Map map = new LinkedHashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void unitDescriptorIsAnAnnotatedObjectWithoutElements() throws Exception {
        List<Annotation> annotations = Collections.singletonList(alias("xAlias"));
        Descriptor unit = (Descriptor) new DetectionTask(new SingletonSerializer(annotations)).evaluate();
        assertEquals("kotlin.Unit", unit.serialName);
        assertEquals(StructureKinds.OBJECT, unit.getKind());
        assertEquals(0, unit.getElementCount());
        // The very list passed in is kept, as DescriptorInit.apply assigns it directly.
        assertSame(annotations, unit.annotations);
    }

    @Test
    public void alternativeNamesCountOnlyWhereAnElementHasExactlyOne() throws Exception {
        // Element color has one annotation with two names, so both map to 0; size has none; x
        // carries two annotations, so its X is left out. Kind CLASS means ignoreEnumCase has no
        // effect.
        Descriptor descriptor = descriptor("CLASS", Arrays.asList("color", "size", "x"),
                Collections.singletonList(alias("colourAliases")), Collections.emptyList(), Arrays.asList(alias("xAlias"), alias("xAlias")));
        assertEquals(expected("Colour", 0, "Tint", 0), names(descriptor, true));
    }

    @Test
    public void ignoreEnumCaseFoldsAndAddsElementNamesOnlyForEnums() throws Exception {
        List<String> elements = Arrays.asList("RED", "Green");
        List<Annotation> crimson = Collections.singletonList(alias("crimsonAlias"));
        // Enum with folding: the alternative name and both element names come back lower-cased,
        // with RED and Crimson at 0 and Green at 1.
        assertEquals(expected("crimson", 0, "red", 0, "green", 1), names(descriptor(ValueKinds.ENUM, elements, crimson, Collections.emptyList()), true));
        // Without folding only the alternative name appears, case kept, and element names are not
        // added.
        assertEquals(expected("Crimson", 0), names(descriptor(ValueKinds.ENUM, elements, crimson, Collections.emptyList()), false));
        // A non-enum kind gets no folding even with ignoreEnumCase on.
        assertEquals(expected("Crimson", 0), names(descriptor("CLASS", elements, crimson, Collections.emptyList()), true));
    }

    @Test
    public void nameGivenTwiceThrows() throws Exception {
        List<Annotation> x = Collections.singletonList(alias("xAlias"));
        // Both elements claim X, so the second claim fails.
        Descriptor descriptor = descriptor("CLASS", Arrays.asList("first", "second"), x, x);
        assertThrows(IllegalStateException.class, () -> names(descriptor, false));
    }

    @Test
    public void noNamesGivesSharedEmptyMap() {
        Descriptor descriptor = descriptor("CLASS", Arrays.asList("first"), Collections.emptyList());
        // No names yields the shared instance itself, not a new empty map.
        assertSame(EmptyMap.INSTANCE, names(descriptor, true));
    }

    @Test
    public void elementNamesComeBackInOrder() {
        Descriptor descriptor = descriptor("CLASS", Arrays.asList("a", "b", "c"), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        // Case 3 gives the element names as an array in index order.
        assertArrayEquals(new String[]{"a", "b", "c"}, (String[]) new DetectionTask(descriptor, 3, "argument").evaluate());
    }
}
