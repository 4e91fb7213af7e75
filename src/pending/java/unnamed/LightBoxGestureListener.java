/*
 * Gesture listener for a lightbox image view: it claims every down event and, on a confirmed
 * single tap, calls B() on the view's lightbox context when one is set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import io.intercom.android.sdk.lightbox.LightBoxActivity;
import io.intercom.android.sdk.lightbox.LightBoxImageView;

public final class LightBoxGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LightBoxImageView imageView;

    public LightBoxGestureListener(LightBoxImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        LightBoxContext lightBoxContext = this.imageView.e;
        // A non-null context is assumed to be a LightBoxActivity; any other type fails the cast.
        if (lightBoxContext != null) {
            ((LightBoxActivity) lightBoxContext).B();
        }

        return super.onSingleTapConfirmed(motionEvent);
    }
}
