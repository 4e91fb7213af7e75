/*
 * Resumes a suspended read on ReadOwner: invokeSuspend stores the resumed value in result, sets
 * the sign bit of stateFlags and re-enters read with itself as continuation.
 */
package unnamed;

public final class ReadContinuation extends ContinuationImpl {
    public final ReadOwner owner;
    public Object result;
    public int stateFlags;

    public ReadContinuation(ReadOwner readOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateFlags |= 0x80000000;
        return this.owner.read(null, this);
    }
}
