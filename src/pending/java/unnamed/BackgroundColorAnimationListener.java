/*
 * Forwards each animation frame's value to the lightbox activity's B view as its background color,
 * so a running ValueAnimator changes that background frame by frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import io.intercom.android.sdk.lightbox.LightBoxActivity;

public final class BackgroundColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final LightBoxActivity activity;

    public BackgroundColorAnimationListener(LightBoxActivity lightBoxActivity, byte kind) {
        this.kind = kind;
        this.activity = lightBoxActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Every kind value, 0 or otherwise, takes the same path; the animated value must be an
        // Integer or the cast throws.
        switch (this.kind) {
            case 0:
                this.activity.B.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                this.activity.B.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
        }
    }
}
