/*
 * Runs one of two suspending pointer-input routines against the scope, chosen by the caseId fixed
 * at construction. It wraps the bound GestureOwner in small selector-coded function objects for
 * the helper to call back into.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

/**
 * Pointer input handler that runs one of two gesture detectors for a {@link GestureOwner}.
 */
public final class SuspendPointerHandler implements PointerInputEventHandler {
    public final byte caseId;
    public final GestureOwner delegate;

    public SuspendPointerHandler(GestureOwner delegate, byte caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(PointerHandlerScope scope, SuspendContinuation continuation) {
        byte caseId = this.caseId;
        GestureOwner delegate = this.delegate;

        switch (caseId) {
            // Hands the owner-bound action and callback, plus two owner-free helpers, to the event
            // handler.
            case 0: {
                DispatchingFunction0 ownerAction = new DispatchingFunction0(delegate, (byte) 14);
                GestureLambda ownerCallback = new GestureLambda(delegate, (byte) 4);
                Object result = PointerInputHelper.handleEvents(
                    scope,
                    new ActionDispatcher((byte) 8),
                    ownerAction,
                    new ResultFunction((byte) 17),
                    ownerCallback,
                    continuation
                );
                // When the helper suspends, the suspension marker is passed back so the caller
                // suspends too; any finished result becomes Unit.
                return result != CoroutineState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = PointerGestureHelper.detectGestures(
                    scope,
                    null,
                    new GestureBlock(delegate, null, (byte) 0),
                    new GestureDispatcher(delegate, (byte) 15),
                    continuation,
                    3
                );
                return result != CoroutineState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
