/*
 * A composable lambda whose byte variant picks one of two bodies that share the same position
 * state and content holder. Variant 0 emits one layout node whose modifier chain adds semantics, a
 * position callback and an alpha that hides the node until its position can be calculated, then
 * composes the held content inside that node. Any other variant provides flagLocal as true and
 * composes a fresh variant-0 instance under it, so the content always runs beneath that provided
 * value.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeVariantContent implements Function2 {
    /**
     * 0 selects the node-emitting body; every other value selects the wrapping body.
     */
    public final byte variant;
    public final MutableState $valueProvider;
    public final PositionState $state;

    public ComposeVariantContent(PositionState state, MutableState valueProvider, byte variant) {
        this.variant = variant;
        this.$state = state;
        this.$valueProvider = valueProvider;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte variant = this.variant;
        MutableState valueProvider = this.$valueProvider;
        PositionState state = this.$state;
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        switch (variant) {
            case 0:
                {
                    // Emits a layout node that is hidden until its position can be calculated
                    boolean parametersChanged = (changed & 3) != 2;
                    // Bit 0 and whether the low two bits differ from 2 are handed to
                    // shouldExecute, which decides between running the body and skipping the
                    // group.
                    int flags = changed & 1;
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.shouldExecute(flags, parametersChanged)) {
                        Object semanticsBlock = composer2.rememberedValue();
                        ComposeCallbacks empty = ComposerSentinel.EMPTY;
                        // The EMPTY sentinel marks a slot with nothing stored yet, so the
                        // semantics block is created once and reused on later runs.
                        if (semanticsBlock == empty) {
                            semanticsBlock = new SemanticsBlock((byte) 8);
                            composer2.updateRememberedValue(semanticsBlock);
                        }
                        Modifier semanticsModifier = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, (Function1) semanticsBlock);
                        boolean stateChanged = composer2.changed(state);
                        Object positionCallback = composer2.rememberedValue();
                        // Unlike the semantics block, the callback is rebuilt whenever state
                        // changed, so it never keeps acting on an older state object.
                        if (stateChanged || positionCallback == empty) {
                            positionCallback = new PositionCallback(state, (byte) 0);
                            composer2.updateRememberedValue(positionCallback);
                        }
                        // The node is still measured and placed while invisible: alpha is 0.0
                        // until getCanCalculatePosition returns true, then 1.0.
                        Modifier modifier = DrawModifiers.alpha(MiscUtils3.onPositioned(semanticsModifier, (Function1) positionCallback), state.getCanCalculatePosition() ? 1.0F : 0.0F);
                        Function2 content = (Function2) valueProvider.getValue();
                        Object rememberedPolicy = composer2.rememberedValue();
                        if (rememberedPolicy == empty) {
                            rememberedPolicy = MeasurePolicies.contentPolicy;
                            composer2.updateRememberedValue(rememberedPolicy);
                        }
                        LayoutPolicy layoutPolicy = (LayoutPolicy) rememberedPolicy;
                        int keyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalValueMap localMap = composer2.currentCompositionLocalMap();
                        Modifier materialized = ComposeSupport.materializeModifier(composer2, modifier);
                        UiNodeSupport.COMPANION.getClass();
                        // When inserting, a new node is created from LayoutNode.R; otherwise the
                        // existing node at this position is reused.
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(LayoutNode.R);
                        } else {
                            composer2.useNode();
                        }
                        // Measure policy, local map and key hash are set before markUpdated and
                        // the modifier after it; the content then runs as the node's children.
                        NodeUpdater.set(composer2, layoutPolicy, ComposeCallbacks.setMeasurePolicy);
                        NodeUpdater.set(composer2, localMap, ComposeCallbacks.setLocalMap);
                        NodeUpdater.set(composer2, keyHash, ComposeCallbacks.setCompositeKeyHash);
                        NodeUpdater.markUpdated(composer2);
                        NodeUpdater.set(composer2, materialized, ComposeCallbacks.setModifier);
                        ProgramUtils.invokeFunctionAndRestore(0, content, composer2, true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Provides the local value and renders variant 0 inside it
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.shouldExecute(flags, parametersChanged)) {
                        // The variant-0 lambda is wrapped by rememberLambda under a fixed key and
                        // composed with flagLocal provided as true around it.
                        LocalProviders.provide(LocalKeys.flagLocal.provides(Boolean.TRUE), ComposeSupport.rememberLambda(1022273628, true, new ComposeVariantContent(state, valueProvider, (byte) 0), composer2), composer2, 56);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
