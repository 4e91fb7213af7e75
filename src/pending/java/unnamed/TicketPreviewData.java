/*
 * A composable that draws a ticket card through MediaUtils.card, using the default card shape,
 * with its body supplied by TicketCardContent built from z, function0 and state. Before drawing,
 * it records which arguments changed so that an unchanged card can be skipped, and it registers a
 * TicketCardRecomposer to rerun it.
 */
package unnamed;

import io.intercom.android.sdk.blocks.lib.BlockType;
import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.blocks.lib.models.TicketType;

import kotlin.jvm.functions.Function0;

public abstract class TicketPreviewData {

    static {
        new Block.Builder()
                .withType(BlockType.CREATETICKETCARD.getSerializedName())
                .withText("Admin has requested you to create a ticket")
                .withTitle("Create ticket")
                .withTicketTypeTitle("Bug")
                .withTicketType(new TicketType(1234L, "Bug", "🎟", DefaultValues.EMPTY, false))
                .build();
    }

    public static final void TicketCardBlock(TicketCardState state, boolean z, Function0 function0, ComposerHandle composer, int i) {
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-214450953);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // changed flags for each parameter, unless the caller already provided them
        int i2;
        // Each field of the mask belongs to one argument: bits 1-2 the modifier, 4-5 state, 7-8 z
        // and 10-11 function0. A field is computed only when the caller left it at zero; for
        // example, a changed state adds 32 and an unchanged one adds 16.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(modifierCompanion) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(state) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedBoolean(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changedInstance(function0) ? 2048 : 1024;
        }
        // Mask 1171 checks bit 0 and the four "unchanged" bits (2, 16, 128, 1024). A result of
        // 1170 means every argument is unchanged, so the card may be skipped.
        if ((i2 & 1171) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            MediaUtils.card(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f), AppHelpers4.defaultCardShape(composerImpl), ComposeUtils.rememberValueHolder(1721044843, true, new TicketCardContent(z, function0, state), composerImpl), composerImpl, 384, 0);
        }
        ScopeUpdate u = composerImpl.endRestartGroup();
        // When the group can be restarted, the recompose block reruns the card with the same
        // arguments and the original flags i.
        if (u != null) {
            u.block = new TicketCardRecomposer(state, z, function0, i);
        }
    }
}
