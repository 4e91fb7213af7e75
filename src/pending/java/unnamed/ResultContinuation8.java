/*
 * Continuation that re-enters IteratorErrors.fetchAndDecode after a resume, first storing the
 * result and setting the top bit of labelBits.
 */
package unnamed;

public final class ResultContinuation8 extends Continuation2 {
    public ae5 owner;
    public long timeMillis;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        Object value = IteratorErrors.fetchAndDecode(null, 0L, this);
        // The suspension marker is passed up unchanged; any other value is wrapped in a new
        // Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }

    public ResultContinuation8(Continuation completion) {
        super(completion);
    }
}
