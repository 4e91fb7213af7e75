/*
 * Provides one process-wide LiteExtensionRegistry. It is resolved lazily on the first getInstance
 * call and never replaced afterwards. The static emptyRegistry serves as the fallback when no
 * loaded registry class supplies one.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LiteExtensionRegistry {
    /**
     * Volatile so a registry published under the lock is seen by threads that read it without
     * locking.
     */
    public static volatile LiteExtensionRegistry instance;
    public static final LiteExtensionRegistry emptyRegistry;

    static {
        LiteExtensionRegistry registry = new LiteExtensionRegistry();
        Map map = Collections.EMPTY_MAP;
        emptyRegistry = registry;
    }

    public static LiteExtensionRegistry getInstance() {
        ExtensionRegistryHolder holder = ExtensionRegistryHolder.INSTANCE;
        LiteExtensionRegistry current = instance;
        // Double-checked locking: the unlocked read skips synchronization once set, and the second
        // read under the lock stops two threads from both resolving the registry.
        if (current == null) {
            synchronized (LiteExtensionRegistry.class) {
                current = instance;
                if (current == null) {
                    // Prefer the empty registry of the loaded registry class when it is available
                    Class<?> cls = ExtensionRegistryLoader.registryClass;
                    LiteExtensionRegistry loaded = null;
                    if (cls != null) {
                        try {
                            loaded = (LiteExtensionRegistry) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception ignored) {
                        }
                    }
                    if (loaded == null) {
                        loaded = emptyRegistry;
                    }
                    instance = loaded;
                    current = loaded;
                }
            }
        }
        return current;
    }
}
