/*
 * Composes the body for one TournamentTab, choosing one of seven screens by the tab's ordinal.
 * Every screen gets the shared state holder, a fill modifier and a padding spec. The constructor
 * only stores callbacks, slot lambdas and states; nothing is computed until invoke runs inside a
 * composition. Each case opens its own keyed group, wraps the callbacks it needs in small adapter
 * objects remembered in composer slots, and hands them to that tab's screen function. When
 * shouldExecute declines, the whole group is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelSlotRenderer implements QuadFunction {
    public final ThreeArgFunction leadingSlot;
    public final ThreeArgFunction trailingSlot;
    public final Function2 onFirstAction;
    public final Function2 onSecondAction;
    public final Function2 onConfirm;
    public final Function2 onDismiss;
    public final Function2 onSelect;
    public final Function2 onFocusChange;
    public final Function2 onValueChange;
    public final Function2 supportingSlot;
    public final ThreeArgFunction onSubmit;
    /**
     * Passed to every tab screen and also used as a key for the confirm adapters and the
     * leading-slot adapter, so replacing it rebuilds those adapters.
     */
    public final CachingNetworkScope stateHolder;
    public final State borderColor;
    public final State labelColor;
    /**
     * Extra space added only to the fourth padding value, on top of the base 16 used for all four.
     */
    public final float contentPadding;
    public final MutableState textStyleState;

    public PanelSlotRenderer(float contentPadding, CachingNetworkScope stateHolder,
                             Function2 onFirstAction, Function2 onSecondAction, ThreeArgFunction onSubmit,
                             Function2 onSelect, Function2 onDismiss, Function2 onConfirm,
                             Function2 onValueChange, Function2 onFocusChange, ThreeArgFunction trailingSlot,
                             ThreeArgFunction leadingSlot, Function2 supportingSlot,
                             MutableState textStyleState, State labelColor, State borderColor) {
        this.contentPadding = contentPadding;
        this.stateHolder = stateHolder;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.trailingSlot = trailingSlot;
        this.leadingSlot = leadingSlot;
        this.supportingSlot = supportingSlot;
        this.textStyleState = textStyleState;
        this.labelColor = labelColor;
        this.borderColor = borderColor;
    }

    private Unit invoke(ListItemScope scope, TournamentTab tab, Composer composer, int changed) {
        // getClass serves as a null check: a null scope or tab throws NullPointerException here
        // before anything is composed.
        scope.getClass();
        tab.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int dirty = changed;
        // Only the tab's three-bit group in changed is examined; if the caller left bits 4-5 at
        // zero, the composer is asked whether the ordinal differs from last time, and 32
        // (different) or 16 (same) is recorded.
        if ((changed & 0x30) == 0) {
            dirty = changed | (composerImpl.changedOrdinal(tab.ordinal()) ? 32 : 16);
        }
        // shouldExecute gets bit 0 and whether dirty's bits 0, 4 and 7 differ from 144 (bits 4 and
        // 7 only); for example a tab switch records 32, leaving bit 4 clear, so the comparison is
        // true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x91) != 144)) {
            // Base padding is 16 for all four values with contentPadding added to the last:
            // contentPadding 8 gives (16, 16, 16, 24).
            PaddingSpec padding = new PaddingSpec(16.0f, 16.0f, 16.0f, 16.0f + this.contentPadding);
            // The composer returns this marker from rememberedSlot when nothing has been stored
            // yet at the current slot.
            EmptySlot empty = ComposerSlots.empty;
            // Renders the screen for the selected tab.
            switch (tab.ordinal()) {
                // Only ordinals 0 through 6 are handled; any other ordinal goes to
                // ErrorThrower.fail, whose result is thrown.
                default: {
                    throw ErrorThrower.fail(-1863584122, composerImpl, false);
                }
                case 0: {
                    // Each case uses a distinct group key so the slots remembered under one tab
                    // are not read back as another tab's slots after the tab changes.
                    composerImpl.startGroup(-1936557422);
                    // The three State values are read now and passed on as plain Bucket values, so
                    // the screen receives their current contents rather than the State holders.
                    Bucket textStyle = (Bucket) this.textStyleState.getValue();
                    Bucket label = (Bucket) this.labelColor.getValue();
                    Bucket border = (Bucket) this.borderColor.getValue();
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    // withPadding derives the inner padding from the base spec with zero added to
                    // each of the four values.
                    PaddingSpec innerPadding = PaddingHelper.withPadding(padding, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 13);
                    // Every adapter follows one pattern: read the next remembered slot, and
                    // rebuild and store the adapter only if its wrapped callback changed or the
                    // slot is empty, so the screen keeps getting the same instance across
                    // recompositions. Slots are read by position, so these reads must keep this
                    // order and must never be made conditional.
                    boolean changedArg = composerImpl.changed(this.onFirstAction);
                    Object slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onFirstAction, (byte) 13);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onFirst = (Function1) slot;
                    changedArg = composerImpl.changed(this.onSecondAction);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onSecondAction, (byte) 9);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onSecond = (Function1) slot;
                    changedArg = composerImpl.changed(this.onSubmit);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new SelectAdapter(this.onSubmit, (byte) 7);
                        composerImpl.updateSlot(slot);
                    }
                    Function2 onSubmitted = (Function2) slot;
                    changedArg = composerImpl.changed(this.onSelect);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onSelect, (byte) 10);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onSelected = (Function1) slot;
                    // onDismiss is wrapped three times with byte tags 6, 7 and 8, each in its own
                    // slot, giving three separate Function0 values built over one callback.
                    changedArg = composerImpl.changed(this.onDismiss);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new ActionAdapter(this.onDismiss, (byte) 6);
                        composerImpl.updateSlot(slot);
                    }
                    Function0 firstDismiss = (Function0) slot;
                    changedArg = composerImpl.changed(this.onDismiss);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new ActionAdapter(this.onDismiss, (byte) 7);
                        composerImpl.updateSlot(slot);
                    }
                    Function0 secondDismiss = (Function0) slot;
                    changedArg = composerImpl.changed(this.onDismiss);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new ActionAdapter(this.onDismiss, (byte) 8);
                        composerImpl.updateSlot(slot);
                    }
                    Function0 thirdDismiss = (Function0) slot;
                    // The non-short-circuit | makes both changed calls run on every pass, so the
                    // composer compares onConfirm and stateHolder each time and either change
                    // rebuilds the adapter.
                    changedArg = composerImpl.changed(this.onConfirm) | composerImpl.changed(this.stateHolder);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new ConfirmAdapter(this.onConfirm, this.stateHolder, (byte) 0);
                        composerImpl.updateSlot(slot);
                    }
                    Function0 confirm = (Function0) slot;
                    changedArg = composerImpl.changed(this.onValueChange);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onValueChange, (byte) 11);
                        composerImpl.updateSlot(slot);
                    }
                    Tile.ScreenContent(this.stateHolder, textStyle, label, border, fillElement, innerPadding, onFirst, onSecond, onSubmitted, onSelected, firstDismiss, secondDismiss, thirdDismiss, confirm, (Function1) slot, composerImpl, 24576);
                    composerImpl.endGroup(false);
                    break;
                }
                case 1: {
                    // Case 1 reads no State values and uses the base padding directly instead of a
                    // derived one.
                    composerImpl.startGroup(-1863555087);
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    boolean changedArg = composerImpl.changed(this.onFirstAction);
                    Object slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onFirstAction, (byte) 12);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onFirst = (Function1) slot;
                    changedArg = composerImpl.changed(this.onSelect);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onSelect, (byte) 14);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onSelected = (Function1) slot;
                    changedArg = composerImpl.changed(this.onConfirm) | composerImpl.changed(this.stateHolder);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        // Same inputs as case 0's confirm adapter, but built with tag 1 instead of
                        // tag 0 and stored in this group's own slot.
                        slot = new ConfirmAdapter(this.onConfirm, this.stateHolder, (byte) 1);
                        composerImpl.updateSlot(slot);
                    }
                    ScreenRenderers.renderScreenContent(this.stateHolder, fillElement, padding, onFirst, onSelected, (Function0) slot, composerImpl, 48);
                    composerImpl.endGroup(false);
                    break;
                }
                case 2: {
                    // Case 2 reads only labelColor and turns the trailing ThreeArgFunction into a
                    // Function2 through SelectAdapter.
                    composerImpl.startGroup(-1935289863);
                    Bucket label = (Bucket) this.labelColor.getValue();
                    PaddingSpec innerPadding = PaddingHelper.withPadding(padding, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 13);
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    boolean changedArg = composerImpl.changed(this.onSecondAction);
                    Object slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onSecondAction, (byte) 15);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onSecond = (Function1) slot;
                    changedArg = composerImpl.changed(this.onFocusChange);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onFocusChange, (byte) 16);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onFocus = (Function1) slot;
                    changedArg = composerImpl.changed(this.trailingSlot);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new SelectAdapter(this.trailingSlot, (byte) 8);
                        composerImpl.updateSlot(slot);
                    }
                    ScreenRenderers.renderBucketContent(this.stateHolder, label, fillElement, innerPadding, onSecond, onFocus, (Function2) slot, composerImpl, 384);
                    composerImpl.endGroup(false);
                    break;
                }
                case 3: {
                    composerImpl.startGroup(-1863508986);
                    // Case 3 passes no callbacks, so it remembers nothing and only needs its group
                    // around the call.
                    TabRowRenderer.TabRow(this.stateHolder, padding, androidx.compose.foundation.layout.b.c, composerImpl, 384);
                    composerImpl.endGroup(false);
                    break;
                }
                case 4: {
                    composerImpl.startGroup(-1934832644);
                    // Case 4 remembers three PageRouteInvoker adapters, for onFirstAction,
                    // onSelect and onFocusChange, in that order.
                    PaddingSpec innerPadding = PaddingHelper.withPadding(padding, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 13);
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    boolean changedArg = composerImpl.changed(this.onFirstAction);
                    Object slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onFirstAction, (byte) 5);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onFirst = (Function1) slot;
                    changedArg = composerImpl.changed(this.onSelect);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onSelect, (byte) 6);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onSelected = (Function1) slot;
                    changedArg = composerImpl.changed(this.onFocusChange);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.onFocusChange, (byte) 7);
                        composerImpl.updateSlot(slot);
                    }
                    OptionGroups.optionGroup(this.stateHolder, innerPadding, fillElement, onFirst, onSelected, (Function1) slot, composerImpl, 384);
                    composerImpl.endGroup(false);
                    break;
                }
                case 5: {
                    composerImpl.startGroup(-1863504214);
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    // Case 5 wraps only onSubmit, with tag 6 where case 0 used tag 7, and passes
                    // the base padding.
                    boolean changedArg = composerImpl.changed(this.onSubmit);
                    Object slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new SelectAdapter(this.onSubmit, (byte) 6);
                        composerImpl.updateSlot(slot);
                    }
                    androidx.datastore.preferences.protobuf.n.a(this.stateHolder, fillElement, padding, (Function2) slot, composerImpl, 48);
                    composerImpl.endGroup(false);
                    break;
                }
                case 6: {
                    composerImpl.startGroup(-1934474191);
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    // The leading adapter captures stateHolder as well, so it is rebuilt when
                    // either the slot lambda or the holder changes.
                    boolean changedArg = composerImpl.changed(this.leadingSlot) | composerImpl.changed(this.stateHolder);
                    Object slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new ScopedSlotAdapter(this.leadingSlot, this.stateHolder, (byte) 20);
                        composerImpl.updateSlot(slot);
                    }
                    Function1 onLeading = (Function1) slot;
                    changedArg = composerImpl.changed(this.supportingSlot);
                    slot = composerImpl.rememberedSlot();
                    if (changedArg || slot == empty) {
                        slot = new PageRouteInvoker(this.supportingSlot, (byte) 8);
                        composerImpl.updateSlot(slot);
                    }
                    SlotScreens.renderSlotContent(this.stateHolder, fillElement, padding, onLeading, (Function1) slot, composerImpl, 48);
                    composerImpl.endGroup(false);
                    break;
                }
            }
        } else {
            // Skipping leaves every node and remembered slot of this group as it was from the last
            // execution.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object tab, Object composer, Object changed) {
        return this.invoke((ListItemScope) scope, (TournamentTab) tab, (Composer) composer, (Integer) changed);
    }
}
