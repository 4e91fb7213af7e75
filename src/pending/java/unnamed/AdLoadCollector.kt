/*
 * Sends each emitted flow value to one of eleven branches chosen by the experimentVariant byte,
 * and casts target and value to the types that branch expects. Variant 0 runs an ad rotation.
 * onAdEvent reacts to screen-state events by loading an ad, wiring callbacks and views for a
 * loaded ad, counting visible seconds while it shows, or retrying and skipping, and each of these
 * paths ends in loadAd. The other variants store a config, forward indexed values, hand values to
 * a collector or channel, refresh a mutator, or update a range, progress, reward or selection. If
 * the target or value has the wrong type for the chosen variant, the cast throws
 * ClassCastException.
 */
package unnamed

import ads_mobile_sdk.db0
import ads_mobile_sdk.g0
import ads_mobile_sdk.gu0
import ads_mobile_sdk.mu0
import ads_mobile_sdk.s
import ads_mobile_sdk.x70
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlin.collections.IndexedValue
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Flow collector whose behaviour is selected by [experimentVariant]. */
class AdLoadCollector(val target: Any, val experimentVariant: Byte) : FlowCollector2<Any?> {

    /**
     * This constructor fixes the variant at 3, so emit hands each value, together with its
     * continuation, to the given StateCollector.
     */
    constructor(target: StateCollector) : this(target, 3)

    /**
     * Any variant outside 0 to 9, including negative bytes, falls through to the selection branch.
     */
    override suspend fun emit(value: Any?) {
        when (experimentVariant.toInt()) {
            0 -> onAdEvent(value as ScreenState)
            1 -> {
                val config = value as SentryConfig
                val appContext = (target as AppServices).context
                // The in-memory config is set before the write, so readers see it at once even
                // though apply() saves the JSON under key json asynchronously.
                SentryConfig.current = config
                val prefs = appContext.getSharedPreferences("sentry_config", Context.MODE_PRIVATE)
                prefs.edit().putString("json", AppUtils3.json.encode(SentryConfig.serializer(), config)).apply()
            }
            2 -> forwardIndexed(value as IndexedValue<*>)
            3 -> {
                val collector = target as StateCollector
                // The collector takes the continuation before the value.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> collector.collect(continuation, value) }
            }
            4 -> {
                val mutator = target as DataMutator
                // The mutator refreshes only while its current state is not InactiveState;
                // otherwise the value is ignored.
                if (mutator.state.current() !is InactiveState) {
                    mutator.refresh(true)
                }
            }
            5 -> {
                (target as ContentRange).range.value = value as RangeValue
            }
            6 -> {
                (target as ProgressTarget).progress.update((value as Number).toFloat())
            }
            7 -> sendEvent(value as ChannelEvent)
            8 -> {
                (target as ContinuationCancelHandler).onSignal(value as Unit)
            }
            9 -> {
                val reward = value as RewardUpdate
                val result = target as ResponseResult
                // latest is stored before the reset check, so reset() runs with the new reward
                // already recorded. needsReset is cleared first, so each time the flag is raised
                // the reset runs once.
                result.latest = reward
                if (result.needsReset) {
                    result.needsReset = false
                    result.reset()
                }
                result.report(reward.data.value, ReportCategory.GENERAL)
            }
            else -> {
                val selection = value as SelectionValue
                val tracker = target as SelectionTracker
                // The equals check skips duplicate values, so onSelectionChanged fires only when
                // the selection actually changes.
                if (tracker.selection != selection) {
                    tracker.selection = selection
                    tracker.onSelectionChanged()
                }
            }

        }
    }

    /**
     * Handles one screen-state event for the AdPresenter target. rotation is read once at the
     * start and used by the empty and skip branches. The ShowingState branch suspends for as long
     * as the ad is on screen.
     */
    suspend fun onAdEvent(event: ScreenState) {
        val self = target as AdPresenter
        val rotation = self.rotation
        when (event) {
            ScreenStateIdle -> self.loadAd()
            is Loaded2 -> {
                val ad = event.ad
                val state = self.currentState
                val context = self.context
                // An event for the ad already held in currentState is ignored, so callbacks and
                // views are never set up twice for it.
                if (state == ad) return

                val switchRunnable = SwitchRunnable(event, 0)
                // The swap task is started before any callbacks or views are prepared.
                startTask(self, taskContext(self), AdSwapTask(self, ad, switchRunnable, 0))

                //Events
                val listener = CallbackAdapter(self, ad, 2)
                // Event callbacks are registered per ad kind before any view is built. An ad
                // matching none of the three kinds gets no callback.
                when (ad) {
                    is BannerAd -> ad.bannerAd.b.j().`a$1`(CallbackAdapter2(listener, 11))
                    is NativeAdHolder -> ad.nativeAd().setAdEventCallback(AdEventCallbackAdapter(listener))
                    is AdType -> {
                        val webAd = ad.webAd
                        webAd.c.setValue(webAd, x70.g[0], AdEventCallbackAdapter(listener))
                    }
                }

                //Views and render
                when (ad) {
                    is BannerAd -> {
                        val container = BannerContainer(context!!)
                        val sdkBanner = ad.bannerAd
                        val activity = container.context as Activity
                        // Views are rebuilt only when the container holds a different banner. The
                        // minimum size is the banner's dp size converted to pixels, or zero when
                        // the banner reports no size.
                        if (container.adRef != sdkBanner) {
                            container.removeAllViews()
                            container.adRef = sdkBanner
                            val size = sdkBanner.b.l()
                            if (container.adRef == null) {
                                container.minimumHeight = 0
                                container.minimumWidth = 0
                            } else if (size == null) {
                                container.minimumHeight = 0
                                container.minimumWidth = 0
                            } else {
                                container.minimumHeight = dpToPx(size.height, container.context).toInt()
                                container.minimumWidth = dpToPx(size.width, container.context).toInt()
                            }
                            container.requestLayout()
                            ((gu0.a() as db0).E.get() as g0).a(activity, s.CREATED)
                            val bannerView = sdkBanner.c
                            val parent = bannerView.parent
                            // Android lets a view have only one parent, so a banner view that is
                            // still attached elsewhere is logged and detached before addView.
                            if (parent is ViewGroup) {
                                val source = (sdkBanner.a as LoadedBanner).responseInfo.b()
                                mu0.c(
                                    "Banner view provided from " + source +
                                        " already has a parent view. Removing its old parent.",
                                    null,
                                )
                                parent.removeView(bannerView)
                            }
                            container.addView(bannerView)
                        }

                        ad.hostView = container
                    }
                    is NativeAdHolder -> {
                        ad.setView(inflateNativeAd(context, ad))
                    }
                    is AdType -> {
                        // NativeImage web ads skip the WebView setup and go straight to listener
                        // attachment and showing.
                        when (ad.chartsApiProvider) {
                            WebAdKind.NativeImage -> {}
                            else -> {
                                val pool = self.services.webViewPool
                                val layoutMode = self.layoutMode
                                val density = self.density
                                val pooled = pool.views
                                // The first pooled WebView is reused and removed from the pool
                                // when one exists; otherwise a new one is created.
                                val webView = if (pooled.isEmpty()) AdWebView(pool.context) else pooled.removeAt(0)
                                var widthPixels = webView.context.resources.displayMetrics.widthPixels
                                // The width starts as the screen width, and InsetLayout takes 16
                                // dp off each side. For example, on a 1080 px screen where 16 dp
                                // rounds to 42 px, the width is 996 px.
                                when (layoutMode) {
                                    is FullWidthLayout -> {}
                                    is InsetLayout -> widthPixels -= density.roundToPx(16.0f) * 2
                                }
                                webView.layoutParams = FrameLayout.LayoutParams(widthPixels, 1, Gravity.CENTER)
                                // The WebView is measured and laid out at an exact size before it
                                // is attached anywhere, so it has real dimensions when the load
                                // runs.
                                webView.measure(
                                    View.MeasureSpec.makeMeasureSpec(webView.layoutParams.width, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(webView.layoutParams.height, View.MeasureSpec.EXACTLY),
                                )
                                webView.layout(0, 0, webView.measuredWidth, webView.measuredHeight)
                                webView.alpha = 1f
                                (webView.parent as? ViewGroup)?.removeView(webView)

                                ad.webView = webView
                                // The load runs under the configured timeout. If it expires, the
                                // error is logged with the unit id, placement and URL, the state
                                // becomes SkipAction, and the method returns without showing the
                                // ad.
                                try {
                                    val ms = self.getConfig().timeout
                                    runWithTimeout(ms, WebAdLoadTask(ad, self, null, 0))
                                } catch (e: TimeoutCancellationException) {
                                    val logger = self.services.errorLogger
                                    val message =
                                        "WebAd loading timeout: ${ad.unitId} ${self.placement} ${ad.webView?.url}"
                                    (logger.handler as ErrorHandler).invoke(e, message)
                                    self.stateFlow.value = SkipAction(ad)
                                    return
                                }
                            }
                        }
                    }
                }

                // This point is reached only after view setup has finished. The listener is
                // attached only when one is set.
                val adListener = self.adListener
                if (adListener != null) {
                    ad.attachListener(adListener)
                }
                // previous is read before adState is assigned, so the posted runnable receives the
                // state from before this ad along with the new ad's view.
                val previous = self.currentState
                self.adState.value = ad
                self.stateFlow.value = ShowingState(ad)
                val view = ad.view()
                self.hostView().post(AdSwapRunnable(view, previous, self, 0))
            }
            is ShowingState -> {
                AdPresenter.postAction(self, StatusMessage(22))
                val ad = event.ad
                // Only seconds in which the visible fraction reaches minVisibleFraction count
                // toward display time.
                val threshold = self.getConfig().minVisibleFraction
                var impressionLogged = false
                // Count visible time once per second until the display duration is reached.
                while (true) {
                    // The loop returns without loading another ad once the coroutine is no longer
                    // active.
                    if (!isContextActive(coroutineContext)) return
                    val coordinates = self.coordinates
                    var visibleFraction = 0f
                    // A missing or detached layout leaves the fraction at 0, so that second does
                    // not count.
                    if (coordinates != null && coordinates.isAttached()) {
                        // Sizes are packed as two 32-bit halves: width high, height low.
                        val visibleSize = visibleBounds(coordinates, true).rectSize()
                        val visibleWidth = Float.fromBits((visibleSize shr 32).toInt())
                        val visibleArea = Float.fromBits((visibleSize and 0xffffffffL).toInt()) * visibleWidth
                        val layoutSize = coordinates.layoutSize()
                        // The layout-size halves are ints, while the visible-size halves are float
                        // bits. For example, a visible 300 by 100 area inside a 300 by 250 layout
                        // gives 30000 / 75000 = 0.4; with a threshold of 0.5, the loop only waits
                        // a second.
                        val totalArea = (layoutSize shr 32).toInt() * (layoutSize and 0xffffffffL).toInt()
                        if (totalArea > 0) {
                            // This guard avoids dividing by a zero layout area.
                            visibleFraction = clamp(visibleArea / totalArea, 0f, 1f)
                        }
                    }
                    if (visibleFraction >= threshold) {
                        // impressionLogged limits the impression status and the web-ad impression
                        // work to the first visible second of this event.
                        if (!impressionLogged) {
                            AdPresenter.postAction(self, StatusMessage(23))
                            if (ad is AdType) {
                                if (!ad.shown) {
                                    val webView = ad.webView
                                    if (webView != null) {
                                        webView.post(WebAdShownRunnable(ad, webView, 0))
                                    }
                                }
                                val impression = ad.webAd.b.e
                                // getAndSet(true) lets b() run only when the flag was still unset,
                                // so a repeated ShowingState for the same web ad does not report
                                // its impression again.
                                if (!impression.a.getAndSet(true)) {
                                    impression.b()
                                }
                            }
                            impressionLogged = true
                        }
                        waitFor(durationOf(1, DurationUnitKind.SECONDS))
                        // Only visible seconds are added to shownFor. When it reaches
                        // displayDuration, the loop ends, a status is posted and the next ad
                        // loads. Hidden seconds leave shownFor unchanged, so the loop keeps
                        // running for as long as the ad stays hidden.
                        ad.shownFor = addDurations(ad.shownFor, durationOf(1, DurationUnitKind.SECONDS))
                        AdPresenter.postAction(self, ProgressUpdate(ad, self))
                        if (compareDurations(ad.shownFor, self.displayDuration(ad)) >= 0) {
                            break
                        }
                    } else {
                        waitFor(durationOf(1, DurationUnitKind.SECONDS))
                    }
                }
                AdPresenter.postAction(self, StatusMessage(24))
                self.loadAd()
            }
            is EmptyState2 -> {
                // After the retry delay, the rotation's shown ads and current entry are cleared,
                // so the next load starts from an empty rotation.
                AdPresenter.postAction(self, SwitchRunnable(event, 1))
                waitFor(self.getConfig().retryDelay)
                rotation.shownAds = EmptyEntries
                rotation.currentEntry = null
                self.loadAd()
            }
            is SkipAction -> {
                AdPresenter.postAction(self, StatusMessage(25))
                // The skipped ad is released and notified first. Then the current entry, if there
                // is one, is added to shownAds before the next load.
                event.ad.release()
                event.ad.onSkipped(self)
                val entry = rotation.currentEntry
                if (entry != null) {
                    rotation.shownAds = withEntry(rotation.shownAds, entry)
                }
                self.loadAd()
            }
        }
    }

    /**
     * Passes the event and the current continuation to the delegate's channel. If the channel is
     * closed, the event is dropped silently; other exceptions propagate.
     */
    suspend fun sendEvent(event: ChannelEvent) {
        try {
            val delegate = target as ContinuationDelegate
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                delegate.continuation.send(continuation, event)
            }
        } catch (e: ClosedSendChannelException) {
            // The channel is closed; the event is dropped.
        }
    }

    /**
     * Emits to the collector first and then passes the same value to the handler. If emit throws,
     * the handler is not called.
     */
    suspend fun forwardIndexed(value: IndexedValue<*>) {
        val hub = target as ServiceHub
        (hub.collector as IndexedCollector).emit(value)
        (hub.handler as IndexedHandler).handle(value)
    }

}
