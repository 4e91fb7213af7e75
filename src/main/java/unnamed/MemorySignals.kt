/*
 * Holds one snapshot of runtime memory figures and a web view count, all nullable and mapped by
 * Gson to snake_case JSON keys. Equality, hash and text form all compare or print the same four
 * fields, so two snapshots with identical readings are equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class MemorySignals {
    @SerializedName("runtime_free")
    var runtimeFreeMemory: Long? = null

    @SerializedName("runtime_max")
    var runtimeMaxMemory: Long? = null

    @SerializedName("runtime_total")
    var runtimeTotalMemory: Long? = null

    @SerializedName("web_view_count")
    var webviewCount: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemorySignals) return false

        if (runtimeFreeMemory != other.runtimeFreeMemory) return false
        if (runtimeMaxMemory != other.runtimeMaxMemory) return false
        if (runtimeTotalMemory != other.runtimeTotalMemory) return false
        if (webviewCount != other.webviewCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = runtimeFreeMemory?.hashCode() ?: 0
        result = 31 * result + (runtimeMaxMemory?.hashCode() ?: 0)
        result = 31 * result + (runtimeTotalMemory?.hashCode() ?: 0)
        // The Int is used as its own hash, and any null field adds 0, so a snapshot with every
        // field null hashes to 0.
        result = 31 * result + (webviewCount ?: 0)
        return result
    }

    override fun toString(): String {
        return "MemorySignals(" +
            "runtimeFreeMemory=$runtimeFreeMemory, " +
            "runtimeMaxMemory=$runtimeMaxMemory, " +
            "runtimeTotalMemory=$runtimeTotalMemory, " +
            "webviewCount=$webviewCount)"
    }
}
