/*
 * Composable content with two kinds, chosen by constructor. Kind 0 forwards a scope and the stored
 * count to a composable lambda, and kind 1 lays out a row of result badges sized to the available
 * width. Both first fold the scope's change state into the bit flags and then either run their
 * content or skip to the group end. In kind 1 the node is started, configured, filled and closed
 * in a fixed order, and each end call pairs with one start.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

import kotlin.Unit;

public final class ListItemsContent implements ThreeArgFunction {

    public final byte kind;

    /**
     * In kind 0 this is forwarded as an argument; in kind 1 it is the minimum number of slots the
     * width is divided into.
     */
    public final int count;

    public final Object content;

    public ListItemsContent(int i, List list) {
        this.kind = (byte) 1;
        this.count = i;
        this.content = list;
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Object obj4 = this.content;
        int i = this.count;
        switch (b) {
            case 0:
                {
                    ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj4;
                    SpringTransitions springTransitions = (SpringTransitions) obj;
                    Composer composer = (Composer) obj2;
                    int i2 = (Integer) obj3;
                    // If the low bits carry no change information, sets 4 when the scope changed
                    // and 2 when it did not.
                    if ((i2 & 6) == 0) {
                        i2 |= ((Composer2) composer).changed(springTransitions) ? 4 : 2;
                    }
                    // Skipping is allowed only when the masked bits equal 18. Example: flags 16
                    // with an unchanged scope become 18, so execute is false; flags 0 with an
                    // unchanged scope become 2, so execute stays true.
                    boolean execute = (i2 & 19) != 18;
                    Composer2 composerImpl = (Composer2) composer;
                    if (composerImpl.shouldExecute(i2 & 1, execute)) {
                        composableLambdaImpl.invoke(
                                springTransitions,
                                Integer.valueOf(i),
                                composerImpl,
                                Integer.valueOf(i2 & 14));
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    List list = (List) obj4;
                    ConstraintsScope scope = (ConstraintsScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int i3 = (Integer) obj3;
                    scope.getClass();
                    if ((i3 & 6) == 0) {
                        i3 |= ((Composer2) composer2).changed(scope) ? 4 : 2;
                    }
                    boolean execute = (i3 & 19) != 18;
                    Composer2 composerImpl2 = (Composer2) composer2;
                    if (composerImpl2.shouldExecute(i3 & 1, execute)) {
                        // Width per slot: maxWidth 200 with count 5 and 3 items gives 200/5 - 2 =
                        // 38. The max(1, …) guards against division by zero when both are 0.
                        int iMax = Math.max(i, list.size());
                        float fC = scope.maxWidth() / Math.max(1, iMax) - 2.0f;
                        // The density lets the slot width be rounded to whole pixels before the 24
                        // cap; a negative slot width, such as width 10 over 10 slots giving -1,
                        // clamps to 0.
                        Config3 config3 = (Config3) composerImpl2.consume(ComposeKeys.LOCAL_DENSITY);
                        // Badge size follows the available width, capped at 24
                        float f =
                                Math.max(
                                        0.0f,
                                        Math.min(
                                                config3.toDp(Rounding.roundToInt(config3.toPx(fC))),
                                                24.0f));
                        long fontSize = Flags2.sp(14);
                        Flags2.checkArithmetic(fontSize);
                        // Scales 14sp by f/24, so a badge of 24 keeps 14sp and a badge of 12 gets
                        // 7sp; the bits masked by 0xff00000000 are carried over from the 14sp
                        // value.
                        long j =
                                Flags2.pack(
                                        TextUnit.getValue(fontSize) * (f / 24.0f), 0xff00000000L & fontSize);
                        MeasurePolicy measurePolicy =
                                RowLayouts.rowMeasurePolicy(
                                        UiHelpers.rowPolicy,
                                        SessionConfigHelper.HORIZONTAL_START,
                                        composerImpl2,
                                        0);
                        int hashCode = Long.hashCode(composerImpl2.compoundKeyHash);
                        ComposeEntry localMap = composerImpl2.currentLocalMap();
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        Modifier2 modifier2WrapComposed =
                                ComposeModifiers.wrapComposed(composerImpl2, modifierCompanion);
                        ComposeUiNodes.ComposeNode.getClass();
                        // A new node is created while inserting; otherwise the existing node is
                        // reused, and the updates below apply to either.
                        composerImpl2.startReusableNode();
                        if (composerImpl2.inserting) {
                            composerImpl2.createNode(LayoutNode.R);
                        } else {
                            composerImpl2.useNode();
                        }
                        ComposeUtils.updateRememberedValue(
                                composerImpl2, measurePolicy, ComposeFunctions.setMeasurePolicy);
                        ComposeUtils.updateRememberedValue(
                                composerImpl2, localMap, ComposeFunctions.setLocalMap);
                        ComposeUtils.updateRememberedValue(
                                composerImpl2, hashCode, ComposeFunctions.setCompositeKeyHash);
                        ComposeUtils.emitUnit(composerImpl2);
                        ComposeUtils.updateRememberedValue(
                                composerImpl2, modifier2WrapComposed, ComposeFunctions.setModifier);
                        // Opens a replace group around the badges. end(false) closes it, and
                        // end(true) then closes the node started above.
                        composerImpl2.startReplaceGroup(-1359705248);
                        // Each result item gets a badge of size f and text size j with horizontal
                        // padding of 1.
                        for (ResultItem resultItem : (List<ResultItem>) list) {
                            MatchUiHelper.renderResultBadge(
                                    resultItem,
                                    AppHelpers3.paddingSymmetricDefault(
                                            modifierCompanion, 1.0f, 0.0f, 2),
                                    f,
                                    j,
                                    null,
                                    composerImpl2,
                                    48,
                                    16);
                        }
                        composerImpl2.end(false);
                        composerImpl2.end(true);
                    } else {
                        composerImpl2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 0; the arguments come in the reverse order of the kind 1 constructor.
     */
    public ListItemsContent(ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = (byte) 0;
        this.content = composableLambdaImpl;
        this.count = i;
    }
}
