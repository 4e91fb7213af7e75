/*
 * Serves banner ad requests for a multi-size banner placement by giving each request to a reusable
 * loader, with at most the configured number of workers. requestAd checks a request and passes it
 * to requestAdInternal. That method either starts a free loader, queues the request in
 * pendingRequests, or, while no configs exist, arms a 10-second failure timer that
 * configsFinishedDownloading cancels and replays. Every load outcome goes through
 * onAdLoadFinished, which frees the loader and posts the next queued request. Loaded ads are
 * wrapped in a BannerPlacementLayout and tracked weakly for pause and resume. Loaders can only be
 * created while a resumed activity is held, so onResume also drains queued requests.
 */
package com.taltator.addapptr.internal

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.Gravity
import com.taltator.addapptr.AdType
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacement
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestCompletionListener
import com.taltator.addapptr.BannerRequestError
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.config.AbstractAdConfig
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.ServerLogger
import com.taltator.addapptr.internal.module.SynchronizedWeakList
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue

internal class BannerPlacementImplementation(name: String, context: Context, configuration: BannerConfiguration?) : Placement(name, PlacementSize.MultiSizeBanner, false, false), BannerPlacement, BannerPlacementLayout.BannerDestroyListener {

    /**
     * Set in onResume and cleared in onPause; getAdLoader needs a live activity from it to create
     * new loaders.
     */
    private var activityReference: WeakReference<Activity>? = null
    /**
     * Pool of loaders that grows up to configuration.numberOfWorkers; loaders are reused and never
     * removed here.
     */
    private val adLoaders: MutableList<BannerAdProvider> = ArrayList()

    /**
     * In-flight requests and the loader serving each, so cancel can stop the right loader; entries
     * are dropped in onAdLoadFinished.
     */
    private val currentAdRequests: MutableMap<BannerRequest, BannerAdProvider> = HashMap()
    /**
     * FIFO of requests that found no idle loader or no activity; drained one per finished load and
     * in bulk on resume.
     */
    private val pendingRequests: Queue<BannerRequest> = LinkedList()
    /**
     * Timers for requests made while configs were empty; each keeps its request so cancel and
     * configsFinishedDownloading can find it.
     */
    private val emptyConfigAdFailRunnables: MutableList<NoConfigTimeoutRunnable> = ArrayList()
    private val configuration: BannerConfiguration
    private val handler: Handler
    private val applicationContext: Context

    // keeps currently loaded banner ads, so that they can be paused and resumed
    internal val loadedBannersWeakList: SynchronizedWeakList<Ad> = SynchronizedWeakList()

    /**
     * Builds its own BannerConfiguration from the given one, or a default one when null is passed.
     */
    init {
        this.configuration = if (configuration != null) {
            BannerConfiguration(configuration)
        } else {
            BannerConfiguration()
        }
        // A Handler built without a Looper binds to the calling thread's Looper, so posted
        // requests and timeouts run on that thread.
        this.handler = Handler()
        this.applicationContext = context
    }

    /**
     * Returns the first idle loader, else creates one if under the worker cap and the activity is
     * still alive, else null so the caller queues. Example: numberOfWorkers 2 with two busy
     * loaders gives null.
     */
    private fun getAdLoader(): BannerAdProvider? {
        var adLoader: BannerAdProvider? = null
        for (loader in adLoaders) {
            if (!loader.isLoading) {
                adLoader = loader
                break
            }
        }
        if (adLoader == null && adLoaders.size < configuration.numberOfWorkers) {
            val activity = if (activityReference != null) {
                activityReference!!.get()
            } else {
                null
            }
            if (activity != null) {
                adLoader = BannerAdProvider(size, stats, realName)
                // A new loader is resumed with the activity before it is handed out.
                adLoader.onResume(activity)
                adLoaders.add(adLoader)
            } else if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Cannot prepare ad loader- activity is null!")
            }
        }
        return adLoader
    }

    /**
     * Detaches the loader from the finished request so later callbacks don't reach it, and then
     * starts the next queued request.
     */
    @Synchronized
    fun onAdLoadFinished(request: BannerRequest, adLoader: BannerAdProvider) {
        adLoader.listener = null
        adLoader.request = null
        currentAdRequests.remove(request)
        val pendingRequest = pendingRequests.poll()
        if (pendingRequest != null) {
            // Posted rather than called directly, so the next request starts after the current
            // callback returns; it still goes through getAdLoader to pick a loader.
            handler.post { requestAdInternal(pendingRequest) }
        }
    }

    private fun postOnNoConfigFailTimeoutAction(request: BannerRequest) {
        val runnable = NoConfigTimeoutRunnable(request)
        emptyConfigAdFailRunnables.add(runnable)
        // 10000 ms, so the request fails after 10 seconds unless configsFinishedDownloading
        // replays it first.
        handler.postDelayed(runnable, 10000)
    }

    /**
     * Returns null when the ad config has no bannerSize. A custom size on the ad wins and keeps
     * its pixel flag; otherwise the config size is used in non-pixel units. Example: a custom
     * 300x250 in pixels gives a 300x250 pixel layout.
     */
    fun prepareNewBannerPlacementLayout(ad: Ad): BannerPlacementLayout? {
        var bannerPlacementLayout: BannerPlacementLayout? = null
        if (ad.config.bannerSize != null) {
            ad as BannerAd
            val width: Int
            val height: Int
            val dimensionsAreInPixels: Boolean
            val size = ad.customSize
            if (size != null) {
                width = size.width
                height = size.height
                dimensionsAreInPixels = size.areDimensionsInPixels()
            } else {
                width = ad.config.bannerSize!!.width
                height = ad.config.bannerSize!!.height
                dimensionsAreInPixels = false
            }
            bannerPlacementLayout = BannerPlacementLayout(width, height, Gravity.CENTER, applicationContext, dimensionsAreInPixels)
            bannerPlacementLayout.presentAd(ad)
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Error, banner ad does not have information about size.")
            }
        }
        return bannerPlacementLayout
    }

    @Synchronized
    private fun requestAdInternal(request: BannerRequest) {
        // Without configs the request is neither loaded nor queued; it only waits on the no-config
        // timer.
        if (configs.isEmpty()) {
            if (ServerLogger.shouldLog(ServerLogger.Event.LOGLOAD)) {
                ServerLogger.log("LoadAd called for placement without rules available:" +
                        reportingName + ", size:" + size)
            }
            postOnNoConfigFailTimeoutAction(request)
            return
        }
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(this, "Loading ad for placement $realName (reporting name:$reportingName) with request: $request")
        }
        if (ServerLogger.shouldLog(ServerLogger.Event.LOGLOAD)) {
            ServerLogger.log("LoadAd called for placement:" + reportingName + ", size:" + size)
        }
        val adLoader = getAdLoader()
        if (adLoader != null) {
            // The listener and request are attached before load so every callback maps back to
            // this request.
            adLoader.listener = createLoadListener(request, adLoader, request.completionListener)
            currentAdRequests[request] = adLoader
            adLoader.request = request
            adLoader.load(configs, null)
        } else {
            // Reached when no loader is idle and none can be created (cap reached or activity
            // gone).
            pendingRequests.add(request)
        }
    }

    @Synchronized
    override fun cancel(request: BannerRequest) {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(this, "Canceling request: $request for placement $realName (reporting name:$reportingName)")
        }
        // Only the first cancel does the cleanup: stop an in-flight load, drop a queued request,
        // or disarm its no-config timer.
        if (!request.isCancelled) {
            request.isCancelled = true
            val adLoader = currentAdRequests[request]
            if (adLoader != null) {
                adLoader.cancel()
                // Frees the loader at once and may start the next queued request.
                onAdLoadFinished(request, adLoader)
            } else if (pendingRequests.contains(request)) {
                pendingRequests.remove(request)
            } else {
                var runnable: NoConfigTimeoutRunnable? = null
                for (current in emptyConfigAdFailRunnables) {
                    if (current.getRequest() == request) {
                        runnable = current
                        break
                    }
                }
                if (runnable != null) {
                    handler.removeCallbacks(runnable)
                    emptyConfigAdFailRunnables.remove(runnable)
                }
            }
        }
        // Runs on every cancel call, repeated ones included, so the listener hears a cancellation
        // error each time.
        if (request.completionListener != null) {
            request.completionListener!!.onRequestCompleted(null, BannerRequestError("Request has been cancelled"))
        }
    }

    override fun configsFinishedDownloading() {
        super.configsFinishedDownloading()
        // Requests are gathered before replaying, because requestAdInternal may add new timers to
        // emptyConfigAdFailRunnables while configs are still empty.
        val requestsToProcess: MutableList<BannerRequest> = ArrayList()
        for (runnable in emptyConfigAdFailRunnables) {
            handler.removeCallbacks(runnable)
            requestsToProcess.add(runnable.getRequest())
        }
        emptyConfigAdFailRunnables.clear()
        for (request in requestsToProcess) {
            requestAdInternal(request)
        }
    }

    /*
     * BannerPlacement implementation
     */
    override fun countAdSpace() {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(this, "CountAdSpace method called for placement $realName (reporting name:$reportingName)")
        }
        // Manual counting is allowed only when configured; otherwise requestAd counts each ad
        // space itself.
        if (configuration.isManualAdSpaceCounting) {
            super.reportAdSpace()
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Automatic adspace counting is enabled, manual counting is not permitted.")
            }
        }
    }

    /**
     * Lists the network of each loaded banner still alive, comma-separated, e.g. "A, B". It falls
     * back to the superclass when the list is empty and returns "Error accessing list" if reading
     * throws.
     */
    override fun getLoadedAdNames(): String? {
        return if (!loadedBannersWeakList.isEmpty()) {
            val strBuilder = StringBuilder()
            try {
                // The list is locked during iteration, matching onPause and onResume.
                synchronized(loadedBannersWeakList) {
                    for (ad in loadedBannersWeakList) {
                        if (ad != null) {
                            if (strBuilder.isNotEmpty()) {
                                strBuilder.append(", ")
                            }
                            strBuilder.append(ad.config.network.toString())
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(this, "Exception when reading list of loaded ad names: " + e.message)
                }
                return "Error accessing list"
            }
            strBuilder.toString()
        } else {
            super.getLoadedAdNames()
        }
    }

    override fun onPause() {
        super.onPause()
        for (adLoader in adLoaders) {
            adLoader.onPause()
        }
        // Loaded banners are paused along with the loaders.
        synchronized(loadedBannersWeakList) {
            for (ad in loadedBannersWeakList) {
                if (ad != null) {
                    ad.pause()
                }
            }
        }
        if (activityReference != null) {
            // Without the activity, getAdLoader can't create loaders while paused, so new requests
            // queue instead.
            activityReference!!.clear()
        }
    }

    @Synchronized
    override fun onResume(activity: Activity) {
        super.onResume(activity)
        for (adLoader in adLoaders) {
            adLoader.onResume(activity)
        }
        synchronized(loadedBannersWeakList) {
            for (ad in loadedBannersWeakList) {
                if (ad != null) {
                    ad.resume(activity)
                }
            }
        }
        // Stored before draining the queue so getAdLoader can create loaders for the drained
        // requests.
        activityReference = WeakReference(activity)

        if (!pendingRequests.isEmpty()) {
            if (adLoaders.size < configuration.numberOfWorkers) {
                // Example: 3 workers, 1 loader, 5 pending gives min(2, 5) = 2 requests reissued;
                // any that still find no loader go back to the end of the queue.
                val newLoadersSize = (configuration.numberOfWorkers - adLoaders.size).coerceAtMost(pendingRequests.size)
                if (newLoadersSize > 0) {
                    var i = 0
                    while (i < newLoadersSize) {
                        val request = pendingRequests.poll()
                        if (request != null) {
                            requestAdInternal(request)
                        } else {
                            if (Logger.isLoggable(Log.ERROR)) {
                                Logger.e(this, "Failed to request ad reload on resume, pending requests queue is already empty.")
                            }
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * This placement only loads through requestAd, so reload always returns false.
     */
    override fun reload(force: Boolean): Boolean {
        if (Logger.isLoggable(Log.ERROR)) {
            Logger.e(this, "Cannot call \"reloadPlacement\" on this type of placement. Use BannerPlacement.requestAd method instead.")
        }
        return false
    }

    /**
     * Null, cancelled or already used requests are ignored without a callback. A paused activity
     * fails through the listener and also marks the request as used.
     */
    override fun requestAd(request: BannerRequest?, completionListener: BannerRequestCompletionListener?) {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(this, "Requested ad for placement $realName (reporting name:$reportingName) with request: $request and listener: $completionListener")
        }
        if (request == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Ad request ignored, request cannot be null.")
            }
            return
        }
        if (completionListener == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Ad request ignored, completion listener cannot be null.")
            }
            return
        }
        if (!isActivityResumed) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Cannot reload placement: $realName (reporting name:$reportingName) with ad request: $request, activity is paused!")
            }
            completionListener.onRequestCompleted(null, BannerRequestError("Activity is paused!"))
            request.wasUtilized = true
            return
        }
        if (request.isCancelled) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Ad request ignored, this banner request was cancelled.")
            }
            return
        }
        if (request.wasUtilized) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Ad request ignored, this banner request has already been utilized.")
            }
            return
        }
        // Marks the request used before loading so the same request can't be submitted twice.
        request.wasUtilized = true
        request.completionListener = completionListener
        if (!configuration.isManualAdSpaceCounting) {
            // automatic adspace counting
            super.reportAdSpace()
        }
        requestAdInternal(request)
    }

    private fun createLoadListener(request: BannerRequest, adLoader: BannerAdProvider, completionListener: BannerRequestCompletionListener?): AdLoader.Delegate {
        return object : AdLoader.Delegate {
            /**
             * The loader is freed before the listener is told, so a new request made from the
             * callback can reuse it.
             */
            override fun onFailedToLoadAd(reason: String) {
                onAdLoadFinished(request, adLoader)
                if (Logger.isLoggable(Log.INFO)) { Logger.i(this@BannerPlacementImplementation, "Failed to load ad for placement $realName (reporting name:$reportingName) and request: $request") }
                // Cancelled requests get no failure callback because cancel has already reported
                // one.
                if (completionListener != null && !request.isCancelled) {
                    completionListener.onRequestCompleted(null, BannerRequestError(reason))
                }
            }

            override fun onAdLoaded(ad: Ad) {
                // An ad that arrives after cancel is unloaded instead of being delivered.
                if (request.isCancelled) {
                    if (Logger.isLoggable(Log.INFO)) {
                        Logger.i(this@BannerPlacementImplementation, "Loaded ad for cancelled request: $request")
                    }
                    ad.unload()
                    onAdLoadFinished(request, adLoader)
                } else {
                    if (Logger.isLoggable(Log.INFO)) { Logger.i(this@BannerPlacementImplementation, "Loaded ad for placement $realName (reporting name:$reportingName) and request: $request") }
                    handleAdLoad(ad)
                    val layout = prepareNewBannerPlacementLayout(ad)
                    if (layout != null) {
                        // The layout reports its destruction back here so the ad leaves
                        // loadedBannersWeakList.
                        layout.destroyListener = this@BannerPlacementImplementation
                        // Tracked so that onPause and onResume reach the ad.
                        loadedBannersWeakList.add(ad)
                        onAdLoadFinished(request, adLoader)
                        completionListener?.onRequestCompleted(layout, null)
                    } else {
                        // Without a layout the ad can't be shown, so it is unloaded and the
                        // request fails.
                        ad.unload()
                        onAdLoadFinished(request, adLoader)
                        if (Logger.isLoggable(Log.ERROR)) {
                            Logger.e(this@BannerPlacementImplementation, "Ad for placement $realName (reporting name:$reportingName) and request: $request was loaded, but failed to prepare placement layout.")
                        }
                        if (completionListener != null) {
                            completionListener.onRequestCompleted(null, BannerRequestError("Failed to prepare placement layout"))
                        }
                    }
                }
            }

            /**
             * The other delegate events are not used by banner requests.
             */
            override fun onAdResponse(adConfig: AbstractAdConfig) { }
            override fun onAdRequested(adConfig: AbstractAdConfig) { }
            override fun onAdNotRequested(adConfig: AbstractAdConfig) { }
            override fun onAdWillStartLoading(ad: Ad) { }
        }
    }

    override fun getAdType(): AdType {
        return AdType.BANNER
    }

    /**
     * Called when a layout is destroyed; stops pausing and resuming an ad that is gone.
     */
    override fun onBannerDestroy(ad: Ad) {
        loadedBannersWeakList.remove(ad)
    }

    /**
     * Fires when configs don't arrive within the delay. It removes itself from
     * emptyConfigAdFailRunnables and fails the request with an empty-config error.
     */
    private inner class NoConfigTimeoutRunnable(request: BannerRequest) : Runnable {
        private val request: BannerRequest

        override fun run() {
            emptyConfigAdFailRunnables.remove(this)
            if (request.completionListener != null) {
                request.completionListener!!.onRequestCompleted(null, BannerRequestError("Config for placement: " + realName + " (reporting name:" + reportingName + ") is empty"))
            }
        }

        fun getRequest(): BannerRequest {
            return request
        }

        init {
            this.request = request
        }
    }
}
