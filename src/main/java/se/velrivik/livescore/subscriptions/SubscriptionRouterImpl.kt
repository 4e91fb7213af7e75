/*
 * Implements the router by asking the injected factory for an implicit intent on a fixed
 * subscriptions URL, then starting that intent from the held activity.
 */
package se.velrivik.livescore.subscriptions

import android.app.Activity
import se.velrivik.livescore.core.ImplicitIntentFactory

class SubscriptionRouterImpl(
    private val activity: Activity,
    private val implicitIntentFactory: ImplicitIntentFactory,
) : SubscriptionRouter {

    override fun openGooglePlaySubscriptionPage() {
        activity.startActivity(
            implicitIntentFactory.uriIntent(
                "https://play.google.com/store/account/subscriptions"
            )
        )
    }
}
