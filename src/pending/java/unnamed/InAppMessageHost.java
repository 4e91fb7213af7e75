/*
 * Shows in-app messaging UI from the Intercom Android SDK over whichever activity the overlay
 * store reports as resumed. The constructor builds a launcher presenter and a notification stack
 * controller that calls back into this host. It then launches four coroutines in the application
 * scope, each collecting the overlay store into a different IntercomOverlayCallback variant.
 * render takes an unread count and an OverlayState, animates the launcher and notification margins
 * toward the new bottom padding, then picks one action on a live activity. openNote and openPost
 * start activities there, and trackViewed reports each conversation id to metrics once.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.activities.IntercomNoteActivity;
import io.intercom.android.sdk.metrics.MetricTracker;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.DeliveryOption;
import io.intercom.android.sdk.models.LastParticipatingAdmin;
import io.intercom.android.sdk.models.OverlayState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.carousel.Carousel;
import io.intercom.android.sdk.post.IntercomPostActivity;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.IntercomSurveyActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class InAppMessageHost {
    public final LauncherPresenter launcherPresenter;
    public final LoggerHandle logger;
    public final HashSet viewedIds;
    public final NotificationStackController notificationController;
    public final MetricTracker metricTracker;
    public final OverlayController overlayController;
    public final Handler handler;
    public Activity activity;
    public Activity previousActivity;
    public final AppStateStore overlayStore;
    public final ValueProvider conversationProvider;
    public final ValueProvider configProvider;

    public InAppMessageHost(Application application, ConfigValueProvider configFlow, MetricTracker metricTracker, OverlayController overlayController, AppStateStore overlayStore, ConversationValueProvider conversationFlow) {
        this.logger = AppUtils6.logger;
        // Holds conversation ids already reported by trackViewed. Nothing in this file removes
        // entries.
        this.viewedIds = new HashSet();
        this.activity = null;
        this.previousActivity = null;
        this.configProvider = configFlow;
        this.metricTracker = metricTracker;
        this.overlayController = overlayController;
        this.overlayStore = overlayStore;
        this.conversationProvider = conversationFlow;
        LayoutInflater from = LayoutInflater.from(application);
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so work posted through it runs on the UI thread whatever
        // thread posts it.
        this.handler = new Handler(mainLooper);
        LocaleContextWrapper contextWrapper = new LocaleContextWrapper(configFlow);
        getResumedActivity();
        // The controller is given this host, and render later reaches back through
        // notifications.host to get the container.
        this.notificationController = new NotificationStackController(from, this.handler, this, metricTracker, configFlow, contextWrapper);
        LauncherCallbacks callbacks = new LauncherCallbacks((byte) 19);
        this.launcherPresenter = new LauncherPresenter(from, callbacks, metricTracker);
        AppScope scope = CoroutineUtils.appScope();
        // Collect the overlay store in the application scope
        CoreFunctions.launch(scope, null, null, new OverlayStateCollector(overlayStore, new IntercomOverlayCallback(this, (byte) 0), null, (byte) 28), 3);
        // Same store as the collector above, but with a different callback variant and selector.
        // The four launches differ only in those two values.
        CoreFunctions.launch(scope, null, null, new OverlayStateCollector(overlayStore, new IntercomOverlayCallback(this, (byte) 1), null, (byte) 24), 3);
        CoreFunctions.launch(scope, null, null, new OverlayStateCollector(overlayStore, new IntercomOverlayCallback(this, (byte) 2), null, (byte) 27), 3);
        CoreFunctions.launch(scope, null, null, new OverlayStateCollector(overlayStore, new IntercomOverlayCallback(this, (byte) 3), null, (byte) 26), 3);
    }

    public final ViewGroup getOrCreateContainer(Activity hostActivity) {
        // The container is found by a fixed view id, so repeated calls on one activity reuse it.
        // Only the first call creates and adds it.
        ViewGroup viewGroup = (ViewGroup) hostActivity.findViewById(2131362699);
        if (viewGroup == null) {
            FrameLayout container = new FrameLayout(hostActivity);
            viewGroup = container;
            // Clipping is turned off on both counts so children can draw past the container's
            // bounds and padding.
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
            viewGroup.setId(2131362699);
            // API 30 and up handles insets through an attach listener. Older versions disable
            // fitsSystemWindows and adjust on each global layout pass instead.
            if (Build.VERSION.SDK_INT >= 30) {
                viewGroup.addOnAttachStateChangeListener(new InsetsAttachListener());
            } else {
                viewGroup.setFitsSystemWindows(false);
                viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(this, container, hostActivity));
            }
            hostActivity.addContentView(viewGroup, new FrameLayout.LayoutParams(-1, -1));
        }
        return viewGroup;
    }

    public final Activity getResumedActivity() {
        // Reads the store's current state rather than a field, so it always reflects the latest
        // resumed activity. Callers in this file check the result for null.
        return ((OverlayState) this.overlayStore.overlayState.state.getValue()).getResumedHostActivity();
    }

    public final void render(Integer unreadCount, OverlayState state) {
        Activity resumedHostActivity = state.getResumedHostActivity();
        List<Conversation> conversations = state.getConversations();
        SurveyData surveyData = state.getSurveyData();
        Carousel carousel = state.getCarousel();
        int bottomPadding = state.getBottomPadding();
        ViewVisibility launcherVisibility = state.getLauncherVisibility();
        ViewVisibility inAppNotificationsVisibility = state.getInAppNotificationsVisibility();
        LauncherPresenter launcher = this.launcherPresenter;
        // Stores and uses baseMargin + bottomPadding. For example, base 16 with padding 48 gives
        // 64, and the launcher animates from its current bottom margin to 64 over 300 ms.
        int margin = launcher.bottomMargin = launcher.baseMargin + bottomPadding;
        LauncherView launcherView = launcher.view;
        // When no launcher view exists yet, only the stored bottomMargin changes.
        if (launcherView != null) {
            int[] values = new int[2];
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) launcherView.container.getLayoutParams();
            values[0] = layoutParams.bottomMargin;
            values[1] = margin;
            ValueAnimator animator = ValueAnimator.ofInt(values);
            animator.setDuration(300L);
            animator.addUpdateListener(new LauncherMarginListener(launcherView, layoutParams));
            animator.start();
        }
        launcher.setUnreadCount(unreadCount);
        NotificationStackController notifications = this.notificationController;
        notifications.bottomPadding = bottomPadding;
        HashMap entries = notifications.entries;
        // The loop and the stack move only run when at least one notification entry exists.
        if (!entries.isEmpty()) {
            for (NotificationEntry entry : (Collection<NotificationEntry>) entries.values()) {
                Context context = notifications.inflater.getContext();
                int padding = notifications.bottomPadding;
                // Only entries whose padding differs and that have a view are animated. Their
                // padding is updated first, so a repeat render with the same padding leaves them
                // alone.
                if (entry.bottomPadding != padding && entry.view != null) {
                    entry.bottomPadding = padding;
                    int[] values = new int[2];
                    int targetMargin = NotificationEntry.computeBottomMargin(entry.slot, padding, context);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) entry.view.getLayoutParams();
                    values[0] = layoutParams.bottomMargin;
                    values[1] = targetMargin;
                    ValueAnimator animator = ValueAnimator.ofInt(values);
                    animator.setDuration(300L);
                    animator.addUpdateListener(new NotificationMarginListener(entry, layoutParams, (byte) 1));
                    animator.start();
                }
            }
            View view;
            // If no activity is resumed, getOrCreateContainer fails on null. The exception is
            // caught here and the stack move is skipped.
            try {
                InAppMessageHost host = notifications.host;
                Activity hostActivity = host.getResumedActivity();
                view = host.getOrCreateContainer(hostActivity);
            } catch (Exception e) {
                e.getMessage();
                view = null;
            }
            if (view != null) {
                Resources resources = view.getResources();
                // Stack top is the container height minus two dimension values minus the padding.
                // For example, 2000 − 100 − 40 − 48 = 1812.
                notifications.stackTop = view.getHeight() - resources.getDimensionPixelSize(2131165361)
                        - resources.getDimensionPixelSize(2131165326) - bottomPadding;
                View stackView = view.findViewById(2131362773);
                if (stackView != null) {
                    // Slides the stack view's y to the new top over 300 ms, matching the margin
                    // animations.
                    ObjectAnimator.ofPropertyValuesHolder(stackView, PropertyValuesHolder.ofFloat("y", stackView.getY(), notifications.stackTop))
                            .setDuration(300L).start();
                }
            }
        }
        // Nothing is shown unless the resumed activity exists and is neither finishing nor
        // destroyed.
        if (resumedHostActivity != null && !resumedHostActivity.isFinishing() && !resumedHostActivity.isDestroyed()) {
            // The branches below are tried in order: survey, then carousel, then notification,
            // then launcher, then the fallback. The first three each require the controller not to
            // be suppressed.
            boolean noSurvey = SurveyData.Companion.getNULL().equals(surveyData);
            OverlayController controller = this.overlayController;
            if (!noSurvey && !controller.isSuppressed()) {
                int unused = IntercomSurveyActivity.D;
                Intent intent = new Intent(resumedHostActivity, IntercomSurveyActivity.class);
                intent.putExtra("parcel_survey_id", (String) null);
                intent.setFlags(335544320);
                resumedHostActivity.startActivity(intent);
            } else if (!Carousel.NULL.equals(carousel) && !controller.isSuppressed()) {
                resumedHostActivity.startActivity(new Intent(resumedHostActivity, IntercomCarouselActivity.class));
            } else if (inAppNotificationsVisibility == ViewVisibility.VISIBLE && !controller.isSuppressed() && !conversations.isEmpty()) {
                // The controller is refreshed before its key is read, so the task captures the
                // refreshed key.
                controller.refresh();
                String key = controller.key;
                // The avatar comes from the first conversation's last part. The isEmpty check on
                // this branch guarantees index 0 exists.
                Avatar avatar = conversations.get(0).lastPart().getParticipant().getAvatar();
                ShowNotificationTask task = new ShowNotificationTask((byte) 0, this, key, inAppNotificationsVisibility, resumedHostActivity, conversations);
                String imageUrl = avatar.getImageUrl();
                String imageDarkUrl = avatar.getImageDarkUrl();
                // The dark-theme URL replaces the normal one only when the activity is in dark
                // theme and that URL is non-empty.
                if (ThemeUtils.isDarkTheme(resumedHostActivity) && imageDarkUrl != null && imageDarkUrl.length() != 0) {
                    imageUrl = imageDarkUrl;
                }
                // Preload the avatar before showing the notification
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    ImageRequestBuilder builder = new ImageRequestBuilder(resumedHostActivity);
                    builder.data = imageUrl;
                    // The task runs through this listener once the image request is processed, so
                    // the notification appears with its avatar already loaded.
                    builder.listener = new ImageLoadListener(task, (byte) 8);
                    ImageLoading.enqueue(builder.build(), resumedHostActivity);
                } else {
                    // Without any avatar URL, the notification is shown right away.
                    task.run();
                }
            } else if (shouldShowLauncher(conversations, inAppNotificationsVisibility, launcherVisibility, resumedHostActivity)) {
                ViewGroup group = getOrCreateContainer(resumedHostActivity);
                // Defers attaching the launcher until runWhenReady decides the container is ready.
                ViewUtils.runWhenReady(group, new LauncherAttachTask(this, resumedHostActivity, group, (byte) 0));
            } else {
                // The fallback looks the container up without creating it, so the runnable may
                // receive null.
                View view = resumedHostActivity.findViewById(2131362699);
                resumedHostActivity.runOnUiThread(new OverlayRunnable(this, view, resumedHostActivity, (byte) 18));
            }
        }
    }

    public final void openNote(Conversation conversation) {
        try {
            Activity hostActivity = getResumedActivity();
            if (hostActivity != null) {
                // If IntercomNoteActivity.B throws IllegalArgumentException, the catch below drops
                // it and no note opens.
                hostActivity.startActivity(IntercomNoteActivity.B(hostActivity, conversation.lastPart(), conversation.getId(),
                        conversation.lastParticipatingAdmin(), conversation.getComposerState().isVisible()));
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
    }

    public final void openPost(Conversation conversation) {
        Activity hostActivity = getResumedActivity();
        if (hostActivity != null) {
            Part part = conversation.lastPart();
            String id = conversation.getId();
            LastParticipatingAdmin admin = conversation.lastParticipatingAdmin();
            boolean visible = conversation.getComposerState().isVisible();
            int unused = IntercomPostActivity.E;
            // Builds the post intent from the same fields openNote uses, plus true as a final
            // argument.
            hostActivity.startActivity(DateFormatter.createPostIntent(hostActivity, part, id, admin, visible, true));
        }
    }

    public final boolean shouldShowLauncher(List conversations, ViewVisibility notificationsVisibility, ViewVisibility launcherVisibility, Activity hostActivity) {
        // Any conversation that is not badge-only keeps the launcher hidden
        if (notificationsVisibility == ViewVisibility.VISIBLE) {
            // An empty list passes this loop, and so does one where every conversation's last part
            // is BADGE.
            for (Object item : conversations) {
                Conversation conversation = (Conversation) item;
                if (DeliveryOption.BADGE != conversation.lastPart().getDeliveryOption()) {
                    return false;
                }
            }
        }
        if (launcherVisibility == ViewVisibility.VISIBLE) {
            OverlayController controller = this.overlayController;
            // The launcher also needs the controller to be unsuppressed and active, and
            // launcherEnabled in the config as read at call time.
            if (!controller.isSuppressed() && controller.isActive() && ((AppConfig) configProvider.get()).launcherEnabled) {
                return true;
            }
        }
        return false;
    }

    public final void trackViewed(int position, String messageType, String conversationId) {
        HashSet hashSet = this.viewedIds;
        // The check is keyed only on conversationId. A second call with a new position or message
        // type for the same id reports nothing.
        if (hashSet.contains(conversationId)) {
            return;
        }
        hashSet.add(conversationId);
        this.metricTracker.viewedInApp(messageType, conversationId, position);
    }
}
