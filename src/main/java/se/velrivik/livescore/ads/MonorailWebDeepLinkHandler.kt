package se.velrivik.livescore.ads

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.MailTo
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import se.velrivik.livescore.ad_system.view.web.WebDeepLink
import se.velrivik.livescore.ad_system.view.web.WebHook
import se.velrivik.livescore.ads.controllers.WebAdController
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdShareEvent
import se.velrivik.livescore.activities.settings.ThemeDetailsActivity
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.misc.ShareController
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.theme.ThemeHelper
import logging.Logger

/**
 * Class responsible for handling different types of monorail deep links
 * sent from banners.
 *
 * The deep links have the scheme form `velrivik://host?param=value`;
 * Types of parameters and their values depend on the deep linked action.
 *
 * @see WebDeepLink
 */
class MonorailWebDeepLinkHandler(
        private val amazonService: AmazonService,
        private val analyticsEngine: AnalyticsEngine,
        private val themeHelper: ThemeHelper,
        private val context: Context,
        private val webAdController: WebAdController,
        private val adName: String?,
        private val advertiserName: String?,
        private val placementName: String?,
        private val fcmSettings: FcmSettings,
        private val contextualEntity: ContextualEntity?
) : AdControllerWebDeepLinkHandler {

    private var shouldTrackCancelledShare = false
    private val shareController = ShareController(context, amazonService)

    private val disposable = CompositeDisposable()

    /**
     * Method handles "display ad" action of banners deep links. Parses 'height' from $uri parameters to pass it to
     * [WebAdController.displayAd]. If height is not passed or is malformed (i.e. cannot be converted to a number),
     * -1 is passed.
     */
    private fun displayAd(uri: Uri, view: JavascriptWebView) {
        val height = try {
            uri.getQueryParameter("height")?.toDouble()?.toInt() ?: -1
        } catch (e: NumberFormatException) {
            analyticsEngine.track(NonFatalError(e))
            Logger.d(e)
            -1
    }

        webAdController.displayAd(placementIdx = height)
        view.loadJavascript(WebHook.DID_DISPLAY_AD.js)
    }

    /**
     * Method handles "hide ad" action.
     * Calls [WebAdController.hideAd] method without animation.
     */
    private fun hideAd() {
        webAdController.hideAd(hide = false)
    }

    /**
     * Method handles `mailto` uris
     */
    private fun mailToUrl(url: String) {
        val mailTo = MailTo.parse(url)

        val i = Intent(Intent.ACTION_SEND)
                .setType("plain/text")
                .putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                .putExtra(android.content.Intent.EXTRA_SUBJECT, mailTo.subject)
                .putExtra(android.content.Intent.EXTRA_TEXT, mailTo.body)
        context.startActivity(i)
    }

    /**
     * Method handles "native share" action of banners deep links. Grabs url, content and image from $uri parameters
     * and passes them, with an optional screenshot of the web view, to [ShareController]. When sharing finishes,
     * loads javascript on webView with the package of the application which user has chosen and sends a tracking
     * event to Analytics.
     *
     * @see WebDeepLink.NATIVE_SHARE
     */
    private fun nativeShare(uri: Uri, view: JavascriptWebView) {
        shouldTrackCancelledShare = true
        val content = uri.getQueryParameter("content")
        val url = uri.getQueryParameter("url")
        val imageUrl = uri.getQueryParameter("image")
        val bitmap = if (uri.getBooleanQueryParameter("screenshot", false)) {
            view.capturePicture().run { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { draw(Canvas(this)) } }
        } else {
            null
        }

        shareController.shareContent(content, url, imageUrl, bitmap) { component ->
            shouldTrackCancelledShare = false
            val packageName = component?.packageName
            val sharingURL = String.format(Locale.US, "javascript: nativeShareDidFinish('%s')", packageName)
            view.loadUrl(sharingURL)

            val event = AdShareEvent(
                    adName = adName,
                    advertiserName = advertiserName,
                    placement = placementName,
                    contextEntityId = contextualEntity?.id,
                    contextEntityType = ContextualEntity.getType(contextualEntity).trackingValue,
                    contextEntityName = contextualEntity?.name,
                    contextEntityState = ContextualEntity.getState(contextualEntity).trackingValue,
                    service = packageName
            )
            analyticsEngine.track(event)
        }
    }

    /**
     * Method handles opening theme native page. Retrieve "ident" from $uri and passes to [openThemePage].
     *
     * @see WebDeepLink.OPEN_THEME
     */
    private fun openTheme(uri: Uri) {
        uri.getQueryParameter("ident")?.let {
            openThemePage(context, it)
        }
    }

    private fun openThemePage(context: Context, vseIdent: String) {
        val observable = Observable.create<ThemeDescriptionAndStatusHolder> {  emitter ->
            try {
                val themeDescription = themeHelper.getThemeDescriptionWithStatus(vseIdent)
                when {
                    themeDescription == null -> {
                        if (!emitter.isDisposed) emitter.tryOnError(Throwable("Theme description is null. Abort!"))
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onNext(themeDescription)
                            emitter.onComplete()
                        }
                    }
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) emitter.tryOnError(e)
            }

        }.observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        disposable += observable.subscribeBy(
                onError = {
                    Logger.d(it)
                    context.startActivity(Intent(context, ThemeSettingsActivity::class.java))
                },
                onNext = { themeDescriptionHolder ->
                    val intent = Intent()
                    if (themeDescriptionHolder.themeDescription.isPremium) {
                        intent.setClass(context, ThemeDetailsActivity::class.java)
                        intent.putExtra("THEME_DESCRIPTION", themeDescriptionHolder)
                    } else {
                        intent.setClass(context, ThemeSettingsActivity::class.java)
                    }
                    context.startActivity(intent)
                }
        )


    }
    /**
     * Method handles various url links which are used in WebViews.
     */
    private fun openUri(uri: Uri): Boolean {
        return webAdController.openUriFromDeepLink(uri = uri)
    }


    private fun postPushTokenToWebView(view: JavascriptWebView) {
        val pushToken = fcmSettings.fcmToken ?: return
        view.loadJavascript("window.pushTokenCallback('$pushToken')")
    }

    /**
     * Method handles change of height than banner should have. Expects "height" parameter with
     * desired height of ad.
     * If height is malformed (i.e. cannot be converted to a number) the error is tracked and the height is left unchanged.
     */
    private fun resizeAd(uri: Uri) {
        uri.getQueryParameter("height")?.let { height ->
            try {
                val heightValue = height.toDouble().toInt()
                webAdController.setAdHeight(height = heightValue)
            } catch (e: NumberFormatException) {
                analyticsEngine.track(NonFatalError(e))
                Logger.d(e)
            }
        }
    }

    /**
     * Method handles "push sign up" action. Currently does nothing.
     */
    private fun signUpForPushNotifications(uri: Uri) {
    }

    private fun trackThirdPartyAppState(uri: Uri, view: JavascriptWebView) {
        val name = uri.getQueryParameter("name")
        val state = if (Util.isAppInstalled(name, context)) 1 else 0
        val trackingURL = String.format(Locale.US, "javascript: thirdPartyAppState(\"%s:%d\")", name, state)
        view.loadUrl(trackingURL)
    }

    override fun destroy() {
        disposable.dispose()
        shareController.release()
    }

    override fun handleUri(uri: Uri, view: JavascriptWebView): Boolean {
        val uriString = uri.toString()
        Logger.log("Handle URL: $uriString")

        if (MailTo.isMailTo(uriString)) {
            mailToUrl(uriString)
            return true
        }

        if (uri.scheme != "velrivik") return openUri(uri = uri)
        return when (WebDeepLink.fromHost(uri.host)) {
            null -> false
            WebDeepLink.DISPLAY_AD -> {
                displayAd(uri, view)
                true
            }
            WebDeepLink.HIDE_AD -> {
                hideAd()
                true
            }
            WebDeepLink.RESIZE_AD -> {
                resizeAd(uri)
                true
            }
            WebDeepLink.OPEN_THEME -> {
                openTheme(uri)
                true
            }
            WebDeepLink.PUSH_SIGN_UP -> {
                signUpForPushNotifications(uri)
                true
            }
            WebDeepLink.THIRD_PARTY_APP -> {
                trackThirdPartyAppState(uri, view)
                true
            }
            WebDeepLink.BET_PLACED -> false
            WebDeepLink.FULL_SCREEN_WINDOW -> false
            WebDeepLink.NATIVE_SHARE -> {
                nativeShare(uri, view)
                true
            }
            WebDeepLink.GET_PUSH_TOKEN -> {
                postPushTokenToWebView(view)
                true
            }
        }

    }

    override fun shouldTrackCancelledShare(): Boolean = shouldTrackCancelledShare
}
