/*
 * Loads ads for one ad unit and hands them out through a buffered channel of results. loadBatch
 * takes an already buffered result without waiting; otherwise it builds a request from prebid
 * bids, capping signals, caller targeting and the enabled formats, sends it, and waits for a
 * result under the configured timeout. sendRequest holds a mutex, so only one ad request runs at a
 * time, and records each request in a performance trace. For stable ad spaces, a refresh loop
 * started at construction refills the channel while it is empty and no request is running. cancel
 * stops the scope, destroys buffered results and closes the channel.
 */
package unnamed

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.coroutineContext
import kotlin.time.TimeSource

@OptIn(ExperimentalCoroutinesApi::class)
internal class AdLoader(
    private val controller: AdSdkController,
    private val adUnit: AdUnit,
    private val adSpace: AdSpace,
    private var callback: (AdFormat) -> Boolean,
    parentScope: CoroutineScope,
) : BatchLoader {

    /**
     * Adds a name and a handler that only logs uncaught errors, so such errors are not rethrown.
     */
    private val scope: CoroutineScope = parentScope +
            CoroutineName("AdLoader-$adUnit") +
            CoroutineExceptionHandler { _, throwable ->
                adLog(this) { "Unhandled error: $throwable" }
            }

    /**
     * The ad space sets the capacity; once it is full, send in requestAds suspends until loadBatch
     * or cancel takes a result out.
     */
    private val resultChannel = Channel<AdResult>(adSpace.bufferCapacity)
    private val mutex = Mutex()

    init {
        if (adSpace is AdSpace.StableAdSpace) {
            // The refresh runs in parentScope, so its lifetime follows that scope.
            parentScope.launch {
                scheduleRefresh(adSpace)
            }
        }
    }

    /**
     * Read on every access, so config changes reach the next request; requestAds takes one
     * snapshot per request.
     */
    private val config: AdsConfig
        get() = controller.configHolder.state.value

    override fun setCallback(callback: (AdFormat) -> Boolean) {
        this.callback = callback
    }

    /**
     * A result left by a refresh is returned at once; otherwise the timeout covers both building
     * and sending the request and the receive, throwing TimeoutCancellationException after
     * loadTimeoutMs.
     */
    override suspend fun loadBatch(targeting: List<Pair<String, String>>): AdResult {
        val result = resultChannel.tryReceive().getOrNull()
        return if (result != null) {
            result
        } else {
            withTimeout(config.loadTimeoutMs) {
                requestAds(targeting)
                // A concurrent refresh can send first, so the result received here is not always
                // the one this call requested.
                resultChannel.receive()
            }
        }
    }

    override fun cancel() {
        scope.cancel()
        // Destroy every ad that is still waiting to be handed out
        while (!resultChannel.isEmpty) {
            val result = resultChannel.tryReceive().getOrNull()
            result?.destroy()
        }
        // Closing after the drain makes any later send fail instead of buffering an ad nobody will
        // destroy.
        resultChannel.close()
    }

    private suspend fun requestAds(
        targeting: List<Pair<String, String>>,
    ) {
        val config = this.config
        val adUnitId = config.adUnitId
        val cappingSignals = buildCappingSignals(config)
        val request = buildRequest(adUnitId, cappingSignals, targeting)
        val result = sendRequest(request)
        // Suspends while the channel is full.
        resultChannel.send(result)
    }

    /**
     * A format is kept only if the callback accepts it and its kind is enabled in config; for
     * example, banner plus native with nativeEnabled false yields only the banner. If the callback
     * rejects everything, the list is empty.
     */
    private fun getAvailableFormats(): List<AdFormat> {
        val formats = adUnit
            .formats
            .filter(callback)

        val config = this.config

        return buildList {
            formats.forEach { format ->
                val isEnabled = when (format) {
                    is BannerFormat -> config.bannerEnabled
                    is CustomNativeFormat -> config.customNativeEnabled
                    is NativeFormat -> config.nativeEnabled
                }

                if (isEnabled) {
                    add(format)
                }
            }
        }
    }

    private suspend fun buildRequest(
        adUnitId: String,
        cappingSignals: List<Pair<String, String>>,
        targeting: List<Pair<String, String>>,
    ): bs7 {
        val prebidTargeting = ArrayList<Pair<String, String>>()
        // Prebid only serves banners, so skip it when no banner format is enabled
        if (getAvailableFormats().any { it is BannerFormat } && isPrebidEnabled(controller)) {
            prebidTargeting.addAll(fetchPrebidTargeting())
        }

        // The useAlternateIds choice is repeated in sendRequest and fetchPrebidTargeting, so all
        // three follow the same config flag.
        val adId = if (config.useAlternateIds) adUnit.alternateAdUnitId else adUnit.adUnitId
        val absoluteAdUnitId = "/NETWORK_CODE/$adId"
        // Calls the callback and reads the config a second time; the result can differ from the
        // check above if either changed in between.
        val enabledFormats = getAvailableFormats()
        // Entries are added in this order: prebid bids first, then caller targeting, then capping
        // signals.
        val allTargeting = prebidTargeting + (targeting + cappingSignals)
        val builder = as7(
            absoluteAdUnitId,
            enabledFormats.map {
                val format: rr7 = when (it) {
                    is BannerFormat -> rr7.BANNER
                    is CustomNativeFormat -> rr7.CUSTOM_NATIVE
                    is NativeFormat -> rr7.NATIVE
                }
                format
            },
        )

        val customNative = enabledFormats
            .filterIsInstance<CustomNativeFormat>()
            .map { it.formatId }

        // Sizes from every banner format are flattened into one list, and its first entry is set
        // apart below.
        val banners = enabledFormats
            .filterIsInstance<BannerFormat>()
            .flatMap { it.sizes.toList() }

        for ((key, value) in allTargeting) {
            builder.d.put(key, value)
        }

        for (keyword in requestKeywords) {
            builder.f.add(keyword)
        }

        builder.c(networkExtras)
        builder.i = adUnitId
        builder.b("https://sports-app.example/")

        // Set only when non-empty, so an absent format leaves the builder's defaults untouched.
        if (customNative.isNotEmpty()) {
            builder.k = customNative.toMutableList()
        }

        if (banners.isNotEmpty()) {
            builder.q = banners.first()
            builder.r = banners.toMutableList()
        }

        builder.o = requestOptions
        return builder.e()
    }

    /**
     * The lock keeps requests one at a time; the refresh loop checks isLocked so it does not queue
     * behind a running request.
     */
    private suspend fun sendRequest(request: bs7): AdResult = mutex.withLock {
        val trace = Trace.create("ads/request")
        val timedTrace = trace to TimeSource.Monotonic.markNow()
        // The trace is started only while collection is enabled, and traceStarted makes the
        // finally block stop only a trace that was started.
        val traceStarted = if (FirebasePerformance.getInstance().isPerformanceCollectionEnabled) {
            trace.start()
            true
        } else {
            false
        }

        try {
            val adUnitId = if (config.useAlternateIds) adUnit.alternateAdUnitId else adUnit.adUnitId
            timedTrace.adUnitAttribute = adUnitId
            adLog(this) { "Requesting ads: $request" }

            try {
                val result = loadAd(adUnit, request, config.useAlternateIds)
                // Waits until the ad has loaded, so a load failure is logged below rather than
                // returned as a result.
                awaitLoaded(result)
                logAdLoaded(this, timedTrace, result)
                result
            } catch (e: Exception) {
                // Cancellations, including the timeout from loadBatch, are logged as "Cancelled";
                // every exception is rethrown after the trace is marked failed.
                val message = if (e !is CancellationException) {
                    e.message ?: "Unknown error"
                } else {
                    "Cancelled"
                }
                timedTrace.markFailed(message)
                adLog(this) { "Ad request failed: $timedTrace" }
                throw e
            }
        } finally {
            if (traceStarted) {
                trace.stop()
            }
        }
    }

    /**
     * Yields an empty list when there is no prebid config id, no prebid banner, or any failure, so
     * bids never block the ad request itself.
     */
    private suspend fun fetchPrebidTargeting(): List<Pair<String, String>> {
        val prebidConfigId = if (config.useAlternateIds) {
            adUnit.alternatePrebidConfigId
        } else {
            adUnit.prebidConfigId
        } ?: return emptyList()

        val banner = adUnit.prebidBanner ?: return emptyList()
        val trace = Trace.create("ads/prebid_request")
        val timedTrace = trace to TimeSource.Monotonic.markNow()
        val traceStarted = if (FirebasePerformance.getInstance().isPerformanceCollectionEnabled) {
            trace.start()
            true
        } else {
            false
        }

        try {
            timedTrace.prebidConfigAttribute = prebidConfigId
            adLog(this) { "Requesting prebid bids: $timedTrace" }

            return try {
                val clientAdUnitId = if (config.useAlternateIds) {
                    adUnit.alternateAdUnitId
                } else {
                    adUnit.adUnitId
                }
                val sizes = banner.sizes.toList()

                // A timeout here is caught below and turns into an empty bid list.
                val bids = withTimeout(config.prebidTimeoutMs) {
                    requestPrebidBids(prebidConfigId, clientAdUnitId, sizes)
                }

                logPrebidLoaded(this, timedTrace, bids)
                bids.targeting.toList()
            } catch (e: Exception) {
                logPrebidFailed(this, timedTrace, e)
                emptyList()
            }
        } finally {
            if (traceStarted) {
                trace.stop()
            }
        }
    }

    private suspend fun scheduleRefresh(adSpace: AdSpace.StableAdSpace) {
        delay(adSpace.initialDelayMs)
        adLog(this) { "Starting ad refresh" }
        // When the refresh coroutine ends or is cancelled, the whole loader is cancelled, which
        // destroys buffered ads.
        coroutineContext.job.invokeOnCompletion { cancel() }

        // Ends when the controller's refresh flag turns false or the coroutine is no longer
        // active.
        while (coroutineContext.isActive && controller.refreshHolder.state.value) {
            // Only refresh when nothing is cached and no request is running
            if (resultChannel.isEmpty && !mutex.isLocked) {
                // runCatching keeps a failed refresh from ending the loop; the next pass retries
                // after the interval.
                runCatching {
                    adLog(this) { "Refreshing ads" }
                    requestAds(adSpace.targeting)
                }
            }

            // The interval is read on every pass, so a config change takes effect on the following
            // cycle.
            delay(config.refreshIntervalMs)
        }
    }
}
