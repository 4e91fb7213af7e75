/*
 * Contract for recording a throwable, reading it back, awaiting a result with a timeout, and
 * querying state.
 */
package unnamed;

public interface ErrorHolder {
    ErrorDefaults DEFAULT_INSTANCE = ErrorDefaults.INSTANCE;

    void reportError(Throwable error);

    Throwable getError();

    Object awaitResult(int timeoutMillis, ContinuationImpl continuation);

    ErrorState getState();

    boolean isActive();
}
