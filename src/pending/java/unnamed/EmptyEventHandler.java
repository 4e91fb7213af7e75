/*
 * Provides an EventHandler whose handle call has no effect on any event.
 */
package unnamed;

public final class EmptyEventHandler implements EventHandler {
    // Ignores every event.
    @Override
    public final void handle(Event event) {
    }
}
