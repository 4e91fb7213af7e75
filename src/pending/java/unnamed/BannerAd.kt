/*
 * Holds a banner's unit id, ad object and format together with the AdView it is shown in, and
 * gives value-style equality, hashing and text over all four fields.
 */
package unnamed

public class BannerAd(
    public override val unitId: String,
    public override val ad: ads_mobile_sdk.el,
    public override val format: BlockContent3,
) : AdViewBase() {
    /**
     * Starts null and can be set later; equals and hashCode both read it, so assigning a view
     * changes how this object compares and hashes.
     */
    public override var view: AdView? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerAd) return false
        if (this.unitId != other.unitId) return false
        if (this.ad != other.ad) return false
        if (this.format != other.format) return false
        if (this.view != other.view) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.unitId.hashCode()
        result = 31 * result + this.ad.hashCode()
        result = 31 * result + this.format.hashCode()
        result = 31 * result + (this.view?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Banner(unitId=${this.unitId}, ad=${this.ad}, format=${this.format}, view=${this.view})"
    }
}
