/*
 * Bundles four actions on an AndroidComposeView behind one Function1, chosen by kind. It can run a
 * callback on the view's handler thread or move focus for a FocusMoveRequest. It can also return
 * the view's saved state registry or its scroll-capture flag, and these last two ignore their
 * ComposeEntry argument.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewActionLambda implements Function1 {

    public final byte kind;
    public final AndroidComposeView view;

    public ViewActionLambda(AndroidComposeView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 callback = (Function0) obj;
                AndroidComposeView androidComposeView = this.view;
                Class cls = AndroidComposeView.I0;
                Handler handler = androidComposeView.getHandler();
                Looper looper = null;
                if (handler != null) {
                    looper = handler.getLooper();
                }
                // Runs the callback inline when the current thread's looper is the view's handler
                // looper; otherwise it posts it wrapped in a FunctionRunnable. If the view has no
                // handler and the current thread has no looper, both sides are null and the
                // callback also runs inline.
                if (looper == Looper.myLooper()) {
                    callback.invoke();
                } else {
                    Handler handler2 = this.view.getHandler();
                    // When the view has no handler but this thread has a looper, nothing is run or
                    // posted.
                    if (handler2 != null) {
                        handler2.post(new FunctionRunnable(callback, (byte) 0));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                FocusMoveRequest event = (FocusMoveRequest) obj;
                AndroidComposeView androidComposeView2 = this.view;
                Class cls2 = AndroidComposeView.I0;
                SearchState searchState = androidComposeView2.getFocusOwner();
                int i = event.direction();
                ((FocusCoordinator) searchState).moveFocus(i, false);
                return Unit.INSTANCE;
            case 2:
                ComposeEntry it = (ComposeEntry) obj;
                return this.view.getSavedStateRegistry();
            default:
                ComposeEntry it2 = (ComposeEntry) obj;
                return this.view.getScrollCaptureInProgress();
        }
    }
}
