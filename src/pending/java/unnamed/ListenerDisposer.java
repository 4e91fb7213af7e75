/*
 * Disposable that, when disposed, pauses session if state.enabled is set and then unregisters
 * token from registry.
 */
package unnamed;

public final class ListenerDisposer implements Disposable {
    public final Lifecycle registry;
    public final LifecycleEventHandler2 token;
    public final AdPresenter session;
    public final FlagHolder state;

    public ListenerDisposer(FlagHolder state, AdPresenter session,
                            Lifecycle registry, LifecycleEventHandler2 token) {
        this.state = state;
        this.session = session;
        this.registry = registry;
        this.token = token;
    }

    @Override
    public final void dispose() {
        // The pause happens before the removal, and the removal runs whether or not the flag is
        // set.
        if (state.enabled) {
            session.pause();
        }
        registry.removeObserver(token);
    }
}
