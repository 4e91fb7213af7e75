/*
 * Suspension state for AppHelpers2.fetchMatchWithTeam. invokeSuspend stores the resumed value,
 * sets the sign bit of label and calls fetchMatchWithTeam again with null arguments and this
 * continuation.
 */
package unnamed;

public final class FetchResultContinuation extends ContinuationImpl {
    public Match match;
    public CachedSettingsScope request;
    public Object result;
    public int label;
    public Team team;

    public FetchResultContinuation(ContinuationImpl continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchMatchWithTeam = AppHelpers2.fetchMatchWithTeam(null, null, null, this);
        // The suspension marker is passed straight through, and any other value is wrapped in a
        // Result.
        if (fetchMatchWithTeam == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchMatchWithTeam;
        }
        return new Result(fetchMatchWithTeam);
    }
}
