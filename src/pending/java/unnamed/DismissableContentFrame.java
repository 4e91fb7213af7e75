/*
 * Content frame that gives a window delegate the first chance at key events and closes the
 * delegate's panel 0 when a press starts outside its bounds. Touches inside the bounds, and every
 * other action, go through the standard frame handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DismissableContentFrame extends ContentFrameLayout {
   public final WindowDelegate delegate;

   public DismissableContentFrame(WindowDelegate delegate, ThemedContext context) {
      super(context);
      this.delegate = delegate;
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      // The frame dispatches the event itself only when the delegate returns false.
      return this.delegate.handleKeyEvent(event) || super.dispatchKeyEvent(event);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      boolean it;
      // Action 0 is ACTION_DOWN, so only the start of a gesture is tested; a 5-pixel margin still
      // counts as inside, e.g. x of -5 on a 100-wide frame passes through.
      if (event.getAction() == 0) {
         int x = (int)event.getX();
         int y = (int)event.getY();
         // A touch outside the frame closes the open panel.
         if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
            WindowDelegate target = this.delegate;
            target.closePanel(target.getPanel(0), true);
            // Returning true intercepts the gesture, so children never receive it.
            it = true;
            return it;
         }
      }

      it = super.onInterceptTouchEvent(event);
      return it;
   }

   @Override
   public final void setBackgroundResource(int backgroundResId) {
      this.setBackgroundDrawable(AppUiUtils.loadDrawable(this.getContext(), backgroundResId));
   }
}
