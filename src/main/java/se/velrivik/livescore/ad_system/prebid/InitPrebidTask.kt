package se.velrivik.livescore.ad_system.prebid

import android.app.Application
import org.prebid.mobile.PrebidMobile
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor

/**
 * The Application task that starts the Prebid SDK, whose demand GamAdLoader asks for when
 * enablePrebidRequests is on. Nothing starts with the flag off or for an ad-free user.
 */
class InitPrebidTask(
    private val remoteFeatures: RemoteFeatures,
    private val subscriptionInteractor: SubscriptionInteractor
) : ApplicationTask {

    override fun start(app: Application) {
        if (!remoteFeatures.enablePrebidRequests.value || subscriptionInteractor.isAdFree()) return
        PrebidMobile.initializeSdk(app, null)
    }
}
