/*
 * Declares an ad holder item whose content is a web view. Callers set its background, JavaScript
 * message interface and web clients, then load a URL, while the show and hide calls inherited from
 * the holder item contract toggle the ad, its header and the header icon.
 */
package se.velrivik.livescore.ad_system.view.web.item

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem
import se.velrivik.livescore.ad_system.view.web.AdWebView

interface WebAdItem : AdHolderItem {

    val adWebView: AdWebView

    override val headerIconView: ImageView

    fun setBackgroundColor(color: Int)

    /**
     * Takes a factory rather than a built interface, so the implementer creates the interface
     * object itself.
     */
    fun addMessageJsInterface(factory: MessageJsInterface.Factory)

    fun setWebViewClient(client: WebViewClient)

    fun setWebChromeClient(client: WebChromeClient)

    fun loadUrl(url: String)

    override val adHolder: AdHolder

    override fun addContentView(name: String, view: View, width: Int?, height: Int?)

    override fun showAd()

    override fun hideAd()

    override fun showHeader()

    override fun hideHeader()

    override fun showHeaderIcon()

    override fun hideHeaderIcon()
}
