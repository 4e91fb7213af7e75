/*
 * Resumption frame for a suspending IndexedFlowCollector.emit call: invokeSuspend saves the
 * resumed value, sets the label's sign bit and calls emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl {
    public final IndexedFlowCollector emitter;
    public Object result;
    public int resumeLabel;

    public EmitContinuation3(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = indexedFlowCollector;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
