/*
 * Holds the state of a suspended Refresher.refresh call. The fields keep its locals across a
 * suspension. invokeSuspend stores the resumed result, sets the sign bit of label to mark
 * re-entry, and calls refresh again with this object, so refresh resumes from the saved label
 * rather than starting over.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SetFilterContinuation extends ContinuationImpl {
    public RefreshTarget tmp;
    public Function1 function;
    public Set set;
    public Object result;
    public int label;
    public final Refresher owner;

    public SetFilterContinuation(Refresher refresher, ContinuationImpl continuation) {
        super(continuation);
        owner = refresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.refresh(null, null, this);
    }
}
