/*
 * Holds the state of a suspended ComposeUtils.syncFcmToken call and re-enters that call on
 * resumption. A finished value is wrapped in sq9, while the suspension marker is returned
 * unchanged.
 */
package unnamed;

public final class FetchContinuation4 extends hc2 {
    public Object result;
    public int label;
    public AppComponent session;
    public String token;
    public boolean weightChanging;

    public FetchContinuation4(fc2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = ComposeUtils.syncFcmToken(null, null, this);
        return value == qh2.COROUTINE_SUSPENDED ? value : new sq9(value);
    }
}
