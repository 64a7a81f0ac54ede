/*
 * Runs one of four unrelated computations chosen by caseIndex, each reading source and argument as
 * the types that case expects. Case 0 reports whether any enabled input method's service name or
 * id contains a given name. Case 1 builds an object descriptor for a singleton serializer. Case 2
 * builds a lookup map from alternative or lowercased element names to element indices. Any other
 * index returns the descriptor's element names. Callers create an instance and call evaluate, and
 * DeviceProbe uses case 0 through SafeCall.orDefault.
 */
package device.emulator;

import android.view.inputmethod.InputMethodInfo;

import builders.DescriptorBuilders;

import checks.Checks;

import collections.EmptyMap;

import descriptors.Descriptor;
import descriptors.StructureKinds;
import descriptors.ValueKinds;

import functions.Computation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import json.AlternativeNames;
import json.JsonFormat;

import jsonsupport.ElementNames;

import lambdas.DescriptorInit;

import runtime.RuntimeChecks;

import serializers.SingletonSerializer;

import text.StringMatching;

public final class DetectionTask implements Computation {
    /**
     * Selects the branch in evaluate; every value other than 0, 1 and 2 falls to the element-name
     * branch.
     */
    public final int caseIndex;
    /**
     * Cast to InputInfoProvider, SingletonSerializer or Descriptor depending on caseIndex, so a
     * mismatched type fails with ClassCastException when evaluate runs.
     */
    public final Object source;
    public final Object argument;

    public DetectionTask(Object source, int index, Object argument) {
        this.caseIndex = index;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Fixes caseIndex to 1, so evaluate builds an object descriptor whose serial name is
     * kotlin.Unit for this serializer.
     */
    public DetectionTask(SingletonSerializer serializer) {
        this.caseIndex = 1;
        this.source = serializer;
        this.argument = "kotlin.Unit";
    }

    @Override
    public final Object evaluate() {
        switch (this.caseIndex) {
            case 0:
                String name = (String) this.argument;
                List<InputMethodInfo> enabledInputMethodList = ((InputInfoProvider) this.source).inputMethodManager.getEnabledInputMethodList();
                Checks.checkNotNull(enabledInputMethodList, "getEnabledInputMethodList(...)");
                // With no enabled input methods nothing can match, so the loop is skipped.
                if (enabledInputMethodList.isEmpty()) {
                    return Boolean.FALSE;
                }
                // Matches the name against each enabled input method's service name and id.
                for (InputMethodInfo inputMethodInfo : enabledInputMethodList) {
                    String serviceName = inputMethodInfo.getServiceName();
                    Checks.checkNotNull(serviceName, "getServiceName(...)");
                    Locale locale = Locale.ROOT;
                    String lowerServiceName = serviceName.toLowerCase(locale);
                    Checks.checkNotNull(lowerServiceName, "toLowerCase(...)");
                    String id = inputMethodInfo.getId();
                    Checks.checkNotNull(id, "getId(...)");
                    String lowerId = id.toLowerCase(locale);
                    Checks.checkNotNull(lowerId, "toLowerCase(...)");
                    String lowerName = name.toLowerCase(locale);
                    Checks.checkNotNull(lowerName, "toLowerCase(...)");
                    // The first method whose lowercased service name or id matches the lowercased
                    // name through StringMatching.contains ends the search; for example a service
                    // name x.FooIme matches the name fooime.
                    if (StringMatching.contains(lowerServiceName, lowerName)) {
                        return Boolean.TRUE;
                    }
                    String lowerNameForId = name.toLowerCase(locale);
                    Checks.checkNotNull(lowerNameForId, "toLowerCase(...)");
                    if (StringMatching.contains(lowerId, lowerNameForId)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 1:
                String serialName = (String) this.argument;
                // The descriptor has OBJECT kind and no element descriptors, and DescriptorInit(4,
                // serializer) supplies the builder's initializer.
                return DescriptorBuilders.build(serialName, StructureKinds.OBJECT, new Descriptor[0], new DescriptorInit(4, (SingletonSerializer) this.source));
            case 2:
                Descriptor descriptor = (Descriptor) this.source;
                JsonFormat jsonFormat = (JsonFormat) this.argument;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Lowercasing applies only when the format ignores enum case and the descriptor is
                // an enum, so every other descriptor keeps its names as written.
                boolean ignoreCase = jsonFormat.configuration.ignoreEnumCase && Checks.areEqual(descriptor.getKind(), ValueKinds.ENUM);
                ElementNames.validate(descriptor, jsonFormat);
                int count = descriptor.getElementCount();
                for (int i = 0; i < count; i++) {
                    Iterable annotations = descriptor.getElementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = annotations.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof AlternativeNames) {
                            arrayList.add(next);
                        }
                    }
                    // An element's AlternativeNames annotation is used only when exactly one is
                    // present; none or several leave alternativeNames null and register no
                    // alternatives.
                    AlternativeNames alternativeNames = (AlternativeNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String alternativeName : names) {
                                if (ignoreCase) {
                                    alternativeName = alternativeName.toLowerCase(Locale.ROOT);
                                    Checks.checkNotNull(alternativeName, "toLowerCase(...)");
                                }
                                ElementNames.register(linkedHashMap, descriptor, alternativeName, i);
                            }
                        }
                    }
                    // The element's own name is added only in ignore-case mode; for an enum
                    // element RED with alternative name Crimson, this registers crimson and red
                    // against the same index i.
                    String elementName = ignoreCase ? descriptor.getElementName(i).toLowerCase(Locale.ROOT) : null;
                    if (elementName != null) {
                        ElementNames.register(linkedHashMap, descriptor, elementName, i);
                    }
                }
                // An empty result is replaced by the shared EmptyMap.INSTANCE rather than the
                // fresh LinkedHashMap.
                return linkedHashMap.isEmpty() ? EmptyMap.INSTANCE : linkedHashMap;
            default:
                Descriptor elementDescriptor = (Descriptor) this.source;
                RuntimeChecks.verify(this.argument);
                int elementCount = elementDescriptor.getElementCount();
                // Names are copied in index order, so elementNames[i] is the name of element i,
                // and zero elements give an empty array.
                String[] elementNames = new String[elementCount];
                for (int i = 0; i < elementCount; i++) {
                    elementNames[i] = elementDescriptor.getElementName(i);
                }
                return elementNames;
        }
    }
}
