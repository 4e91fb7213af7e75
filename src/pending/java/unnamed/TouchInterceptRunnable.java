/*
 * Runnable with two behaviours chosen by action. Action 0 asks the source view's parent not to
 * intercept touches. Any other value starts forwarding, but only if the source is enabled, is not
 * long-clickable and startForwarding returns true.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptRunnable implements Runnable {
    public final byte action;
    public final TouchForwarder forwarder;

    public TouchInterceptRunnable(TouchForwarder forwarder, byte action) {
        this.action = action;
        this.forwarder = forwarder;
    }

    @Override
    public final void run() {
        byte action = this.action;
        TouchForwarder forwarder = this.forwarder;
        switch (action) {
            case 0:
                ViewParent parent = forwarder.source.getParent();
                // A view with no parent is left as it is.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                // Pending callbacks are cleared before any check, so they are cleared even when
                // forwarding does not start.
                forwarder.clearCallbacks();
                View view = forwarder.source;
                if (view.isEnabled() && !view.isLongClickable() && forwarder.startForwarding()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // action 3 is MotionEvent.ACTION_CANCEL
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(cancelEvent);
                    // The obtained event is recycled once the view has handled it.
                    cancelEvent.recycle();
                    forwarder.forwarding = true;
                    break;
                }
                break;
        }
    }
}
