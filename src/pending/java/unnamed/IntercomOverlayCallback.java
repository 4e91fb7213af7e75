/*
 * Keeps an InAppMessageHost's overlay in step with store updates and activity lifecycle events,
 * with kind choosing one of four handlers over the shared host. Kinds 0 and 2 both call
 * updateOverlay with the number of dismissed part ids and an OverlayState: kind 0 receives the set
 * and reads the state from the store, and kind 2 does the reverse. Kind 1 reacts to a config
 * update by scheduling a ViewAttachRunnable on the resumed host activity's container or by passing
 * the stored config to the notification controller. Any other kind tracks activities in the host's
 * resumedActivity and pausedActivity fields and hands overlay containers to SwitchingRunnable on
 * each activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.OverlayState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntercomOverlayCallback implements Function1 {

    /**
     * Values 0, 1 and 2 pick their handlers; any other value runs the lifecycle handler.
     */
    public final byte kind;
    public final InAppMessageHost owner;

    public IntercomOverlayCallback(InAppMessageHost inAppMessageHost, byte b) {
        this.kind = b;
        this.owner = inAppMessageHost;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity currentActivity;
        byte b = this.kind;
        InAppMessageHost inAppMessageHost = this.owner;
        switch (b) {
            case 0:
                Set dismissedInfo = (Set) obj;

                OverlayState value = (OverlayState) inAppMessageHost.overlayStore.overlayState.state.getValue();
                inAppMessageHost.updateOverlay(dismissedInfo.size(), value);
                return Unit.INSTANCE;
            case 1:
                AppConfig it = (AppConfig) obj;

                AppStateStore appStateStore = inAppMessageHost.overlayStore;
                Visibility launcherVisibility = ((OverlayState) appStateStore.overlayState.state.getValue()).getLauncherVisibility();
                MutableStateFlow mutableStateFlow = appStateStore.overlayState.state;
                Visibility iAmVisibility = ((OverlayState) mutableStateFlow.getValue()).getInAppNotificationsVisibility();
                List<Conversation> conversations = ((OverlayState) mutableStateFlow.getValue()).getConversations();
                Activity currentActivity2 = ((OverlayState) mutableStateFlow.getValue()).getResumedHostActivity();
                // The container path runs only for a host activity that is neither finishing nor
                // destroyed and for which shouldShowInAppBadge accepts the current conversations
                // and both visibilities.
                if (currentActivity2 != null && !currentActivity2.isFinishing() && !currentActivity2.isDestroyed() && inAppMessageHost.shouldShowInAppBadge(conversations, iAmVisibility, launcherVisibility, currentActivity2)) {
                    ViewGroup orCreateContainer = inAppMessageHost.getOrCreateContainer(currentActivity2);
                    final Activity activity2 = currentActivity2;
                    final ViewGroup viewGroup2 = orCreateContainer;
                    final InAppMessageHost inAppMessageHost3 = inAppMessageHost;
                    // The runnable captures this activity and container, so it uses them even if
                    // the store changes before it runs.
                    AppUtils5.runAfterLayout(orCreateContainer, new ViewAttachRunnable(inAppMessageHost3, activity2, viewGroup2, (byte) 1));
                } else {
                    InAppNotificationController inAppNotificationController = inAppMessageHost.inAppNotificationController;
                    // The controller gets the config currently held in configStore.
                    AppConfig appConfig = (AppConfig) inAppMessageHost.configStore.get();
                    inAppNotificationController.onConfigChanged(appConfig);
                }
                return Unit.INSTANCE;
            case 2:
                OverlayState it2 = (OverlayState) obj;

                Set dismissedInfo2 = (Set) inAppMessageHost.overlayStore.dismissedPartIds.state.getValue();
                inAppMessageHost.updateOverlay(dismissedInfo2.size(), it2);
                return Unit.INSTANCE;
            default:
                ActionRequest it3 = (ActionRequest) obj;

                // Both fields are copied before any branch changes them, so the runnables below
                // act on the activities stored before this event.
                Activity currentActivity3 = inAppMessageHost.resumedActivity;
                Activity currentActivity4 = inAppMessageHost.pausedActivity;
                // A resumed event stores its activity in pausedActivity and clears
                // resumedActivity; a paused event does the reverse, and code reading these fields
                // must follow that mapping.
                if (it3 instanceof ActivityResumedState) {
                    Activity activity3 = ((ActivityResumedState) it3).activity;

                    // The previously stored activity's container is handed off only when a
                    // different activity arrives; a repeat event for the same activity leaves it
                    // in place.
                    if (activity3 != currentActivity3 && currentActivity3 != null) {
                        // findViewById returns null when the activity has no such view, so
                        // SwitchingRunnable can receive null.
                        View viewFindViewById = currentActivity3.findViewById(R.id.intercom_overlay_container);
                        final Activity activity4 = currentActivity3;
                        currentActivity3.runOnUiThread(new SwitchingRunnable(inAppMessageHost, viewFindViewById, activity4, (byte) 18));
                    }
                    inAppMessageHost.pausedActivity = activity3;
                    inAppMessageHost.resumedActivity = null;
                } else if (it3 instanceof ActivityPausedState) {
                    Activity activity5 = ((ActivityPausedState) it3).activity;

                    inAppMessageHost.resumedActivity = activity5;
                    inAppMessageHost.pausedActivity = null;
                } else if (it3 instanceof ActivityStoppedState) {
                    Activity activity6 = ((ActivityStoppedState) it3).activity;

                    // Only a stop of the activity held in resumedActivity has an effect; stops of
                    // other activities are ignored.
                    if (activity6 == currentActivity3) {
                        if (currentActivity3 != null) {
                            View viewFindViewById2 = currentActivity3.findViewById(R.id.intercom_overlay_container);
                            final Activity activity7 = currentActivity3;
                            currentActivity3.runOnUiThread(new SwitchingRunnable(inAppMessageHost, viewFindViewById2, activity7, (byte) 18));
                        }
                        inAppMessageHost.resumedActivity = null;
                    }
                } else if (it3 instanceof ActivityDestroyedState) {
                    // Passing null removes every pending callback and message on the main handler
                    // before both stored activities are handled and cleared.
                    inAppMessageHost.mainHandler.removeCallbacksAndMessages(null);
                    if (currentActivity3 != null) {
                        View viewFindViewById3 = currentActivity3.findViewById(R.id.intercom_overlay_container);
                        final Activity activity8 = currentActivity3;
                        currentActivity3.runOnUiThread(new SwitchingRunnable(inAppMessageHost, viewFindViewById3, activity8, (byte) 18));
                    }
                    if (currentActivity4 != null && (currentActivity = currentActivity4) != null) {
                        View viewFindViewById4 = currentActivity.findViewById(R.id.intercom_overlay_container);
                        final Activity activity9 = currentActivity;
                        currentActivity.runOnUiThread(new SwitchingRunnable(inAppMessageHost, viewFindViewById4, activity9, (byte) 18));
                    }
                    inAppMessageHost.resumedActivity = null;
                    inAppMessageHost.pausedActivity = null;
                }
                return Unit.INSTANCE;
        }
    }
}
