package unnamed;

/**
 * Cancelled exactly when the stored value is a CancelledValue.
 */
public abstract class CancellableFuture2 extends FutureBase implements CancellableFutureApi {
	@Override
	public final boolean isCancelled() {
		return value instanceof CancelledValue;
	}
}
