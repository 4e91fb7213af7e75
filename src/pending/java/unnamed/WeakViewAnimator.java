package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    public final WeakReference viewRef;

    /** Sets the animation duration on the weakly held view, if it is still available. */
    public final void setAnimationDuration(long durationMillis) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().setDuration(durationMillis);
        }
    }

    /** Sets a listener responding to animation state changes on the weakly held view, if it is still available. */
    public final void setAnimationListener(StateCallbacks listener) {
        View view = (View) viewRef.get();
        if (view != null) {
            if (listener != null) {
                view.animate().setListener(new AnimatorListenerBridge(listener, view, (byte) 1));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    /** Animates the alpha property of the weakly held view to the given value, if it is still available. */
    public final void animateAlpha(float value) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
    }

    /** Animates the translationY property of the weakly held view to the given value, if it is still available. */
    public final void animateTranslationY(float value) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
    }

    /** Cancels any running animations on the weakly held view, if it is still available. */
    public final void cancelAnimation() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public WeakViewAnimator(View view) {
        viewRef = new WeakReference(view);
    }
}
