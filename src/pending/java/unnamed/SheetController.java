/*
 * SheetHandle that tracks sheet visibility in a LazyHolder and a separate VisibilityFlow, both
 * starting at false. runSheet builds a task and a suspend lambda around this controller and hands
 * both to owner.collect, and cancelPending cancels whatever job is stored in the job field.
 */
package unnamed;

import kotlin.Unit;

public final class SheetController implements SheetHandle {
    public final SheetOwner owner;
    public final LazyHolder visibleState;
    public final VisibilityFlow visibilityFlow;
    public Continuation3 job;

    public SheetController(SheetOwner owner) {
        this.owner = owner;
        Boolean value = Boolean.FALSE;
        this.visibleState = ComposeUtils2.createHolder(value);
        this.visibilityFlow = new VisibilityFlow(value);
    }

    @Override
    public final void cancelPending() {
        Continuation3 job = this.job;
        // Does nothing while no job has been stored.
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final Object runSheet(MutationOwner mutationOwner, t6b continuation) {
        CoroutineTask4 task = new CoroutineTask4(this, null, (byte) 0);
        MultiStepSuspendLambda lambda = new MultiStepSuspendLambda(this, task, null, (byte) 0);
        Object result = this.owner.collect(mutationOwner, lambda, continuation);
        // The suspension marker is passed up unchanged; when collect completes, the method returns
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final VisibilityFlow getVisibilityFlow() {
        return this.visibilityFlow;
    }

    @Override
    public final void dismiss() {
        // Only visibleState changes here; visibilityFlow keeps its current value.
        this.visibleState.setValue(Boolean.FALSE);
    }

    @Override
    public final boolean isVisible() {
        return (Boolean) this.visibleState.getValue();
    }
}
