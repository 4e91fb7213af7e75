/*
 * Navigation callback whose byte kind chooses the action. Kind 0 takes a selected conversation,
 * logs a viewed-conversation metric and opens that conversation. Any other kind takes a ticket id
 * and opens the ticket detail screen. In both cases isFromSpace chooses the transition styles.
 */
package unnamed;

import io.intercom.android.sdk.m5.navigation.transitions.EnterTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.ExitTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs;
import io.intercom.android.sdk.metrics.MetricTracker;
import io.intercom.android.sdk.models.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionNavigator implements Function1 {
  public final byte kind;
  
  public final boolean isFromSpace;
  
  public final Navigator navigator;
  
  public TransitionNavigator(boolean paramBoolean, Navigator paramNavigator, byte paramByte) {
    this.kind = paramByte;
    this.isFromSpace = paramBoolean;
    this.navigator = paramNavigator;
  }
  
  @Override
  public final Object invoke(Object paramObject) {
    switch (this.kind) {
      case 0: {
        ConversationSelected selected = (ConversationSelected) paramObject;
        MetricTracker tracker = SdkInjector.get().getMetricTracker();
        Conversation conversation = selected.conversation;
        // The metric is sent before navigating, with messages as the place and the conversation
        // id.
        tracker.viewedConversation("messages", conversation.getId());
        boolean isFromSpace = this.isFromSpace;
        // From a space, all four styles are left null and 15 is passed to the constructor.
        // Otherwise the enter transition slides in from the left and the final exit slides out to
        // the right.
        TransitionArgs args = isFromSpace ? new TransitionArgs(null, null, null, null, 15, null)
            : new TransitionArgs(EnterTransitionStyle.SLIDE_IN_LEFT, ExitTransitionStyle.NULL,
            EnterTransitionStyle.NULL, ExitTransitionStyle.SLIDE_OUT_RIGHT);
        String id = conversation.getId();
        NavOptionsValue options = NavigationOptions.navOptions(new NavigationLambdas((byte) 8));
        NavigationActions.openConversation(this.navigator, id, isFromSpace, options, args, 10);
        return Unit.INSTANCE;
      }
      default: {
        String ticketId = (String) paramObject;
        // From a space: slide in left, slide down, none, then slide out right. Otherwise the
        // screen slides up on entry and slides down on the last exit.
        TransitionArgs args = this.isFromSpace
            ? new TransitionArgs(EnterTransitionStyle.SLIDE_IN_LEFT, ExitTransitionStyle.SLIDE_DOWN,
            EnterTransitionStyle.NONE, ExitTransitionStyle.SLIDE_OUT_RIGHT)
            : new TransitionArgs(EnterTransitionStyle.SLIDE_UP, ExitTransitionStyle.NULL,
            EnterTransitionStyle.NULL, ExitTransitionStyle.SLIDE_DOWN);
        // The source is always from_tickets_space whatever isFromSpace is, and the final flag is
        // always false.
        NavigationActions.openTicketDetail(this.navigator, ticketId, "from_tickets_space", args, false);
        return Unit.INSTANCE;
      }
    }
  }
}
