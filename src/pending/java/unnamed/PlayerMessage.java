/*
 * Message carrying a payload and a type for a player, sent once to the player's internal thread
 * through send.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {

    public final xw8 target;
    public final m14 player;

    public final Looper looper;
    public Object payload;
    public short type;
    public boolean handled;

    public PlayerMessage(m14 player, xw8 target, ctb timeline, int currentWindowIndex, Looper looper) {
        this.player = player;
        this.target = target;
        this.looper = looper;
    }

    /**
     * Ignores its argument and wakes every thread waiting on this message's monitor.
     */
    public final synchronized void markDelivered(boolean isDelivered) {
        notifyAll();
    }

    // Hands the message to the player's internal thread, or drops it if the player was already released.
    public final void send() {
        o39.t(!this.handled);
        // Marked before dispatch, so the check above sees true on any later send.
        this.handled = true;
        m14 player = this.player;
        if (!player.G && player.i.getThread().isAlive()) {
            player.g.c(14, this).b();
        } else {
            ake.K("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            markDelivered(false);
        }
    }
}
