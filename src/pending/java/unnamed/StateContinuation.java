/*
 * Suspension state for StateLoader.loadState. Resuming stores the result, sets the top bit of
 * stateLabel and calls loadState again with this object, whose fields carry progress between
 * calls.
 */
package unnamed;

import java.io.EOFException;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int stateLabel;
    public ErrorHolder owner;

    public StateContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) throws EOFException {
        this.result = $result;
        this.stateLabel |= Integer.MIN_VALUE;
        return StateLoader.loadState(null, this);
    }
}
