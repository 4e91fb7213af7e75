/*
 * Runs one deferred action chosen by a kind byte: the constructors capture a target, an argument
 * and an extra value, and run casts those three to the types that kind's case expects before
 * acting on them. Kinds 0 to 28 each have their own case; every other byte value, negatives
 * included, reaches the default branch, which handles a motion event. Many cases only forward to a
 * static helper, while others do the work inline, such as releasing an audio track, logging an arm
 * assignment, delivering a call's response or failure, or starting WebView up.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;

import com.appsflyer.internal.AFa1uSDK;
import com.appsflyer.internal.AFd1uSDK;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher;
import com.revenuecat.purchases.interfaces.Callback;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.CallbackExceptionImpl;
import org.json.JSONObject;

/**
 * Runs one of several deferred tasks, selected by {@code kind}, on up to three captured values.
 */
public final class SwitchingRunnable implements Runnable {
    public final Object extra;
    /**
     * Each case in run reads these three values as its own types; for kind 4, target is an
     * AudioTrack, argument a Handler and extra a release callback, so a value of the wrong type
     * for its kind fails with ClassCastException.
     */
    public final Object target;
    public final Object argument;
    public final byte kind;

    public SwitchingRunnable(Object target, Object argument, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Every case ends in return or break, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                AdPresenter.fadeIn((NetworkState2) this.target, (AdWebView) this.argument, (ActionRunnable) this.extra);
                return;
            case 1:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.target, (String) this.argument, (com.vungle.ads.internal.util.s) this.extra);
                return;
            case 2:
                ActionModeHolder holder = (ActionModeHolder) this.target;
                ActionCallbacks callbacks = (ActionCallbacks) this.argument;
                ActionModeCloser closer = (ActionModeCloser) this.extra;
                // The started action mode is kept on the holder; if the view returns null instead
                // of starting one, the closer is called right away.
                holder.actionMode = holder.view.startActionMode(new ActionModeCallbackAdapter(callbacks), 1);
                if (holder.actionMode == null) closer.close();
                return;
            case 3:
                ErrorSink sink = (ErrorSink) this.target;
                HttpResult result = (HttpResult) this.argument;
                String message = (String) this.extra;
                // Reports error code 1001 with the HTTP status and message in the text: status 404
                // and message "timeout" give "ERROR - [HTTP 404] - timeout".
                sink.reportError(new ErrorEvent(1001, "ERROR - [HTTP " + result.statusCode + "] - " + message));
                return;
            case 4:
                AudioTrack track = (AudioTrack) this.target;
                Handler handler = (Handler) this.argument;
                ReleaseCallback callback = (ReleaseCallback) this.extra;
                // Flush and release come first; the finally block still posts the callback task
                // and drops the executor reference if either throws, and the exception then
                // propagates.
                try {
                    track.flush();
                    track.release();
                } finally {
                    // The callback task is posted only while the handler's looper thread is still
                    // alive, so nothing is queued for a thread that has already ended.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new DestroyTask(callback, (byte) 13));
                    }
                    // Users of the shared executor are counted under ExecutorHolder.lock; a drop
                    // from 1 to 0 shuts it down and sets the field to null, while a drop from 2 to
                    // 1 leaves it running.
                    synchronized (ExecutorHolder.lock) {
                        ExecutorHolder.refCount--;
                        if (ExecutorHolder.refCount == 0) {
                            ExecutorService executor = ExecutorHolder.executor;
                            Objects.requireNonNull(executor);
                            executor.shutdown();
                            ExecutorHolder.executor = null;
                        }
                    }
                }
                return;
            case 5:
                ExperimentHolder holder1 = (ExperimentHolder) this.target;
                String armKey = (String) this.argument;
                ArmConfig config = (ArmConfig) this.extra;
                ListenerSpec spec = holder1.listenerSpec;
                EventLogger logger = (EventLogger) ((ValueProvider2) spec.loggerProvider).get();
                // Each guard below leaves the switch without logging: a null logger, empty
                // metadata or values, no metadata entry for armKey, or an empty choiceId.
                if (logger == null) break;
                JSONObject choices = config.armMetadata;
                if (choices.length() < 1) break;
                JSONObject arms = config.armValues;
                if (arms.length() < 1) break;
                JSONObject object = choices.optJSONObject(armKey);
                if (object == null) break;
                String choiceId = object.optString("choiceId");
                if (choiceId.isEmpty()) break;
                // The check against the recorded choice and the put share the map's lock, so a
                // choiceId already stored for armKey is logged only once even when two threads
                // race; a changed choiceId replaces the old one and is logged.
                synchronized (spec.activeChoices) {
                    if (choiceId.equals(((Map) spec.activeChoices).get(armKey))) break;
                    ((Map) spec.activeChoices).put(armKey, choiceId);
                }
                Bundle bundle = new Bundle();
                bundle.putString("arm_key", armKey);
                bundle.putString("arm_value", arms.optString(armKey));
                bundle.putString("personalization_id", object.optString("personalizationId"));
                // armIndex falls back to -1 when the metadata entry has no such key.
                bundle.putInt("arm_index", object.optInt("armIndex", -1));
                bundle.putString("group", object.optString("group"));
                ((AnalyticsEventLogger) logger).logEvent("fp", "personalization_assignment", bundle);
                // A second event then carries only the choice id, under the _fpid key.
                Bundle bundle2 = new Bundle();
                bundle2.putString("_fpid", choiceId);
                ((AnalyticsEventLogger) logger).logEvent("fp", "_fpc", bundle2);
                break;
            case 6:
                CallHolder holder2 = (CallHolder) this.target;
                CallCallback callback1 = (CallCallback) this.argument;
                Response response = (Response) this.extra;
                Call call = (Call) holder2.call;
                // If the call's transmitter reports cancellation, the received response is dropped
                // and the callback gets an IOException("Canceled") instead; either way it gets
                // exactly one of onFailure or onResponse.
                if (call.transmitter.isCanceled()) {
                    callback1.onFailure(call, new IOException("Canceled"));
                } else callback1.onResponse(call, response);
                break;
            case 7:
                CallHolder holder3 = (CallHolder) this.target;
                CallCallback callback2 = (CallCallback) this.argument;
                Throwable ex = (Throwable) this.extra;
                callback2.onFailure((Call) holder3.call, ex);
                break;
            case 8:
                ViewGroup group = (ViewGroup) this.target;
                View view = (View) this.argument;
                TransitionHolder holder4 = (TransitionHolder) this.extra;
                // The view transition is ended on the group before the operation's controller is
                // told to end this holder.
                group.endViewTransition(view);
                ((TransitionManagerAdapter) holder4.operation.controller).end(holder4);
                break;
            case 9:
                IntentService service = (IntentService) this.target;
                Intent intent = (Intent) this.argument;
                BlockstoreRequest request = (BlockstoreRequest) this.extra;
                // complete(null) sits in finally, so the request is completed even when
                // handleIntent throws, and that exception still propagates.
                try {
                    service.handleIntent(intent);
                } finally {
                    request.complete(null);
                }
                break;
            case 10:
                Context context = (Context) this.target;
                ExoSession session = (ExoSession) this.argument;
                ContentInfoWrapper wrapper = (ContentInfoWrapper) this.extra;
                MediaMetricsManager metricsManager = MediaMetricsManager.create(context);
                // Without a metrics manager the case only logs a warning and registers nothing.
                if (metricsManager == null) {
                    ChatBody.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                } else {
                    SessionComponents components = session.components;
                    // The getClass() calls throw NullPointerException on a null components or
                    // playerId before they are used.
                    components.getClass();
                    components.analytics.addListener(metricsManager);
                    LogSessionId logSessionId = metricsManager.getLogSessionId();
                    // The log session id is set while holding the wrapper's monitor, ordering it
                    // with other code that locks the same wrapper.
                    synchronized (wrapper) {
                        PlayerIdHolder playerId = wrapper.playerId;
                        playerId.getClass();
                        playerId.setLogSessionId(logSessionId);
                    }
                }
                break;
            case 11:
                Fragment fragment = (Fragment) this.target;
                fragment.H = fragment.H((LayoutInflater) this.argument, (ViewGroup) this.extra);
                break;
            case 12:
                GaugeManager.a((GaugeManager) this.target, (String) this.argument, (AppState) this.extra);
                break;
            case 13:
                GoogleDeviceIdentifiersFetcher.a((GoogleDeviceIdentifiersFetcher) this.target, (Application) this.argument, (Function1) this.extra);
                break;
            case 14:
                UploadDataSinkBridge bridge = (UploadDataSinkBridge) this.target;
                String label = (String) this.argument;
                UploadTask task = (UploadTask) this.extra;
                // The trace section is ended on both exits: in the catch before rethrowing, and
                // after the try on normal exit; a failure of endSection during the rethrow is
                // attached as suppressed so the first error is kept.
                TraceSection.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + label + " running callback");
                try {
                    CronetRequest request2 = ((CronetUploadRequest) bridge).request;
                    try {
                        // A throwing upload task is caught here and fails the request with a
                        // CallbackExceptionImpl wrapping the cause.
                        task.run();
                    } catch (Throwable e) {
                        request2.failWithException(new CallbackExceptionImpl("Exception received from UploadDataProvider", e));
                    }
                } catch (Throwable e2) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e3) {
                        e2.addSuppressed(e3);
                    }
                    throw e2;
                }
                Trace.endSection();
                break;
            case 15:
                CronetResponseHandler handler2 = (CronetResponseHandler) this.target;
                UrlResponseInfo info = (UrlResponseInfo) this.argument;
                CronetException ex2 = (CronetException) this.extra;
                CronetRequest request3 = handler2.request;
                // An Exception from the listener's onFailed is only logged, so the metrics step
                // and the pending-count decrement below still run.
                try {
                    handler2.listener.onFailed(request3, info, ex2);
                } catch (Exception e4) {
                    request3.logError("onFailed", e4);
                }
                // The metrics step is handed to the request's execute, then the request's pending
                // count drops by one.
                handler2.request.execute(new DispatchRunnable4(handler2, (byte) 6), "maybeReportMetrics");
                request3.state.pendingCount.decrementAndGet();
                break;
            case 16:
                FlowBinder binder = (FlowBinder) this.target;
                Snapshot snapshot = (Snapshot) this.argument;
                PendingItem item = (PendingItem) this.extra;
                SessionComponents components2 = binder.components;
                // The snapshot's items, through ImmutableItemList.copyOf, replace the builder's
                // list; only a non-empty list sets firstItem to its first entry and targetItem to
                // the given item, otherwise both keep their earlier values.
                InterceptorList list = snapshot.items();
                StateBuilder builder = components2.builder;
                Owner owner = components2.owner;
                owner.getClass();
                builder.items = ImmutableItemList.copyOf(list);
                if (!list.isEmpty()) {
                    builder.firstItem = (PendingItem) list.get(0);
                    item.getClass();
                    builder.targetItem = item;
                }
                // currentItem is resolved only while unset, from the owner, the new items, the
                // first item and the period info; the builder is then updated with the owner's
                // current state in every case.
                if ((PendingItem) builder.currentItem == null) {
                    PendingItem pendingItem = StateBuilder.resolveCurrent(owner, (ImmutableItemList) builder.items, (PendingItem) builder.firstItem, (PeriodInfo) builder.periodInfo);
                    builder.currentItem = pendingItem;
                }
                builder.update(((ExoSession) owner).currentState());
                break;
            case 17:
                ListenerHost host = (ListenerHost) this.target;
                Pair pair = (Pair) this.argument;
                RequestHandler handler3 = (RequestHandler) this.extra;
                // The pair must hold an Integer first and a PendingItem second; both go, with the
                // handler, to the host owner's dispatcher.
                host.owner.dispatcher.dispatch((Integer) pair.first, (PendingItem) pair.second, handler3);
                break;
            case 18:
                InAppMessageHost host1 = (InAppMessageHost) this.target;
                View view1 = (View) this.argument;
                Activity activity = (Activity) this.extra;
                if (view1 != null) {
                    InAppNotificationController controller = host1.inAppNotificationController;
                    // Any shown overlay is dismissed and its reference cleared, so it is not
                    // dismissed again on a later call.
                    OverlayHandle overlay = controller.overlay;
                    if (overlay != null) {
                        overlay.dismiss(null);
                        controller.overlay = null;
                    }
                    host1.launcherController.detach((ViewGroup) view1);
                    // The view is removed from its parent only while the activity is neither
                    // finishing nor destroyed and the view is still attached.
                    if (!activity.isFinishing() && !activity.isDestroyed() && view1.getParent() != null) {
                        ((ViewGroup) view1.getParent()).removeView(view1);
                    }
                }
                break;
            case 19:
                SurfaceRenderer renderer = (SurfaceRenderer) this.target;
                renderer.attach((SurfaceView) this.argument, (DispatchRunnable3) this.extra);
                break;
            case 20:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.b((BillingBridge) this.target, (AtomicBoolean) this.argument, (Callback) this.extra);
                break;
            case 21:
                SettingsWriter writer = (SettingsWriter) this.target;
                Settings settings = (Settings) this.argument;
                AppState appState = (AppState) this.extra;
                MetricBuilder metricBuilder = MetricMessage.newBuilder();
                // copyOnWrite runs before the settings are set on the builder's instance; the
                // filled builder and app state then go to the writer.
                metricBuilder.copyOnWrite();
                ((MetricMessage) metricBuilder.instance).setSettings(settings);
                writer.write(metricBuilder, appState);
                break;
            case 22:
                WebViewStartUpConfig webViewStartUpConfig = (WebViewStartUpConfig) this.target;
                WebViewStartUpHolder webViewStartUpHolder = (WebViewStartUpHolder) this.argument;
                Context applicationContext = (Context) this.extra;
                Uri uri2 = WebViewCompat.a;
                androidx.datastore.preferences.protobuf.n.p();
                // Start-up is chosen by feature support: direct start-up first, then async
                // start-up with the holder wrapped as a callback, and otherwise a fallback on this
                // thread that posts a task built from the holder to the main looper.
                if (FeatureFlags.DIRECT_START_UP.isSupported()) {
                    StartUpProvider.impl.startUp(webViewStartUpConfig, webViewStartUpHolder);
                } else if (FeatureFlags.ASYNC_START_UP.isSupported()) {
                    StartUpImpl starter = StartUpProvider.impl;
                    // Throws at once on a null holder instead of wrapping it.
                    Objects.requireNonNull(webViewStartUpHolder);
                    starter.startUpAsync(webViewStartUpConfig, new StartUpCallbackAdapter(webViewStartUpHolder, (byte) 5));
                } else {
                    // The default user agent is fetched, and its result discarded, only when the
                    // config asks for UI-thread start-up tasks.
                    if (webViewStartUpConfig.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(applicationContext.getApplicationContext());
                    }
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable3(webViewStartUpHolder, (byte) 14));
                }
                break;
            case 23:
                WebViewStartUpConfig config2 = (WebViewStartUpConfig) this.target;
                WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) this.argument;
                Context applicationContext2 = (Context) this.extra;
                Uri uri3 = WebViewCompat.a;
                androidx.datastore.preferences.protobuf.n.p();
                // Kind 23 follows kind 22 without the direct path: async start-up when supported,
                // otherwise the same user-agent step and a main-looper post for the callback.
                if (FeatureFlags.ASYNC_START_UP.isSupported()) {
                    StartUpProvider.impl.startUpAsync(config2, new StartUpCallbackBridge(webViewStartUpCallback, (byte) 0));
                } else {
                    if (config2.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(applicationContext2.getApplicationContext());
                    }
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable3(webViewStartUpCallback, (byte) 13));
                }
                break;
            case 24:
                AFa1uSDK.c((AFa1uSDK) this.target, (Context) this.argument, (Intent) this.extra);
                break;
            case 25:
                AFd1uSDK.a((AFd1uSDK) this.target, (Throwable) this.argument, (String) this.extra);
                break;
            case 26:
                io.sentry.android.core.c component = (io.sentry.android.core.c) this.target;
                Runnable task2 = (Runnable) this.argument;
                String name = (String) this.extra;
                // A failing task is swallowed; only a non-null name leads to a WARNING-level call
                // on the options' logger, e.g. name "init" gives "Failed to execute init".
                try {
                    task2.run();
                } catch (Throwable e5) {
                    if (name != null) {
                        ((SentryAndroidOptions) component.c).getLogger().g(io.sentry.v5.WARNING, "Failed to execute ".concat(name));
                    }
                }
                break;
            case 27:
                io.sentry.android.core.h integration = (io.sentry.android.core.h) this.target;
                io.sentry.y6 options = (io.sentry.y6) this.argument;
                io.sentry.h1 scopes = (io.sentry.h1) this.extra;
                ArrayList pending = integration.m;
                // Nothing happens once integration.p_2 reads true; otherwise pending entries are
                // drained.
                if (!integration.p_2.get()) {
                    ArrayList collected = new ArrayList<>(pending.size());
                    io.sentry.util.a lock = integration.w_2;
                    // Entries are converted with the options and the pending list cleared between
                    // w_2.c() and w_2.close(); close runs on both the normal and the failing path,
                    // and the converted entries reach scopes.o only after close.
                    lock.c();
                    try {
                        for (io.sentry.u3 entry : (ArrayList<io.sentry.u3>) pending) {
                            collected.add(entry.a(options));
                        }
                        pending.clear();
                    } catch (Throwable e6) {
                        try {
                            lock.close();
                        } catch (Throwable e7) {
                            e6.addSuppressed(e7);
                        }
                        throw e6;
                    }
                    lock.close();
                    for (io.sentry.v3 collectedEntry : (ArrayList<io.sentry.v3>) collected) {
                        scopes.o(collectedEntry);
                    }
                }
                break;
            case 28:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.target,
                        (com.vungle.ads.internal.model.j3) this.argument, (com.vungle.ads.internal.network.o) this.extra);
                break;
            default:
                ads_mobile_sdk.w53 owner1 = (ads_mobile_sdk.w53) this.target;
                MotionEventHandler callback4 = (MotionEventHandler) this.argument;
                MotionEvent event = (MotionEvent) this.extra;
                try {
                    // The event is recycled in finally whether or not the handler throws, so
                    // nothing may use it once this runnable has run.
                    callback4.handle(event);
                } catch (ads_mobile_sdk.wo3 e8) {
                    ads_mobile_sdk.vi3 reporter = owner1.d;
                    ads_mobile_sdk.yk0 eventId = ads_mobile_sdk.yk0.EVENT_ID_UNSPECIFIED;
                    reporter.a.a(15004, -1L, null, e8);
                } finally {
                    event.recycle();
                }
                break;
        }
    }

    /**
     * Fixes kind 11, so run takes the fragment branch with the inflater as argument and the
     * container as extra.
     */
    public SwitchingRunnable(Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.kind = (byte) 11;
        this.target = fragment;
        this.argument = inflater;
        this.extra = container;
    }
}
