/*
 * Contract for saving values by key: checks, bulk save, restored lookup and provider registration.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SaveableRegistry {
    boolean canBeSaved(Object obj);

    Map performSave();

    Object consumeRestored(String key);

    Callback2 registerProvider(String key, Function0 valueProvider);
}
