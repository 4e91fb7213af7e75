/*
 * Adapts either a Function1 or a DisposableHandle to CancelHandler, chosen by the type byte. Type
 * 0 calls the function with the cancellation cause, and any other type disposes the handle. The
 * target must match the type, or the cast throws ClassCastException. toString names the variant:
 * the function's simple class name with this wrapper's hex address, or the handle itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CancelHandlerWrapper implements CancelHandler {
    public final byte type;
    public final Object target;

    @Override
    public final void invoke(Throwable th) {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((Function1) obj).invoke(th);
                return;
            default:
                ((DisposableHandle) obj).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                return "CancelHandler.UserSupplied[" + ((Function1) obj).getClass().getSimpleName() + "@" + PositionUtils.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) obj) + "]";
        }
    }

    public CancelHandlerWrapper(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }
}
