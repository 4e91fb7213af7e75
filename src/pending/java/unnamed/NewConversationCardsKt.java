/*
 * Three composable functions that render the cards offering a new conversation, driven by a
 * Compose ComposerImpl. NewConversationActionButton and NewConversationHomeCard pick an icon
 * resource and a modifier from a nullable icon enum. They then hand the label, subtitle, a content
 * lambda and function0 to OutcomeCard.show, while NewConversationCard passes its whole body as a
 * lambda to MediaUtils.showBadge. All three follow one restart-group protocol: open a keyed group,
 * fold per-parameter change bits into the flags, skip the body when nothing changed and the
 * composer is skipping, then close the group and register a block that repeats the call with the
 * same arguments.
 */
package unnamed;

import io.intercom.android.sdk.R;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.data.IconType;
import io.intercom.android.sdk.models.OpenMessengerResponse;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public abstract class NewConversationCardsKt {
    public static final void NewConversationActionButton(final HomeCards.HomeNewConversationData homeNewConversationData, final ArrayList list, AdminAvatar adminAvatar, final Function0 function0, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1141879848);
        // Each parameter owns a three-bit slot in the flags, shifted by three per parameter: 4
        // when the composer reports it changed, 2 otherwise; the caller's bits in i are ORed in as
        // they are.
        int i2 = i | (composerImpl.changed(homeNewConversationData) ? 4 : 2) | (composerImpl.changed(list) ? 32 : 16)
                | (composerImpl.changed(adminAvatar) ? 256 : 128) | (composerImpl.changed(function0) ? 2048 : 1024);
        // Mask 1171 keeps bit 0 plus the low bit of each slot, and 1170 means bit 0 clear with
        // every parameter reporting unchanged. Example: four unchanged parameters and i = 0 give
        // 2|16|128|1024 = 1170, so the body is skipped if the composer allows it.
        if ((i2 & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier companion = ModifierCompanion.INSTANCE;
            Modifier heightModifier = androidx.compose.foundation.layout.b.b(companion, 0.0F, 64.0F, 1);
            IconType icon2 = homeNewConversationData.getAction().getIcon();
            int i4 = -1;
            // A null icon maps to -1 so no case matches; otherwise the WhenMappings table turns
            // the enum ordinal into case 1, 2 or 3, and any other result leaves iconRes null.
            int i5 = icon2 == null ? -1 : WhenMappings.$SwitchMap$io$intercom$android$sdk$m5$home$data$IconType[icon2.ordinal()];
            Integer iconRes = i5 != 1 ? i5 != 2 ? i5 != 3 ? null : Integer.valueOf(R.drawable.intercom_articles_icon) : Integer.valueOf(R.drawable.intercom_outcomes_home_cards_external_link) : Integer.valueOf(R.drawable.intercom_folder_open);
            IconType icon = homeNewConversationData.getAction().getIcon();
            // The second lookup repeats the mapping with i4 as the null default; only case 1, the
            // same case that picks the folder icon, gets b.o with 16f, and everything else keeps
            // the bare companion modifier.
            Modifier modifier = (icon != null ? WhenMappings.$SwitchMap$io$intercom$android$sdk$m5$home$data$IconType[icon.ordinal()] : i4) == 1 ? androidx.compose.foundation.layout.b.o(companion, 16.0F) : companion;
            String label = homeNewConversationData.getAction().getLabel();
            String subtitle = homeNewConversationData.getAction().getSubtitle();
            // (i2 << 15) moves function0's slot, bits 10-12, up to bits 25-27, and the 234881024
            // mask keeps only those bits, which form the slot of the ninth argument, where
            // function0 is passed. Example: 2048 << 15 = 67108864, inside the mask.
            OutcomeCard.show(heightModifier, iconRes, ComposableLambdaUtils.rememberValueHolder(1023934521, true, new NewConversationAvatarContent(homeNewConversationData, adminAvatar, list), composerImpl), modifier, null, label, subtitle, null, function0, composerImpl, (i2 << 15) & 234881024 | 390, 144);
        }
        // The group opened above must be closed on both the skip path and the draw path; a null
        // result means no restart scope exists, so nothing is registered.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The block keeps the caller's original i, not the derived i2, so change bits are
            // worked out again when it runs.
            endRestartGroup.block = new PlayerContent((byte) 20, i, homeNewConversationData, list, adminAvatar, function0);
        }
    }

    public static final void NewConversationCard(HomeCards.HomeNewConversationData homeNewConversationData, ArrayList arrayList, AdminAvatar adminAvatar, Function0 function0, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-773584515);
        // Change bits are computed only for slots the caller left empty (6, 48, 384 and 3072 cover
        // the four parameter slots); a slot the caller already filled is used as given.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(homeNewConversationData) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(arrayList) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(adminAvatar) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changed(function0) ? 2048 : 1024;
        }
        if ((i2 & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The card body is the NewConversationCardContent lambda, built from the data,
            // callback, list and avatar, and handed to MediaUtils.showBadge.
            MediaUtils.showBadge(null, null, ComposableLambdaUtils.rememberValueHolder(-1464624655, true, new NewConversationCardContent(homeNewConversationData, function0, arrayList, adminAvatar), composerImpl), composerImpl, 384, 3);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableInvoker4((byte) 7, i, homeNewConversationData, arrayList, adminAvatar, function0);
        }
    }

    public static final void NewConversationHomeCard(final OpenMessengerResponse.NewConversationData.HomeCard homeCard, final Function0 function0, Composer composer, final int i) {
        Modifier modifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(341363796);
        int i2 = (composerImpl.changed(homeCard) ? 4 : 2) | i | (composerImpl.changed(function0) ? 32 : 16);
        // With two parameters the skip test is 19 against 18: bit 0 clear and both parameters
        // reporting unchanged (2 and 16).
        if ((i2 & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier companion = ModifierCompanion.INSTANCE;
            Modifier heightModifier = androidx.compose.foundation.layout.b.b(companion, 0.0F, 64.0F, 1);
            OpenMessengerResponse.IconType icon = homeCard.getIcon();
            // This enum supplies its own resource through getIcon(), so no mapping table is needed
            // for the icon; a null icon leaves iconRes null.
            Integer iconRes = icon != null ? icon.getIcon() : null;
            OpenMessengerResponse.IconType icon2 = homeCard.getIcon();
            if ((icon2 == null ? -1 : WhenMappings.$SwitchMap$io$intercom$android$sdk$models$OpenMessengerResponse$IconType[icon2.ordinal()]) == 1) {
                modifier = androidx.compose.foundation.layout.b.o(companion, 16.0F);
            } else {
                modifier = companion;
            }
            String text = homeCard.getText();
            String subtitle = homeCard.getSubtitle();
            // A shift of 21 takes function0's slot at bits 4-6 to the same callee slot, bits
            // 25-27, that the action button reaches with a shift of 15; for example 32 << 21 =
            // 67108864.
            OutcomeCard.show(heightModifier, iconRes, ComposableLambdaUtils.rememberValueHolder(94824693, true, new HomeCardAvatarContent(homeCard), composerImpl), modifier, null, text, subtitle, null, function0, composerImpl, (i2 << 21) & 234881024 | 390, 144);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LambdaDispatcher((byte) 16, i, homeCard, function0);
        }
    }
}
