/*
 * Packs many small callbacks into one Runnable type. Each instance stores two arguments and a kind
 * code, and run casts both arguments to the types that kind expects before acting on them. A kind
 * that doesn't match its arguments fails only at run time, with a ClassCastException. Any kind
 * outside 0 to 28, including a negative byte, takes the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;

import androidx.core.app.FrameMetricsAggregator;

import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.google.BillingWrapper;
import com.vungle.ads.internal.ConfigManager;
import com.vungle.ads.internal.persistence.FilePreferences;

import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several small tasks, selected by kind, on the two captured arguments.
public final class SwitchRunnable implements Runnable {
    /**
     * Fixed at construction; chooses the branch in run and how both arguments are cast.
     */
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Fixes kind 27. The integration parameter is not stored; only the two arguments are kept, for
     * the static call in that case.
     */
    public SwitchRunnable(ActivityLifecycleIntegration integration, io.sentry.p1 firstArg, io.sentry.p1 secondArg) {
        kind = 27;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        // Used only by case 11, to record whether the new value equals the stored one.
        boolean same = false;
        switch (kind) {
            case 0:
                {
                    WebViewBinding holder = (WebViewBinding) this.firstArg;
                    AdWebView secondArg = (AdWebView) this.secondArg;
                    // When the reference is empty, nothing happens. Otherwise two tasks are
                    // launched on the tracker's scope, the holder is marked bound, and a debug
                    // entry is logged.
                    ads_mobile_sdk.c7 transformer = holder.owner.session.trackerRef.get();
                    if (transformer != null) {
                        ads_mobile_sdk.jp0 viewTracker = (ads_mobile_sdk.jp0) transformer.a;
                        CoroutineScope2 scope = viewTracker.h;
                        // Null-checks the view before it is captured by the launched task.
                        secondArg.getClass();
                        CoroutineLauncher2.launch(scope, null, null, new AdSdkSuspendTask(viewTracker, secondArg, null, (byte) 10), 3);
                        CoroutineLauncher2.launch(scope, null, null, new SuspendTask(viewTracker, null, (byte) 23), 3);
                        holder.bound = true;
                        AppUtils6.logDebug(transformer, AppUtils6.describeObject(holder), new DispatchFunction(secondArg, (byte) 1));
                    }
                    return;
                }
            case 1:
                ((ItemReceiver) this.firstArg).receive((ReceivedItem) this.secondArg);
                return;
            case 2:
                {
                    SerialExecutor executor = (SerialExecutor) this.firstArg;
                    Runnable runnable = (Runnable) this.secondArg;
                    try {
                        runnable.run();
                    } finally {
                        // drainNext runs even when the task throws, and the exception still
                        // propagates afterward.
                        executor.drainNext();
                    }
                    return;
                }
            case 3:
                BillingWrapper.d((BillingAction) this.firstArg, (BillingWrapper) this.secondArg);
                return;
            case 4:
                BillingWrapper.e((Function1) this.firstArg, (PurchasesError) this.secondArg);
                return;
            case 5:
                {
                    EventTarget target = (EventTargetImpl) this.firstArg;
                    TargetEvent event = (TargetEvent) this.secondArg;
                    // The event is handed to a new handler posted on the target's dispatcher
                    // instead of being handled inline.
                    target.dispatcher.post(new LifecycleEventHandler2(event, target, (byte) 1));
                    return;
                }
            case 6:
                {
                    DeferredProvider holder = (DeferredProvider) this.firstArg;
                    ValueProvider2 provider = (ValueProvider2) this.secondArg;
                    // Only the first provide succeeds. The pending handler is swapped out and the
                    // provider stored under the holder's lock. The handler is then called outside
                    // the lock. A later call sees a delegate other than NOT_PROVIDED and throws.
                    if (holder.delegate == DeferredProvider.NOT_PROVIDED) {
                        ProviderHandler pending;
                        synchronized (holder) {
                            pending = holder.handler;
                            holder.handler = null;
                            holder.delegate = provider;
                        }
                        pending.handle(provider);
                    } else {
                        StateErrors.throwIllegalState("provide() can be called only once.");
                    }
                    return;
                }
            case 7:
                {
                    LazyValueSet holder = (LazyValueSet) this.firstArg;
                    ValueProvider2 provider = (ValueProvider2) this.secondArg;
                    // Under the holder's lock, a provider is queued while values is still null;
                    // once values exists, the provider's value is fetched and added at once,
                    // inside the lock.
                    synchronized (holder) {
                        if (holder.values == null) {
                            holder.pendingProviders.add(provider);
                        } else {
                            holder.values.add(provider.get());
                        }
                    }
                    return;
                }
            case 8:
                ConfigManager.a((Map) this.firstArg, (com.vungle.ads.internal.downloader.t) this.secondArg);
                return;
            case 9:
                ((PreferenceWriter) this.firstArg).write((String) this.secondArg, Boolean.FALSE);
                return;
            case 10:
                ((ReporterCore) this.firstArg).handle((ReportRequest) this.secondArg);
                return;
            case 11:
                {
                    ReporterCore holder = (ReporterCore) this.firstArg;
                    String value = (String) this.secondArg;
                    SessionMetadata state = holder.controller.metadata;
                    String sanitized = StringSanitizer.sanitize(1024, value);
                    AtomicMarkableReference ref;
                    ref = (AtomicMarkableReference) state.valueRef;
                    // Comparison and update share the reference's lock, so two threads can't both
                    // record the same change. Equal values, both null or equal strings, return
                    // from run with nothing submitted. A new value is stored with its mark set to
                    // true, and a dispatch task is queued on the engine's worker after the lock is
                    // released.
                    synchronized (ref) {
                        String current = (String) ((AtomicMarkableReference) state.valueRef).getReference();
                        if (sanitized == null) {
                            if (current == null) {
                                same = true;
                            }
                        } else {
                            same = sanitized.equals(current);
                        }
                        if (same) {
                            return;
                        }
                        ((AtomicMarkableReference) state.valueRef).set(sanitized, true);
                    }
                    ((TaskQueue) ((Engine) state.engine).worker).submit(new DispatchRunnable4(state, (byte) 10));
                    return;
                }
            case 12:
                {
                    ThreadSettings holder = (ThreadSettings) this.firstArg;
                    Runnable runnable = (Runnable) this.secondArg;
                    // Priority and, when one is set, the StrictMode policy apply to the current
                    // thread before the task runs, and neither is restored afterward.
                    android.os.Process.setThreadPriority(holder.priority);
                    StrictMode.ThreadPolicy policy = holder.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    runnable.run();
                    return;
                }
            case 13:
                {
                    PerfPrefsHolder holder = (PerfPrefsHolder) this.firstArg;
                    Context context = (Context) this.secondArg;
                    // Opens the preferences at most once; a null context leaves prefs null. Mode 0
                    // is Context.MODE_PRIVATE.
                    if (holder.prefs == null && context != null) {
                        holder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
            case 14:
                Dispatcher.a((Runnable) this.firstArg, (Dispatcher) this.secondArg);
                return;
            case 15:
                FilePreferences.a((File) this.firstArg, (HashMap) this.secondArg);
                return;
            case 16:
                ((Continuation3) this.firstArg).complete((CompletionKey) this.secondArg, Unit.INSTANCE);
                return;
            case 17:
                {
                    CallbackRequest holder = (CallbackRequest) this.firstArg;
                    RequestInfo request = (RequestInfo) this.secondArg;
                    CallbackRunner delegate = holder.callbackRunner;
                    String path = holder.url;
                    // Null-checks the runner before building the task, which carries the request
                    // and the holder's URL under the label onRedirectReceived.
                    delegate.getClass();
                    delegate.runCallback(new CallbackTask(delegate, request, path, (byte) 2), "onRedirectReceived");
                    return;
                }
            case 18:
                {
                    CallbackRequest holder = (CallbackRequest) this.firstArg;
                    TaggedTask task = (TaggedTask) this.secondArg;
                    // The task is wrapped in a RequestTask and run through the holder's guard
                    // under the label read.
                    holder.runGuarded(new RequestTask(holder, task, (byte) 1), "read");
                    return;
                }
            case 19:
                {
                    ((FlowMerger) this.firstArg).onValue((FlowSlot) this.secondArg, Unit.INSTANCE);
                    return;
                }
            case 20:
                {
                    EventLogger logger = (EventLogger) this.firstArg;
                    LogEvent event = (LogEvent) this.secondArg;
                    ((ListenerSpec) logger.listener).dispatch(event, 3);
                    return;
                }
            case 21:
                {
                    PairConsumer holder = (PairConsumer) this.firstArg;
                    ValuePair pair = (ValuePair) this.secondArg;
                    // Unpacks the pair so the consumer gets both halves as separate arguments.
                    holder.accept(pair.first, pair.second);
                    return;
                }
            case 22:
                {
                    TaskListener holder = (TaskListener) this.firstArg;
                    ObservableTask job = (ObservableTask) this.secondArg;
                    // A disposed listener is never attached. The source is assigned before
                    // addListener, so it is already set if the job notifies the listener
                    // immediately.
                    if (!holder.disposed) {
                        holder.source = job;
                        job.addListener(holder);
                    }
                    return;
                }
            case 23:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.firstArg, (PlatformRequest) this.secondArg);
                return;
            case 24:
                {
                    Integer priority = (Integer) this.firstArg;
                    Runnable runnable = (Runnable) this.secondArg;
                    // Null-checks the runnable first; a null priority then fails at intValue. The
                    // priority is applied to the current thread before the task runs and is not
                    // reset afterward.
                    runnable.getClass();
                    ads_mobile_sdk.mu0.a(new TaskLambda(priority, (byte) 2));
                    android.os.Process.setThreadPriority(priority.intValue());
                    runnable.run();
                    return;
                }
            case 25:
                {
                    ShutdownHookIntegration integration = (ShutdownHookIntegration) this.firstArg;
                    io.sentry.SentryOptions options = (SentryAndroidOptions) this.secondArg;
                    integration.a.addShutdownHook(integration.b_3);
                    options.getLogger().g(io.sentry.SentryLevel.DEBUG, "ShutdownHookIntegration installed.");
                    io.sentry.util.b.a("ShutdownHook");
                    return;
                }
            case 26:
                {
                    io.sentry.android.core.c frameTracker = (io.sentry.android.core.c) this.firstArg;
                    Activity activity = (Activity) this.secondArg;
                    ((FrameMetricsAggregator) ((io.sentry.util.g) frameTracker.a).a()).a(activity);
                    return;
                }
            case 27:
                ActivityLifecycleIntegration.d((io.sentry.p1) this.firstArg, (io.sentry.p1) this.secondArg);
                return;
            case 28:
                ((io.sentry.android.core.i0) this.firstArg).d((io.sentry.a1) this.secondArg);
                return;
            default:
                {
                    io.sentry.android.core.internal.util.q holder = (io.sentry.android.core.internal.util.q) this.firstArg;
                    Window window = (Window) this.secondArg;
                    // Registration happens only when add returns true, and only when a listener
                    // exists. Any failure while registering is caught and reported at
                    // SentryLevel.ERROR instead of propagating.
                    if (holder.b_3.add(window)) {
                        try {
                            io.sentry.android.core.internal.util.d metricsHelper = holder.i;
                            io.sentry.android.core.internal.util.m listener = holder.j;
                            Handler handler = holder.d;
                            metricsHelper.getClass();
                            if (listener != null) {
                                window.addOnFrameMetricsAvailableListener(listener, handler);
                            }
                        } catch (Throwable e) {
                            holder.c.e(io.sentry.SentryLevel.ERROR, "Failed to add frameMetricsAvailableListener", e);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * General constructor; the caller must pair kind with arguments of the types that branch casts
     * to.
     */
    public SwitchRunnable(Object firstArg, Object secondArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
