/*
 * Forwards each BackCallback event to a BackListener. Cancel and press are passed on directly,
 * progress is wrapped in a BackEventData, and start is reported without its event, which is only
 * checked for null.
 */
package unnamed;

public final class ListenerAdapter extends BackCallback {
    public final BackListener listener;

    public ListenerAdapter(BackListener callback, PositionUtils fragment) {
        super(fragment, false, 0);
        this.listener = callback;
    }

    @Override
    public final void handleCancelled() {
        this.listener.onBackCancelled();
    }

    @Override
    public final void handlePressed() {
        this.listener.onBackPressed();
    }

    @Override
    public final void handleProgressed(BackEvent eventObj) {
        BackEventData casted = new BackEventData(eventObj);
        this.listener.onBackProgressed(casted);
    }

    @Override
    public final void handleStarted(BackEvent eventObj) {
        eventObj.getClass();
        this.listener.onBackStarted();
    }
}
