/*
 * Holds seven untyped fields that three constructors fill with different kinds of objects, so each
 * method works only on an instance built by the matching constructor. With the first constructor,
 * trackActivity registers an Activity with the FrameMetricsAggregator through runOnMainThread,
 * then stores a snapshot from collectFrameStats in a weak map keyed by that Activity, all inside
 * the object held in lock. isFrameTrackingEnabled gates both steps. The companion's
 * loadNativeEngine reads its factory, view attacher, flags and scopes from an instance built by
 * the third constructor, and the two session factories check their arguments and return instances
 * built by the second.
 */
package io.sentry.android.core

import ads_mobile_sdk.ao
import ads_mobile_sdk.du0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.es3
import ads_mobile_sdk.ex0
import ads_mobile_sdk.fs3
import ads_mobile_sdk.iu0
import ads_mobile_sdk.ji3
import ads_mobile_sdk.jr0
import ads_mobile_sdk.kz2
import ads_mobile_sdk.l6
import ads_mobile_sdk.lw0
import ads_mobile_sdk.pu0
import ads_mobile_sdk.re1
import ads_mobile_sdk.sj0
import ads_mobile_sdk.sp3
import ads_mobile_sdk.tx0
import ads_mobile_sdk.wv0
import ads_mobile_sdk.xu0
import ads_mobile_sdk.z1
import ads_mobile_sdk.zi3

import android.app.Activity
import android.os.Handler
import android.util.SparseIntArray
import android.webkit.WebView

import androidx.core.app.FrameMetricsAggregator

import io.sentry.SentryLevel
import io.sentry.android.core.internal.util.e

import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.TimeoutCancellationException

import unnamed.c7d
import unnamed.e4d
import unnamed.fv
import unnamed.hr3
import unnamed.kd0
import unnamed.n8d
import unnamed.o3d
import unnamed.ph2
import unnamed.r18

/**
 * Tracks total, slow and frozen frames per Activity through [FrameMetricsAggregator].
 * Also creates web view sessions and loads the native ads engine.
 */
class FrameTracker {
    /**
     * Each field is typed Any? and cast where it is used, so its meaning depends on the
     * constructor. For example, aggregator holds an object whose a() yields a
     * FrameMetricsAggregator, the partner in a session, or a ph2 scope for engine loading.
     */
    @JvmField
    val engines: Any?

    @JvmField
    val activityMetrics: Any?

    @JvmField
    val lock: Any?

    @JvmField
    val framesEnabled: Any?

    @JvmField
    val aggregator: Any?

    @JvmField
    val options: Any?

    @JvmField
    val mainHandler: Any?

    constructor(loadClass: io.sentry.util.h?, options: SentryAndroidOptions) {
        val handler = q0()
        engines = ConcurrentHashMap<Any, Any>()
        // A WeakHashMap drops an entry once its Activity is no longer strongly referenced
        // elsewhere, so tracked activities are not kept alive by this map.
        activityMetrics = WeakHashMap<Activity, b>()
        lock = io.sentry.util.a()
        val logger = options.logger
        // Later casts require a() on this holder to return a Boolean, and a() on the aggregator
        // holder to return a FrameMetricsAggregator.
        framesEnabled = io.sentry.util.g(io.sentry.cache.a(loadClass, logger))
        aggregator = io.sentry.util.g(io.sentry.i2(6.toByte()))
        this.options = options
        mainHandler = handler
    }

    /**
     * Stores session arguments in the shared fields: partner in aggregator, webView in
     * framesEnabled, context type in lock, customUrl in mainHandler and reference data in
     * activityMetrics. Options and engines start as empty collections.
     */
    constructor(
        partner: io.sentry.x?,
        webView: WebView?,
        customUrl: String?,
        customReferenceData: String?,
        contextType: l6?,
    ) {
        options = ArrayList<Any>()
        engines = HashMap<Any, Any>()
        aggregator = partner
        framesEnabled = webView
        lock = contextType
        mainHandler = customUrl
        activityMetrics = customReferenceData
    }

    /**
     * Builds the instance loadNativeEngine expects, which casts aggregator and framesEnabled to
     * ph2, options to jr0, engines to sp3, activityMetrics to kz2, mainHandler to n8d and lock to
     * o3d.
     */
    constructor(
        scope: ph2,
        backgroundScope: ph2,
        flags: jr0,
        engineFactory: sp3,
        engineContext: kz2,
        fallbackProvider: n8d,
        viewAttacher: o3d,
    ) {
        aggregator = scope
        framesEnabled = backgroundScope
        options = flags
        engines = engineFactory
        activityMetrics = engineContext
        mainHandler = fallbackProvider
        lock = viewAttacher
    }

    @Suppress("UNCHECKED_CAST")
    fun trackActivity(activity: Activity) {
        val activityLock = lock as io.sentry.util.a
        // c() is called before use, and use closes the object when the block ends, even if it
        // throws.
        activityLock.c()
        activityLock.use {
            if (isFrameTrackingEnabled()) {
                // Failures while adding are logged under this name rather than thrown, so the
                // snapshot below is still taken.
                runOnMainThread(
                    Runnable {
                        ((aggregator as io.sentry.util.g<*>).a() as FrameMetricsAggregator).add(activity)
                    },
                    "FrameMetricsAggregator.add",
                )
                val frameCounts = collectFrameStats()
                // A null snapshot leaves any earlier entry for this activity unchanged.
                if (frameCounts != null) {
                    (activityMetrics as WeakHashMap<Activity, b>)[activity] = frameCounts
                }
            }
        }
    }

    /**
     * Collects total, slow and frozen frames from [FrameMetricsAggregator] and then creates a [b].
     */
    fun collectFrameStats(): b? {
        // Returns null rather than a b of zeros when tracking is off.
        if (!isFrameTrackingEnabled() || !((framesEnabled as io.sentry.util.g<*>).a() as Boolean)) {
            return null
        }
        var frozenFramesCount = 0
        var slowFramesCount = 0
        var totalFrames = 0
        val frameMetricsAggregator = (aggregator as io.sentry.util.g<*>).a() as FrameMetricsAggregator
        // Only the first SparseIntArray is read, and other entries are ignored. A null or empty
        // array yields a b of zeros.
        val metrics = frameMetricsAggregator.a.c as Array<SparseIntArray?>?
        if (metrics != null && metrics.isNotEmpty()) {
            val durations = metrics[0]
            if (durations != null) {
                var i = 0
                while (i < durations.size()) {
                    // Each key is a frame duration in milliseconds, and its value is how many
                    // frames took that long.
                    val duration = durations.keyAt(i)
                    val frames = durations.valueAt(i)
                    totalFrames += frames
                    // frames drawn in more than 700 ms are frozen, in more than 16 ms slow
                    if (duration > 700) {
                        frozenFramesCount += frames
                    } else if (duration > 16) {
                        slowFramesCount += frames
                    }
                    i++
                }
            }
        }
        // Example: buckets {10: 5, 30: 2, 800: 1} give totalFrames 8, slowFramesCount 2 and
        // frozenFramesCount 1.
        return b(totalFrames, slowFramesCount, frozenFramesCount)
    }

    /**
     * Checks that AndroidX frame metrics are available, that the user chose to enable
     * frames tracking and that Performance V2 is not in use.
     */
    fun isFrameTrackingEnabled(): Boolean {
        val androidOptions = options as SentryAndroidOptions
        return (framesEnabled as io.sentry.util.g<*>).a() as Boolean &&
            androidOptions.isEnableFramesTracking &&
            !androidOptions.isEnablePerformanceV2
    }

    fun runOnMainThread(runnable: Runnable, debugName: String?) {
        try {
            // When e.a.c() is true the runnable runs synchronously on the caller. Otherwise it is
            // posted through the Handler in the a field of mainHandler and runs later.
            if (e.a.c()) {
                runnable.run()
                return
            }
            val handler = mainHandler as q0
            // The wrapper catches exceptions thrown later on the handler's thread, which the outer
            // try cannot see.
            val task = Runnable {
                try {
                    runnable.run()
                } catch (t: Throwable) {
                    debugName?.let { string ->
                        (options as SentryAndroidOptions).logger
                            .log(
                                SentryLevel.WARNING, "Failed to execute ".plus(
                                    string,
                                ),
                            )
                    }
                }
            }
            (handler.a as Handler).post(task)
        } catch (t: Throwable) {
            // Covers failures in the inline run or in posting. With a null debugName nothing is
            // logged, in this catch and in the wrapper.
            debugName?.let { string ->
                (options as SentryAndroidOptions).logger
                    .log(
                        SentryLevel.WARNING, "Failed to execute ".plus(
                            string,
                        ),
                    )
            }
        }
    }

    companion object {
        /**
         * Returns the fallback result when the ad configuration sets an engine URL or disables
         * loading; otherwise creates the native JS engine view and loads the engine page into it.
         */
        @JvmStatic
        suspend fun loadNativeEngine(tracker: FrameTracker, adConfig: z1): e4d {
            // The engine is loaded only when no override string is set and the settings are absent
            // or their f flag is false. Otherwise the fallback at the end is returned.
            val engineUrlOverride = adConfig.I?.e
            if (engineUrlOverride.isNullOrBlank()) {
                val engineSettings = adConfig.I
                if (engineSettings == null || !engineSettings.f) {
                    // use closes the trace on every exit from the block, including the returns and
                    // throws inside it.
                    val trace = ji3.a(wv0.CUI_NAME_LOAD_NATIVE_JS_ENGINE, hr3.a, true)
                    trace.use {
                        try {
                            // Asks the factory for an engine with default settings. A pu0 result
                            // is returned as is after two zi3.a calls, and any other result is
                            // read as an xu0 wrapping a tx0 view.
                            val engineResult = (tracker.engines as sp3).a(
                                fs3(es3.DEFAULT, 0, 0, 14),
                                null,
                                false,
                            ) as e4d
                            if (engineResult is pu0) {
                                zi3.a(engineResult, false)
                                zi3.a(engineResult, false)
                                return engineResult
                            }
                            val engineView = (engineResult as xu0).b as tx0
                            // The view is set not to draw itself and is attached through the o3d
                            // in lock before its page is loaded.
                            engineView.setWillNotDraw(true)
                            (tracker.lock as o3d).a(engineView.c())
                            // The URL is read from the jr0 flags under this key, with the given
                            // string as the default.
                            val engineUrl = (tracker.options as jr0).a(
                                "gads:native:engine_url_with_protocol",
                                "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/native_ads.html",
                                ao.`a$6`,
                            ) as String
                            val loadResult = engineView.b(engineUrl) as e4d
                            // If loading yields pu0, a task built from the view is started on the
                            // ph2 scope in aggregator before that failure result is returned.
                            if (loadResult is pu0) {
                                fv.D(tracker.aggregator as ph2, r18.b, null, ex0(engineView, null, 2.toByte()), 2)
                                zi3.a(loadResult, false)
                                return loadResult
                            }
                            // On success, the view is wrapped together with both scopes, the
                            // engine context and the flags.
                            return xu0(
                                sj0(
                                    re1(
                                        engineView,
                                        tracker.aggregator as ph2,
                                        tracker.framesEnabled as ph2,
                                        tracker.activityMetrics as kz2,
                                        tracker.options as jr0,
                                        false,
                                    ),
                                ),
                            )
                        } catch (error: Throwable) {
                            // Every error goes to trace.b first, and c7d errors then propagate
                            // unchanged.
                            trace.b(error)
                            if (error is c7d) {
                                throw error
                            }
                            // Cancellations are kept out of trace.a, so only other failures are
                            // recorded there.
                            if (error !is TimeoutCancellationException && error !is CancellationException) {
                                trace.a(error)
                            }
                            // TimeoutCancellationException is a subclass of CancellationException,
                            // so it must be checked first, or timeouts would be wrapped as du0
                            // instead of lw0.
                            if (error is TimeoutCancellationException) {
                                throw lw0(error)
                            }
                            if (error is CancellationException) {
                                throw du0(error)
                            }
                            // dv0 errors pass through unwrapped, and anything else is wrapped in
                            // iu0.
                            if (error is dv0) {
                                throw error
                            }
                            throw iu0(error)
                        }
                    }
                }
            }
            // Reached when an override is set or loading is disabled. The n8d in mainHandler
            // supplies the value, wrapped as a success.
            return xu0((tracker.mainHandler as n8d).get())
        }

        @JvmStatic
        fun createJavascriptSession(
            partner: io.sentry.x?,
            webView: WebView?,
            customUrl: String?,
            customReferenceData: String?,
        ): FrameTracker? {
            // Each failed check logs through kd0.p and returns null instead of throwing.
            if (partner == null) {
                kd0.p("Partner is null")
                return null
            }
            if (webView == null) {
                kd0.p("WebView is null")
                return null
            }
            // The limit is inclusive: 256 characters pass and 257 are rejected. Null reference
            // data and a null customUrl are both accepted.
            if (customReferenceData != null && customReferenceData.length > 256) {
                kd0.p("CustomReferenceData is greater than 256 characters")
                return null
            }
            return FrameTracker(
                partner,
                webView,
                customUrl,
                customReferenceData,
                l6.JAVASCRIPT,
            )
        }

        /**
         * Runs the same checks as createJavascriptSession. Only the context type passed to the
         * constructor differs.
         */
        @JvmStatic
        fun createHtmlSession(
            partner: io.sentry.x?,
            webView: WebView?,
            customUrl: String?,
            customReferenceData: String?,
        ): FrameTracker? {
            if (partner == null) {
                kd0.p("Partner is null")
                return null
            }
            if (webView == null) {
                kd0.p("WebView is null")
                return null
            }
            if (customReferenceData != null && customReferenceData.length > 256) {
                kd0.p("CustomReferenceData is greater than 256 characters")
                return null
            }
            return FrameTracker(
                partner,
                webView,
                customUrl,
                customReferenceData,
                l6.HTML,
            )
        }
    }
}
