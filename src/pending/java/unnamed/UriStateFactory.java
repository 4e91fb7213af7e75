/*
 * A zero-argument lambda whose kind picks the action: 0 clears the holder's selected URI, and any
 * other value wraps the holder in a ForwardingScope.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UriStateFactory implements Function0 {
    public final byte kind;
    public final StateHolder source;

    public UriStateFactory(StateHolder stateHolder, byte b) {
        this.kind = b;
        this.source = stateHolder;
    }

    @Override
    public final Object invoke() {
        StateHolder stateHolder = this.source;
        switch (this.kind) {
            case 0:
                {
                    // The compare-and-set loop rereads the current value after each failed attempt
                    // and stops only once null has been stored, so a concurrent write cannot leave
                    // the URI set.
                    MutableValueFlow uriFlow = stateHolder.selectedUriFlow();
                    // Clear the selected uri atomically
                    do {
                    } while (!uriFlow.compareAndSet(uriFlow.getValue(), (Uri) null));
                    return Unit.INSTANCE;
                }
            default:
                stateHolder.getClass();
                return new ForwardingScope(stateHolder);
        }
    }
}
