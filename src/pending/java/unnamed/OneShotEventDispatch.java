/*
 * Runnable that passes its non-null lifecycle event to the registry on the first run only; the
 * done flag makes every later run do nothing.
 */
package unnamed;

public final class OneShotEventDispatch implements Runnable {
	public boolean done;
	public final LifecycleStateRegistry dispatcher;
	public final LifecycleEvent event;

	public OneShotEventDispatch(LifecycleStateRegistry registry, LifecycleEvent event) {
		event.getClass();
		this.dispatcher = registry;
		this.event = event;
	}

	@Override
    public final void run() {
		if (!this.done) {
			this.dispatcher.handleEvent(this.event);
			this.done = true;
		}
	}
}
