/*
 * Holds three nullable tier values that Gson maps from the JSON keys named in the @SerializedName
 * annotations, compared by value across all three fields. Two instances are equal only when every
 * tier matches, with null matching null, and hashCode folds the same three fields so that equal
 * instances hash alike.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DeviceTierSignals(
    @SerializedName("ad_mem_tier")
    var advertisedMemoryTier: Int? = null,

    @SerializedName("avai_mem_tier")
    var availableMemoryTier: Int? = null,

    @SerializedName("avai_proc_tier")
    var availableProcessorsTier: Int? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceTierSignals) return false

        if (advertisedMemoryTier != other.advertisedMemoryTier) return false
        if (availableMemoryTier != other.availableMemoryTier) return false
        if (availableProcessorsTier != other.availableProcessorsTier) return false

        return true
    }

    override fun hashCode(): Int {
        // A null tier contributes 0, so an instance whose tiers are all null hashes to 0.
        var result = advertisedMemoryTier?.hashCode() ?: 0
        result = 31 * result + (availableMemoryTier?.hashCode() ?: 0)
        result = 31 * result + (availableProcessorsTier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceTierSignals(" +
            "advertisedMemoryTier=$advertisedMemoryTier, " +
            "availableMemoryTier=$availableMemoryTier, " +
            "availableProcessorsTier=$availableProcessorsTier" +
            ")"
    }
}
