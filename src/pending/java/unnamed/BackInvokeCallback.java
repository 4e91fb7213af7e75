/*
 * Routes an Android back-invoked event to one of four kinds of handler, chosen by the kind byte
 * given at construction. The target is cast to the matching type only when the event fires.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackInvokeCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        byte kind = this.kind;
        Object target = this.target;
        // A target that does not match its kind throws ClassCastException here. Any kind other
        // than 0, 1 or 2 takes the default branch.
        switch (kind) {
            case 0: {
                Function0 function0 = (Function0) target;
                // A null function makes a kind 0 callback a no-op.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 1:
                ((BackHandlerHost) target).handleBack();
                return;
            case 2:
                ((BackTask) target).run();
                return;
            default:
                com.vungle.ads.internal.ui.l.b((com.vungle.ads.internal.ui.l) target);
                return;
        }
    }
}
