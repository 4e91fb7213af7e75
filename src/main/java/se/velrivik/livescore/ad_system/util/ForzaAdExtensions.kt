package se.velrivik.livescore.ad_system.util

import java.util.Locale
import se.velrivik.livescore.ad_system.model.ForzaAd

/**
 * A promotion's read-mark: the same promotion in the same language gives the same hash, which the
 * promotions list stores once it has been shown (PromotionsListActivity, PromotionsAdapter). The
 * first term is a Long, so the sum does not wrap.
 */
fun ForzaAd.WebViewAd.DefaultWebViewAd.getPromotionHash(locale: Locale): Long =
    locale.hashCode().toLong() + text.hashCode() + advertiserName.hashCode()
