/*
 * Continuation for TeamWidgetUpdateWorker.updateWidget. Resuming saves the result, sets the sign
 * bit of label and calls updateWidget again with this object, returning whatever it returns.
 */
package unnamed;

import com.zenromex.widget.work.TeamWidgetUpdateWorker;

public final class WorkerContinuation extends ContinuationImpl {
    public WorkerContinuation(TeamWidgetUpdateWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.updateWidget(this);
    }

    public Object result;
    public int label;
    public final TeamWidgetUpdateWorker worker;
}
