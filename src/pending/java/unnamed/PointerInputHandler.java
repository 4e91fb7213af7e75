/*
 * Pointer input handler whose kind byte picks what runs and how payload is cast. Kind 0 runs a
 * gesture-target block, kind 1 runs a scoped drag-state block, and any other kind runs a
 * state-collecting job given an AtomicBoolean.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final byte kind;
    public final Object payload;

    public PointerInputHandler(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Repository repository, Continuation continuation) {
        byte kind = this.kind;
        Object payload = this.payload;
        Object result = kind != 0 ? kind != 1 ? AppHelpers4.runInContext(repository, new StateCollectorJob((AtomicBoolean) payload, null, (byte) 1), continuation) : FootballUiUtils2.runScoped(new SessionSettingsLambda(repository, (DragState) payload, null, (byte) 3), continuation) : AppHelpers4.runInContext(repository, new GestureTargetBlock((GestureTarget) payload, null, (byte) 0), continuation);
        // When the call suspends, the suspension marker is passed up; any other result is replaced
        // by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
