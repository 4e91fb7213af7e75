/*
 * Mutable session state holding settings, a listener, a prepared flag and an EventLogger built
 * around this object.
 */
package unnamed;

public final class PlaybackSessionState implements SessionCallbacks {
   public PlaybackSettings settings;
   public EventListener listener;
   public boolean isPrepared;
   public final EventLogger lock = new EventLogger(this);
}
