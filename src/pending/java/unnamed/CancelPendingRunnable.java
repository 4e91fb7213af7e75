package unnamed;

/**
 * Completes the owner with the value of the pending future, if the owner is still waiting on it.
 */
public final class CancelPendingRunnable implements Runnable {
    public final FutureBase owner;
    public final FutureValue value;

    public CancelPendingRunnable(FutureBase owner, FutureValue value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        if (owner.pending == this) {
            Object result = FutureBase.resolveValue(value);
            if (FutureBase.helper.casValue(owner, this, result))
                FutureBase.releaseWaiters(owner, false);
        }
    }
}
