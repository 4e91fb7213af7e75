/*
 * Runs one of two sheet actions, chosen by which constructor built it. The argument order, scope
 * before callback or after, sets mode 0 or 1, so swapping arguments changes behaviour. Mode 0
 * launches a transition only if the state allows moving to Hidden, and finishes through a
 * completion handler; mode 1 steps the sheet according to its current value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetExpandAction implements Function0 {
    public final byte mode;
    public final CombinedFlow state;
    public final Function0 onExpanded;
    public final CoroutineScope2 scope;

    public SheetExpandAction(CombinedFlow state, CoroutineScope2 scope, Function0 onExpanded) {
        this.mode = (byte) 0;
        this.state = state;
        this.scope = scope;
        this.onExpanded = onExpanded;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        CoroutineScope2 scope = this.scope;
        Function0 onExpanded = this.onExpanded;
        CombinedFlow state = this.state;
        switch (mode) {
            case 0: {
                // confirmValueChange acts as a veto: if it rejects Hidden, nothing is launched and
                // onExpanded is never reached.
                if (!((Boolean) state.draggableState.confirmValueChange.invoke(FlowSource2.Hidden)).booleanValue()) {
                    return Unit.INSTANCE;
                }
                // The completion handler gets both the state and the callback, so onExpanded is
                // tied to the end of the launched job instead of being called here.
                CoroutineLauncher2.launch(scope, null, null, new SheetTransition(state, null, (byte) 3), 3)
                        .invokeOnCompletion(new SheetCompletionHandler(state, onExpanded, (byte) 0));
                return Unit.INSTANCE;
            }
            default: {
                FlowSource2 current = (FlowSource2) state.draggableState.currentValue.getValue();
                // Expanded runs the callback at once with no coroutine, PartiallyExpanded launches
                // transition 4, and any other value launches transition 5.
                switch (current) {
                    case Expanded: {
                        onExpanded.invoke();
                        break;
                    }
                    case PartiallyExpanded:
                        CoroutineLauncher2.launch(scope, null, null, new SheetTransition(state, null, (byte) 4), 3);
                        break;
                    default:
                        CoroutineLauncher2.launch(scope, null, null, new SheetTransition(state, null, (byte) 5), 3);
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the same parameters as the first constructor in a different order; this order selects
     * mode 1.
     */
    public SheetExpandAction(CombinedFlow state, Function0 onExpanded, CoroutineScope2 scope) {
        this.mode = (byte) 1;
        this.state = state;
        this.onExpanded = onExpanded;
        this.scope = scope;
    }
}
