/*
 * Continuation that stores the resumed result, sets the top bit of labelBits and re-enters
 * host.resume with a null first argument and itself.
 */
package unnamed;

public final class SuspendContinuation6 extends hc2 {
    public CoroutineScopeRef session;
    public Object result;
    public int labelBits;
    public final SessionHost host;

    public SuspendContinuation6(SessionHost host, hc2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return host.resume(null, this);
    }
}
