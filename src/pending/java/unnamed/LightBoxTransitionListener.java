/*
 * A transition listener for a lightbox activity and image view. Only a transition's end has an
 * effect: it posts a DeferredTask with code 11 to run 10 ms later. The other callbacks are empty.
 */
package unnamed;

import android.os.Handler;
import android.transition.Transition;

import io.intercom.android.sdk.lightbox.LightBoxActivity;
import io.intercom.android.sdk.lightbox.LightBoxImageView;

public final class LightBoxTransitionListener implements Transition.TransitionListener {
    public final LightBoxActivity activity;
    public final LightBoxImageView imageView;

    public LightBoxTransitionListener(LightBoxActivity activity, LightBoxImageView imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    /**
     * new Handler() binds to the calling thread's Looper, so onTransitionEnd must run on a thread
     * that has one.
     */
    @Override
    public void onTransitionEnd(Transition transition) {
        (new Handler()).postDelayed(new DeferredTask(this, (byte)11), 10L);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }
}
