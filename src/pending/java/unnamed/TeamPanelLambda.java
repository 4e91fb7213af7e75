/*
 * Stores every argument of one TeamPanel call in final fields. When invoked as a Kotlin
 * two-argument function with a Composer and an Integer, it repeats that call with the new
 * Composer. The fields are set once and only read afterwards, so each invocation reuses the same
 * values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls TeamPanel again with the same captured arguments.
 */
public final class TeamPanelLambda implements Function2 {

    public final CachedSettingsScope scope;

    public final PanelState panelState;

    public final Match match;

    public final Modifier2 modifier;

    public final Function2 content;

    public final Visibility2 visibility;

    public final ImagePlaceholder placeholder;

    public final Function1 primaryAction;

    public final Function1 secondaryAction;

    public final Function1 tertiaryAction;

    /**
     * Captured changed flags; invoke ORs in bit 0 before updateChanged, so 4 becomes 5.
     */
    public final int changed;

    public final int defaults;

    /**
     * The three Function1 arguments map to the primary, secondary and tertiary actions in that
     * order, so reordering them swaps the actions.
     */
    public TeamPanelLambda(CachedSettingsScope cachedSettingsScope, PanelState panelState, Match match, Modifier2 modifier, Function2 function2, Visibility2 visibility2, ImagePlaceholder imagePlaceholder, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.scope = cachedSettingsScope;
        this.panelState = panelState;
        this.match = match;
        this.modifier = modifier;
        this.content = function2;
        this.visibility = visibility2;
        this.placeholder = imagePlaceholder;
        this.primaryAction = function1;
        this.secondaryAction = function12;
        this.tertiaryAction = function13;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked; its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function2 function2 = this.content;
        // Bit 0 is set in the captured changed flags before updateChanged. Defaults pass through
        // unchanged.
        ComposeSupport.TeamPanel(this.scope, this.panelState, this.match, this.modifier, function2, this.visibility, this.placeholder, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, ChangedFlagsUtil.updateChanged(this.changed | 1), this.defaults);
        // Returns Kotlin's Unit singleton as the function's result.
        return Unit.INSTANCE;
    }
}
