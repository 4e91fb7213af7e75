/*
 * Implements many unrelated callback interfaces in one class, each method casting first and second
 * to the types it needs. Some methods branch on kind and others ignore it, so an instance works
 * only for the methods matching the values it was built with; a wrong pairing makes the first cast
 * throw. The jobs covered include loading a consent form, polling a stream writer, Sentry scope
 * callbacks, reading and writing through wrapped streams, delivering a Prebid bid result, fanning
 * out events, creating components and reading from a byte channel.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Trace
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.firebase.FirebaseCommonRegistrar
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.navigation.SentryNavigationListener
import org.prebid.mobile.AdUnit
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.CacheManager
import org.prebid.mobile.ResultCode
import org.prebid.mobile.api.data.BidInfo
import org.prebid.mobile.configuration.AdUnitConfiguration
import org.prebid.mobile.rendering.bidding.data.bid.Bid
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse
import java.nio.ByteBuffer
import java.nio.channels.Channel
import java.nio.channels.ReadableByteChannel
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour
 * and [first] / [second] hold the captured values.
 */
class TaggedTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte
) : ActionCallback, StatusCheck, ComponentCreator, EventSink, BackgroundTask,
    io.sentry.j4, io.sentry.g4, io.sentry.instrumentation.file.a<Any?> {

    /**
     * Needs an Activity and a dismiss listener: if consent is already settled it completes at once
     * with null, otherwise it records the current time in the load tracker, builds a consent form
     * from the available definition and loads it with auto-show on.
     */
    override fun execute() {
        val activity = first as Activity
        val listener = second as ConsentDismissListener
        val callback = ConsentFormCallback(listener, activity)
        val component = ConsentComponent.forActivity(activity)
        if (((component.consentStateProvider as CachedProvider).provide() as ConsentState).isSettled()) {
            callback.onComplete(null)
            return
        }
        (((component.loadTrackerProvider as CachedProvider).provide() as FormLoadTracker).loadTimestamps.get() as Queue<Any?>)
            .add(System.currentTimeMillis())
        val formStore = (component.formStoreProvider as CachedProvider).provide() as FormStore
        // MainThread.check runs before the success and failure listeners are made and again before
        // the form definition is read.
        MainThread.check()
        val successListener = FormSuccessListener(activity, callback)
        val failureListener = FormFailureListener(callback, 4.toByte())
        MainThread.check()
        // With no form definition the failure listener receives the error built from the message
        // below and no form is loaded.
        val form = formStore.availableForm.get() as FormDefinition?
        if (form == null) {
            failureListener.onFailure(zzg(3, "No available form can be built.").a())
            return
        }
        val root = (formStore.componentProvider.provide() as ComponentRoot).component
        val appProvider = root.appProvider as InstanceProvider
        val cachedApp = CachedProvider.of(TaggedProvider(appProvider, 29.toByte()))
        val formProvider = InstanceProvider(form, 2.toByte())
        val delegate = DelegateProvider()
        val app = root.appProvider as InstanceProvider
        val settings = root.settingsProvider as CachedProvider
        val assembler = root.formAssembler as FormAssembler
        val executors = root.executorProvider as CachedProvider
        val host = ComponentHost(app, cachedApp, settings, assembler, delegate, executors)
        val linked = LinkedProvider(cachedApp, host, 29.toByte())
        val handlers = root.handlerProvider as CachedProvider
        val tracker = root.loadTrackerProvider as CachedProvider
        val factory = CachedProvider.of(FormFactoryProvider(app, handlers, cachedApp, executors, formProvider, linked, tracker, 4.toByte()))
        // Only an empty delegate gets the factory, and the form taken from it is loaded with
        // autoShow set; a delegate that is already set goes to Failures.alreadySet instead.
        if ((delegate.delegate as CachedProvider?) == null) {
            delegate.delegate = factory
            val consentForm = delegate.provide() as ConsentForm
            consentForm.autoShow = true
            consentForm.load(successListener, failureListener)
            return
        }
        Failures.alreadySet()
    }

    /**
     * Returns true once the writer is finished; otherwise it advances the cursor over the writer's
     * buffer, writes at that position plus the cursor offset, and marks the writer finished when
     * write returns false, so a true from write keeps polling going.
     */
    override fun poll(): Boolean {
        val writer = first as StreamWriter
        val cursor = second as Cursor
        if (writer.finished) {
            return true
        }
        writer.prepare()
        val position = Cursor.advance(writer.buffer, cursor.position)
        cursor.position = position
        writer.finished = !writer.write(writer.target, position + cursor.offset)
        return writer.finished
    }

    /**
     * Kind 8 and the default call s() on the scope only when the given transaction is the
     * listener's own, by identity for 8 and by equals for the default; kind 9 calls K with the
     * captured value only when no transaction is passed.
     */
    override fun c(transaction: io.sentry.r1?) {
        when (kind.toInt()) {
            8 -> {
                val gestureListener = first as io.sentry.android.core.internal.gestures.g
                val scope = second as io.sentry.f1
                if (transaction === gestureListener.e_2) {
                    scope.s()
                }
            }
            9 -> {
                val scope = first as io.sentry.f1
                val current = second as io.sentry.r1
                if (transaction == null) {
                    scope.K(current)
                }
            }
            else -> {
                val navigationListener = first as SentryNavigationListener
                val scope = second as io.sentry.f1
                if (transaction == navigationListener.f) {
                    scope.s()
                }
            }
        }
    }

    /**
     * Kind 11 reads into the array and returns what stream.a.read returns; kind 12 reads one
     * value, stores it in the AtomicInteger and returns 1, or 0 when the read gives -1; every
     * other kind writes the whole array and returns its length.
     */
    override fun call(): Any? {
        when (kind.toInt()) {
            11 -> {
                val stream = first as io.sentry.instrumentation.file.e
                val bytes = second as ByteArray
                return stream.a.read(bytes)
            }
            12 -> {
                val stream = first as io.sentry.instrumentation.file.e
                val lastByte = second as AtomicInteger
                val read = stream.a.read()
                lastByte.set(read)
                return if (read != -1) 1 else 0
            }
            else -> {
                val output = first as io.sentry.instrumentation.file.g
                val bytes = second as ByteArray
                output.a.write(bytes)
                return bytes.size
            }
        }
    }

    /**
     * Turns the ad unit's bid response into an AdLoadResult and resumes the pending request with
     * it; with no response, targeting and expiry come only from a fresh BidInfo.
     */
    fun deliverBidResult(resultCode: ResultCode) {
        val adUnit = first as AdUnit
        val request = second as BidRequestState
        val response: BidResponse? = adUnit.c
        val configuration: AdUnitConfiguration = adUnit.a
        val bidInfo = BidInfo()
        if (response != null) {
            bidInfo.a = response.a()
            val bid: Bid? = response.b()
            // Expiry stays null unless bid.g is positive, so 0 or a negative value ends up as a
            // time to live of 0L below.
            var expiry: Int? = null
            if (bid != null) {
                val seconds = bid.g
                if (seconds > 0) {
                    expiry = seconds
                }
            }
            bidInfo.b = expiry
            response.b()
            // A local cache id is added to the targeting only when configuration.m is set and the
            // result is SUCCESS, and only if CacheManager.a returns one.
            if (configuration.m != null && resultCode == ResultCode.SUCCESS) {
                val cacheId = CacheManager.a(response.f)
                if (cacheId != null) {
                    bidInfo.a.put("hb_cache_id_local", cacheId)
                }
            }
        }
        var targeting = bidInfo.a
        // A null targeting map falls back to EmptyMapHolder.instance, so AdLoadResult always
        // receives a map.
        if (targeting == null) {
            targeting = EmptyMapHolder.instance
        }
        val expirySeconds = bidInfo.b
        val timeToLive: Long
        // Seconds are converted with TimeSpans.toRawSpan, e.g. an expiry of 300 becomes the raw
        // span for 300 seconds.
        if (expirySeconds != null) {
            timeToLive = TimeSpans.toRawSpan(expirySeconds, TimeUnitKind.SECONDS)
        } else {
            timeToLive = 0L
        }
        val result = AdLoadResult(resultCode, targeting, timeToLive)
        val continuation = request.continuation as PendingResult
        val scope = request.scope as TaskScope
        val bannerAdUnit = request.adUnit as BannerAdUnit
        // The CancelHandler is built from the request's scope and banner ad unit and handed over
        // together with the result.
        continuation.resume(result, CancelHandler(scope, bannerAdUnit))
    }

    /**
     * Forwards each event to first and then to second; if the first sink throws, the second is not
     * called.
     */
    override fun onEvent(event: EventRecord) {
        val primary = first as EventSink
        val secondary = second as EventSink
        primary.onEvent(event)
        secondary.onEvent(event)
    }

    /**
     * Kind 7 passes scope.I a new io.sentry.android.core.d built from the integration, scope and
     * transaction; any other kind calls io.sentry.o2.d with the hub and the value scope.G returns
     * for a new object made from scope and config.
     */
    override fun f(scope: io.sentry.f1) {
        when (kind.toInt()) {
            7 -> {
                val integration = first as ActivityLifecycleIntegration
                val transaction = second as io.sentry.r1
                scope.I(io.sentry.android.core.d(integration, scope, transaction))
            }
            else -> {
                val hub = first as io.sentry.o2
                val config = second as io.sentry.y6
                io.sentry.o2.d(hub, scope.G(com.appsflyer.internal.a(scope, config, 6.toByte())))
            }
        }
    }

    /**
     * Kind 1 runs the captured factory inside a Trace section named by first, ending the section
     * in finally even when create throws; other kinds return a VersionEntry named by first whose
     * value comes from the Context chosen by the extractor's kind.
     */
    override fun create(container: ComponentHost): Any? {
        val name = first as String
        when (kind.toInt()) {
            1 -> {
                val traced = second as TracedComponent
                try {
                    Trace.beginSection(name)
                    return traced.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                val extractor = second as VersionExtractor
                val context = container.get(Context::class.java) as Context
                // Kept as set here when applicationInfo or the installer name is null, or when no
                // listed feature matches.
                var value = ""
                // Kind 12 reads the target SDK, 13 the minimum SDK, 14 checks features in the
                // order tv, watch, auto, embedded so the first match wins, and any other kind
                // passes the installer package through FirebaseCommonRegistrar.a.
                when (extractor.kind.toInt()) {
                    12 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) {
                            value = applicationInfo.targetSdkVersion.toString()
                        }
                    }
                    13 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) {
                            value = applicationInfo.minSdkVersion.toString()
                        }
                    }
                    14 -> {
                        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            value = "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded"
                        }
                    }
                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName)
                        }
                    }
                }
                return VersionEntry(name, value)
            }
        }
    }

    /**
     * Reads once from the request's channel into the buffer; a successful read posts
     * onReadCompleted with the buffer, while a read of -1 or a missing channel ends the stream.
     */
    override fun run() {
        val request = first as ChannelRequest
        val buffer = second as ByteBuffer
        val readChannel: ReadableByteChannel? = request.channel
        val read: Int
        if (readChannel != null) {
            // readCount grows only when a channel exists, just before the read.
            request.readCount++
            read = readChannel.read(buffer)
        } else {
            read = -1
        }
        val callbacks = request.callbacks
        if (read != -1) {
            val details = request.responseDetails
            callbacks.post(CallbackTask(callbacks, details, buffer, 1.toByte()), "onReadCompleted")
            return
        }
        val channel: Channel? = request.channel
        // The channel is closed at every end of stream, even when the state change below fails.
        channel?.close()
        // Only the caller that finds state 5 moves it to 7 and sends the disconnect and
        // onSucceeded; a later end of stream finds 7 and sends nothing more.
        if (request.state.compareAndSet(5, 7)) {
            request.runTask(RequestTask(request, 1.toByte()), "fireDisconnect")
            val details = request.responseDetails
            callbacks.postFinal(CallbackNotice(callbacks, details, 1.toByte()), "onSucceeded")
        }
    }
}
