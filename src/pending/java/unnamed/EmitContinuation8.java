package unnamed;

/**
 * Continuation for a suspended MessengerStateCollector.emit call. On resume it stores the result,
 * sets the sign bit of label and re-enters emit, passing itself and a null value.
 */
public final class EmitContinuation8 extends ContinuationImpl {
    public int label;
    public final MessengerStateCollector collector;
    public Object result;

    public EmitContinuation8(MessengerStateCollector messengerStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = messengerStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the lower bits of label keep whatever emit stored there.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
