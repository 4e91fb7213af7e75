/*
 * Builds a named type descriptor once, when the class loads. The type is a mutable Map whose keys
 * are a star-projected EngineCapabilityKey and whose values are Object. It then registers
 * RegistryEntry.INSTANCE.
 */
package unnamed;

import java.util.Map;

import kotlin.reflect.KTypeProjection;

public abstract class EngineCapabilitiesType {
    public static final TypeDescriptor TYPE;

    static {
        ClassRef mapClass = ClassReferences.kotlinClass(Map.class);
        TypeRef mapType = null;
        try {
            mapType = ClassReferences.mutableTypeOf(ClassReferences.mapTypeOf(
                KTypeFactory.invariant(ClassReferences.projectedTypeOf(EngineCapabilityKey.class, KTypeProjection.star)),
                KTypeFactory.invariant(ClassReferences.typeOf(Object.class))
            ));
        } catch (Throwable e) {
            // the full type stays null when it cannot be built
        }
        // TypeInfo always gets the raw Map class, whether or not the full type was built.
        TypeInfo typeInfo = new TypeInfo(mapClass, mapType);
        TYPE = new TypeDescriptor("EngineCapabilities", typeInfo);
        // Runs after TYPE is assigned, so registration happens even when building the type failed.
        TypeRegistry.register(RegistryEntry.INSTANCE);
    }
}
