/*
 * Renders a Block inside a Compose column scope through IconSets.render, with mode choosing the
 * branch. Mode 0 takes the block from a BlockHolder payload and emits a centred box layout node
 * around it, giving the block a modifier padded by 16. Any other mode casts payload to a Block and
 * renders it directly with no modifier. Both branches first check the change bits and the
 * composer's skipping state, and both pass arg1 and arg2 through unchanged.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.blocks.lib.models.Block;

import kotlin.Unit;

public final class BlockContentRenderer implements ThreeArgFunction {
    /**
     * Decides how invoke reads payload: 0 expects a BlockHolder, and any other value expects a
     * Block, so a mismatched payload fails at the cast.
     */
    public final byte mode;
    public final Object payload;
    public final long arg1;
    public final String arg2;

    public BlockContentRenderer(Object object, long j, String string, byte b) {
        this.mode = b;
        this.payload = object;
        this.arg1 = j;
        this.arg2 = string;
    }

    @Override
    public final Object invoke(Object columnScopeObject, Object composerObject, Object numberObject) {
        byte b = this.mode;
        Object object = this.payload;
        switch (b) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) columnScopeObject;
                Composer composer = (Composer) composerObject;
                int n = ((Number) numberObject).intValue();
                columnScope.getClass();
                Composer2 skipComposer;
                // Skipping needs bit 4 set, bit 0 clear and a skipping composer; for example n =
                // 16 gives 16 & 0x11 = 16 and may skip, while n = 17 gives 17 and always
                // recomposes.
                if ((n & 0x11) == 16 && (skipComposer = (Composer2) composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    Modifier2 fillModifier = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                    BiasAlignment biasAlignment = SessionConfigHelper.CENTER;
                    BlockHolder blockHolder = (BlockHolder) object;
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(biasAlignment, false);
                    Composer2 nodeComposer = (Composer2) composer;
                    // The compound key hash is folded to an int and handed to the node setters
                    // below along with the measure policy and local map.
                    int blockId = Long.hashCode(nodeComposer.compoundKeyHash);
                    CompositionLocalMap compositionLocalMap = nodeComposer.currentLocalMap();
                    Modifier2 materialized = ComposedModifiers.materialize(composer, fillModifier);
                    UiNodeFactory.companion.getClass();
                    // startReusableNode must pair with end(true) further down; in between, the
                    // node is created when inserting or reused otherwise, and the setters run
                    // before the child content is emitted.
                    nodeComposer.startReusableNode();
                    if (nodeComposer.inserting) {
                        nodeComposer.createNode(LayoutNode.R);
                    } else {
                        nodeComposer.useNode();
                    }
                    ComposeHelpers2.updateRememberedValue(composer, measurePolicy, PreferencesSerializer.IDENTITY_C);
                    ComposeHelpers2.updateRememberedValue(composer, compositionLocalMap, PreferencesSerializer.IDENTITY_B);
                    ComposeHelpers2.updateRememberedValue(composer, blockId, PreferencesSerializer.IDENTITY_D);
                    ComposeHelpers2.emitUnit(composer);
                    ComposeHelpers2.updateRememberedValue(composer, materialized, PreferencesSerializer.IDENTITY_A);
                    Block block = blockHolder.block;
                    Modifier2 padded = AppHelpers3.paddingAll(modifierCompanion, 16.0f);
                    // This branch passes a padded modifier and the fixed flags 384 and 0, unlike
                    // the other branch's null modifier with 0 and 4.
                    IconSets.render(block, this.arg1, padded, this.arg2, composer, 384, 0);
                    nodeComposer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) columnScopeObject;
                Composer composer = (Composer) composerObject;
                int n = ((Number) numberObject).intValue();
                columnScope.getClass();
                Composer2 skipComposer;
                if ((n & 0x11) == 16 && (skipComposer = (Composer2) composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    // The payload is cast straight to Block here, and render receives a null
                    // modifier.
                    IconSets.render((Block) object, this.arg1, null, this.arg2, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
