/*
 * Defines a value key whose equality and hash depend on adapter, adUnitId and adFormat together.
 */
package unnamed

class AdRequestKey(val adapter: AdapterType, val adUnitId: String?, val adFormat: CacheSource) : BaseKey() {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj is AdRequestKey) {
            val key = obj
            if (adapter == key.adapter) {
                if (adUnitId == key.adUnitId) {
                    if (adFormat == key.adFormat) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val i = adapter.hashCode() * 31
        // A null unit id hashes to 0, giving (adapter·31 + 0)·31 + format.
        val unitIdHash = if (adUnitId != null) adUnitId.hashCode() else 0
        val i1 = (i + unitIdHash) * 31
        return adFormat.hashCode() + i1
    }
}
