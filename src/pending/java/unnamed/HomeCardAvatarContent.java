/*
 * Composable lambda that draws a home card's avatar facepile, and draws nothing when the card's
 * avatar type is anything other than FACEPILE.
 */
package unnamed;

import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.models.AvatarType;
import io.intercom.android.sdk.models.OpenMessengerResponse;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class HomeCardAvatarContent implements Function2 {
    public final OpenMessengerResponse.NewConversationData.HomeCard $homeCard;

    public HomeCardAvatarContent(OpenMessengerResponse.NewConversationData.HomeCard $homeCard) {
        this.$homeCard = $homeCard;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        int $changed = ((Number) p1).intValue();
        // Runs unless the low two bits of the changed mask equal 2 and the composer is skipping;
        // in that case the group is skipped.
        if (($changed & 3) != 2 || !((Composer2) $composer).getSkipping()) {
            // Missing avatar details give a null type, so nothing is drawn.
            if (($homeCard.getAvatarDetails() != null ? $homeCard.getAvatarDetails().getAvatarType() : null) == AvatarType.FACEPILE) {
                // The first avatar is shown on its own, the remaining ones are passed along as a group
                Avatar profileAvatar = $homeCard.getAvatarDetails().getAvatars().get(0).build();
                // getClass throws a NullPointerException if build returned null; this branch also
                // needs at least one avatar for get(0).
                profileAvatar.getClass();
                Iterable<Avatar.Builder> $this$map$iv = (Iterable<Avatar.Builder>) CollectionsKt.J($homeCard.getAvatarDetails().getAvatars(), 1);
                ArrayList<Avatar> destination$iv$iv = new ArrayList<>(CollectionsHelper.sizeOrDefault($this$map$iv, 10));
                Iterator<Avatar.Builder> it = $this$map$iv.iterator();
                // Each remaining builder is built into an Avatar, keeping list order.
                while (it.hasNext()) {
                    Avatar.Builder builder = it.next();
                    destination$iv$iv.add(builder.build());
                }
                // The first avatar goes in alone and the built list goes through firstTwoAsPair.
                ComposeUtils3.avatarFacepile(null, profileAvatar, ComposeUtils3.firstTwoAsPair(destination$iv$iv), 36.0f, null, (Composer) $composer, 3072, 17);
            }
        } else {
            ((Composer2) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
