/*
 * Function0 that collapses an expanded state and then runs an action. Both switch branches do the
 * same thing: set expandedState to false, invoke the action, and return Unit, so the variant byte
 * does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRunAction implements Function0 {
    public final byte variant;
    public final Function0 action;
    public final jq7 expandedState;

    public ResetAndRunAction(Function0 function0, jq7 state, byte variant) {
        this.variant = variant;
        this.action = function0;
        this.expandedState = state;
    }

    @Override
    public final Object invoke() {
        final jq7 expandedState;
        final Function0 onAction;
        switch (variant) {
            case 0:
                expandedState = this.expandedState;
                onAction = this.action;

                // The state is cleared before the action runs, so the action already sees the
                // collapsed value.
                expandedState.setValue(Boolean.FALSE);
                onAction.invoke();
                return Unit.INSTANCE;
            default:
                expandedState = this.expandedState;
                onAction = this.action;

                expandedState.setValue(Boolean.FALSE);
                onAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
