/*
 * Defines a value key over network, unitId and format, where equality needs the exact class and
 * all three fields equal.
 */
package unnamed

class AdUnitKey(val network: String, val unitId: String?, val format: AdFormat) {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Requires the runtime class of obj to be exactly AdUnitKey, not just assignable to it.
        if (obj != null && AdUnitKey::class.java == obj.javaClass) {
            val key = obj as AdUnitKey
            if (network == key.network) {
                if (unitId == key.unitId) {
                    if (format == key.format) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val i = network.hashCode() * 31
        // A null unitId contributes 0 to the hash, matching equals, where two null ids compare
        // equal.
        val unitIdHash = if (unitId != null) unitId.hashCode() else 0
        val c = ResourceUtils.hashBooleanCombine(false, (i + unitIdHash) * 31, 31)
        return format.hashCode() + c
    }
}
