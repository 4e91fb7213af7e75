/*
 * Holds back drawing of a view until a flag opens: each pre-draw pass is cancelled while
 * gate.enabled is false, and once it is true the listener removes itself and lets drawing go on.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public final FlagHolder gate;
    public final View target;

    public PreDrawWaiter(FlagHolder flagHolder, View view) {
        this.gate = flagHolder;
        this.target = view;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        if (!this.gate.enabled) {
            return false;
        }
        this.target.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
