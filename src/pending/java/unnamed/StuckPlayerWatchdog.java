/*
 * Watchdog that watches the player's current media item index while the player should be playing.
 * It restarts its window whenever the index changes and schedules message 4 on the handler. If the
 * same index persists for 600000 ms it reports an ExoPlaybackException to the renderer.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

public final class StuckPlayerWatchdog {
   public int stuckState;
   public boolean armed;
   public long startTimeMs;
   public final PlayerHolder playerHolder;

   public StuckPlayerWatchdog(PlayerHolder playerHolder) {
      this.playerHolder = playerHolder;
   }

   // Reports an error once the player has stayed in the same state for ten minutes.
   public final void checkIfStuck() {
      PlayerHolder holder = this.playerHolder;
      WatchdogHandler handler = holder.handler;
      PlaybackPlayer player = holder.player;
      int state = player.getCurrentMediaItemIndex();
      // The check runs only when play-when-ready is on, the playback state is neither 1 nor 4, and
      // the index is neither 0 nor 1. Otherwise post(4) is called if the watchdog was armed, and
      // it then disarms.
      if (player.getPlayWhenReady() && player.getPlaybackState() != 1 && player.getPlaybackState() != 4 && state != 0 && state != 1) {
         holder.clock.getClass();
         long now = SystemClock.elapsedRealtime();
         // While armed with the same index, only the elapsed time is checked. Example: a start at
         // 1,000 ms and a check at 601,000 ms gives 600,000, which reports. The start time is not
         // reset after reporting, so later checks report again.
         if (this.armed && this.stuckState == state) {
            if (now - this.startTimeMs >= 600000L) {
               SurfaceAdapter surfaceAdapter = holder.surfaceAdapter;
               StuckPlayerException exception = new StuckPlayerException(4, 600000);
               surfaceAdapter.renderer.reportError(new ExoPlaybackException(2, exception, 1003));
            }

            return;
         }

         // A first or changed index restarts the window at now and schedules message 4 for 600000
         // ms later.
         this.armed = true;
         this.startTimeMs = now;
         this.stuckState = state;
         handler.post(4);
         handler.handler.sendEmptyMessageDelayed(4, 600000L);
         return;
      }

      if (this.armed) {
         handler.post(4);
      }

      this.armed = false;
   }
}
