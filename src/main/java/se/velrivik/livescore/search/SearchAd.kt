/*
 * Shape of a search ad: title, title image, items and its ad web view.
 */
package se.velrivik.livescore.search

import android.graphics.drawable.Drawable
import se.velrivik.livescore.ad_system.view.web.AdWebView

interface SearchAd {
    val title: String
    val titleImage: Drawable
    val items: List<Any>
    val webView: AdWebView
}
