/*
 * Forwards getOrCreate unchanged to the wrapped StateHolderImpl and returns that holder's registry
 * field, so both interfaces act on the same holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Implementation of StateHolder/RegistryProvider that delegates to a StateHolderImpl.
 */
public final class DelegatingStateHolder implements StateHolder, RegistryProvider {

    public final StateHolderImpl holder;

    public DelegatingStateHolder(StateHolderImpl holder) {
        this.holder = holder;
    }

    @Override
    public final Object getOrCreate(String key, Function1 factory, ContinuationImpl continuation) {
        return holder.getOrCreate(key, factory, continuation);
    }

    @Override
    public final StateRegistry getRegistry() {
        return holder.registry;
    }
}
