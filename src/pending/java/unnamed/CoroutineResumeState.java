/*
 * Continuation for a suspending call to fetchDecodedTcb. On resume it stores the result, sets the
 * sign bit of resumeFlags and calls fetchDecodedTcb again with itself. A suspend marker is passed
 * back as is, and any other value is wrapped in Result.
 */
package unnamed;

public final class CoroutineResumeState extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public HttpResponse source;
    public long timeoutMillis;

    public CoroutineResumeState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        obj = ObfuscatedUtils.fetchDecodedTcb(null, 0L, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
