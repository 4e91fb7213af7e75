/*
 * Cancellation handler that calls dispose on its resource whenever onCancel runs, whatever the
 * cause, and reports itself as not detachable.
 */
package unnamed;

public final class DisposeOnCancel extends CancellationHandler {

    public final DisposableResource disposable;

    public DisposeOnCancel(final DisposableResource disposable) {
        this.disposable = disposable;
    }

    @Override
    public final boolean isDetachable() {
        return false;
    }

    @Override
    public final void onCancel(final Throwable cause) {
        this.disposable.dispose();
    }
}
