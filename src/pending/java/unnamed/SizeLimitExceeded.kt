/*
 * Failed validation result that records a size, the limit it exceeded and that limit's label, with
 * equality and hash covering all three.
 */
package unnamed

class SizeLimitExceeded(val size: Long, val limit: Long, val limitLabel: String) : ValidationResult(false) {
    override fun equals(other: Any?): Boolean =
        other is SizeLimitExceeded && size == other.size && limit == other.limit && limitLabel == other.limitLabel

    override fun hashCode(): Int = (size.hashCode() * 31 + limit.hashCode()) * 31 + limitLabel.hashCode()

    override fun toString(): String = "SizeLimitExceeded(size=" + size + ", limit=" + limit + ", limitMB=" + limitLabel + ')'
}
