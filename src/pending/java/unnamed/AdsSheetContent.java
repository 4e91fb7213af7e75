/*
 * Composable three-argument function with two behaviours, chosen by the kind byte that its
 * constructor sets. Kind 0 renders an item list inside an inset scope. It reads the current list
 * and a boolean from two state holders and passes both callbacks on to ItemListContent.itemList.
 * Kind 1 renders a sheet in this order: a title, optional cards for two lists, and an entries
 * table once the view model's collected state is loaded with entries. A divider follows, then a
 * row of two equally weighted text buttons, each calling onAction through a remembered invoker.
 * All fields are stored as Object and cast back in invoke according to kind.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdsSheetContent implements Function3 {
    public final Function1 onItemClick;
    /**
     * Object-typed so both constructors can share the fields. Each cast in invoke must match the
     * constructor that set kind, or it fails at run time.
     */
    public final Object items;
    public final Object secondItems;
    public final Object state;
    public final Object theme;
    public final Object numberFormat;
    public final Function1 onAction;
    public final Object listState;
    /**
     * The first constructor sets 0 and the second sets 1. Any nonzero value takes the sheet
     * branch.
     */
    public final byte kind;

    /**
     * Kind 0 constructor. Arguments land in fields by position, not by field name. theme holds a
     * Function1, numberFormat a ComposableLambdaImpl, listState a ComposeSupport, and state the
     * StateHolder2 whose value is the list. Case 0 casts them back the same way.
     */
    public AdsSheetContent(CoroutineTarget items, StateHolder2 secondItems, Function1 onItemClick, Function1 onAction, Function1 theme, ComposableLambdaImpl numberFormat, ComposeSupport listState, StateHolder2 state) {
        this.kind = 0;
        this.items = items;
        this.secondItems = secondItems;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.theme = theme;
        this.numberFormat = numberFormat;
        this.listState = listState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object listState = this.listState;
        Object numberFormat = this.numberFormat;
        Object theme = this.theme;
        Object state = this.state;
        Object secondItems = this.secondItems;
        Object items = this.items;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (kind) {
            case 0: {
                CoroutineTarget target = (CoroutineTarget) items;
                StateHolder2 secondState = (StateHolder2) secondItems;
                Function1 function = (Function1) theme;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) numberFormat;
                ComposeSupport lambdaState = (ComposeSupport) listState;
                StateHolder2 stateHolder = (StateHolder2) state;
                InsetMeasure insets = (InsetMeasure) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                insets.getClass();
                // Bits 1–2 carry the insets argument's change state. When both are clear the state
                // is unknown, so the composer is asked and the answer is recorded as 4 (changed)
                // or 2 (unchanged).
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(insets) ? 4 : 2;
                }
                // Masks bits 16, 2 and 1. The result is 18 only when bit 16 and the unchanged bit
                // 2 are set and bit 0 is clear. For example, 18 gives false and 20 (insets
                // changed) gives true. shouldExecute receives this together with bit 0; when it
                // declines, the group is skipped to its end.
                boolean shouldRun = (intValue & 19) != 18;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // Current values are read on each executed composition and passed to itemList
                    // together with the target's selection and both callbacks.
                    List value = (List) stateHolder.getValue();
                    ItemSelection selection = target.selection;
                    boolean booleanValue = (Boolean) secondState.getValue();
                    Modifier2 modifier = InsetMeasure.withPlacement(insets,
                            PositionUtils.combine(ArrangementHelpers.withState(companion, lambdaState), ColorKt.springSpec(0.0F, 0.0F, null, 7), 2),
                            ColorKt.springSpec(0.0F, 0.0F, null, 7), 6);
                    ItemListContent.itemList(target, value, selection, booleanValue, this.onItemClick, this.onAction, function, lambda, modifier, composerImpl, 12582976);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) items;
                List list1 = (List) secondItems;
                SheetViewModel viewModel = (SheetViewModel) state;
                TextStyles styles = (TextStyles) theme;
                DecimalFormat format = (DecimalFormat) numberFormat;
                SheetArgs args = (SheetArgs) listState;
                ComposeHelpers scope = (ComposeHelpers) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                scope.getClass();
                // Only bits 16 and 1 are compared here. shouldRun is false only when bit 16 is set
                // and bit 0 is clear: 16 gives false, while 17 or 0 give true.
                boolean shouldRun = (intValue & 17) != 16;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    HtmlText.text(StringResources.getString(composerImpl, 2131821953), null, null, null, composerImpl, 0, 14);
                    // Each optional list opens its own replace group, with an empty group on the
                    // null side. The composer therefore sees distinct groups for a present card
                    // and an absent one.
                    if (list != null) {
                        composerImpl.startReplaceGroup(-2087114887);
                        UiHelpers.card(null, ComposeConstants.composableLambda(-1640660196, true, new ListRowsLambda(list, styles, (byte) 0), composerImpl), composerImpl, 48, 1);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-2086520989);
                        composerImpl.end(false);
                    }
                    if (list1 != null) {
                        composerImpl.startReplaceGroup(-2086468537);
                        UiHelpers.card(null, ComposeConstants.composableLambda(-2092715245, true, new FormattedRowsLambda(list1, styles, format, (byte) 0), composerImpl), composerImpl, 48, 1);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-2085857341);
                        composerImpl.end(false);
                    }
                    // The outer replace group opens whatever the state is and closes after the
                    // check. Only a LoadedValue whose statistics have a non-empty entries
                    // collection renders the table; any other state value draws nothing here.
                    StateHolder2 uiState = UiHelpers.collectAsState(viewModel.state, composerImpl, 0);
                    composerImpl.startReplaceGroup(-344377488);
                    LazyItemScope value = (LazyItemScope) uiState.getValue();
                    if (value instanceof LoadedValue) {
                        PlayerStatistics stats = (PlayerStatistics) ((LoadedValue) value).data;
                        if (((Collection) stats.entries).isEmpty()) {
                            composerImpl.startReplaceGroup(827846148);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(827605898);
                            AppUtils6.entriesTable(viewModel, stats.entries, args.primary, args.secondary,
                                    androidx.compose.foundation.layout.b.e(companion, 1.0F), null, this.onItemClick, composerImpl, 24576);
                            composerImpl.end(false);
                        }
                    }
                    composerImpl.end(false);
                    ColorTokens tokens = MaterialTheme.tokens;
                    AppUiUtils.horizontalDivider(null, 0.5F, MaterialTheme.colors(composerImpl).outline, composerImpl, 48, 1);
                    Modifier2 rowModifier = androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(companion, 1.0F),
                            0.0F, Dimens2.rowHeight, 1);
                    VerticalBias verticalAlignment = Alignment.centerVertically;
                    // Builds an inline row node. Its measure policy uses the default arrangement
                    // with vertical centering. The compound key hash, the current composition
                    // locals and the materialized modifier are then written onto the node.
                    MeasurePolicy measurePolicy = RowHelpers.rowMeasurePolicy(UiHelpers.defaultArrangement, verticalAlignment, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                    Modifier2 materialized = ComposeConstants.materializeModifier(composerImpl, rowModifier);
                    NodeFactory.INSTANCE.getClass();
                    composerImpl.startReusableNode();
                    // While inserting, a new LayoutNode is created; otherwise the existing node is
                    // reused. The node stays open until end(true) after the second button.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(LayoutNode.R);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtils.set(composerImpl, measurePolicy, NodeApplier.SET_MEASURE_POLICY);
                    ComposeUtils.set(composerImpl, localMap, NodeApplier.SET_LOCAL_MAP);
                    ComposeUtils.set(composerImpl, hashCode, NodeApplier.SET_KEY_HASH);
                    ComposeUtils.applyKeyHash(composerImpl);
                    ComposeUtils.set(composerImpl, materialized, NodeApplier.SET_MODIFIER);
                    Function1 actionHandler = this.onAction;
                    boolean changedFirst = composerImpl.changed(actionHandler);
                    Object firstRemembered = composerImpl.rememberedValue();
                    // The invoker is rebuilt only when onAction has changed or nothing is
                    // remembered yet (Content.EMPTY). Recompositions with the same handler
                    // therefore reuse one instance. The second slot below works the same way with
                    // kind 5.
                    if (changedFirst || firstRemembered == Content.EMPTY) {
                        ActionInvoker invoker = new ActionInvoker(actionHandler, (byte) 4);
                        composerImpl.updateRememberedValue(invoker);
                        firstRemembered = invoker;
                    }
                    Function0 function = (Function0) firstRemembered;
                    Modifier2 leftModifier = androidx.compose.foundation.layout.b.c(companion, 1.0F);
                    // With weight 1.0 the positive check passes and the Float.MAX_VALUE cap leaves
                    // it at 1.0. The right button gets the same value, so both buttons carry equal
                    // weight.
                    if (!(1.0F > 0.0d)) Errors2.throwIllegalArgument("invalid weight; must be greater than zero");
                    Modifier2 leftWeighted = leftModifier.then(new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                    PainterFactory shape = Fields.buttonShape;
                    ZoneContent padding = Dimens2.buttonPadding;
                    // The left button fires the kind 4 invoker and shows DurationKt.leftLabel. The
                    // right button mirrors it with the kind 5 invoker and rightLabel.
                    ColorKt.textButton(function, leftWeighted, false, shape, null, padding, DurationKt.leftLabel, composerImpl, 805309440, 372);
                    AppUiUtils.verticalDivider(androidx.compose.foundation.layout.b.c(companion, 1.0F), 0.5F, MaterialTheme.colors(composerImpl).outline, composerImpl, 54);
                    boolean changedSecond = composerImpl.changed(actionHandler);
                    Object secondRemembered = composerImpl.rememberedValue();
                    if (changedSecond || secondRemembered == Content.EMPTY) {
                        ActionInvoker invoker2 = new ActionInvoker(actionHandler, (byte) 5);
                        composerImpl.updateRememberedValue(invoker2);
                        secondRemembered = invoker2;
                    }
                    Function0 function1 = (Function0) secondRemembered;
                    Modifier2 rightModifier = androidx.compose.foundation.layout.b.c(companion, 1.0F);
                    if (!(1.0F > 0.0d)) Errors2.throwIllegalArgument("invalid weight; must be greater than zero");
                    Modifier2 rightWeighted = rightModifier.then(new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                    ColorKt.textButton(function1, rightWeighted, false, shape, null, padding, DurationKt.rightLabel, composerImpl, 805309440, 372);
                    // Closes the row node opened by startReusableNode.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public AdsSheetContent(List items, List secondItems, SheetViewModel state, TextStyles theme, DecimalFormat numberFormat, SheetArgs listState, Function1 onItemClick, Function1 onAction) {
        this.kind = 1;
        this.items = items;
        this.secondItems = secondItems;
        this.state = state;
        this.theme = theme;
        this.numberFormat = numberFormat;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
    }
}
