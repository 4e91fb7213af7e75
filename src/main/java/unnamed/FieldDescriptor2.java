/*
 * Pairs a name with a property map and treats two descriptors as equal only when both parts match,
 * so they can serve as map keys or set members. Its text form lists just the map's values.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor2 {
    public final String name;
    public final Map properties;

    public FieldDescriptor2(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    /**
     * Every descriptor made here shares the same empty map, so two made from the same name compare
     * equal.
     */
    public static FieldDescriptor2 ofName(String str) {
        return new FieldDescriptor2(str, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor2)) {
            return false;
        }
        FieldDescriptor2 fieldDescriptor2 = (FieldDescriptor2) obj;
        // name must be non-null here. Properties are compared with the map's own equals, so entry
        // order does not matter for standard maps.
        return this.name.equals(fieldDescriptor2.name) && this.properties.equals(fieldDescriptor2.properties);
    }

    @Override
    public final int hashCode() {
        // Mixes the same two fields that equals compares. For example, name hash h and properties
        // hash p give 31*h + p.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
