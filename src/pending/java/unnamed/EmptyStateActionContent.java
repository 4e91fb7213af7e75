/*
 * Composable content for an empty state. It reads the empty state and the enabled flag from the UI
 * state and picks the message or help callback by the action type. It then shows the empty-state
 * view with a fade transition built from the scope.
 */
package unnamed;

import io.intercom.android.sdk.models.ActionType;
import io.intercom.android.sdk.models.EmptyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyStateActionContent implements ThreeArgFunction {
    public final ConfigBase state;
    public final Function0 onMessage;
    public final Function0 onHelp;

    public EmptyStateActionContent(ConfigBase state, Function0 onMessage, Function0 onHelp) {
        super();
        this.state = state;
        this.onMessage = onMessage;
        this.onHelp = onHelp;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return this.invoke((SpringTransitions) scope, (o12) composer, ((Number) changed).intValue());
    }

    public final Object invoke(SpringTransitions scope, o12 composer, int changed) {
        scope.getClass();
        int dirty = changed;
        // If the caller has not set the scope's change bits (bits 1 and 2 are clear), they are
        // computed here: 4 if scope changed and 2 if not.
        if ((changed & 6) == 0) {
            dirty = changed | (((Composer2) composer).changed(scope) ? 4 : 2);
        }

        // For example, a dirty value of 18 sets bits 1 and 4 with bit 0 clear. With a skipping
        // composer, the body is then skipped.
        if ((dirty & 19) == 18 && ((Composer2) composer).isSkipping()) {
            ((Composer2) composer).skipToGroupEnd();
        } else {
            // Casts state to EmptyStateUiState, so any other ConfigBase subtype throws
            // ClassCastException.
            EmptyStateUiState uiState = (EmptyStateUiState) this.state;
            EmptyState emptyState = uiState.emptyState;
            boolean enabled = uiState.enabled;
            ActionType type = emptyState.getAction().getType();
            Function0 onAction;
            switch (type) {
                case MESSAGE:
                    onAction = this.onMessage;
                    break;
                case HELP:
                    onAction = this.onHelp;
                    break;
                // Any other action type calls unexpectedBranch and returns null instead of Unit,
                // so no view is drawn.
                default:
                    ErrorLogger.unexpectedBranch();
                    return null;
            }

            SpringTransitions transition = SpringTransitions.createFadeTransition(scope);
            IntercomUtils.EmptyStateView(emptyState, enabled, onAction, transition, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
