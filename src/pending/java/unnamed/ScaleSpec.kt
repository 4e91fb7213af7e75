/*
 * Immutable scale setting combining a factor, a packed transform origin and an animation spec,
 * with equality and hashing over all three fields.
 */
package unnamed

class ScaleSpec(
    val scale: Float,
    val transformOrigin: Long,
    val animationSpec: ScaleAnimationSpec,
) {
    override fun equals(other: Any?): Boolean {
        var result: Boolean

        if (this === other) {
            result = true
        } else {
            if (other is ScaleSpec) {
                // compareTo rather than == treats NaN as equal to NaN and 0.0 as different from
                // -0.0, which matches how Float.hashCode behaves.
                var isDifferent = this.scale.compareTo(other.scale) != 0
                if (isDifferent) {
                    result = false
                } else {
                    val longA = this.transformOrigin
                    val longB = other.transformOrigin
                    // The packed origins are compared through PackedOrigin.equal rather than with
                    // plain Long equality.
                    isDifferent = !PackedOrigin.equal(longA, longB)
                    if (isDifferent) {
                        result = false
                    } else if (this.animationSpec != other.animationSpec) {
                        result = false
                    } else {
                        result = true
                    }
                }
            } else {
                result = false
            }
        }

        return result
    }

    override fun hashCode(): Int {
        // Equal specs give equal scale hashes here, keeping hashCode consistent with equals.
        val scaleHash = this.scale.hashCode() * 31
        val mixed = HashHelpers.mixLong(scaleHash, this.transformOrigin, 31)
        return this.animationSpec.hashCode() + mixed
    }

    override fun toString(): String {
        // The origin is printed through PackedOrigin.format instead of as a raw Long.
        val origin = PackedOrigin.format(this.transformOrigin)
        return "Scale(scale=${this.scale}, transformOrigin=$origin, animationSpec=${this.animationSpec})"
    }
}
