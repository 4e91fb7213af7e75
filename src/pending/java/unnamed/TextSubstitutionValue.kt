/*
 * Pairs a text span with a substitute span, a flag that can be switched and an optional cached
 * layout. All four take part in equality, hashing and toString, including the mutable ones, so
 * changing substitution, the flag or the cache changes the hash.
 */
package unnamed

class TextSubstitutionValue(
    val original: TextSpan,
    var substitution: TextSpan
) {
    /**
     * Starts false for every new value, and the constructor gives no way to set it.
     */
    var isShowingSubstitution = false
    var layoutCache: TextLayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue) return false

        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false

        return true
    }

    override fun hashCode(): Int {
        var result = original.hashCode()
        result = 31 * result + substitution.hashCode()
        result = 31 * result + isShowingSubstitution.hashCode()
        // A null layout cache contributes 0 to the hash.
        result = 31 * result + (layoutCache?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextSubstitutionValue(original=$original, substitution=$substitution, " +
                "isShowingSubstitution=$isShowingSubstitution, layoutCache=$layoutCache)"
    }
}
