/*
 * Wraps a composable body in a box padded by the scope's InsetPadding, as a Compose lambda of
 * scope, composer and flags. switchingField selects a branch; case 0, case 1 and every other value
 * run the same steps: test whether the padding changed, skip when allowed, otherwise emit one box
 * node and invoke the body inside it with flags 0.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;

public final class SwitchedComposable implements ThreeArgFunction {
    /**
     * Chosen at construction and read on each invocation to pick the branch.
     */
    public final byte switchingField;
    public final ComposableBody content;

    public SwitchedComposable(ComposableBody content, byte switchingField) {
        this.switchingField = switchingField;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        byte variant = this.switchingField;
        // Read once outside the switch because every branch needs it to create box nodes.
        LayoutNodeFactory nodeFactory = LayoutNode.R;
        ComposableBody body = this.content;
        switch (variant) {
            case 0:
                {
                    InsetPadding padding = (InsetPadding) scope;
                    Composer composer = (Composer) composerArg;
                    // Worked example: with flags 0 the low bits are unknown, so changed(padding)
                    // adds 4 or 2; unchanged gives 2, and 2 & 0x13 is 2, not 18, so the box is
                    // drawn. With flags 16 and unchanged padding the value is 18 and the group is
                    // skipped when the composer is skipping; changed padding gives 20, masked to
                    // 16, and redraws.
                    int flags = ((Number) flagsArg).intValue();
                    ComposerImpl skipCheck;
                    // Skips the group when the padding is unchanged and recomposition can be skipped
                    if ((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : flags) & 0x13) == 18
                            && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        // The scope's InsetPadding is applied to a fixed base modifier, so the box
                        // is inset by exactly what the caller passes.
                        UiModifier paddedModifier = PaddingModifiers.paddingWith(androidx.compose.foundation.layout.b.c, padding);
                        BoxLayoutPolicy policy = BoxLayouts.rememberBoxPolicy(Alignments.TOP_START, false);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        // Key hash, locals and the materialized modifier are read before the node
                        // starts, then written to it below.
                        LocalValueMap locals = composerImpl.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                        composerImpl.startReusableNode();
                        // Creates the node only while the composer inserts; on recomposition it
                        // reuses the existing one, keeping the slot table aligned.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composer, policy, NodeSlots.SET_POLICY);
                        NodeUpdater.set(composer, locals, NodeSlots.SET_LOCALS);
                        NodeUpdater.set(composer, keyHash, NodeSlots.SET_KEY_HASH);
                        // updateNode runs after the policy, locals and key hash are set and before
                        // the modifier, the same order in every branch.
                        NodeUpdater.updateNode(composer);
                        NodeUpdater.set(composer, materialized, NodeSlots.SET_MODIFIER);
                        // The body runs between node start and end, so whatever it emits becomes
                        // children of this box.
                        body.invoke(composer, Integer.valueOf(0));
                        // Pairs with startReusableNode; without it the composer's group nesting
                        // would be unbalanced.
                        composerImpl.end(true);
                    }
                    return Unit.INSTANCE;
                }
            // Same steps and same padded box as case 0.
            case 1:
                {
                    InsetPadding padding = (InsetPadding) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    ComposerImpl skipCheck;
                    // Same skip test as case 0, using the flag bits and changed(padding).
                    if ((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : flags) & 0x13) == 18
                            && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        UiModifier paddedModifier = PaddingModifiers.paddingWith(androidx.compose.foundation.layout.b.c, padding);
                        BoxLayoutPolicy policy = BoxLayouts.rememberBoxPolicy(Alignments.TOP_START, false);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap locals = composerImpl.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composer, policy, NodeSlots.SET_POLICY);
                        NodeUpdater.set(composer, locals, NodeSlots.SET_LOCALS);
                        NodeUpdater.set(composer, keyHash, NodeSlots.SET_KEY_HASH);
                        NodeUpdater.updateNode(composer);
                        NodeUpdater.set(composer, materialized, NodeSlots.SET_MODIFIER);
                        // Body invoked with flags 0 inside the box, as in case 0.
                        body.invoke(composer, Integer.valueOf(0));
                        composerImpl.end(true);
                    }
                    return Unit.INSTANCE;
                }
            // Any value other than 0 or 1 lands here and renders the same padded box.
            default:
                {
                    InsetPadding padding = (InsetPadding) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    ComposerImpl skipCheck;
                    if ((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : flags) & 0x13) == 18
                            && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        UiModifier paddedModifier = PaddingModifiers.paddingWith(androidx.compose.foundation.layout.b.c, padding);
                        BoxLayoutPolicy policy = BoxLayouts.rememberBoxPolicy(Alignments.TOP_START, false);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap locals = composerImpl.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composer, policy, NodeSlots.SET_POLICY);
                        NodeUpdater.set(composer, locals, NodeSlots.SET_LOCALS);
                        NodeUpdater.set(composer, keyHash, NodeSlots.SET_KEY_HASH);
                        NodeUpdater.updateNode(composer);
                        NodeUpdater.set(composer, materialized, NodeSlots.SET_MODIFIER);
                        body.invoke(composer, Integer.valueOf(0));
                        // Closes the box node as in the other branches.
                        composerImpl.end(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
