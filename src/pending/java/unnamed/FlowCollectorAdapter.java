/*
 * Flow collector that forwards each emitted value to one of three targets picked by kind: 0
 * updates an image painter's state, 1 sends the value through a delegate's handler, and any other
 * kind stores it in an AtomicReference. createFunctionReference describes the same target as a
 * bound method reference. Both equals and hashCode go through that reference, so two adapters
 * match when their references match.
 */
package unnamed;

import coil.compose.AsyncImagePainter;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class FlowCollectorAdapter
        implements FlowCollector2, FunctionReferenceProvider {

    public final byte kind;
    public final Object bridge;

    public FlowCollectorAdapter(Object bridge, byte kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public final Object emit(Object flowValue, Continuation continuation) {
        switch (kind) {
            case 0: {
                AsyncImagePainter painter = (AsyncImagePainter) bridge;
                PainterState state = (PainterState) flowValue;
                painter.updateState(state);
                return Unit.INSTANCE;
            }
            case 1: {
                ContinuationDelegate delegate = (ContinuationDelegate) bridge;
                FlowSource source = (FlowSource) flowValue;
                // The suspended marker is passed back unchanged so the caller suspends too; any
                // other send result is replaced by Unit.
                Object sendResult = delegate.handler.send(continuation, source);
                return sendResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : sendResult;
            }
            default: {
                AtomicReference ref = (AtomicReference) bridge;
                SessionConfigs configs = (SessionConfigs) flowValue;
                ref.set(configs);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final ControllerHolder createFunctionReference() {
        switch (kind) {
            case 0:
                return new FunctionReference2(
                        2, (AsyncImagePainter) bridge,
                        AsyncImagePainter.class, "updateState",
                        "updateState(Lcoil/compose/AsyncImagePainter$State;)V", 4);
            case 1:
                return new FunctionReference(
                        2, (ContinuationDelegate) bridge,
                        ContinuationDelegate.class, "send",
                        "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
            default:
                return new FunctionReference2(
                        2, (AtomicReference) bridge,
                        AtomicReference.class, "set",
                        "set(Ljava/lang/Object;)V", 4);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Both interfaces are required, so an object that implements only one of them is never
        // equal to this adapter, even if its reference would match.
        if (!(other instanceof FlowCollector2) || !(other instanceof FunctionReferenceProvider)) {
            return false;
        }
        ControllerHolder thisRef = createFunctionReference();
        ControllerHolder otherRef = ((FunctionReferenceProvider) other).createFunctionReference();
        return thisRef.equals(otherRef);
    }

    @Override
    public final int hashCode() {
        // Hashes the same reference that equals compares, so equal adapters share a hash code.
        return createFunctionReference().hashCode();
    }
}
