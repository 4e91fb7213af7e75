/*
 * Renders one row of a lazy list. invoke receives the item scope, the row index, the composer and
 * change flags, looks up the row's TeamSection in stateSource and composes one of four section
 * renderers. The constructor captures the callbacks, the padding, the shared content state and
 * three observable fetch states. invoke reads those states on each execution, so every section
 * shows their current values. Callbacks are wrapped in adapters that are remembered in the
 * composer and rebuilt only when the underlying callback changes, which gives the child renderers
 * stable instances across recompositions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the four-argument function the list calls for each item; all arguments arrive as
 * Object and are cast at the top of invoke.
 */
public final class ComposableStateContent implements QuadFunction {
    /**
     * Added to 16 to form the fourth padding value; for example, 8 gives 24.
     */
    public final float horizontalPadding;
    /**
     * Indexed by row position; the element at each index must be a TeamSection, or the cast in
     * invoke fails.
     */
    public final EntryCollection stateSource;
    /**
     * Passed unchanged as the first argument to every section renderer.
     */
    public final TeamState contentState;
    public final Function2 onPrimaryAction;
    public final Function2 onSecondaryAction;
    public final Function2 onDismiss;
    public final ThreeArgFunction onSelect;
    public final Function2 onRetry;
    public final Function2 onSkip;
    public final ThreeArgFunction onToggle;
    /**
     * Read directly in sections 0 and 1; in section 3 it is mapped to a national flag and also
     * feeds a remembered derived state.
     */
    public final ValueState primaryValueState;
    /**
     * Read in section 0 and, in section 3, passed as the source of the search results list.
     */
    public final ValueState secondaryValueState;
    public final ValueState tertiaryValueState;
    /**
     * Wrapped three times in section 0 by ActionAdapter with different tag bytes.
     */
    public final Function2 contentSlot;

    public ComposableStateContent(float horizontalPadding, EntryCollection stateSource, TeamState contentState, Function2 onPrimaryAction, Function2 onSecondaryAction, Function2 onDismiss, ThreeArgFunction onSelect, Function2 onRetry, Function2 onSkip, ThreeArgFunction onToggle, ValueState primaryValueState, ValueState secondaryValueState, ValueState tertiaryValueState, Function2 contentSlot) {
        this.horizontalPadding = horizontalPadding;
        this.stateSource = stateSource;
        this.contentState = contentState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onSkip = onSkip;
        this.onToggle = onToggle;
        this.primaryValueState = primaryValueState;
        this.secondaryValueState = secondaryValueState;
        this.tertiaryValueState = tertiaryValueState;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        ListItemScope item = (ListItemScope) scopeArg;
        int index = ((Integer) indexArg).intValue();
        ComposerApi composer = (ComposerApi) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        item.getClass();
        // When the caller has not reported whether index changed (bits 16 and 32 both clear), ask
        // the composer and record 32 for changed or 16 for unchanged.
        if ((intValue & 48) == 0) {
            intValue |= ((Composer2) composer).changedInt(index) ? 32 : 16;
        }
        // Execution may be skipped only when the masked bits equal 144: bits 16 and 128 set and
        // bit 1 clear. For example, flags 0 with an unchanged index become 16, and 16 & 145 = 16,
        // so the row still renders.
        boolean shouldRender = (intValue & 145) != 144;
        Composer2 composerImpl = (Composer2) composer;
        // shouldExecute chooses between composing now and the skipToGroupEnd branch below.
        if (composerImpl.shouldExecute(intValue & 1, shouldRender)) {
            // Built fresh on every execution and shared by all branches; sections 0 to 2 pass it
            // through adjustModifier, while section 3 uses it directly.
            final ContentModifier modifier = AppHelpers3.paddingDefaults(0.0f, 16.0f, 0.0f, 16.0f + this.horizontalPadding, 5);
            // An element that is not a TeamSection throws ClassCastException here; an ordinal
            // above 3 reaches the default branch.
            TeamSection section = (TeamSection) stateSource.get(index);
            // Each section of the list renders its own composable.
            switch (section.ordinal()) {
                case 0: {
                    // Each branch opens its own replace group with a distinct key and closes it
                    // with endGroup(false), so values remembered for one section are stored apart
                    // from another section's.
                    composerImpl.startReplaceGroup(-1531257659);
                    FetchState primaryValue = (FetchState) primaryValueState.getValue();
                    FetchState secondaryValue = (FetchState) secondaryValueState.getValue();
                    FetchState tertiaryValue = (FetchState) tertiaryValueState.getValue();
                    ContentModifier padded = DecodeHelper.adjustModifier(modifier, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 13);
                    // The wrapper is rebuilt only when the callback instance changed or nothing is
                    // remembered yet; otherwise the stored instance is reused, so the handler
                    // given to ConversationHeader stays stable.
                    boolean primaryChanged = composerImpl.changed(this.onPrimaryAction);
                    // rememberedValue reads slots in call order, so the sequence of remember calls
                    // in this branch must stay the same across recompositions; inserting or
                    // reordering one shifts every later read.
                    Object rememberedPrimary = composerImpl.rememberedValue();
                    if (primaryChanged || rememberedPrimary == ComposerConstants.EMPTY) {
                        rememberedPrimary = new PageRouteInvoker(this.onPrimaryAction, (byte) 1);
                        composerImpl.updateRememberedValue(rememberedPrimary);
                    }
                    Function1 primaryHandler = (Function1) rememberedPrimary;
                    boolean secondaryChanged = composerImpl.changed(this.onSecondaryAction);
                    Object rememberedSecondary = composerImpl.rememberedValue();
                    if (secondaryChanged || rememberedSecondary == ComposerConstants.EMPTY) {
                        rememberedSecondary = new ClickHandler(this.onSecondaryAction, (byte) 26);
                        composerImpl.updateRememberedValue(rememberedSecondary);
                    }
                    Function1 secondaryHandler = (Function1) rememberedSecondary;
                    boolean dismissChanged = composerImpl.changed(this.onDismiss);
                    Object rememberedDismiss = composerImpl.rememberedValue();
                    if (dismissChanged || rememberedDismiss == ComposerConstants.EMPTY) {
                        rememberedDismiss = new ClickHandler(this.onDismiss, (byte) 27);
                        composerImpl.updateRememberedValue(rememberedDismiss);
                    }
                    Function1 dismissHandler = (Function1) rememberedDismiss;
                    boolean selectChanged = composerImpl.changed(this.onSelect);
                    Object rememberedSelect = composerImpl.rememberedValue();
                    if (selectChanged || rememberedSelect == ComposerConstants.EMPTY) {
                        rememberedSelect = new SelectAdapter(this.onSelect, (byte) 4);
                        composerImpl.updateRememberedValue(rememberedSelect);
                    }
                    Function2 selectHandler = (Function2) rememberedSelect;
                    // There is no change check here, so this wrapper is created on first
                    // composition and kept even if contentSlot later changes; the same holds for
                    // the next two slot wrappers.
                    Object rememberedFirstSlot = composerImpl.rememberedValue();
                    final Function2 slot = contentSlot;
                    if (rememberedFirstSlot == ComposerConstants.EMPTY) {
                        rememberedFirstSlot = new ActionAdapter(slot, (byte) 3);
                        composerImpl.updateRememberedValue(rememberedFirstSlot);
                    }
                    Function0 firstSlotAction = (Function0) rememberedFirstSlot;
                    Object rememberedSecondSlot = composerImpl.rememberedValue();
                    if (rememberedSecondSlot == ComposerConstants.EMPTY) {
                        rememberedSecondSlot = new ActionAdapter(slot, (byte) 4);
                        composerImpl.updateRememberedValue(rememberedSecondSlot);
                    }
                    Function0 secondSlotAction = (Function0) rememberedSecondSlot;
                    boolean retryChanged = composerImpl.changed(this.onRetry);
                    Object rememberedRetry = composerImpl.rememberedValue();
                    if (retryChanged || rememberedRetry == ComposerConstants.EMPTY) {
                        rememberedRetry = new ClickHandler(this.onRetry, (byte) 28);
                        composerImpl.updateRememberedValue(rememberedRetry);
                    }
                    Function1 retryHandler = (Function1) rememberedRetry;
                    Object rememberedThirdSlot = composerImpl.rememberedValue();
                    if (rememberedThirdSlot == ComposerConstants.EMPTY) {
                        rememberedThirdSlot = new ActionAdapter(slot, (byte) 5);
                        composerImpl.updateRememberedValue(rememberedThirdSlot);
                    }
                    // Section 0 receives all three fetch states and nine handlers in a fixed
                    // positional order.
                    NotificationAndKeyUtils.ConversationHeader(contentState, primaryValue, secondaryValue, tertiaryValue, androidx.compose.foundation.layout.b.c, padded, primaryHandler, secondaryHandler, dismissHandler, selectHandler, firstSlotAction, secondSlotAction, retryHandler, (Function0) rememberedThirdSlot, composerImpl, 24576);
                    composerImpl.endGroup(false);
                    break;
                }
                case 1: {
                    composerImpl.startReplaceGroup(-223187306);
                    FetchState primaryValue = (FetchState) primaryValueState.getValue();
                    ContentModifier padded = DecodeHelper.adjustModifier(modifier, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 13);
                    boolean secondaryChanged = composerImpl.changed(this.onSecondaryAction);
                    Object rememberedSecondary = composerImpl.rememberedValue();
                    if (secondaryChanged || rememberedSecondary == ComposerConstants.EMPTY) {
                        // Section 1 wraps onSecondaryAction with PageRouteInvoker, not with the
                        // ClickHandler that section 0 uses.
                        rememberedSecondary = new PageRouteInvoker(this.onSecondaryAction, (byte) 3);
                        composerImpl.updateRememberedValue(rememberedSecondary);
                    }
                    Function1 secondaryHandler = (Function1) rememberedSecondary;
                    boolean dismissChanged = composerImpl.changed(this.onDismiss);
                    Object rememberedDismiss = composerImpl.rememberedValue();
                    if (dismissChanged || rememberedDismiss == ComposerConstants.EMPTY) {
                        rememberedDismiss = new PageRouteInvoker(this.onDismiss, (byte) 4);
                        composerImpl.updateRememberedValue(rememberedDismiss);
                    }
                    Function1 dismissHandler = (Function1) rememberedDismiss;
                    boolean toggleChanged = composerImpl.changed(this.onToggle);
                    Object rememberedToggle = composerImpl.rememberedValue();
                    if (toggleChanged || rememberedToggle == ComposerConstants.EMPTY) {
                        rememberedToggle = new SelectAdapter(this.onToggle, (byte) 5);
                        composerImpl.updateRememberedValue(rememberedToggle);
                    }
                    // Section 1 renders from the primary fetch state only, with the secondary,
                    // dismiss and toggle handlers.
                    MiscUtils.renderPlayerStats(contentState, primaryValue, androidx.compose.foundation.layout.b.c, padded, secondaryHandler, dismissHandler, (Function2) rememberedToggle, composerImpl, 384);
                    composerImpl.endGroup(false);
                    break;
                }
                case 2: {
                    composerImpl.startReplaceGroup(-223559089);
                    ContentModifier padded = DecodeHelper.adjustModifier(modifier, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 13);
                    boolean primaryChanged = composerImpl.changed(this.onPrimaryAction);
                    Object rememberedPrimary = composerImpl.rememberedValue();
                    if (primaryChanged || rememberedPrimary == ComposerConstants.EMPTY) {
                        rememberedPrimary = new ClickHandler(this.onPrimaryAction, (byte) 29);
                        composerImpl.updateRememberedValue(rememberedPrimary);
                    }
                    Function1 primaryHandler = (Function1) rememberedPrimary;
                    boolean skipChanged = composerImpl.changed(this.onSkip);
                    Object rememberedSkip = composerImpl.rememberedValue();
                    if (skipChanged || rememberedSkip == ComposerConstants.EMPTY) {
                        rememberedSkip = new PageRouteInvoker(this.onSkip, (byte) 0);
                        composerImpl.updateRememberedValue(rememberedSkip);
                    }
                    Function1 skipHandler = (Function1) rememberedSkip;
                    boolean dismissChanged = composerImpl.changed(this.onDismiss);
                    Object rememberedDismiss = composerImpl.rememberedValue();
                    if (dismissChanged || rememberedDismiss == ComposerConstants.EMPTY) {
                        rememberedDismiss = new PageRouteInvoker(this.onDismiss, (byte) 2);
                        composerImpl.updateRememberedValue(rememberedDismiss);
                    }
                    // Section 2 reads no fetch state and renders from contentState with the
                    // primary, skip and dismiss handlers.
                    AppUtils8.selectableOption(contentState, padded, androidx.compose.foundation.layout.b.c, primaryHandler, skipHandler, (Function1) rememberedDismiss, composerImpl, 384);
                    composerImpl.endGroup(false);
                    break;
                }
                case 3: {
                    composerImpl.startReplaceGroup(-222721531);
                    Object rememberedDerived = composerImpl.rememberedValue();
                    if (rememberedDerived == ComposerConstants.EMPTY) {
                        // Created on first composition only; with no change check, the same
                        // derived state object over primaryValueState is kept for as long as this
                        // slot lives.
                        rememberedDerived = StateFactories.deriveState(new LazyProvider(primaryValueState, (byte) 18));
                        composerImpl.updateRememberedValue(rememberedDerived);
                    }
                    ValueState derivedState = (ValueState) rememberedDerived;
                    FetchState current = (FetchState) primaryValueState.getValue();
                    // A null state skips the mapping, logs through noMatchingBranch and returns
                    // null instead of Unit.
                    if (current != null) {
                        // Map the loaded team onto its "national" flag, keeping the load state.
                        Object value = null;
                        if (current instanceof Empty) {
                            value = new Empty(null);
                        } else if (current instanceof InProgressState) {
                            // While loading, the flag of the previously loaded team is carried
                            // over if there is one; otherwise the new in-progress state holds
                            // null.
                            Object previous = ((InProgressState) current).previous;
                            if (previous != null) {
                                value = ((Team) previous).isNational;
                            }
                            value = new InProgressState(value);
                        } else if (current instanceof CancelResult) {
                            // A cancel result carries no team, so it is reused unchanged.
                            value = (CancelResult) current;
                        } else if (current instanceof Loaded) {
                            value = new Loaded(((Team) ((Loaded) current).value).isNational);
                        } else {
                            // Any other FetchState subtype is unhandled: log and return null.
                            ErrorLogger.noMatchingBranch();
                            return null;
                        }
                        // Only a Loaded result yields a real flag; empty, in-progress and cancel
                        // states all become false. For example, an InProgressState whose previous
                        // team has isNational true still gives false.
                        boolean booleanValue = ((Boolean) ((value instanceof Loaded) ? ((Loaded) value).value : false)).booleanValue();
                        FetchState secondaryValue = (FetchState) secondaryValueState.getValue();
                        ValueWrapper derivedValue = (ValueWrapper) derivedState.getValue();
                        ContentModifier contentModifier = modifier;
                        // The non-short-circuit | makes both comparisons run every time, so both
                        // values are recorded with the composer even when the first already
                        // reports a change.
                        boolean toggleChanged = composerImpl.changedBoolean(booleanValue) | composerImpl.changed(this.onSelect);
                        Object rememberedToggle = composerImpl.rememberedValue();
                        if (toggleChanged || rememberedToggle == ComposerConstants.EMPTY) {
                            // Rebuilt when either the flag or onSelect changes, because the
                            // adapter captures both.
                            rememberedToggle = new ToggleAdapter(booleanValue, this.onSelect, (byte) 4);
                            composerImpl.updateRememberedValue(rememberedToggle);
                        }
                        // Unlike sections 0 to 2, the modifier is passed here without
                        // adjustModifier.
                        WidgetUiHelpers.showSearchResultsList(secondaryValue, booleanValue, derivedValue, contentModifier, androidx.compose.foundation.layout.b.c, (Function1) rememberedToggle, composerImpl, 24576);
                        composerImpl.endGroup(false);
                        break;
                    }
                    ErrorLogger.noMatchingBranch();
                    return null;
                }
                default:
                    // Reached for a TeamSection whose ordinal is above 3.
                    throw ComposeErrors.invalidBranch(-1531257528, composerImpl, false);
            }
        } else {
            // Nothing to recompose, so the composer keeps this row's previous output.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
