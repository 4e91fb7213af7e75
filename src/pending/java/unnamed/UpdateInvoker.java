/*
 * Function that holds the arguments of one UpdateContent call so it can be run again with a new
 * Composer and recomputed changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 provider;
    public final Modifier2 binder;
    public final boolean flagD;
    public final long startTime;
    public final long endTime;
    public final ComposableLambdaImpl options;
    /**
     * Used only as the changed-flags input: invoke ORs in 1 and passes the result to
     * updateChangedFlags.
     */
    public final int retryCount;
    public final byte mask;

    public UpdateInvoker(boolean enabled, Function0 provider, Modifier2 binder, boolean flagD, long startTime, long endTime, ComposableLambdaImpl options, int retryCount, int mask) {
        this.enabled = enabled;
        this.provider = provider;
        this.binder = binder;
        this.flagD = flagD;
        this.startTime = startTime;
        this.endTime = endTime;
        this.options = options;
        this.retryCount = retryCount;
        // Narrowed to its low 8 bits on storage.
        this.mask = (byte) mask;
    }

    // Re-invokes the composable with the captured arguments.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Example: a retryCount of 4 becomes 5 before the update.
        int changed = ChangedFlagsUtil.updateChangedFlags(this.retryCount | 1);
        UpdateComposables.UpdateContent(this.enabled, this.provider, this.binder, this.flagD, this.startTime, this.endTime, this.options, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
