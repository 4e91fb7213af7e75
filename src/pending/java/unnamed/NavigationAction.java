/*
 * One Function1 class serves many navigation callbacks, selected by the kind byte given at
 * construction. invoke casts its argument to the type that kind expects, builds a route or calls a
 * helper on the navigator scope, and returns Unit. Kinds 0 and above 10 open subscription or news
 * settings with a referrer, and kinds 1 to 4 open collection details. Kinds 5 to 8 open ticket and
 * conversation screens, 9 opens a full-screen ad and 10 opens push category settings.
 */
package unnamed;

import android.net.Uri;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.navigation.transitions.EnterTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.ExitTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs;
import io.intercom.android.sdk.models.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function1 {
    public final byte kind;
    public final Scope navigator;

    public NavigationAction(Scope scope, byte b) {
        this.kind = b;

        this.navigator = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument of the wrong type for the kind fails with ClassCastException, and each
        // getClass() call throws NullPointerException on a null argument before any navigation.
        byte b = kind;
        Scope scope = navigator;
        switch (b) {
            case 0:
                ScreenName referrer = (ScreenName) p0;
                referrer.getClass();
                // Example: referrer X gives the route subscription?referrer=X, using the
                // ScreenName's string form.
                Scope.navigateDefault(scope, "subscription?referrer=" + referrer, null, 6);
                break;
            case 1:
                String savedTileId = (String) p0;
                savedTileId.getClass();
                Scope.navigateDefault(scope, "COLLECTION_DETAILS/".concat(savedTileId), null, 6);
                break;
            case 2:
                String savedTileId2 = (String) p0;
                savedTileId2.getClass();
                // Unlike kinds 1, 3 and 4, this route appends startDestination=true and passes a
                // SwitchingLambda to navigate instead of going through navigateDefault.
                scope.navigate("COLLECTION_DETAILS/" + savedTileId2 + "?startDestination=true", new SwitchingLambda((byte) 13));
                break;

            // Kinds 3 and 4 build the same route as kind 1.
            case 4:
            case 3:
                String tileId = (String) p0;
                tileId.getClass();
                Scope.navigateDefault(scope, "COLLECTION_DETAILS/".concat(tileId), null, 6);
                break;
            case 5:
                TicketType ticketType = (TicketType) p0;
                ticketType.getClass();
                NotificationAndKeyUtils.openCreateTicket(scope, ticketType, null, "home_screen");
                break;
            case 6:
                String id = (String) p0;
                id.getClass();
                NotificationAndKeyUtils.openTicketDetail(scope, id, "home", new TransitionArgs(EnterTransitionStyle.SLIDE_UP, ExitTransitionStyle.NULL, EnterTransitionStyle.NULL, ExitTransitionStyle.SLIDE_DOWN), false);
                break;
            case 7:
                String id2 = (String) p0;
                id2.getClass();
                NavigationOptions buildNavDeepLink = vp2.j0(new SwitchingLambda((byte) 17));
                TransitionArgs transitionArgs = new TransitionArgs(EnterTransitionStyle.NONE, ExitTransitionStyle.SLIDE_OUT_RIGHT, null, null, 12, null);
                // Both conversation kinds record the view in metrics with source "home" before
                // opening the conversation; kind 7 also passes deep-link options, which kind 8
                // leaves null.
                AppContainer.get().metrics().viewedConversation("home", id2);
                NotificationAndKeyUtils.openConversation(navigator, id2, false, buildNavDeepLink, transitionArgs, 14);
                break;
            case 8:
                Conversation conversation = (Conversation) p0;
                conversation.getClass();
                String id3 = conversation.getId();
                TransitionArgs transitionArgs2 = new TransitionArgs(EnterTransitionStyle.SLIDE_IN_LEFT, ExitTransitionStyle.NULL, EnterTransitionStyle.NULL, ExitTransitionStyle.SLIDE_OUT_RIGHT);
                AppContainer.get().metrics().viewedConversation("home", id3);
                NotificationAndKeyUtils.openConversation(navigator, id3, false, null, transitionArgs2, 14);
                break;
            case 9:
                AdItem ad = (AdItem) p0;
                ad.getClass();
                String str = ad.id;
                // A missing ad id becomes an empty segment. Uri.encode escapes reserved characters
                // so the id stays a single path segment, for example a/b becomes a%2Fb.
                if (str == null) {
                    str = "";
                }
                Scope.navigateDefault(scope, "fullScreenAd/" + Uri.encode(str), null, 6);
                break;
            case 10:
                MatchStatus status = (MatchStatus) p0;
                status.getClass();
                // The route is the push category settings path plus "/" and the status enum name,
                // with the referrer fixed to PushNotification.
                String category = SettingsRoute.pushCategorySettings + "/" + status.name();
                ScreenName ref = ScreenName.PushNotification;
                Scope.navigateDefault(scope, category + "?referrer=" + ref, null, 6);
                break;
            default:
                // Kinds above 10 all land here.
                ScreenName referrer2 = (ScreenName) p0;
                referrer2.getClass();
                Scope.navigateDefault(scope, "newsSettings?referrer=" + referrer2, null, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
