/*
 * No-argument function that branches on kind: 0 runs the owner's controller and returns Unit, and
 * any other kind returns the current value of the owner's state holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionFunction implements Function0 {

    public final byte kind;

    public final AppComponent owner;

    public UnitActionFunction(AppComponent owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object invoker = null;
        switch (kind) {
            default: {
                // The state is read at each call rather than at construction, so later changes are
                // visible.
                invoker = owner.getStateHolder().state.value;
                break;
            }
            case 0: {
                owner.getController().run();
                invoker = Unit.INSTANCE;
                break;
            }
        }
        return invoker;
    }

}
