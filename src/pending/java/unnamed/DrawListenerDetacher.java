/*
 * On each global layout pass, removes the held draw listener from the view's tree observer, which
 * is fetched fresh on each call rather than cached.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerDetacher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DrawListener listener;

    public final View view;

    public DrawListenerDetacher(DrawListener drawListener, View view) {
        this.listener = drawListener;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnDrawListener(this.listener);
    }
}
