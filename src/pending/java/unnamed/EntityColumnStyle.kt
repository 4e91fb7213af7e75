package unnamed

/**
 * Style of an image column with an optional label. The space between image and text is not a
 * parameter.
 */
class EntityColumnStyle(
    /** Size of the image */
    val imageSize: Dp,
    /** Color of the image shape */
    val imageShapeColor: ColorValue,
    /** Toggle label visibility */
    val textVisible: Boolean,
    /** Text style of the label */
    val textStyle: TextStyle,
    /** Label text color */
    val textColor: ColorValue,
    /** Placeholder color */
    val placeholderColor: ColorValue,
    /** Alignment of the column content */
    val alignment: ColumnAlignment,
    /** Use the national photo instead of the regular photo */
    val useNationalPhoto: Boolean,
) {
    /**
     * Compares all eight fields; the fixed spacing is left out because it never differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityColumnStyle) return false
        return imageSize == other.imageSize &&
            imageShapeColor == other.imageShapeColor &&
            textVisible == other.textVisible &&
            textStyle == other.textStyle &&
            textColor == other.textColor &&
            placeholderColor == other.placeholderColor &&
            alignment == other.alignment &&
            useNationalPhoto == other.useNationalPhoto
    }

    /**
     * Mixing in the constant spacing keeps equal objects at equal hashes, since every instance
     * adds the same term.
     */
    override fun hashCode(): Int {
        var result = imageSize.hashCode()
        result = result * 31 + imageShapeColor.hashCode()
        result = result * 31 + textVisible.hashCode()
        result = result * 31 + textStyle.hashCode()
        result = result * 31 + textColor.hashCode()
        result = result * 31 + placeholderColor.hashCode()
        // Space between image and text is fixed
        result = result * 31 + Dp(8.0f).hashCode()
        result = result * 31 + alignment.hashCode()
        result = result * 31 + useNationalPhoto.hashCode()
        return result
    }

    /**
     * Reports the fixed 8 dp spacing as spaceBetweenSize alongside the real fields.
     */
    override fun toString(): String {
        return "EntityColumnStyle(imageSize=$imageSize, imageShapeColor=$imageShapeColor, textVisible=$textVisible" +
            ", textStyle=$textStyle, textColor=$textColor, placeholderColor=$placeholderColor" +
            ", spaceBetweenSize=${Dp(8.0f)}, alignment=$alignment, useNationalPhoto=$useNationalPhoto)"
    }
}
