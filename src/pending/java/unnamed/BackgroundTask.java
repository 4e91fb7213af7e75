/*
 * Runs one of three deferred jobs chosen by the type byte, with the four Object fields and the
 * list carrying that job's arguments as the matching constructor stored them. Type 0 decides how
 * incoming conversations reach an in-app message host: it opens a post or note screen, or hands
 * them to the current notification view or to the launcher. Type 1 forwards its arguments to a
 * RevenueCat payment-check helper. Any other type builds a Sentry view hierarchy from a view,
 * publishes it through an AtomicReference and releases a CountDownLatch.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;

import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.DeliveryOption;
import io.intercom.android.sdk.models.MessageStyle;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.ViewHierarchyEventProcessor;
import io.sentry.protocol.ViewHierarchy;
import io.sentry.protocol.ViewHierarchyNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(): 0 and 1 have their own cases, and every other value takes the
     * view-hierarchy path.
     */
    public final byte type;
    public final Object target;
    public final Object data;
    public final List conversations;
    public final Object callback;
    public final Object extra;

    /**
     * Typed constructor for the payment-check job: it fixes type to 1 and stores each argument in
     * the slot that case 1 casts it back from.
     */
    public BackgroundTask(AtomicBoolean atomicBoolean, BackgroundData backgroundData, Callback callback, BillingBridge billingBridge, List list) {
        this.type = (byte) 1;
        this.target = atomicBoolean;
        this.data = backgroundData;
        this.callback = callback;
        this.extra = billingBridge;
        this.conversations = list;
    }

    /**
     * General constructor. The caller must store objects of the types run() casts to for the
     * chosen type, or run() throws ClassCastException.
     */
    public BackgroundTask(byte b, Object obj, Object obj2, Object obj3, Object obj4, List list) {
        this.type = b;
        this.target = obj;
        this.data = obj2;
        this.callback = obj3;
        this.extra = obj4;
        this.conversations = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.type;
        List list = this.conversations;
        Object obj = this.extra;
        Object obj2 = this.callback;
        Object obj3 = this.data;
        Object obj4 = this.target;
        switch (b) {
            case 0:
                InAppMessageHost inAppMessageHost = (InAppMessageHost) obj4;
                String str = (String) obj3;
                Visibility visibility = (Visibility) obj2;
                Activity activity = (Activity) obj;
                ConversationState conversationState = inAppMessageHost.conversationState;
                conversationState.refresh();
                // Nothing is shown unless the id matches the refreshed active conversation, the
                // host is visible and no load is in progress. An empty list also ends the job.
                if (str.equals(conversationState.activeConversationId) && visibility == Visibility.VISIBLE && !conversationState.isLoading()) {
                    List list2 = this.conversations;
                    if (!list2.isEmpty()) {
                        InAppNotificationController inAppNotificationController = inAppMessageHost.inAppNotificationController;
                        LauncherController launcherController = inAppMessageHost.launcherController;
                        ViewGroup orCreateContainer = inAppMessageHost.getOrCreateContainer(activity);
                        Conversation conversation = (Conversation) list2.get(0);
                        MessageStyle messageStyle = conversation.lastPart().getMessageStyle();
                        DeliveryOption deliveryOption = conversation.lastPart().getDeliveryOption();
                        // Only a lone conversation with nothing queued in the launcher and a
                        // non-summary delivery may open a full screen. For example, one
                        // conversation with FULL delivery and POST style opens the post screen.
                        // FULL with CHAT style, SUMMARY delivery, two or more conversations, or
                        // queued launcher items all go to the notification path below.
                        if (list2.size() <= 1 && launcherController.pendingConversations.isEmpty() && deliveryOption != DeliveryOption.SUMMARY) {
                            DeliveryOption fullOption = DeliveryOption.FULL;
                            if (deliveryOption != fullOption || !MessageStyle.CHAT.equals(messageStyle)) {
                                if (deliveryOption == fullOption) {
                                    if (MessageStyle.POST.equals(messageStyle)) {
                                        inAppMessageHost.trackViewedInApp(1, conversation.getId(), conversation.lastPart().getId());
                                        inAppMessageHost.openPostActivity(conversation);
                                        return;
                                    }
                                    if (MessageStyle.NOTE.equals(messageStyle)) {
                                        inAppMessageHost.trackViewedInApp(1, conversation.getId(), conversation.lastPart().getId());
                                        inAppMessageHost.openNoteActivity(conversation);
                                        return;
                                    }
                                }
                                // A single conversation that passed the check above but is not
                                // FULL, or is FULL with a style other than POST or NOTE, ends here
                                // without display.
                                return;
                            }
                        }
                        // An existing pending notification is taken and its field cleared before
                        // its transition starts.
                        NotificationView notificationView = inAppNotificationController.pendingNotification;
                        if (notificationView != null) {
                            inAppNotificationController.pendingNotification = null;
                            // With exactly one conversation, the current notification first scales
                            // up to 110% over 100 ms, and the listener then runs transition
                            // variant 0. With more conversations it is hidden and variant 1 runs.
                            if (list2.size() == 1) {
                                NotificationTransition transition = new NotificationTransition(inAppMessageHost, notificationView, orCreateContainer, list2, (byte) 0);
                                notificationView.rootView.animate().scaleX(1.1F).scaleY(1.1F).setDuration(100L)
                                        .setListener(new ScaleAnimationListener(notificationView, transition)).start();
                            } else {
                                notificationView.hide(new NotificationTransition(inAppMessageHost, notificationView, orCreateContainer, list2, (byte) 1));
                            }
                        } else {
                            launcherController.getClass();
                            // With no pending notification, the launcher receives the list once
                            // the container has been laid out.
                            AppUtils5.runAfterLayout(orCreateContainer, new DispatchRunnable2(launcherController, list2, orCreateContainer, (byte) 0));
                        }
                    }
                }
                return;
            case 1:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.a((AtomicBoolean) obj4, (BackgroundData) obj3, (Callback) obj2, (BillingBridge) obj, list);
                return;
            default:
                AtomicReference atomicReference = (AtomicReference) obj4;
                View view = (View) obj3;
                CountDownLatch countDownLatch = (CountDownLatch) obj2;
                ILogger logger = (ILogger) obj;
                try {
                    // The hierarchy holds a single root node for the given view. addChildren then
                    // fills that node's subtree, with the list passed as its third argument.
                    ArrayList arrayList = new ArrayList(1);
                    ViewHierarchy viewHierarchy = new ViewHierarchy("android_view_system", arrayList);
                    ViewHierarchyNode node = ViewHierarchyEventProcessor.viewToNode(view);
                    arrayList.add(node);
                    ViewHierarchyEventProcessor.addChildren(view, node, list);
                    // The reference is set before the latch is released, so a thread released by
                    // the latch reads the finished hierarchy.
                    atomicReference.set(viewHierarchy);
                    countDownLatch.countDown();
                    return;
                } catch (Throwable th) {
                    // Any throwable during the walk is logged at ERROR level. The reference is
                    // left unset, and the latch is not counted down on this path.
                    logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", th);
                    return;
                }
        }
    }
}
