/*
 * Continuation for fetchDecoded: when resumed, it stores the result, sets the top bit of labelBits
 * and calls fetchDecoded again with itself.
 */
package unnamed;

public final class FetchContinuation2 extends hc2 {
    public HttpResponse repository;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        Object value = ObfuscatedUtils.fetchDecoded((HttpResponse)null, this);
        // The suspension marker is passed through unchanged, and any other value is wrapped in an
        // sq9.
        if (value == qh2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new sq9(value);
    }

    public FetchContinuation2(fc2 completion) {
        super(completion);
    }
}
