/*
 * Binds a player to a surface by setting the player's listener together with an adapter around the
 * given listener. When invoked, it detaches the player's surface from the given surface.
 */
package unnamed;

public final class StreamingResponseBinder implements Bindable, Invokable {
   public final PlaybackPlayer player;

   public StreamingResponseBinder(PlaybackPlayer player) {
      this.player = player;
   }

   @Override
   public void bindTo(Object surface, SurfaceListener listener) {
      ((PlayerSurface)surface).setListener(this.player.listener, new SurfaceListenerAdapter(listener));
   }

   @Override
   public void invoke(Object surface) {
      ((PlayerSurface)surface).detach(this.player.surface);
   }
}
