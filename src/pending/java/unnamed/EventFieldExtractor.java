/*
 * Reads single string fields from a map of JSON values and converts a map's values into JSON
 * elements. Each getter looks up one fixed key and returns the primitive's content, or null when
 * the key is absent.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventFieldExtractor {
    public static String getEvent(Map map) {
        JsonValue element = (JsonValue) map.get("event");
        if (element != null) {
            return JsonValues.asPrimitive(element).getContent();
        }
        return null;
    }

    public static String getOperator(Map map) {
        JsonValue element = (JsonValue) map.get("operator");
        if (element != null) {
            return JsonValues.asPrimitive(element).getContent();
        }
        return null;
    }

    public static String getOperators(Map map) {
        JsonValue element = (JsonValue) map.get("operators");
        if (element != null) {
            return JsonValues.asPrimitive(element).getContent();
        }
        return null;
    }

    public static String getPlacement(Map map) {
        // Throws NullPointerException on a null map before any lookup.
        map.getClass();
        JsonValue element = (JsonValue) map.get("placement");
        if (element != null) {
            return JsonValues.asPrimitive(element).getContent();
        }
        return null;
    }

    public static LinkedHashMap encodeValues(Map map) {
        map.getClass();
        // Capacity comes from MapSizing for the source map's size, and entries keep the source
        // map's iteration order.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapSizing.capacityFor(map.size()));
        for (Object next : map.entrySet()) {
            // Keys are copied unchanged, and each value is encoded by the default codec with the
            // JsonValue serializer.
            linkedHashMap.put(((Map.Entry) next).getKey(), AbstractJsonCodec.DEFAULT.encode((ValueSerializer) JsonValue.Companion.serializer(), ((Map.Entry) next).getValue()));
        }
        return linkedHashMap;
    }

    public static String getIdent(Map map) {
        map.getClass();
        JsonValue element = (JsonValue) map.get("ident");
        if (element != null) {
            return JsonValues.asPrimitive(element).getContent();
        }
        return null;
    }

    public final ValueSerializer serializer() {
        return EventFieldSerializer.INSTANCE;
    }
}
