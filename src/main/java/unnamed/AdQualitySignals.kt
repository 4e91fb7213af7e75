/*
 * Holds two nullable quality signals for an ad, which Gson reads and writes under the short JSON
 * keys "pcc" and "dload".
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class AdQualitySignals(
    @field:SerializedName("pcc") @JvmField val priorClickCount: Int?,
    @field:SerializedName("dload") @JvmField val loadDuration: Long?,
) {
    override fun toString(): String =
        "AdUnitQualitySignals(priorClickCount=" + priorClickCount + ", loadDuration=" + loadDuration + ")"
}
