/*
 * Routes URLs raised by an ad web view either to native actions or back to the web ad controller.
 * handleUri is the single entry point: mailto links become an email intent, links with the custom
 * scheme are matched by host to a DeepLink value and dispatched to one private handler, and any
 * other scheme is passed to the controller's openUriFromDeepLink. Several handlers answer the page
 * by injecting JavaScript into the same AdView. The one piece of mutable state, the
 * cancelled-share flag, is raised when a native share starts and cleared only when a share target
 * is reported.
 */
package se.velrivik.livescore.ads

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.MailTo
import android.net.Uri

import io.reactivex.a as Completable
import io.reactivex.b0.c.a as AndroidSchedulers
import io.reactivex.d0.a as Action
import io.reactivex.h0.b as Schedulers
import io.reactivex.disposables.b as Disposable
import io.reactivex.o as Observable
import io.reactivex.q as ObservableEmitter
import io.reactivex.v as Observer

import java.util.Locale

import se.velrivik.livescore.ad_system.util.TrackingEvent
import se.velrivik.livescore.ads.controllers.WebAdController
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.misc.ShareController
import se.velrivik.livescore.misc.TargetChosenReceiver
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.CampaignSubscription
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder
import se.velrivik.livescore.service.SubscriptionService
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.activities.settings.ThemeDetailsActivity
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity

class WebDeepLinkHandler(
    private val amazonService: AmazonService,
    private val analyticsEngine: AnalyticsEngine,
    private val subscriptionService: SubscriptionService,
    private val themeHelper: ThemeHelper,
    private val context: Context,
    private val webAdController: WebAdController,
    private val adName: String?,
    private val advertiserName: String?,
    private val placementName: String?) {

    /**
     * Built once per handler from the same context.
     */
    private val shareController = ShareController(context)
    /**
     * True between the start of a native share and its onShared callback, so it stays true if no
     * target is reported.
     */
    private var shouldTrackCancelledShare: Boolean = false

    /**
     * A missing or unparsable height leaves -1 for the controller; fractional values are
     * truncated, so "120.7" gives 120.
     */
    private fun displayAd(uri: Uri, adView: AdView) {
        val heightString: String? = uri.getQueryParameter("height")
        var height: Int = -1
        if (heightString != null) {
            try {
                height = heightString.toDouble().toInt()
            } catch (e: NumberFormatException) {
                analyticsEngine.track(NonFatalError(e))
                l.a.a.b(e)
            }
        }
        webAdController.displayAd(height)
        // The page is notified only after the controller has been asked to display the ad, on both
        // the success and failure paths.
        adView.loadJavascript(WebHook.DID_DISPLAY_AD.js)
    }

    private fun hideAd() {
        webAdController.hideAd(false)
    }

    /**
     * Only the parsed to, subject and body reach the ACTION_SEND intent, with the type set to
     * "plain/text".
     */
    private fun mailToUrl(mailTo: String) {
        val mailToRef: MailTo = MailTo.parse(mailTo)
        val emailIntent = Intent(Intent.ACTION_SEND).setType("plain/text")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(mailToRef.to))
            .putExtra(Intent.EXTRA_SUBJECT, mailToRef.subject)
            .putExtra(Intent.EXTRA_TEXT, mailToRef.body)
        context.startActivity(emailIntent)
    }

    /**
     * Query parameters content, url and image are passed on as they are, each possibly null.
     */
    private fun nativeShare(uri: Uri, adView: AdView) {
        this.shouldTrackCancelledShare = true
        val message: String? = uri.getQueryParameter("content")
        val url: String? = uri.getQueryParameter("url")
        val imageUrl: String? = uri.getQueryParameter("image")
        var image: Bitmap? = null

        // With screenshot=true the web view's current picture is drawn into a new ARGB_8888 bitmap
        // of the same width and height.
        if (uri.getBooleanQueryParameter("screenshot", false)) {
            val picture = adView.capturePicture()
            image = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
            picture.draw(Canvas(image!!))
        }

        shareController
            .a(message, url, imageUrl, image,
                object : TargetChosenReceiver.OnSharedListener {
                    // Clearing the flag here is the only place it is reset; the page then receives
                    // nativeShareDidFinish with the escaped package name, or the bare word null
                    // when no component is given.
                    override fun onShared(name: ComponentName?) {
                        this@WebDeepLinkHandler.shouldTrackCancelledShare = false
                        val packageName: String? = name?.packageName
                        val javascript = String.format(Locale.US, "javascript: nativeShareDidFinish('%s')", escapeForJsString(packageName))
                        adView.loadUrl(javascript)
                        amazonService.recordAdShare(
                            adName,
                            advertiserName,
                            placementName,
                            packageName)
                    }
                })
    }

    /**
     * Does nothing when the ident parameter is absent.
     */
    private fun openTheme(uri: Uri) {
        val themeName = uri.getQueryParameter("ident")
        if (themeName != null) {
            openThemePage(context, themeName)
        }
    }

    private fun openThemePage(context: Context, themeName: String) {
        // The description lookup runs inside create on the scheduler given to subscribeOn, and its
        // result is delivered on the one given to observeOn.
        Observable.create<ThemeDescriptionAndStatusHolder> { emitter: ObservableEmitter<ThemeDescriptionAndStatusHolder> ->
            try {
                val description = themeHelper.c(themeName)
                if (description == null) {
                    // A null description is turned into an error so the fallback in onError
                    // applies.
                    emitter.onError(Throwable("Theme description is null. Abort!"))
                } else {
                    emitter.onNext(description)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.observeOn(AndroidSchedulers.a())
            .subscribeOn(Schedulers.b())
            .subscribe(
                object : Observer<ThemeDescriptionAndStatusHolder> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(themeDescription: ThemeDescriptionAndStatusHolder) {
                        val intent = Intent()
                        // Premium themes open the details screen carrying the holder as the
                        // THEME_DESCRIPTION extra; all others open the general theme settings
                        // screen.
                        if (themeDescription.themeDescription.isPremium) {
                            intent.setClass(context, ThemeDetailsActivity::class.java)
                            intent.putExtra("THEME_DESCRIPTION", themeDescription)

                        } else {
                            intent.setClass(context, ThemeSettingsActivity::class.java)
                        }
                        context.startActivity(intent)
                    }

                    // Any failure, null description or thrown exception, still opens the theme
                    // settings screen.
                    override fun onError(e: Throwable) {
                        l.a.a.a("WebAdDeepLink").b(e.toString())
                        context.startActivity(
                            Intent(context, ThemeSettingsActivity::class.java)
                        )
                    }
                })
    }

    private fun openUri(uri: Uri): Boolean = webAdController.openUriFromDeepLink(uri)

    /**
     * Sends nothing to the page when SettingsHelper.b returns null.
     */
    private fun postPushTokenToWebView(adView: AdView) {
        val pushToken = SettingsHelper.b(context)
        if (pushToken != null) {
            adView.loadJavascript("window.pushTokenCallback('$pushToken')")
        }
    }

    /**
     * Unlike displayAd, an absent or unparsable height leaves the ad height unchanged.
     */
    private fun resizeAd(uri: Uri) {
        val heightString: String? = uri.getQueryParameter("height")
        if (heightString != null) {
            try {
                val height = heightString .toDouble().toInt()
                webAdController.setAdHeight(height)
            } catch (e: NumberFormatException) {
                analyticsEngine.track(NonFatalError(e))
                l.a.a.b(e)
            }
        }
    }

    private fun signUpForPushNotifications(uri: Uri) {
        val service: String? = uri.getQueryParameter("push_service")
        val subjectId: String? = uri.getQueryParameter("subject_id")
        val subjectType: String? = uri.getQueryParameter("subject_type")
        // All three parameters are required, and subject_id must be numeric because toLong is
        // applied to it directly.
        if ((service != null && subjectId != null) && (subjectType != null)) {
            val subscription = CampaignSubscription(subjectId.toLong(), service)
            subscription.objectType = subjectType
            // The subscription call is wrapped in a Completable and started with c(); no result or
            // error is returned to the page.
            Completable.c(Action { subscriptionService.a(subscription) })
                .a(AndroidSchedulers.a())
                .b(Schedulers.b())
                .c()
        }
    }

    /**
     * An id such as "7" is used only if TrackingEvent.getEventById finds an event for it;
     * otherwise, or when id is missing or not an integer, the event_name parameter supplies the
     * tracking name, and the id, possibly null, is still forwarded.
     */
    private fun trackEvent(uri: Uri) {
        val idString: String? = uri.getQueryParameter("id")
        val id: Int? = idString?.toIntOrNull()
        val event = id?.let { TrackingEvent.getEventById(it) }
        val trackingName =
            if (event != null) { event.trackingName } else { uri.getQueryParameter("event_name") }
        webAdController.trackWebEvent(id, trackingName)
    }

    private fun trackThirdPartyAppState(uri: Uri, adView: AdView) {
        val name: String? = uri.getQueryParameter("name")
        // Reported to the page as "name:1" or "name:0", for example
        // thirdPartyAppState("com.example:1").
        val isInstalled = if (Util.a(name, context.packageManager)) 1 else 0
        val javascript = String.format(Locale.US, "javascript: thirdPartyAppState(\"%s:%d\")", escapeForJsString(name), isInstalled)
        adView.loadUrl(javascript)
    }

    private fun escapeForJsString(value: String?): String {
        val text = value ?: return "null"
        val builder = StringBuilder(text.length)
        for (c in text) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '.' || c == '_') {
                builder.append(c)
            } else {
                builder.append(String.format(Locale.US, "\\u%04x", c.toInt()))
            }
        }
        return builder.toString()
    }

    /**
     * Delegates teardown to shareController.a().
     */
    fun destroy() {
        shareController.a()
    }

    /**
     * Returns true when the URL was handled here, false when the custom-scheme host is not
     * recognised, and otherwise whatever openUriFromDeepLink returns.
     */
    fun handleUri(uri: Uri, view: AdView): Boolean {
        val url = uri.toString()
        l.a.a.a("WebAdDeepLink").a("Handle URL: " + url)
        // mailto is checked before the scheme, so such links never reach the controller.
        if (MailTo.isMailTo(url)) {
            mailToUrl(url)
            return true
        } else {
            val scheme = uri.scheme
            when(scheme) {
                DEFAULT_SCHEME -> {
                    val host = uri.host
                    // An unknown host makes fromHost return null, which yields false.
                    val deepLink = DeepLink.fromHost(host)
                    if (deepLink != null) {
                        when(deepLink) {
                            DeepLink.DISPLAY_AD -> displayAd(uri, view)
                            DeepLink.HIDE_AD -> hideAd()
                            DeepLink.RESIZE_AD -> resizeAd(uri)
                            DeepLink.OPEN_THEME -> openTheme(uri)
                            DeepLink.PUSH_SIGN_UP -> signUpForPushNotifications(uri)
                            DeepLink.TRACK_EVENT -> trackEvent(uri)
                            DeepLink.THIRD_PARTY_APP -> trackThirdPartyAppState(uri, view)
                            DeepLink.NATIVE_SHARE -> nativeShare(uri, view)
                            DeepLink.GET_PUSH_TOKEN -> postPushTokenToWebView(view)
                            else -> return false
                        }
                        return true
                    } else {
                        return false
                    }
                }
                else -> {
                    // Every non-custom scheme, including http and https, is decided by the
                    // controller.
                    return openUri(uri)
                }
            }
        }
    }

    /**
     * Read after a share flow to tell whether it ended without a target being chosen.
     */
    fun shouldTrackCancelledShare(): Boolean = shouldTrackCancelledShare

    companion object {
        /**
         * Scheme that marks URLs handled natively by host rather than opened by the controller.
         */
        const val DEFAULT_SCHEME = "velrivik"

        private const val TAG = "WebAdDeepLink"
    }
}
