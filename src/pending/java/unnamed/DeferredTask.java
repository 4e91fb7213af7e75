/*
 * Stores the arguments of one FullScreenDialog.updateParameters call and makes that call only when
 * invoke runs, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Function0 {
    public final FullScreenDialog owner;
    public final Function0 action;
    public final DialogSettings job;
    public final long timeout;
    public final LayoutDirection context;

    /**
     * Nothing is checked here, and each invoke repeats the same update with the same stored
     * values.
     */
    public DeferredTask(FullScreenDialog owner, Function0 action, DialogSettings job, long timeout, LayoutDirection context) {
        this.owner = owner;
        this.action = action;
        this.job = job;
        this.timeout = timeout;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        long timeout = this.timeout;
        LayoutDirection context = this.context;
        this.owner.updateParameters(this.action, this.job, timeout, context);
        return Unit.INSTANCE;
    }
}
