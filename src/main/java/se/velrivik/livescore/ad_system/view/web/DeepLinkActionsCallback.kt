/*
 * Actions a web ad can trigger: showing, resizing or hiding the ad, opening a link and reporting a
 * bet.
 */
package se.velrivik.livescore.ad_system.view.web

import android.net.Uri
import se.velrivik.livescore.core.ImplicitIntentFactory

interface DeepLinkActionsCallback {

    fun displayAd(height: Int)
    fun setAdHeight(height: Int)

    fun openUriFromDeepLink(url: Uri, implicitIntentFactory: ImplicitIntentFactory): Boolean

    fun hideAd()

    fun betPlaced(url: Uri)
}
