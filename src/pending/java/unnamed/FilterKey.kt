/*
 * Holds four nullable parts and uses them as a value key. equals compares type and origin with ==,
 * but status and placement only by identity, so two equal-looking but distinct status objects make
 * the keys differ.
 */
package unnamed

class FilterKey(
    val type: Defaults4?,
    val status: vy9?,
    val origin: k0c?,
    val placement: j39?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is FilterKey) {
            val fa: FilterKey = other
            if (this.type == fa.type) {
                if (this.status === fa.status) {
                    if (this.origin == fa.origin) {
                        if (this.placement === fa.placement) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result: Int = this.type?.hashCode() ?: 0
        result = result * 31 + (this.status?.hashCode() ?: 0)
        // Each step scales the running hash by a different multiplier; identity-equal parts always
        // have equal hashes, so this stays consistent with equals.
        result = result * 28629151 + (this.origin?.hashCode() ?: 0)
        result = result * 31 + (this.placement?.hashCode() ?: 0)
        return result * 887503681 + 0
    }
}
