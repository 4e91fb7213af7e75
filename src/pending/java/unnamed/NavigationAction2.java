/*
 * Zero-argument callback that maps a byte action code, fixed at construction, to one navigation
 * step on the stored Scope. Most codes open a named route through Scope.navigateTo; some log a
 * metric first, some open screens through NotificationAndKeyUtils with slide transitions, and
 * several pop the back stack. Every branch returns Unit.INSTANCE, so callers get no result to act
 * on.
 */
package unnamed;

import io.intercom.android.sdk.m5.navigation.transitions.EnterTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.ExitTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction2 implements Function0 {
    /**
     * Codes 0 to 21 select a branch; any other value, negative bytes included, falls to the
     * default and pops the back stack.
     */
    public final byte actionId;
    public final Scope navigator;

    public NavigationAction2(Scope navigator, byte id) {
        this.actionId = id;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        byte actionId = this.actionId;
        Scope navigator = this.navigator;
        switch (actionId) {
            case 0 -> {
                // The same null and 6 follow the route string in every navigateTo call in this
                // switch.
                Scope.navigateTo(navigator, "themes", null, 6);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Scope.navigateTo(navigator, "promotions", null, 6);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Scope.navigateTo(navigator, "app_news_list", null, 6);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // Cases 3 and 9 both open a new conversation but log different sources,
                // "from_conversation" here and "home" there, and pass different trailing
                // arguments, 7 versus 3.
                AppContainer.getInstance().getMetricsTracker().viewedNewConversation("from_conversation");
                NotificationAndKeyUtils.openNewConversation(navigator, false, null, null, 7);
                return Unit.INSTANCE;
            }
            case 4 -> {
                AppContainer.getInstance().getMetricsTracker().clickedSpace("messages");
                // Cases 4, 5 and 6 share identical transition arguments: SLIDE_IN_LEFT first and
                // SLIDE_OUT_RIGHT last, with NULL styles in between.
                NotificationAndKeyUtils.openMessages(navigator, new TransitionArgs(EnterTransitionStyle.SLIDE_IN_LEFT,
                        ExitTransitionStyle.NULL,
                        EnterTransitionStyle.NULL, ExitTransitionStyle.SLIDE_OUT_RIGHT), false);
                return Unit.INSTANCE;
            }
            case 5 -> {
                AppContainer.getInstance().getMetricsTracker().clickedSpace("help");
                NotificationAndKeyUtils.openHelpCenter(navigator,
                        new TransitionArgs(EnterTransitionStyle.SLIDE_IN_LEFT, ExitTransitionStyle.NULL,
                                EnterTransitionStyle.NULL, ExitTransitionStyle.SLIDE_OUT_RIGHT), false);
                return Unit.INSTANCE;
            }
            case 6 -> {
                NotificationAndKeyUtils.openTickets(navigator, new TransitionArgs(EnterTransitionStyle.SLIDE_IN_LEFT,
                        ExitTransitionStyle.NULL,
                        EnterTransitionStyle.NULL, ExitTransitionStyle.SLIDE_OUT_RIGHT), false);
                return Unit.INSTANCE;
            }
            case 7 -> {
                // Unlike the route-string cases, this uses the navigator's own navigate with a
                // SwitchingLambda.
                navigator.navigate("MESSAGES", new SwitchingLambda((byte) 16));
                return Unit.INSTANCE;
            }
            case 8 -> {
                // Builds a deep link from a SwitchingLambda, then opens a conversation with no
                // enter style and a right slide-out exit.
                NavDeepLink deepLink = ComposeSupport.buildNavDeepLink(new SwitchingLambda((byte) 18));
                TransitionArgs transitionArgs = new TransitionArgs(EnterTransitionStyle.NONE,
                        ExitTransitionStyle.SLIDE_OUT_RIGHT, null, null, 12, null);
                NotificationAndKeyUtils.openConversation(this.navigator, null, false, deepLink, transitionArgs, 11);
                return Unit.INSTANCE;
            }
            case 9 -> {
                AppContainer.getInstance().getMetricsTracker().viewedNewConversation("home");
                NotificationAndKeyUtils.openNewConversation(navigator, false, null,
                        new TransitionArgs(EnterTransitionStyle.SLIDE_IN_LEFT, ExitTransitionStyle.SLIDE_OUT_RIGHT,
                                null, null, 12, null), 3);
                return Unit.INSTANCE;
            }
            case 10 -> {
                Scope.navigateTo(navigator, "search", null, 6);
                return Unit.INSTANCE;
            }
            case 11 -> {
                // ScreenName.Settings is concatenated as the query value, so the route depends on
                // its string form.
                Scope.navigateTo(navigator, "following?referrer=" + ScreenName.Settings, null, 6);
                return Unit.INSTANCE;
            }
            case 12 -> {
                Scope.navigateTo(navigator, "debugMenu", null, 6);
                return Unit.INSTANCE;
            }
            case 13 -> {
                Scope.navigateTo(navigator, "calendarSettings", null, 6);
                return Unit.INSTANCE;
            }
            case 14 -> {
                Scope.navigateTo(navigator, "followMenu?referrer=" + ScreenName.Settings, null, 6);
                return Unit.INSTANCE;
            }
            case 15 -> {
                Scope.navigateTo(navigator, "muteAllNotificationsMenu", null, 6);
                return Unit.INSTANCE;
            }
            case 16 -> {
                Scope.navigateTo(navigator, "pushDefaultSettings", null, 6);
                return Unit.INSTANCE;
            }
            case 17 -> {
                Scope.navigateTo(navigator, "HELP_CENTER", null, 6);
                return Unit.INSTANCE;
            }
            case 18 -> {
                // Codes 18, 20, 21 and any unmatched value all perform this same back-stack pop.
                navigator.popBackStack();
                return Unit.INSTANCE;
            }
            case 19 -> {
                Scope.navigateTo(navigator, "PopularPlayers", null, 6);
                return Unit.INSTANCE;
            }
            case 20 -> {
                navigator.popBackStack();
                return Unit.INSTANCE;
            }
            case 21 -> {
                navigator.popBackStack();
                return Unit.INSTANCE;
            }
            default -> {
                navigator.popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
