/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer and an int. The constructor used sets $r8$classId, and invoke switches on it to pick
 * the target. Both kinds share the same fields, so a field such as $args holds a different type
 * for each kind. invoke casts each field back to its type, then passes the call the stored changed
 * flags with bit 1 set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgsLambda extends BaseLambda implements Function2 {
    public final int $$changed;
    public final Object $args;
    public final Modifier2 $modifier;
    public final Object $oldData;
    /**
     * Set to 0 by the first constructor and 1 by the second; the runtime type of $args, $oldData
     * and $onActionClicked depends on it.
     */
    public final byte $r8$classId;
    public final Object $onActionClicked;
    public final ComposableBlock $onDone;
    public final Function1 $onStateChange;
    public final StateHolder7 owner;

    public ArgsLambda(StateHolder7 owner, Modifier2 modifier, Function1 onStateChange, ContextValue args, Function1 oldData, Function1 onActionClicked, ComposableBlock onDone, int changed) {
        super(2);
        this.$r8$classId = 0;
        this.owner = owner;
        this.$modifier = modifier;
        this.$onStateChange = onStateChange;
        this.$args = args;
        this.$oldData = oldData;
        this.$onActionClicked = onActionClicked;
        this.$onDone = onDone;
        this.$$changed = changed;
    }

    public ArgsLambda(StateHolder7 owner, Function1 onStateChange, Modifier2 modifier, ConfigHolder configHolder, ConfigEntry configEntry, Function2 content, ComposableBlock onDone, int changed) {
        super(2);
        this.$r8$classId = 1;
        this.owner = owner;
        this.$onStateChange = onStateChange;
        this.$modifier = modifier;
        this.$oldData = configHolder;
        this.$onActionClicked = configEntry;
        // For kind 1 the content function goes into $args, and the config holder and entry go into
        // $oldData and $onActionClicked; the default branch of invoke reads them back from these
        // same fields.
        this.$args = content;
        this.$onDone = onDone;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                ((Number) obj2).intValue();
                ContextValue args = (ContextValue) this.$args;
                Function1 oldData = (Function1) this.$oldData;
                Function1 onActionClicked = (Function1) this.$onActionClicked;
                // Bit 1 is ored into the stored flags before they pass through updateChangedFlags.
                // The int argument is read and dropped, so the replayed call always gets the flags
                // captured at construction.
                int $$changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
                BaseState2.content(this.owner, this.$modifier, this.$onStateChange, args, oldData, onActionClicked, this.$onDone, composer, $$changed);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer2 = (UiComposer) obj;
                ((Number) obj2).intValue();
                ConfigHolder configHolder = (ConfigHolder) this.$oldData;
                ConfigEntry configEntry = (ConfigEntry) this.$onActionClicked;
                Function2 content = (Function2) this.$args;
                int $$dirty = ChangedFlags.updateChangedFlags(this.$$changed | 1);
                HttpResponseUtils.configContent(this.owner, this.$onStateChange, this.$modifier, configHolder, configEntry, content, this.$onDone, composer2, $$dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
