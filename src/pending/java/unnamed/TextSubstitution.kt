package unnamed

/** Holds the substitution text that may be shown in place of the original text. */
class TextSubstitution(
    val original: String,
    text: String
) {
    /** Layout cache for the substitution text. */
    var layoutCache: LayoutCache? = null

    /** Whether the substitution is being shown. */
    var isShowingSubstitution: Boolean = false

    /** The substitution text. */
    var text = text

    /**
     * Compares mutable fields too, so equality changes when text, the flag or the cache change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitution) return false

        if (original != other.original) return false
        if (text != other.text) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false

        return true
    }

    /**
     * Uses the same four fields as equals; mutating an instance held in a hash-based set changes
     * its hash.
     */
    override fun hashCode(): Int {
        var result = original.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + isShowingSubstitution.hashCode()
        result = 31 * result + (layoutCache?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out original and text.
     */
    override fun toString(): String {
        return "TextSubstitution(" +
                "layoutCache=$layoutCache, " +
                "isShowingSubstitution=$isShowingSubstitution" +
                ")"
    }
}
