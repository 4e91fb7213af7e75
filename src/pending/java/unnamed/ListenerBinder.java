/*
 * A one-argument callback with two behaviours, chosen by which constructor built it. Variant 0
 * ignores its argument. It registers a lifecycle observer built from the navigation arguments, the
 * list and the flag, and returns an ObserverDisposable (code 2) tied to that observer. Variant 1
 * treats its argument as a receiver and attaches two drag-state actions, choosing the keys and
 * action codes from the enabled flag.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerBinder implements Function1 {
    public final byte variant;
    /**
     * subject and argument hold different types per variant: NavArguments and a List for variant
     * 0, DragState and a ph2 scope for variant 1.
     */
    public final Object subject;
    public final boolean enabled;
    public final Object argument;

    public ListenerBinder(NavArguments subject, List argument, boolean enabled) {
        this.variant = 0;
        this.subject = subject;
        this.enabled = enabled;
        this.argument = argument;
    }

    public ListenerBinder(boolean enabled, DragState subject, ph2 argument) {
        this.variant = 1;
        this.enabled = enabled;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(this.variant) {
            case 0: {
                NavArguments arguments = (NavArguments) this.subject;
                List list = (List) this.argument;
                LifecycleListObserver observer = new LifecycleListObserver(arguments, list, this.enabled);
                arguments.lifecycleRegistry.y(observer);
                return new ObserverDisposable(arguments, observer, (byte) 2);
            }
            default: {
                DragState dragState = (DragState) this.subject;
                ph2 scope = (ph2) this.argument;
                z9a receiver = (z9a) obj;
                // When enabled, actions 0 and 1 are registered under keys i9a.y and i9a.A; when
                // disabled, actions 2 and 3 go under i9a.z and i9a.B. Exactly two entries are
                // added on each call.
                if(this.enabled) {
                    DragStateAction firstAction = new DragStateAction((byte) 0, scope, dragState);
                    o46[] properties = w9a.a;
                    receiver.a(i9a.y, new s5(null, firstAction));
                    DragStateAction secondAction = new DragStateAction((byte) 1, scope, dragState);
                    receiver.a(i9a.A, new s5(null, secondAction));
                } else {
                    DragStateAction firstAction = new DragStateAction((byte) 2, scope, dragState);
                    o46[] properties = w9a.a;
                    receiver.a(i9a.z, new s5(null, firstAction));
                    DragStateAction secondAction = new DragStateAction((byte) 3, scope, dragState);
                    receiver.a(i9a.B, new s5(null, secondAction));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
