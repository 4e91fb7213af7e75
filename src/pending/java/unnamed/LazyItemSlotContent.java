/*
 * Draws one row of a lazy selection list and, on the last row, a footer with a count. invoke
 * decodes the item scope, index, composer and change flags. It fills in any unknown change bits
 * and then either skips the group or looks up items.get(index) and draws it with a row composable
 * picked by kind. Each row gets a remembered callback built from onSelect and onRemove, plus the
 * index in every kind but 1. The last row of listState.indexList() also gets extra bottom padding.
 * When listState.count() is positive it also gets a footer node whose action is remembered on
 * listState, and every branch must keep its composer group and node calls balanced.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Item content for a lazy selection list. kind chooses the row composable: 0 renderPanel, 1
 * renderResultContent, 2 teamBadgeImpl, and any other value ExpandableSection. Every branch adds
 * the same footer (divider plus a row with the select label and count) after the row at
 * lastIndex(indexList).
 */
public final class LazyItemSlotContent implements QuadFunction {
    /**
     * Set once in the constructor and switched on at each invoke, so one instance always draws the
     * same kind of row.
     */
    public final byte kind;
    /**
     * Read by position with the index argument, and each element is cast to SelectableItem, so the
     * list must hold only that type at any index that renders.
     */
    public final List items;
    /**
     * Queried on every render for visibleItems, indexList and count. It is also the only remember
     * key of the footer action.
     */
    public final SelectionListState listState;
    /**
     * Captured into each row's remembered callback, and checked with composer.changed so a
     * different instance forces a new callback.
     */
    public final QuadFunction onSelect;
    /**
     * Captured into the row callback next to onSelect, and checked with composer.changed in the
     * same remember key.
     */
    public final Store onRemove;

    /**
     * Stores the arguments as given, with kind last in the parameter list though first among the
     * fields. Nothing is checked here, so a null items or listState fails only when invoke reads
     * it.
     */
    public LazyItemSlotContent(List items, SelectionListState listState, QuadFunction onSelect, Store onRemove, byte kind) {
        this.kind = kind;
        this.items = items;
        this.listState = listState;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
    }

    /**
     * Arguments are the item scope, the index as a Number, the Composer and the change-flag int,
     * and a wrong type throws ClassCastException. The index must be a valid position in items,
     * because List.get throws otherwise. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Branches 0, 1 and 2 match exactly, and every other byte, negative ones included, falls
        // to default.
        byte selector = this.kind;
        // Base modifier that the item animation, the footer background and both footer label
        // positions are built from.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        List items = this.items;
        SelectionListState listState = this.listState;
        QuadFunction onSelect = this.onSelect;
        Store onRemove = this.onRemove;
        // Sentinel that rememberedValue returns when nothing is stored in the slot yet. Each
        // remember block compares against it so its object is built on first composition.
        ComposeSetter empty = ComposeRuntime.EMPTY;
        // Declared outside the switch and assigned only on the footer paths, where it becomes the
        // modifier written into the footer node.
        Modifier2 heightIn;
        // The four cases repeat the same argument decoding, flag handling and footer. They differ
        // in the row composable, its style, the content group key and the bytes passed to the
        // callback and to ListScrollAction.
        switch (selector) {
            case 0: {
                // The casts run before any composer call, so a wrong argument type fails with
                // ClassCastException before anything is emitted.
                SpringTransitions itemScope = (SpringTransitions) obj;
                // intValue truncates wider Number types. A negative or too large result is only
                // caught by items.get, and only when the row renders.
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int valueForOperation = ((Number) obj4).intValue();
                // Bits 6 (2|4) hold the scope's change state and bits 48 (16|32) the index's. 0
                // means unknown, so the composer is asked: 4 or 32 when changed, 2 or 16 when not.
                // Example: incoming 0 with an unchanged scope and a changed index gives 2 | 32 =
                // 34.
                if ((valueForOperation & 6) == 0) {
                    valueForOperation |= true != ((Composer2) composer).changed(itemScope) ? 2 : 4;
                }
                if ((valueForOperation & 48) == 0) {
                    valueForOperation |= true != ((Composer2) composer).changedInt(index) ? 16 : 32;
                }
                // Mask 147 = 128|16|2|1. Only 146 (bits 2, 16 and 128 set, bit 1 clear) allows
                // skipping. Example: 34 masks to 2, so the row renders.
                boolean shouldRender = (valueForOperation & 147) != 146;
                // This method only ORs in 2, 4, 16 and 32, so the 128 bit in the skip value 146
                // can come only from the caller's flags. Example: 18 (scope and index both
                // unchanged, no 128) masks to 18, so the row still renders.
                Composer2 composer2 = (Composer2) composer;
                // Bit 1 is passed separately. A false result takes the skipToGroupEnd path below.
                if (composer2.shouldExecute(valueForOperation & 1, shouldRender)) {
                    // Reached only on the render path. An index outside 0 to size minus 1 throws
                    // from List.get, and a non-SelectableItem element throws on the cast.
                    SelectableItem item = (SelectableItem) items.get(index);
                    // Every group started in this branch is closed before return: this one at the
                    // end, the row group after the content call, and the footer group after its
                    // node. Keep the start and end calls balanced when editing.
                    composer2.startReplaceableGroup(-973967182);
                    String tag = TextStyles.DEFAULT_LABEL;
                    // Only the row at lastIndex(indexList) gets 8 as its last padding value, and
                    // every other row gets 0.
                    Modifier2 paddingDefaults = AppHelpers3.paddingValuesDefault(
                            TextStyles.applyItemModifier(SpringTransitions.animateWithSpring(itemScope, companion, null, 7), index,
                                    listState.visibleItems().size(),
                                    4),
                            0.0f,
                            8.0f,
                            0.0f,
                            index == ListFactory.lastIndex(listState.indexList()) ? 8.0f : 0.0f,
                            5);
                    // Change flags of the scope and index, shifted into the callee's parameter slots.
                    int dirty = valueForOperation & 14 | (valueForOperation & 126) << 3 & 896;
                    // Opens the group around the row content. It is closed right after
                    // renderPanel, so the footer groups that follow sit beside it.
                    composer2.startReplaceableGroup(1196579054);
                    // Content padding is rebuilt on each render rather than remembered. It depends
                    // on neither the item nor the index.
                    ContentModifier paddingDefaults2 = AppHelpers3.paddingDefaults(16.0f, 0.0f, 4.0f, 0.0f, 10);
                    // The panel spec is derived each time from the title text style read through
                    // composer2, with 384 as its flag value.
                    PanelSpec createDefaultSpec = WidgetUiHelpers.createDefaultSpec(UiUtils.titleTextStyle(composer2), composer2, 384);
                    // changed(onSelect) runs first, then the index test, then changed(onRemove).
                    // Example for dirty: flags 34 give 34 & 14 = 2 and (34 & 126) << 3 = 272,
                    // which masks with 896 to 256, so dirty is 258. Flags 18 give 2 and 144 & 896
                    // = 128, so dirty is 130.
                    boolean changed = composer2.changed(onSelect);
                    // Index change state sits in dirty bits 384. Known changed (256): the second
                    // test is true without asking the composer. Unknown (0): 0 ^ 384 = 384 > 256,
                    // so changedInt(index) decides. Known same (128): 128 ^ 384 = 256, not > 256,
                    // so index counts as unchanged. The single | evaluates changed(onRemove) every
                    // time.
                    boolean changed2 = (((dirty & 896) ^ 384) > 256 && composer2.changedInt(index) || (dirty & 384) == 256)
                            | changed | composer2.changed(onRemove);
                    // Tracing the test above: with dirty 258 the index term is true, so a new
                    // SectionAction is built even when both callbacks are the same. With dirty 130
                    // the index term is false and reuse depends on onSelect and onRemove.
                    Object rememberedValue = composer2.rememberedValue();
                    // The callback is rebuilt only when onSelect, onRemove or index changed or
                    // nothing is stored. Otherwise the stored SectionAction is reused, and
                    // renderPanel gets the same instance across recompositions.
                    if (changed2 || rememberedValue == empty) {
                        // Captures onSelect, this index and onRemove. Branch 0 passes byte 2,
                        // branch 2 passes 0 and the default branch passes 1.
                        rememberedValue = new SectionAction(onSelect, index, onRemove, (byte) 2);
                        // Storing it lets the next recomposition read it back through
                        // rememberedValue instead of the empty sentinel.
                        composer2.updateRemembered(rememberedValue);
                    }
                    // The remembered value is passed as a Function1, so SectionAction must
                    // implement that interface or this cast throws. Every branch passes 64.0f as
                    // the fourth argument.
                    PanelComposables.renderPanel(item, paddingDefaults, paddingDefaults2, 64.0f, createDefaultSpec, (Function1) rememberedValue, null, composer2, 3456, 64);
                    // Closes the content group, so the footer check below runs outside it.
                    composer2.endReplaceableGroup(false);
                    // The footer appears only on the last-index row and only while
                    // listState.count() is positive.
                    if (listState.count() > 0 && index == ListFactory.lastIndex(listState.indexList())) {
                        // The && evaluates count() first, so lastIndex is not computed when the
                        // count is 0 or less.
                        composer2.startReplaceableGroup(-973654858);
                        ThemeDefaults defaultScheme = ColorTokens.defaultScheme;
                        // The divider is emitted inside the footer group before the footer node,
                        // so it appears only with the footer.
                        AppUiUtils.DividerLine(null, 0.5f, ColorTokens.colors(composer2).dividerColor, composer2, 48, 1);
                        long accentColor = ColorTokens.colors(composer2).accentColor;
                        // The accent color is drawn in TextStyles.DEFAULT_SHAPE, and the result is
                        // decorated with the same shape before the remembered action is attached
                        // to it.
                        Modifier2 background = CoroutineLauncher2.decorate(FootballUiUtils2.withColor(companion, accentColor, TextStyles.DEFAULT_SHAPE), TextStyles.DEFAULT_SHAPE);
                        // The only key is listState, so a change in onSelect, onRemove or the
                        // index keeps the same footer action.
                        boolean changed3 = composer2.changed(listState);
                        Object rememberedValue2 = composer2.rememberedValue();
                        // This action is keyed on listState alone. Its byte differs per branch (0
                        // here, then 1, 2 and 3).
                        if ((changed3 || rememberedValue2 == empty)) {
                            // Later cast to Function0 for the modifier call, so ListScrollAction
                            // must implement that interface.
                            rememberedValue2 = new ListScrollAction(listState, (byte) 0);
                            composer2.updateRemembered(rememberedValue2);
                        }
                        // Built inside out: the shaped accent background takes the remembered
                        // action at the innermost level, and the 16, 8, 16, 4 values wrap
                        // everything last.
                        heightIn = AppHelpers3.paddingValues(
                                androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingValuesDefault(androidx.compose.foundation.b.c(background,
                                        false, null, (Function0) rememberedValue2, 15), 0.0f, 0.0f, 0.0f, 8.0f, 7), 1.0f), 0.0f, 36.0f, 1),
                                16.0f,
                                8.0f,
                                16.0f,
                                4.0f);
                        // Resolved from TOP_START with false, and computed before startNode like
                        // the other values the setters write.
                        LayoutPolicy measurePolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
                        // These values are read before startNode and written into the node by the
                        // setter calls below.
                        int hashCode = Long.hashCode(composer2.compositionKey);
                        ComposeEntry localMap = composer2.currentCompositionLocals();
                        Modifier2 composedModifier = ComposeModifierUtils.wrapComposed(composer2, heightIn);
                        // Calling getClass on the static constant throws NullPointerException if
                        // it is null and otherwise has no effect.
                        ComposeConstants.CONSTRUCTOR.getClass();
                        composer2.startNode();
                        // inserting selects between creating a new node and reusing the existing
                        // one. The setters below run on both paths in the same order.
                        if (composer2.inserting) {
                            composer2.createNode(LayoutNode.R);
                        } else {
                            composer2.useNode();
                        }
                        // The setters write the measure policy, the composition locals and the key
                        // hash, then emitUnit runs, then the modifier is written. All four
                        // branches keep this order.
                        ComposeUtils.updateRememberedValue(composer2, measurePolicy, ComposeSetter.IDENTITY_C);
                        ComposeUtils.updateRememberedValue(composer2, localMap, ComposeSetter.IDENTITY_B);
                        ComposeUtils.updateRememberedValue(composer2, hashCode, ComposeSetter.IDENTITY_D);
                        ComposeUtils.emitUnit(composer2);
                        ComposeUtils.updateRememberedValue(composer2, composedModifier, ComposeSetter.IDENTITY_A);
                        // Resolved through composer2 on each footer render, so the label follows
                        // the current resources.
                        String selectItem = StringResources.stringResource(composer2, R.string.select_item);
                        // The label is placed at CENTER_START and the count at CENTER_END of the
                        // same footer row.
                        Modifier2 icon = IconSource.INSTANCE.icon(companion, SessionConfigHelper.CENTER_START);
                        long j = ColorTokens.colors(composer2).textColor;
                        ColorTokens.defaultScheme.getClass();
                        // The two labels differ only in text and alignment. Color, body style and
                        // the trailing flag values are identical.
                        TextBlock2.Text(selectItem, icon, j, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.bodyStyle, composer2, 0, 0, 131064);
                        // The count is formatted into select_count, so the label follows
                        // listState.count() on each recomposition.
                        TextBlock2.Text(StringResources.stringResourceWithArgs(R.string.select_count, new Object[]{Integer.valueOf(listState.count())}, composer2), IconSource.INSTANCE.icon(companion, SessionConfigHelper.CENTER_END), ColorTokens.colors(composer2).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.bodyStyle, composer2, 0, 0, 131064);
                        // The true call pairs with startNode, and the following false closes the
                        // footer group.
                        composer2.endReplaceableGroup(true);
                        composer2.endReplaceableGroup(false);
                    } else {
                        // An empty group keeps one group at this position whether or not the
                        // footer shows.
                        composer2.startReplaceableGroup(-972736142);
                        composer2.endReplaceableGroup(false);
                    }
                    // Closes the outer row group opened right after items.get. The footer or empty
                    // group inside it is already closed.
                    composer2.endReplaceableGroup(false);
                } else {
                    // Skipped path: no row content runs and no remembered value is read or
                    // written.
                    composer2.skipToGroupEnd();
                }
                // Unit is returned on both the render and the skip path, so callers never get a
                // different value.
                return Unit.INSTANCE;
            }
            // Kind 1 renders renderResultContent with a callback keyed only on onSelect and
            // onRemove.
            case 1: {
                SpringTransitions itemScope = (SpringTransitions) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int valueForOperation = ((Number) obj4).intValue();
                // As in branch 0, a flag pair already set by the caller is kept, and only a 0 pair
                // is filled from the composer.
                if ((valueForOperation & 6) == 0) {
                    valueForOperation |= true != ((Composer2) composer).changed(itemScope) ? 2 : 4;
                }
                if ((valueForOperation & 48) == 0) {
                    valueForOperation |= true != ((Composer2) composer).changedInt(index) ? 16 : 32;
                }
                // Same flag handling as branch 0: only a masked value of 146 skips.
                boolean shouldRender = (valueForOperation & 147) != 146;
                Composer2 composer2 = (Composer2) composer;
                // Skips only when the caller's flags mask to 146. Otherwise the row below renders.
                if (composer2.shouldExecute(valueForOperation & 1, shouldRender)) {
                    // Same lookup as branch 0: the element must be a SelectableItem and the index
                    // must be within items.
                    SelectableItem item = (SelectableItem) items.get(index);
                    composer2.startReplaceableGroup(-973967182);
                    String tag = TextStyles.DEFAULT_LABEL;
                    // The item modifier and the last-row bottom value are computed exactly as in
                    // branch 0.
                    Modifier2 paddingDefaults = AppHelpers3.paddingValuesDefault(
                            TextStyles.applyItemModifier(SpringTransitions.animateWithSpring(itemScope, companion, null, 7), index,
                                    listState.visibleItems().size(),
                                    4),
                            0.0f,
                            8.0f,
                            0.0f,
                            index == ListFactory.lastIndex(listState.indexList()) ? 8.0f : 0.0f,
                            5);
                    // This callback does not capture index, so no dirty bits are derived here. The
                    // remember key is only onSelect and onRemove.
                    composer2.startReplaceableGroup(774568202);
                    ContentModifier paddingDefaults2 = AppHelpers3.paddingDefaults(16.0f, 0.0f, 4.0f, 0.0f, 10);
                    // The title style is passed as it is, while the other branches first turn it
                    // into a spec or a style.
                    TextSpec titleTextStyle = UiUtils.titleTextStyle(composer2);
                    // The non-short-circuit | makes both changed calls run on every render, even
                    // when the first reports a change.
                    boolean changed = composer2.changed(onSelect) | composer2.changed(onRemove);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // Binds onSelect and onRemove with byte 28. No index is captured, so the
                        // stored instance survives an index change.
                        rememberedValue = new ArgBoundFunction1(onSelect, onRemove, (byte) 28);
                        composer2.updateRemembered(rememberedValue);
                    }
                    // Unlike renderPanel, this call has no null argument after the callback and
                    // passes 0 as its last flag value.
                    AppUtilsKt.renderResultContent(item, paddingDefaults, paddingDefaults2, 64.0f, titleTextStyle, (Function1) rememberedValue, composer2, 3456, 0);
                    // Closes the content group keyed 774568202 before the footer check.
                    composer2.endReplaceableGroup(false);
                    // The footer matches branch 0 except for the ListScrollAction byte (1).
                    if (listState.count() > 0 && index == ListFactory.lastIndex(listState.indexList())) {
                        // The footer group key is the same in every branch, and only the action
                        // byte inside it differs.
                        composer2.startReplaceableGroup(-973654858);
                        ThemeDefaults defaultScheme = ColorTokens.defaultScheme;
                        AppUiUtils.DividerLine(null, 0.5f, ColorTokens.colors(composer2).dividerColor, composer2, 48, 1);
                        long accentColor = ColorTokens.colors(composer2).accentColor;
                        Modifier2 background = CoroutineLauncher2.decorate(FootballUiUtils2.withColor(companion, accentColor, TextStyles.DEFAULT_SHAPE), TextStyles.DEFAULT_SHAPE);
                        boolean changed2 = composer2.changed(listState);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if ((changed2 || rememberedValue2 == empty)) {
                            // Byte 1 belongs to this branch's footer action, and its key is still
                            // listState alone.
                            rememberedValue2 = new ListScrollAction(listState, (byte) 1);
                            composer2.updateRemembered(rememberedValue2);
                        }
                        // Same modifier chain and values as branch 0, wrapping the remembered
                        // footer action.
                        heightIn = AppHelpers3.paddingValues(
                                androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingValuesDefault(androidx.compose.foundation.b.c(background,
                                        false, null, (Function0) rememberedValue2, 15), 0.0f, 0.0f, 0.0f, 8.0f, 7), 1.0f), 0.0f, 36.0f, 1),
                                16.0f,
                                8.0f,
                                16.0f,
                                4.0f);
                        LayoutPolicy measurePolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
                        int hashCode = Long.hashCode(composer2.compositionKey);
                        ComposeEntry localMap = composer2.currentCompositionLocals();
                        Modifier2 composedModifier = ComposeModifierUtils.wrapComposed(composer2, heightIn);
                        ComposeConstants.CONSTRUCTOR.getClass();
                        // Node creation and the setter order below match branch 0 and must stay in
                        // step with it.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(LayoutNode.R);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUtils.updateRememberedValue(composer2, measurePolicy, ComposeSetter.IDENTITY_C);
                        ComposeUtils.updateRememberedValue(composer2, localMap, ComposeSetter.IDENTITY_B);
                        ComposeUtils.updateRememberedValue(composer2, hashCode, ComposeSetter.IDENTITY_D);
                        ComposeUtils.emitUnit(composer2);
                        ComposeUtils.updateRememberedValue(composer2, composedModifier, ComposeSetter.IDENTITY_A);
                        String selectItem = StringResources.stringResource(composer2, R.string.select_item);
                        Modifier2 icon = IconSource.INSTANCE.icon(companion, SessionConfigHelper.CENTER_START);
                        long j = ColorTokens.colors(composer2).textColor;
                        ColorTokens.defaultScheme.getClass();
                        TextBlock2.Text(selectItem, icon, j, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.bodyStyle, composer2, 0, 0, 131064);
                        // listState.count() is read again here, so the count label shows the value
                        // at this recomposition.
                        TextBlock2.Text(StringResources.stringResourceWithArgs(R.string.select_count, new Object[]{Integer.valueOf(listState.count())}, composer2), IconSource.INSTANCE.icon(companion, SessionConfigHelper.CENTER_END), ColorTokens.colors(composer2).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.bodyStyle, composer2, 0, 0, 131064);
                        composer2.endReplaceableGroup(true);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-972736142);
                        composer2.endReplaceableGroup(false);
                    }
                    // Closes the outer row group after the footer or empty group.
                    composer2.endReplaceableGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                // Returns Unit on both paths, as in branch 0.
                return Unit.INSTANCE;
            }
            // Kind 2 renders teamBadgeImpl with a SectionAction that, like branch 0, captures the
            // index.
            case 2: {
                SpringTransitions itemScope = (SpringTransitions) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int valueForOperation = ((Number) obj4).intValue();
                if ((valueForOperation & 6) == 0) {
                    valueForOperation |= true != ((Composer2) composer).changed(itemScope) ? 2 : 4;
                }
                if ((valueForOperation & 48) == 0) {
                    valueForOperation |= true != ((Composer2) composer).changedInt(index) ? 16 : 32;
                }
                // Same skip rule as branch 0.
                boolean shouldRender = (valueForOperation & 147) != 146;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldExecute(valueForOperation & 1, shouldRender)) {
                    // Fetched only when shouldExecute allows rendering, with the same bounds and
                    // cast rules as branch 0.
                    SelectableItem item = (SelectableItem) items.get(index);
                    composer2.startReplaceableGroup(-973967182);
                    String tag = TextStyles.DEFAULT_LABEL;
                    Modifier2 paddingDefaults = AppHelpers3.paddingValuesDefault(
                            TextStyles.applyItemModifier(SpringTransitions.animateWithSpring(itemScope, companion, null, 7), index,
                                    listState.visibleItems().size(),
                                    4),
                            0.0f,
                            8.0f,
                            0.0f,
                            index == ListFactory.lastIndex(listState.indexList()) ? 8.0f : 0.0f,
                            5);
                    // Change flags of the scope and index, shifted into the callee's parameter slots.
                    int dirty = valueForOperation & 14 | (valueForOperation & 126) << 3 & 896;
                    // This branch works like branch 0 but uses teamBadgeImpl, a createTextStyle
                    // style and SectionAction byte 0.
                    composer2.startReplaceableGroup(-1024155367);
                    // Same 16, 0, 4, 0 content padding as the other branches.
                    ContentModifier paddingDefaults2 = AppHelpers3.paddingDefaults(16.0f, 0.0f, 4.0f, 0.0f, 10);
                    // The title style goes through createTextStyle with 48, where branch 0 uses
                    // createDefaultSpec with 384.
                    BadgeStyle createTextStyle = MiscHelpersKt.createTextStyle(UiUtils.titleTextStyle(composer2), composer2, 48);
                    boolean changed = composer2.changed(onSelect);
                    // Same index-bit test as branch 0; see the worked numbers there.
                    boolean changed2 = (((dirty & 896) ^ 384) > 256 && composer2.changedInt(index) || (dirty & 384) == 256)
                            | changed | composer2.changed(onRemove);
                    Object rememberedValue = composer2.rememberedValue();
                    // Same reuse rule as branch 0: rebuilt on a change in onSelect, onRemove or
                    // index, or on first composition.
                    if ((changed2 || rememberedValue == empty)) {
                        // Byte 0 here. Because the index is captured, a new index needs a new
                        // instance.
                        rememberedValue = new SectionAction(onSelect, index, onRemove, (byte) 0);
                        composer2.updateRemembered(rememberedValue);
                    }
                    // 36224 is 3456 plus 32768, one bit more than the flags of the other content
                    // calls.
                    ComposeUtils2.teamBadgeImpl(item, paddingDefaults, paddingDefaults2, 64.0f, createTextStyle, (Function1) rememberedValue, null, composer2, 36224, 64);
                    // Closes the content group keyed -1024155367.
                    composer2.endReplaceableGroup(false);
                    // The footer matches branch 0 except for the ListScrollAction byte (2).
                    if (listState.count() > 0 && index == ListFactory.lastIndex(listState.indexList())) {
                        composer2.startReplaceableGroup(-973654858);
                        ThemeDefaults defaultScheme = ColorTokens.defaultScheme;
                        AppUiUtils.DividerLine(null, 0.5f, ColorTokens.colors(composer2).dividerColor, composer2, 48, 1);
                        long accentColor = ColorTokens.colors(composer2).accentColor;
                        Modifier2 background = CoroutineLauncher2.decorate(FootballUiUtils2.withColor(companion, accentColor, TextStyles.DEFAULT_SHAPE), TextStyles.DEFAULT_SHAPE);
                        boolean changed3 = composer2.changed(listState);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if ((changed3 || rememberedValue2 == empty)) {
                            // Byte 2 belongs to this branch's footer action.
                            rememberedValue2 = new ListScrollAction(listState, (byte) 2);
                            composer2.updateRemembered(rememberedValue2);
                        }
                        heightIn = AppHelpers3.paddingValues(
                                androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingValuesDefault(androidx.compose.foundation.b.c(background,
                                        false, null, (Function0) rememberedValue2, 15), 0.0f, 0.0f, 0.0f, 8.0f, 7), 1.0f), 0.0f, 36.0f, 1),
                                16.0f,
                                8.0f,
                                16.0f,
                                4.0f);
                        LayoutPolicy measurePolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
                        int hashCode = Long.hashCode(composer2.compositionKey);
                        ComposeEntry localMap = composer2.currentCompositionLocals();
                        Modifier2 composedModifier = ComposeModifierUtils.wrapComposed(composer2, heightIn);
                        ComposeConstants.CONSTRUCTOR.getClass();
                        // Node handling and setter order match branch 0.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(LayoutNode.R);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUtils.updateRememberedValue(composer2, measurePolicy, ComposeSetter.IDENTITY_C);
                        ComposeUtils.updateRememberedValue(composer2, localMap, ComposeSetter.IDENTITY_B);
                        ComposeUtils.updateRememberedValue(composer2, hashCode, ComposeSetter.IDENTITY_D);
                        ComposeUtils.emitUnit(composer2);
                        ComposeUtils.updateRememberedValue(composer2, composedModifier, ComposeSetter.IDENTITY_A);
                        String selectItem = StringResources.stringResource(composer2, R.string.select_item);
                        Modifier2 icon = IconSource.INSTANCE.icon(companion, SessionConfigHelper.CENTER_START);
                        long j = ColorTokens.colors(composer2).textColor;
                        ColorTokens.defaultScheme.getClass();
                        TextBlock2.Text(selectItem, icon, j, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.bodyStyle, composer2, 0, 0, 131064);
                        TextBlock2.Text(StringResources.stringResourceWithArgs(R.string.select_count, new Object[]{Integer.valueOf(listState.count())}, composer2), IconSource.INSTANCE.icon(companion, SessionConfigHelper.CENTER_END), ColorTokens.colors(composer2).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.bodyStyle, composer2, 0, 0, 131064);
                        composer2.endReplaceableGroup(true);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-972736142);
                        composer2.endReplaceableGroup(false);
                    }
                    // Closes the outer row group, matching the start after items.get.
                    composer2.endReplaceableGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                // Returns Unit on both paths.
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2 is handled here with ExpandableSection and
            // SectionAction byte 1.
            default: {
                SpringTransitions itemScope = (SpringTransitions) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int valueForOperation = ((Number) obj4).intValue();
                // Flag filling is identical to the other branches.
                if ((valueForOperation & 6) == 0) {
                    valueForOperation |= true != ((Composer2) composer).changed(itemScope) ? 2 : 4;
                }
                if ((valueForOperation & 48) == 0) {
                    valueForOperation |= true != ((Composer2) composer).changedInt(index) ? 16 : 32;
                }
                // Same skip mask as the other branches.
                boolean shouldRender = (valueForOperation & 147) != 146;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldExecute(valueForOperation & 1, shouldRender)) {
                    // Same lookup rules as branch 0.
                    SelectableItem item = (SelectableItem) items.get(index);
                    composer2.startReplaceableGroup(-973967182);
                    String tag = TextStyles.DEFAULT_LABEL;
                    Modifier2 paddingDefaults = AppHelpers3.paddingValuesDefault(
                            TextStyles.applyItemModifier(SpringTransitions.animateWithSpring(itemScope, companion, null, 7), index,
                                    listState.visibleItems().size(),
                                    4),
                            0.0f,
                            8.0f,
                            0.0f,
                            index == ListFactory.lastIndex(listState.indexList()) ? 8.0f : 0.0f,
                            5);
                    // Change flags of the scope and index, shifted into the callee's parameter slots.
                    int dirty = valueForOperation & 14 | (valueForOperation & 126) << 3 & 896;
                    // Each branch uses its own key for this content group, -2061269030 in this
                    // one.
                    composer2.startReplaceableGroup(-2061269030);
                    ContentModifier paddingDefaults2 = AppHelpers3.paddingDefaults(16.0f, 0.0f, 4.0f, 0.0f, 10);
                    // createStyle takes the title style with 48, like createTextStyle in branch 2.
                    SectionStyle createStyle = StyleFactory.createStyle(UiUtils.titleTextStyle(composer2), composer2, 48);
                    boolean changed = composer2.changed(onSelect);
                    // Same index-bit test as branch 0.
                    boolean changed2 = (((dirty & 896) ^ 384) > 256 && composer2.changedInt(index) || (dirty & 384) == 256)
                            | changed | composer2.changed(onRemove);
                    Object rememberedValue = composer2.rememberedValue();
                    // Reused unless one of the three keys changed or nothing is stored yet.
                    if (changed2 || rememberedValue == empty) {
                        // Byte 1 belongs to this branch's SectionAction, which captures onSelect,
                        // index and onRemove.
                        rememberedValue = new SectionAction(onSelect, index, onRemove, (byte) 1);
                        composer2.updateRemembered(rememberedValue);
                    }
                    // ExpandableSection takes null before the callback, the reverse of renderPanel
                    // and teamBadgeImpl, and passes 32 as its last flag value.
                    AppUtils.ExpandableSection(item, paddingDefaults, paddingDefaults2, 64.0f, createStyle, null, (Function1) rememberedValue,
                            composer2, 3456, 32);
                    // Closes the content group before the footer check.
                    composer2.endReplaceableGroup(false);
                    // The footer matches branch 0 except for the ListScrollAction byte (3).
                    if (listState.count() > 0 && index == ListFactory.lastIndex(listState.indexList())) {
                        composer2.startReplaceableGroup(-973654858);
                        ThemeDefaults defaultScheme = ColorTokens.defaultScheme;
                        AppUiUtils.DividerLine(null, 0.5f, ColorTokens.colors(composer2).dividerColor, composer2, 48, 1);
                        long accentColor = ColorTokens.colors(composer2).accentColor;
                        Modifier2 background = CoroutineLauncher2.decorate(FootballUiUtils2.withColor(companion, accentColor, TextStyles.DEFAULT_SHAPE), TextStyles.DEFAULT_SHAPE);
                        boolean changed3 = composer2.changed(listState);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if ((changed3 || rememberedValue2 == empty)) {
                            // Byte 3 belongs to this branch's footer action, and its key is still
                            // listState alone.
                            rememberedValue2 = new ListScrollAction(listState, (byte) 3);
                            composer2.updateRemembered(rememberedValue2);
                        }
                        heightIn = AppHelpers3.paddingValues(
                                androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingValuesDefault(androidx.compose.foundation.b.c(background,
                                        false, null, (Function0) rememberedValue2, 15), 0.0f, 0.0f, 0.0f, 8.0f, 7), 1.0f), 0.0f, 36.0f, 1),
                                16.0f,
                                8.0f,
                                16.0f,
                                4.0f);
                        LayoutPolicy measurePolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
                        int hashCode = Long.hashCode(composer2.compositionKey);
                        ComposeEntry localMap = composer2.currentCompositionLocals();
                        Modifier2 composedModifier = ComposeModifierUtils.wrapComposed(composer2, heightIn);
                        ComposeConstants.CONSTRUCTOR.getClass();
                        // Node creation and setter order match branch 0 and must stay in step with
                        // it.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(LayoutNode.R);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUtils.updateRememberedValue(composer2, measurePolicy, ComposeSetter.IDENTITY_C);
                        ComposeUtils.updateRememberedValue(composer2, localMap, ComposeSetter.IDENTITY_B);
                        ComposeUtils.updateRememberedValue(composer2, hashCode, ComposeSetter.IDENTITY_D);
                        ComposeUtils.emitUnit(composer2);
                        ComposeUtils.updateRememberedValue(composer2, composedModifier, ComposeSetter.IDENTITY_A);
                        String selectItem = StringResources.stringResource(composer2, R.string.select_item);
                        Modifier2 icon = IconSource.INSTANCE.icon(companion, SessionConfigHelper.CENTER_START);
                        long j = ColorTokens.colors(composer2).textColor;
                        ColorTokens.defaultScheme.getClass();
                        TextBlock2.Text(selectItem, icon, j, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.bodyStyle, composer2, 0, 0, 131064);
                        TextBlock2.Text(StringResources.stringResourceWithArgs(R.string.select_count, new Object[]{Integer.valueOf(listState.count())}, composer2), IconSource.INSTANCE.icon(companion, SessionConfigHelper.CENTER_END), ColorTokens.colors(composer2).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.bodyStyle, composer2, 0, 0, 131064);
                        composer2.endReplaceableGroup(true);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-972736142);
                        composer2.endReplaceableGroup(false);
                    }
                    // Closes the outer row group after the footer or empty group.
                    composer2.endReplaceableGroup(false);
                } else {
                    // On the skip path no item is read and no remembered value is touched.
                    composer2.skipToGroupEnd();
                }
                // Returns Unit on both paths, as in the other branches.
                return Unit.INSTANCE;
            }
        }
    }
}
