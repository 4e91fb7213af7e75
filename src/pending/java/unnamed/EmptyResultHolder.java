/*
 * An ErrorHolder that does nothing: it always reports itself active, never holds an error, drops
 * reported errors and answers every await with false at once.
 */
package unnamed;

public final class EmptyResultHolder implements ErrorHolder {
    /**
     * The same ResultBuffer is returned by every getState call.
     */
    public final ResultBuffer state = new ResultBuffer();

    @Override
    public final Object awaitResult(int i, hc2 continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final ResultBuffer getState() {
        return this.state;
    }

    @Override
    public final void reportError(Throwable th) {
    }

    @Override
    public final Throwable getError() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
