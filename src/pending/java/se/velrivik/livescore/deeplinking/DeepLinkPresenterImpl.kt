package se.velrivik.livescore.deeplinking

import android.net.Uri
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkFactory
import logging.Logger

internal class DeepLinkPresenterImpl(
    private val deepLinkFactory: DeepLinkFactory,
    private val deepLinkRouter: DeepLinkRouter,
    private val analyticsEngine: AnalyticsEngine
) : DeepLinkPresenter {

    override fun processDeepLink(uri: Uri) {
        val deepLink: DeepLink = deepLinkFactory.getDeepLink(uri)
        val isDeepLinkOpened: Boolean = deepLinkRouter.openDeepLink(deepLink)
        // A false result is tracked as a non-fatal error and logged. Nothing is thrown, so the
        // caller gets no failure signal.
        if (!isDeepLinkOpened) {
            analyticsEngine.track(NonFatalError(DeepLinkException(deepLink), "DeepLink hasn't been opened."))
            Logger.error("isDeepLinkOpened = $isDeepLinkOpened. DeepLink = $deepLink")
        } else {
            Logger.debug("isDeepLinkOpened = $isDeepLinkOpened")
        }
    }

}
