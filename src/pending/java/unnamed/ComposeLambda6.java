/*
 * Composable body shared by three uses and chosen by kind. Kind 0 draws a round outlined button
 * holding a clickable surface; kind 1 animates that button into view; any other kind draws an
 * offset text label. Kind 1 nests kind 0 by creating a new instance with the same click handler
 * and colors. Every call receives a scope, the composer and an int of changed flags, and returns
 * Unit.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeLambda6 implements Lambda3 {
    /**
     * Selects the branch in invoke. Values 0 and 1 have their own cases, and every other value
     * takes the label branch.
     */
    public final byte kind;
    /**
     * Holds the click callback for kinds 0 and 1 and the label text for every other kind. The cast
     * in each branch relies on this pairing.
     */
    public final Object content;
    public final long $containerColor;
    public final long $textColor;

    public ComposeLambda6(Object content, long containerColor, long textColor, byte kind) {
        this.kind = kind;
        this.content = content;
        this.$containerColor = containerColor;
        this.$textColor = textColor;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        byte kind = this.kind;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object content = this.content;
        switch (kind) {
            case 0: {
                ContentScope scope = (ContentScope) o;
                ComposerHandle composer = (ComposerHandle) o1;
                ((Number) o2).intValue();
                scope.getClass();
                UiModifier sized = androidx.compose.foundation.layout.b.o(PaddingModifiers.padding(modifier, 12.0F), 48.0F);
                CompositionComposer groupComposer = (CompositionComposer) composer;
                // The replace group is opened only to read the theme colors and is closed right
                // after, which keeps the composer's group starts and ends balanced.
                groupComposer.startReplaceGroup(159743073);
                ThemeColors colors = (ThemeColors) groupComposer.consume(ThemeLocals.LOCAL_COLORS);
                groupComposer.endGroup(false);
                // The padded modifier goes through layout.b.o with 48. It then gets a 1-wide
                // border in the theme's outline color with a 50 percent rounded shape.
                UiModifier bordered = BorderModifiers.border(sized, 1.0F, colors.outlineColor, RoundedShapes.ofPercent(50));
                Function0 onClick = (Function0) content;
                LayoutPolicy policy = BoxPolicies.forAlignment(Alignments.CENTER, false);
                int hashCode = Long.hashCode(groupComposer.compoundKeyHash);
                LocalValueMap localMap = groupComposer.currentLocalMap();
                UiModifier materialized = ComposeHelpers.materialize(composer, bordered);
                UiNodes.Companion.getClass();
                CompositionComposer nodeComposer = (CompositionComposer) composer;
                nodeComposer.startReusableNode();
                // On first composition the node is created; on recomposition the existing node is
                // reused. The setters below then update its measure policy, locals, key hash and
                // modifier before any children are emitted.
                if (nodeComposer.inserting) {
                    nodeComposer.createNode(LayoutNode.R);
                } else {
                    nodeComposer.useNode();
                }
                NodeUpdaters.set(composer, policy, NodeSetters.SET_MEASURE_POLICY);
                NodeUpdaters.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
                NodeUpdaters.set(composer, hashCode, NodeSetters.SET_KEY_HASH);
                NodeUpdaters.updateCompositeKey(composer);
                NodeUpdaters.set(composer, materialized, NodeSetters.SET_MODIFIER);
                UiModifier buttonSize = androidx.compose.foundation.layout.b.o(modifier, 48.0F);
                RoundedShape shape = RoundedShapes.ofPercent(50);
                RememberedLambda inner = ComposeHelpers.rememberLambda(2122957953, true, new ContentLambda((byte) 4, this.$textColor), composer);
                // The surface is filled with containerColor while the inner lambda draws with
                // textColor. The endGroup(true) below closes the node opened by startReusableNode.
                ClickableSurfaces.show(onClick, buttonSize, shape, this.$containerColor, 0L, null, inner, composer, 12582960, 112);
                nodeComposer.endGroup(true);
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope scope = (LayoutScope) o;
                ComposerHandle composer = (ComposerHandle) o1;
                int changed = ((Number) o2).intValue();
                scope.getClass();
                CompositionComposer skipComposer;
                // When the changed flags pass this mask test and the composer reports skipping,
                // the body is skipped and the previous output is kept.
                if ((changed & 0x11) == 16 && (skipComposer = (CompositionComposer) composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    CompositionComposer groupComposer = (CompositionComposer) composer;
                    groupComposer.startReplaceGroup(-1483768055);
                    Object remembered = groupComposer.rememberedValue();
                    // This runs only on first composition. The state is created false with target
                    // true, so the content animates in once; later recompositions reuse the
                    // remembered instance.
                    if (remembered == ComposerValues.EMPTY) {
                        VisibilityState state = new VisibilityState(Boolean.FALSE);
                        remembered = state;
                        state.setTarget(Boolean.TRUE);
                        groupComposer.updateRememberedValue(remembered);
                    }
                    VisibilityState visibility = (VisibilityState) remembered;
                    groupComposer.endGroup(false);
                    // The enter transition starts from an offset of 12, converted to pixels with
                    // the current density.
                    TransitionSpec enter = Transitions.fromOffset((int) ((DensityScale) groupComposer.consume(UiLocals.LOCAL_DENSITY)).toPx(12.0F));
                    Function0 onClick = (Function0) content;
                    long textColor = this.$textColor;
                    VisibilityAnimations.animate(visibility, null, enter, null, null,
                            ComposeHelpers.rememberLambda(600504953, true, new ComposeLambda6(onClick, this.$containerColor, textColor, (byte) 0), groupComposer), groupComposer, 196608);
                }
                return Unit.INSTANCE;
            }
            default: {
                LayoutScope scope = (LayoutScope) o;
                ComposerHandle composer = (ComposerHandle) o1;
                int changed = ((Number) o2).intValue();
                scope.getClass();
                CompositionComposer skipComposer;
                if ((changed & 0x11) == 16 && (skipComposer = (CompositionComposer) composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    String text = (String) content;
                    // A null label draws nothing. Otherwise the text is drawn offset by -17 and
                    // 12, using both colors.
                    if (text != null) {
                        TextLabels.draw(OffsetModifiers.offset(modifier, -17.0F, 12.0F), text, this.$containerColor, this.$textColor, composer, 6);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
