/*
 * Packs one of twenty-seven deferred tasks into a Runnable. The constructor stores a target, an
 * argument and a type byte, and run switches on the type to cast the two objects and carry out
 * that task. Tasks cover network-type detection and receiver registration, socket startup and
 * topic reconciliation, video surface and size updates, wake-lock release, serial-executor
 * stepping, input handling, and a timed ad load. Case 16 hands off to case 17 on a new thread by
 * building another instance. Type values with no case of their own fall to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.PlaybackStateEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;
import androidx.webkit.WebViewStartupException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * Fields are final, so running the same instance twice repeats its task on the same target and
 * argument.
 */
public final class TaskRunnable3 implements Runnable {
    public final byte type;
    public final Object target;
    public final Object argument;

    /**
     * The type must agree with the concrete classes of target and argument that its branch in run
     * expects, or the casts there throw ClassCastException.
     */
    public TaskRunnable3(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs case 22 under the container's lock. It returns with no change when d.get() is true.
     * Otherwise it adds a child FrameLayout to c whose background comes from the base64 string.
     */
    private final void addLayoutView() {
        ads_mobile_sdk.ew1 container = (ads_mobile_sdk.ew1) this.target;
        String base64 = (String) this.argument;
        synchronized (container) {
            if (container.d.get()) {
                return;
            }
            FrameLayout frameLayout = container.c;
            Context context = frameLayout.getContext();
            // Without a context no child view can be built, so nothing is added and no error is
            // raised.
            if (context != null) {
                FrameLayout frameLayout2 = new FrameLayout(context);
                // Both -1 values are the platform's MATCH_PARENT, so the child fills the container
                // in both directions.
                frameLayout2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                FootballUiUtils.setBase64Background(context, frameLayout2, base64);
                frameLayout.addView(frameLayout2);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((PlaybackListener) this.target).reportPlaybackStateEvent((PlaybackStateEvent) this.argument);
                return;
            case 1:
                ((EventConsumer) this.target).accept((ConsumerEvent) this.argument);
                return;
            case 2:
                NetworkTypeListener networkTypeListener = (NetworkTypeListener) this.target;
                Context context = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                // The receiver is registered for the platform's connectivity-change broadcast, so
                // it fires on later network changes as well.
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new ConnectivityReceiver(networkTypeListener, (byte) 3), intentFilter);
                return;
            case 3:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                Context context2 = (Context) this.argument;
                NetworkTypeListener networkTypeListener2 = (NetworkTypeListener) connectivityReceiver.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                // Stays 0 when the connectivity service is missing or the query below throws.
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = null;
                    boolean queried = true;
                    // Reading the active network can throw SecurityException when the
                    // network-state permission is absent. queried then stays false, and the result
                    // is reported as 0.
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        queried = false;
                    }
                    if (queried) {
                        // A null or disconnected network yields 1 before its type is examined.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int connectionType = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 are the platform's mobile connection types, so only
                            // cellular links are classified by subtype.
                            if (connectionType == 0 || connectionType == 4 || connectionType == 5) {
                                // Subtype traces: 1 or 2 give 3, 3 through 12, 14, 15 or 17 give
                                // 4, 13 gives 5, and 18 gives 2. An unlisted subtype such as 16
                                // gives 6.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 maps to 9 only on API 29 and above; older
                                        // releases report 0 for it.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                        } else {
                                            networkType = 0;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (connectionType == 1) {
                                // Outside the mobile types, 1 gives 2, 6 gives 5 and 9 gives 7.
                                // Any other type gives 8.
                                networkType = 2;
                            } else if (connectionType == 6) {
                                networkType = 5;
                            } else if (connectionType == 9) {
                                networkType = 7;
                            } else {
                                networkType = 8;
                            }
                        }
                    }
                }
                // On API 31+ this network type needs a further check before it is reported
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    // In this branch onNetworkType below is skipped, and reporting is left to the
                    // API 31 helper.
                    NetworkTypeApi31.refreshNetworkType(context2, networkTypeListener2);
                } else {
                    networkTypeListener2.onNetworkType(networkType);
                }
                return;
            case 4:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                io.intercom.android.nexus.a socketConfig = (io.intercom.android.nexus.a) this.argument;
                // Dereferences the config so that a null one fails here, before any lock is taken.
                socketConfig.getClass();
                // If any existing client is not DISCONNECTED, the whole task returns at once.
                // Connection, topic reconciliation and registration with the event log are all
                // skipped.
                synchronized (eventDispatcher) {
                    Iterator it = eventDispatcher.listeners.iterator();
                    while (it.hasNext()) {
                        if (((SocketClient) it.next()).state != SocketClient.DISCONNECTED) {
                            return;
                        }
                    }
                }
                Logger logger = AppUtils6.logger;
                List list = socketConfig.a;
                if (list.isEmpty()) {
                    logger.warn("No endpoints present");
                } else {
                    // The scheduled pool is built only once, sized to the list length plus one: 3
                    // endpoints give 4 core threads. Later runs reuse it whatever their list size.
                    if (eventDispatcher.executor == null) {
                        SocketThreadFactory socketThreadFactory = new SocketThreadFactory();
                        eventDispatcher.executor = Executors.newScheduledThreadPool(list.size() + 1, socketThreadFactory);
                    }
                    for (String endpoint : (List<String>) list) {
                        logger.info("Adding socket");
                        // Each new client is connected before it is appended to listeners, next to
                        // any earlier disconnected clients.
                        SocketClient socketClient = new SocketClient(endpoint, socketConfig.c, eventDispatcher.executor, eventDispatcher.clock, eventDispatcher.eventLog, eventDispatcher);
                        socketClient.connect();
                        eventDispatcher.listeners.add(socketClient);
                    }
                    // The value is stored even when it is zero or negative. Only a positive value,
                    // such as 30, schedules a TimeoutTask, which runs 30 seconds later.
                    long j = socketConfig.b;
                    eventDispatcher.lastDispatchTime = j;
                    if (j > 0L) {
                        eventDispatcher.pendingTask = eventDispatcher.executor.schedule(new TimeoutTask(eventDispatcher, (byte) 13), j, TimeUnit.SECONDS);
                    }
                }
                // Reconciliation runs even when the list was empty and no client was added.
                List topics = ObjectLists.singletonListOf("*");
                synchronized (eventDispatcher) {
                    // Diffs the wanted topics against the current ones. With subscriptions a and
                    // *, nothing is added and a is removed, so only an Unsubscribe is sent.
                    ArrayList added = new ArrayList<>(topics);
                    added.removeAll(eventDispatcher.subscriptions);
                    ArrayList removed = new ArrayList<>(eventDispatcher.subscriptions);
                    removed.removeAll(topics);
                    // Subscribe goes out before Unsubscribe, and a message is sent only when its
                    // list is non-empty.
                    if (!added.isEmpty()) {
                        MessageBuilder subscribe = new MessageBuilder(MessageType.Subscribe);
                        subscribe.topics = added;
                        eventDispatcher.send(new SocketMessage(subscribe));
                    }
                    if (!removed.isEmpty()) {
                        MessageBuilder unsubscribe = new MessageBuilder(MessageType.Unsubscribe);
                        unsubscribe.topics = removed;
                        eventDispatcher.send(new SocketMessage(unsubscribe));
                    }
                    // Afterwards subscriptions hold exactly the wanted topics.
                    eventDispatcher.subscriptions.clear();
                    eventDispatcher.subscriptions.addAll(topics);
                }
                // Registration with the event log happens only in runs that got past the early
                // return above.
                eventDispatcher.eventLog.registeredDispatchers.add(eventDispatcher);
                return;
            case 5:
                PlayerView playerView = (PlayerView) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                int playerViewConstant = PlayerView.G;
                playerView.d(bitmap);
                return;
            case 6:
                LayoutObserverHolder layoutObserverHolder = (LayoutObserverHolder) this.target;
                LayoutNode3 layoutNode = (LayoutNode3) this.argument;
                // Each observer is notified with false while the holder's lock is held, so other
                // code that takes the same lock waits until the loop ends.
                synchronized (layoutObserverHolder.lock) {
                    for (LayoutObserver observer : (ArrayList<LayoutObserver>) layoutObserverHolder.observers) {
                        observer.onNodeChanged(layoutNode, false);
                    }
                }
                return;
            case 7:
                ((TickHandler) this.target).onTick((TickSource) this.argument);
                return;
            case 8:
                ReportSendingQueue reportSendingQueue = (ReportSendingQueue) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    // Any exception from building the sender or uploading is swallowed, so the
                    // latch is always counted down and a thread waiting on it is released.
                    Sender sender = ((Sender) reportSendingQueue.transport.context).withPriority(Priority.HIGHEST);
                    Telemetry.getInstance().uploader.logAndUpdateState(sender, 1);
                } catch (Exception unused2) {
                }
                countDownLatch.countDown();
                return;
            case 9:
                ((TypefaceApplier) this.target).applyTypeface((Typeface) this.argument);
                return;
            case 10:
                PlayerInstance playerInstance = (PlayerInstance) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                int i = PlayerInstance.DEFAULT_ID;
                // The old texture and surface are set aside. The new Surface is installed and
                // handed to each player, and only then are the old ones released, so no player is
                // left pointing at a released surface.
                SurfaceTexture surfaceTexture2 = playerInstance.surfaceTexture;
                Surface surface = playerInstance.surface;
                Surface surface2 = new Surface(surfaceTexture);
                playerInstance.surfaceTexture = surfaceTexture;
                playerInstance.surface = surface2;
                for (SurfaceCallbackAdapter adapter : (CopyOnWriteArrayList<SurfaceCallbackAdapter>) playerInstance.callbacks) {
                    adapter.player.setVideoOutput(surface2);
                }
                // The null checks cover the first call, when there is no previous texture or
                // surface yet.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 11:
                Runnable runnable = (Runnable) this.target;
                SerialExecutor serialExecutor = (SerialExecutor) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    // scheduleNext runs even when the task throws, so the serial queue keeps
                    // advancing while the exception still propagates.
                    serialExecutor.scheduleNext();
                }
            case 12:
                Delivery delivery = (Delivery) this.target;
                ((ResultReceiver) delivery.receiver).deliver((String) delivery.key, (List) this.argument);
                return;
            case 13:
                GraphicsHost graphicsHost = (GraphicsHost) this.target;
                MediaSourceApi videoSize = (MediaSourceApi) this.argument;
                SurfaceCallbackAdapter listener = graphicsHost.listener;
                String deviceInfo = PlatformInfo.DEVICE_INFO;
                PlayerCore playerCore = listener.player;
                // The size is stored before listeners are notified, so a listener that reads
                // videoSize sees the new value.
                playerCore.videoSize = videoSize;
                playerCore.listenerSet.notifyListeners(25, new VideoSizeChangedEvent(videoSize));
                return;
            case 14:
                GraphicsHost graphicsHost2 = (GraphicsHost) this.target;
                Queueable queueable = (Queueable) this.argument;
                // Synchronizes on the argument to see its latest state
                synchronized (queueable) {
                }
                SurfaceCallbackAdapter listener2 = graphicsHost2.listener;
                String deviceInfo2 = PlatformInfo.DEVICE_INFO;
                AnalyticsDispatcher analyticsDispatcher = listener2.player.analyticsCollector;
                // The event time is built for the currently playing period, and the sent event
                // carries the queueable inside an AnalyticsEventTask.
                EventTimeInfo eventTime = analyticsDispatcher.createEventTime((MediaPeriodKey) analyticsDispatcher.periodTracker.playingPeriod);
                analyticsDispatcher.sendEvent(eventTime, 1020, new AnalyticsEventTask(eventTime, queueable, (byte) 8));
                return;
            case 15:
                GraphicsHost graphicsHost3 = (GraphicsHost) this.target;
                MediaFormatData mediaFormatData = (MediaFormatData) this.argument;
                SurfaceCallbackAdapter listener3 = graphicsHost3.listener;
                String deviceInfo3 = PlatformInfo.DEVICE_INFO;
                // The format data goes straight to the player's output handler, and nothing is
                // stored here.
                listener3.player.outputHandler.onOutput(mediaFormatData);
                return;
            case 16:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                TypedHolder typedHolder = wakeLockHolder.lockHolder;
                // Release is handed to a new thread only while the flag is set. A cleared flag
                // makes this task a no-op.
                if (atomicBoolean.get()) {
                    new Thread(new TaskRunnable3(typedHolder, atomicBoolean, (byte) 17), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 17:
                TypedHolder typedHolder2 = (TypedHolder) this.target;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.argument;
                synchronized (typedHolder2) {
                    // The flag is checked again under the holder's lock because it may have been
                    // cleared between scheduling and this thread running. A null wake lock is
                    // skipped.
                    if (atomicBoolean2.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) typedHolder2.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 18:
                WebViewStartUpHolder webViewStartUpHolder = (WebViewStartUpHolder) this.target;
                WebViewStartupException webViewStartupException = (WebViewStartupException) this.argument;
                ((StartupPrecacheTask) webViewStartUpHolder).getClass();
                Exception prefetchException = webViewStartupException;
                return;
            case 19:
                WebViewStartUpHolder webViewStartUpHolder2 = (WebViewStartUpHolder) this.target;
                Payload payload = (Payload) this.argument;
                ((StartupPrecacheTask) webViewStartUpHolder2).getClass();
                Object result = payload;
                return;
            case 20:
                ads_mobile_sdk.a63 inputHandler = (ads_mobile_sdk.a63) this.target;
                InputEvent inputEvent = (InputEvent) this.argument;
                try {
                    inputHandler.b(inputEvent);
                    return;
                } finally {
                    // The finally recycles a MotionEvent whether b returns or throws. Other input
                    // events are left untouched.
                    if (inputEvent instanceof MotionEvent) {
                        ((MotionEvent) inputEvent).recycle();
                    }
                }
            case 21:
                // Passes the file and the string straight to the static helper a.
                com.vungle.ads.internal.session.b.a((File) this.target, (String) this.argument);
                return;
            case 22:
                // Kept in its own method so the container lock is scoped to that work alone.
                addLayoutView();
                return;
            case 23:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.target, (Throwable) this.argument);
                return;
            case 24:
                com.vungle.ads.internal.util.p.a((String) this.target, (Function1) this.argument);
                return;
            case 25:
                ads_mobile_sdk.w53 adRequestTask = (ads_mobile_sdk.w53) this.target;
                ads_mobile_sdk.fm2 adRequest = (ads_mobile_sdk.fm2) this.argument;
                ads_mobile_sdk.yo3 adLoader = adRequestTask.a;
                adLoader.getClass();
                ads_mobile_sdk.v6 adMetrics = adLoader.c;
                // Elapsed time is measured from here, so each metric receives the load duration in
                // milliseconds: a load ending 250 ms later passes 250.
                long jCurrentTimeMillis = System.currentTimeMillis();
                try {
                    adLoader.a(adLoader.a(adRequest));
                    adMetrics.a.a(3000, System.currentTimeMillis() - jCurrentTimeMillis, null, null);
                    new ResultHolder().complete(Boolean.TRUE);
                } catch (ads_mobile_sdk.wo3 e2) {
                    adMetrics.a(e2.a, System.currentTimeMillis() - jCurrentTimeMillis, e2);
                    throw new ads_mobile_sdk.y53(2);
                } catch (Exception e3) {
                    adMetrics.a(4010, System.currentTimeMillis() - jCurrentTimeMillis, e3);
                    throw new ads_mobile_sdk.y53(2);
                }
                // The concatenation turns the result of r() into a String before it is stored in
                // h.
                adRequestTask.h.set("" + adRequest.a.r());
                return;
            default:
                // The default branch also catches any type byte above 25, forwarding the view and
                // string to the static helper a.
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) this.target, (String) this.argument);
                return;
        }
    }
}
