/*
 * Routes URIs coming from an ad web view to native actions. Mailto links become an email intent,
 * URIs with any other scheme than the app's own go to the callback's openUriFromDeepLink, and
 * app-scheme URIs are dispatched by host to one action each. Actions either forward to
 * DeepLinkActionsCallback, start an activity on the web view's context using intents from the two
 * factories, or call back into the page with JavaScript. Bad or missing input is reported to
 * AnalyticsEngine as a non-fatal error instead of being thrown.
 */
package se.velrivik.livescore.ad_system.view.web

import android.net.MailTo
import android.net.Uri
import java.util.Locale

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.error.NullFcmTokenException
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.kotlin.exhaustive

import logging.Logger

class MultiballWebDeepLinkHandler(
    private val deepLinkActionsCallback: DeepLinkActionsCallback,
    private val analyticsEngine: AnalyticsEngine,
    private val fcmSettings: FcmSettings,
    private val navigationIntentFactory: NavigationIntentFactory,
    private val implicitIntentFactory: ImplicitIntentFactory
) : WebDeepLinkHandler {

    /**
     * Returns true when the URI was consumed. It returns false only for an app-scheme URI with an
     * unknown host, or when openUriFromDeepLink returns false.
     */
    override fun handleUri(uri: Uri, view: JavascriptWebView): Boolean {
        val urlString = uri.toString()
        Logger.log("Handle URL: $urlString")

        when {
            // Checked before the scheme test, so mailto links are handled here even though their
            // scheme is not SCHEME.
            MailTo.isMailTo(urlString) -> {
                mailToUrl(urlString, view)
                return true
            }
            uri.scheme != WebDeepLinkHandler.SCHEME -> return openUri(uri)
            else -> when(WebDeepLink.fromHost(uri.host)) {
                // An unrecognised host is left to the caller by returning false.
                null -> return false
                WebDeepLink.OPEN_THEME -> openTheme(uri, view)
                WebDeepLink.GET_PUSH_TOKEN -> postPushTokenToWebView(view)
                WebDeepLink.THIRD_PARTY_APP -> trackThirdPartyAppState(uri, view)
                WebDeepLink.PUSH_SIGN_UP -> signUpForPushNotifications(uri)
                WebDeepLink.NATIVE_SHARE -> nativeShare(uri, view)
                WebDeepLink.HIDE_AD -> hideAd()
                WebDeepLink.DISPLAY_AD -> displayAd(uri, view)
                WebDeepLink.RESIZE_AD -> resizeAd(uri)
                WebDeepLink.BET_PLACED -> betPlaced(uri)
                WebDeepLink.FULL_SCREEN_WINDOW -> openFullScreenWindow(uri, view)
            }.exhaustive
        }
        return true
    }

    private fun betPlaced(uri: Uri) {
        deepLinkActionsCallback.betPlaced(uri)
    }

    private fun resizeAd(uri: Uri) {
        extractHeight(uri)?.let {
            deepLinkActionsCallback.setAdHeight(it)
        }
    }

    private fun displayAd(uri: Uri, view: JavascriptWebView) {
        extractHeight(uri)?.let {
            deepLinkActionsCallback.displayAd(it)
        }
        // The page is told the ad was displayed even when the height was missing or invalid and
        // displayAd was skipped.
        view.loadJavascript(WebHook.DID_DISPLAY_AD.js)
    }

    /**
     * Parses the "height" query parameter as a Double and truncates it toward zero, so "120.7"
     * gives 120. A missing parameter gives null silently. A non-numeric value is tracked as a
     * non-fatal error and also gives null, so the resize or display call is skipped.
     */
    private fun extractHeight(uri: Uri) =
        uri.getQueryParameter("height")?.let { heightString ->
            try {
                heightString.toDouble().toInt()
            } catch (ex: NumberFormatException) {
                analyticsEngine.track(NonFatalError(ex, "WebDeepLinkHandler.extractHeight(). Uri = $uri."))
                Logger.d(ex)
                null
            }
        }

    private fun hideAd() {
        deepLinkActionsCallback.hideAd()
    }

    private fun mailToUrl(str: String, view: JavascriptWebView) {
        val mt = MailTo.parse(str)
        val intent = implicitIntentFactory.emailIntent(mt.to, mt.subject, mt.body)
        view.context.startActivity(intent)
    }

    private fun nativeShare(uri: Uri, view: JavascriptWebView) {
        //TODO implement
        Logger.log("nativeShare is not implemented yet.")
    }

    private fun openFullScreenWindow(uri: Uri, view: JavascriptWebView) {
        val url = uri.getQueryParameter("url")
        // The ad screen gets the FULL_SCREEN_WINDOW host and the page's "url" parameter, which is
        // null when absent.
        view.context.startActivity(navigationIntentFactory.adScreenIntent(view.context, "", "", AdPlacement.NoPlacement.App.trackingValue, WebDeepLink.FULL_SCREEN_WINDOW.host, url, ""))
    }

    private fun openTheme(uri: Uri, view: JavascriptWebView) {
        // Without an "ident" parameter nothing is opened and nothing is tracked.
        uri.getQueryParameter("ident")?.let { ident ->
            view.context.startActivity(navigationIntentFactory.themeSettingsFromDeeplinkIntent(view.context, ident))
        }
    }

    private fun openUri(uri: Uri): Boolean {
        return deepLinkActionsCallback.openUriFromDeepLink(uri,implicitIntentFactory)
    }

    private fun postPushTokenToWebView(view: JavascriptWebView) {
        // When no token is stored the page callback is never called, and a non-fatal error is
        // tracked instead.
        fcmSettings.fcmToken?.let { token ->
            view.loadJavascript("window.pushTokenCallback('${token}')")
        } ?: analyticsEngine.track(NonFatalError(NullFcmTokenException(), "Fcm token is null at WebDeepLinkHandler.postPushTokenToWebView()"))
    }

    private fun signUpForPushNotifications(uri: Uri) {
        //TODO implement
        Logger.log("signUpForPushNotifications is not implemented yet.")
    }

    private fun trackThirdPartyAppState(uri: Uri, view: JavascriptWebView) =
        uri.getQueryParameter("name")?.let { name ->
            val installed = if (ContextUtil.isAppInstalled(view.context, name)) 1 else 0
            // Locale.US keeps the %d digit in ASCII. For example, name "abc" that is not installed
            // yields thirdPartyAppState("abc:0").
            val url = String.format(Locale.US, "javascript: thirdPartyAppState(\"%s:%d\")", name, installed)
            view.loadUrl(url)
        } ?: analyticsEngine.track(NonFatalError(RuntimeException("WebDeepLinkHandler.trackThirdPartyAppState(). Name is null. Uri = $uri.")))
}
