/*
 * Callbacks for a timer's start, tick, pause, stop, cancel and seek events.
 */
package unnamed;

public interface TimerListener {
    void onStart();
    void onTick(long millisRemaining, TickContext uiContext);
    void onPause();
    void onStop();
    void onCancel();
    void onSeek(long newPosition);
}
