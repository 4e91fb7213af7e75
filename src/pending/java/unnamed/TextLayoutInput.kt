/*
 * Bundles the ten settings of one text layout into a single value object. Its equality, hash code
 * and text form cover every field, so two inputs match only when all settings match.
 */
package unnamed

class TextLayoutInput(
    val text: TextSpan3,
    val style: TextStyle,
    val placeholders: List<Any?>,
    val maxLines: Int,
    val softWrap: Boolean,
    val textOverflow: TextOverflow,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamilyResolver,
    val constraints: Constraints,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutInput) return false

        if (text != other.text) return false
        if (style != other.style) return false
        // Placeholders use list equality, so element order and each element's own equals decide
        // the result.
        if (placeholders != other.placeholders) return false
        if (maxLines != other.maxLines) return false
        if (softWrap != other.softWrap) return false
        if (textOverflow != other.textOverflow) return false
        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (fontFamilyResolver != other.fontFamilyResolver) return false
        if (constraints != other.constraints) return false

        return true
    }

    /**
     * The 31-multiplier hash covers the same fields that equals compares, in the same order, so
     * equal inputs hash alike; maxLines is added as its raw Int.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + placeholders.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + textOverflow.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + fontFamilyResolver.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        // The textOverflow field is printed under the label overflow, not under its own name.
        return "TextLayoutInput(text=$text, style=$style, placeholders=$placeholders, maxLines=$maxLines, softWrap=$softWrap, overflow=$textOverflow, density=$density, layoutDirection=$layoutDirection, fontFamilyResolver=$fontFamilyResolver, constraints=$constraints)"
    }
}
