/*
 * Declares the ways an ad click opens its target: a clickable ad's link for a slot, a bottom-sheet
 * web view that may open expanded, or a video ad.
 */
package se.velrivik.livescore.ad_system

import android.content.Context
import se.velrivik.livescore.ad_system.modal_advert.BottomSheetWebViewType
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.ForzaAd

interface AdLinkRouter {
    fun openAdLink(context: Context, slot: String, ad: ClickableAd)

    fun openModalAdLink(context: Context, slot: String, expand: Boolean, webViewType: BottomSheetWebViewType)

    fun openVideoAdLink(context: Context, ad: ForzaAd.VideoAd)
}
