/*
 * Owns the ad shown for one placement and key: it loads an ad, tracks it in observable state, and
 * pauses, resumes, resets or destroys it. load() logs an opportunity event, times the request with
 * a performance trace and the monotonic clock, and stores LoadSuccess or LoadFailure in loadState.
 * currentAdState holds the ad on screen, and four derived flags are computed from presenter state.
 * loadWebAd builds the web ad's URL and suspends until its event handler resumes the continuation.
 * State-changing calls such as destroy and reset report through the companion's dispatch.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout
import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

class AdPresenter(
    val controller: Controller,
    val placement: AdPlacement,
    val key: Any,
    val context: Context,
) {
    var activeTask: TaskHandle? = null
    var listener: PresenterListener? = null
    val containerLazy: LazyValue = LazyFactory.create(PresenterLambda(this, 1.toByte()))
    val currentAdState: MutableValue = StateFactory.mutableState(null)
    /**
     * One AdSource per network in the placement; each comes from the controller's sourceCache
     * keyed by its NetworkConfig, so presenters on one controller can share a source for the same
     * config.
     */
    val loader: AdLoader = AdLoader((placement.networks as List<*>).map { entry ->
        val network = entry as NetworkConfig
        controller.sourceCache.getOrPut(network) { AdSourceFactory.create(controller, network) } as AdSource
    })
    /**
     * When false, refreshInterval returns DurationValue.INFINITE for every ad type.
     */
    var refreshEnabled: Boolean = true
    /**
     * Passed to loader.load on each load and stored in the resulting LoadSuccess.
     */
    var adHistory: List<*> = emptyList<Any?>()
    /**
     * Starts idle. load() moves it to LoadSuccess or LoadFailure, and reset() returns it to
     * LoadIdle.
     */
    val loadState: MutableValue = StateFactory.mutableState(LoadIdle.INSTANCE)
    val loadingFlag: DerivedValue = DerivedStates.of(PresenterLambda(this, 2.toByte()))
    val errorFlag: DerivedValue = DerivedStates.of(PresenterLambda(this, 3.toByte()))
    val readyFlag: DerivedValue = DerivedStates.of(PresenterLambda(this, 4.toByte()))
    val activeFlag: DerivedValue = DerivedStates.of(PresenterLambda(this, 5.toByte()))
    var dispatcher: DispatcherHandle = PresenterDefaults.DISPATCHER
    var density: DensityInfo = DensityProvider.fromContext(context)

    /**
     * Does nothing when no ad is shown. Otherwise it releases the ad, destroys a web ad's WebView,
     * clears the ad state and dispatches an event.
     */
    fun destroy() {
        val ad = currentAd()
        if (ad != null) {
            ad.release()
            if (ad is WebAd) {
                val webView = ad.webView
                webView?.destroy()
            }
            currentAdState.value = null
            dispatch(this, EventLabel(2.toByte()))
        }
    }

    fun currentAd(): LoadedAd? = currentAdState.value as LoadedAd?

    fun isActive(): Boolean = activeFlag.value as Boolean

    /**
     * Example: refresh enabled, web ad, configured value equal to the default, and params
     * refreshInterval "30" gives a 30-second duration. A non-numeric value gives the default.
     */
    fun refreshInterval(ad: LoadedAd): Long {
        if (!refreshEnabled) {
            return DurationValue.INFINITE
        }
        if (ad is NativeAd || ad is ImageAd) {
            return config().refreshInterval
        }
        if (ad is WebAd) {
            // A configured interval wins; otherwise the ad's own "refreshInterval" (seconds) is used
            val configured = config().refreshInterval
            val fallback = AdConfig.DEFAULT_REFRESH_INTERVAL
            if (!DurationValue.isEqual(configured, fallback)) {
                return configured
            }
            val seconds = Helpers.stringParam(ad.params, "refreshInterval").toLongOrNull()
            if (seconds != null) {
                return DurationMath.toDuration(seconds, TimeUnitKind.SECONDS)
            }
            return fallback
        }
        // Reached only for an ad that is none of the three handled types. The 0L after it is what
        // returns if that call comes back.
        WhenErrors.noBranchMatched()
        return 0L
    }

    fun config(): AdConfig = controller.settings.config.value as AdConfig

    fun container(): FrameLayout = containerLazy.value as FrameLayout

    /**
     * Runs ResumedBlock through repeatOnState at the RESUMED stage of the given lifecycle.
     */
    suspend fun observeLifecycle(subscribedLifecycle: ScreenLifecycle) {
        LifecycleRepeat.repeatOnState(subscribedLifecycle, LifecycleStage.RESUMED, ResumedBlock(this, null, 0.toByte()))
    }

    /**
     * If the loader throws a CancellationException, it is rethrown and loadState is left
     * unchanged. Any other exception becomes LoadFailure and is not rethrown.
     */
    suspend fun load() {
        dispatch(this, LogLabel(20.toByte()))
        val events = controller.events
        val placementId = placement.id as String
        val keyText = key.toString()
        val eventParams = ParamMap()
        eventParams.put("placement", placementId)
        eventParams.put("key", keyText)
        events.logEvent("AdOpportunity", eventParams.build())
        val trace = Trace.create("ads/opportunity")
        val timing = Pair(trace, ClockMark(MonotonicClock.now()))
        val collectionEnabled = (AppRegistry.instance().get(PerfSettings::class.java) as PerfSettings).enabled
        // A null PerfSettings.enabled means no explicit setting, so the app-wide data collection
        // flag decides whether the trace runs.
        val traceStarted = if (collectionEnabled != null) {
            collectionEnabled
        } else {
            AppRegistry.instance().isDataCollectionEnabled()
        }
        if (traceStarted) {
            trace.start()
        }
        try {
            TraceAttributes.placementName.setValue(timing, TraceAttributes.PROPERTIES[9], placement.id as String)
            try {
                val startedAt = MonotonicClock.now()
                val ad = loader.load(adHistory) as LoadedAd
                // The duration is measured around loader.load only, not around the event logging
                // before it.
                val result = TimedResult(ad, ClockMark.elapsedSince(startedAt), null)
                val loadedAd = result.value as LoadedAd
                TraceAttributes.recordSuccess(this, timing, loadedAd)
                AdAnalytics.logLoaded(
                    controller.events,
                    placement.id as String,
                    key.toString(),
                    loadedAd.name(),
                    result.duration,
                    loadedAd.details(),
                    loadedAd.source.label
                )
                loadState.value = LoadSuccess(adHistory, loadedAd, result.duration)
            } catch (e: Exception) {
                val message = e.message
                // A null exception message is recorded as "Unknown error".
                TraceAttributes.recordFailure(timing, message ?: "Unknown error")
                if (e !is CancellationException) {
                    loadState.value = LoadFailure(e)
                }
                if (e is CancellationException) throw e
            }
        } finally {
            // Stops the trace only when it was started, mirroring the check before start.
            if (traceStarted) {
                trace.stop()
            }
        }
    }

    /**
     * The continuation goes to AdEventHandler, so this call returns only when that handler resumes
     * it.
     */
    suspend fun loadWebAd(webView: AdWebView, ad: WebAd) {
        suspendCancellableCoroutine<Any?> { continuation ->
            val params = ad.params
            val config = controller.settings.config.value as AdConfig
            val callback = AdEventHandler(this, webView, continuation, ad, 1.toByte())
            val uri = Uri.parse(Helpers.stringParam(params, "URL"))
            val query = ParamMap()
            val queryParameterNames = uri.queryParameterNames
            // Keeps only non-blank query values. For example, "?a=1&b=" keeps a=1 and drops b.
            for (name in queryParameterNames) {
                val queryParameter = uri.getQueryParameter(name)
                if (queryParameter != null && !queryParameter.isBlank()) {
                    query.put(name, queryParameter)
                }
            }
            query.put("device_bridge_version", "28")
            query.put("platform", config.platform)
            query.put("userKey", config.userKey)
            // For example, language "en" and country "US" give "en_US".
            query.put("locale", config.language + "_" + config.country)
            val builtQuery = query.build()
            // The query is cleared and rebuilt from the map, so dropped blank parameters do not
            // survive in the URL.
            val builder = uri.buildUpon().clearQuery()
            for (entry in builtQuery.entries) {
                builder.appendQueryParameter(entry.key as String, entry.value as String)
            }
            val url = builder.build().toString()
            webView.windowStyle = WindowStyle.fromName(Helpers.stringParam(params, "windowStyle"))
            params.d.setValue(params, ads_mobile_sdk.x70.g[1], ResetMarker())
            webView.load(url, PageLoadCallback(params, webView, callback, 0.toByte()))
        }
    }

    /**
     * Kinds 0 and 1 need no view call. Kind 2 pauses the WebAd's WebView. Any other kind reaches
     * noBranchMatched and returns without logging.
     */
    fun pause() {
        val ad = currentAd()
        if (ad != null) {
            val kind = AdTypes.ordinalOf(ad)
            if (kind != 0 && kind != 1) {
                if (kind != 2) {
                    WhenErrors.noBranchMatched()
                    return
                }
                val view: WebView? = (ad as WebAd).webView
                view?.onPause()
            }
            // The pause message is printed only when Controller.debugLogging is on.
            val name = Logging.describe(ad)
            if (Controller.debugLogging) {
                val message = TextJoin.concat("\ud83c\udf9f\ufe0f ", name, ": ", "\u23f8\ufe0f paused")
                println(message)
            }
        }
    }

    /**
     * Unlike reset, this leaves currentAdState and loadState as they are.
     */
    fun remove(adView: LoadedAd) {
        container().removeView(adView.view())
        adView.release()
        if (adView is WebAd) adView.detach(this)
    }

    /**
     * Unlike destroy, this does not destroy a web ad's WebView. It also clears the loader's
     * history and last ad so the next load starts fresh.
     */
    fun reset() {
        currentAd()?.release()
        (currentAd() as? WebAd)?.detach(this)
        currentAdState.value = null
        loader.history = EmptyResults.INSTANCE
        loader.lastAd = null
        loadState.value = LoadIdle.INSTANCE
        dispatch(this, EventLabel(3.toByte()))
    }

    fun resume() {
        val ad = currentAd()
        if (ad != null) {
            // Image and native ads need no view call. A web ad resumes its WebView, and any other
            // type returns early without logging.
            if (ad !is ImageAd && ad !is NativeAd) {
                if (ad !is WebAd) {
                    WhenErrors.noBranchMatched()
                    return
                }
                val view: WebView? = ad.webView
                view?.onResume()
            }
            val name = Logging.describe(ad)
            if (Controller.debugLogging) {
                val message = TextJoin.concat("\ud83c\udf9f\ufe0f ", name, ": ", "\u25b6\ufe0f resumed")
                println(message)
            }
        }
    }

    companion object {
        @JvmStatic
        fun dispatch(presenter: AdPresenter, action: Function0<*>) {
            val ad = presenter.currentAd()
            val task = PresenterTask(presenter, ad, action, 0.toByte())
            Logging.trace(presenter, Logging.describe(presenter), task)
        }

        // Fades the web view in only once
        @JvmStatic
        fun fadeIn(shown: BooleanHolder, view: AdWebView, onEnd: RevealAction) {
            // The holder is set before the 150 ms animation starts, so a second call during the
            // fade returns at once. onEnd runs through the animation's end action.
            if (shown.value) {
                return
            }
            shown.value = true
            view.animate().alpha(1.0f).setDuration(150L).withEndAction(RunnableAdapter(onEnd, 2.toByte())).start()
        }
    }
}
