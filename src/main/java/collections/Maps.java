package collections;

import core.KeyValue;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Maps {
    /**
     * The map keeps the entries in the order given.
     */
    public static Map mapOf(KeyValue[] entries) {
        Map map = new LinkedHashMap();
        for (KeyValue entry : entries) {
            // A repeated key keeps its first position but takes the later value.
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
