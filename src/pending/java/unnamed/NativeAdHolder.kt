/*
 * Holds a native ad together with its unit id, format and an optional view that can be attached
 * later. equals and hashCode include the mutable adView, so attaching or replacing the view after
 * the holder is placed in a hashed collection makes it impossible to find there.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

class NativeAdHolder(
    override val unitId: String,
    override val ad: ads_mobile_sdk.bu1,
    override val format: NativeFormat
) : AdViewBase() {
    override var adView: NativeAdView? = null
    /**
     * Computed once at construction, so it is true if either of the ad's m or j fields was
     * non-null at that moment and does not follow later changes.
     */
    val hasExtras: Boolean = ad.m != null || ad.j != null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NativeAdHolder) {
            return false
        }
        if (unitId != other.unitId) {
            return false
        }
        if (ad != other.ad) {
            return false
        }
        // format is compared by identity, while the other properties use ==.
        if (format !== other.format) {
            return false
        }
        if (adView != other.adView) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = unitId.hashCode() * 31
        result = (ad.hashCode() + result) * 31
        result = (format.hashCode() + result) * 31
        return result + (adView?.hashCode() ?: 0)
    }

    override fun toString(): String = "Native(unitId=$unitId, ad=$ad, format=$format, view=$adView)"
}
