/*
 * Holds ten Variant colors, three LabelStyle text styles and a 24-hour flag as an immutable value
 * with field-by-field equality. `equals` compares all fourteen constructor fields. `hashCode`
 * folds them in declaration order with multiplier 31 and also mixes in three constant flags.
 * `toString` prints the same constants in their slots, so the printed form and the hash both show
 * more settings than the constructor takes.
 */
package unnamed

class GlanceStatusStyle(
    val beforeBackgroundColor: Variant,
    val liveBackgroundColor: Variant,
    val afterBackgroundColor: Variant,
    val beforeScoreBackgroundColor: Variant,
    val liveScoreBackgroundColor: Variant,
    val afterScoreBackgroundColor: Variant,
    val contentColor: Variant,
    val liveContentColor: Variant,
    val secondaryContentColor: Variant,
    val placeholderColor: Variant,
    val textStyle: LabelStyle,
    val textBoldStyle: LabelStyle,
    val secondaryTextStyle: LabelStyle,
    val is24HourFormat: Boolean,
) {
    /**
     * Identity returns true at once. Null or any other type fails the `is` check and returns
     * false. Otherwise all fourteen fields must match under ==, including the Boolean flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is GlanceStatusStyle) {
            if (beforeBackgroundColor == other.beforeBackgroundColor &&
                liveBackgroundColor == other.liveBackgroundColor &&
                afterBackgroundColor == other.afterBackgroundColor &&
                beforeScoreBackgroundColor == other.beforeScoreBackgroundColor &&
                liveScoreBackgroundColor == other.liveScoreBackgroundColor &&
                afterScoreBackgroundColor == other.afterScoreBackgroundColor &&
                contentColor == other.contentColor &&
                liveContentColor == other.liveContentColor &&
                secondaryContentColor == other.secondaryContentColor &&
                placeholderColor == other.placeholderColor &&
                textStyle == other.textStyle &&
                textBoldStyle == other.textBoldStyle &&
                secondaryTextStyle == other.secondaryTextStyle &&
                is24HourFormat == other.is24HourFormat
            ) {
                return true
            }
        }
        return false
    }

    // The fixed flags (useRelativeTime=false, showScore=true, showAggregateScore=true) are part of the hash.
    override fun hashCode(): Int {
        // Each step passes the next field, the running total and 31 to HashSteps.addHash, so field
        // order matters and swapping two colors generally changes the result.
        val start: Int = beforeBackgroundColor.hashCode() * 31
        val hash1: Int = HashSteps.addHash(liveBackgroundColor, start, 31)
        val hash2: Int = HashSteps.addHash(afterBackgroundColor, hash1, 31)
        val hash3: Int = HashSteps.addHash(beforeScoreBackgroundColor, hash2, 31)
        val hash4: Int = HashSteps.addHash(liveScoreBackgroundColor, hash3, 31)
        val hash5: Int = HashSteps.addHash(afterScoreBackgroundColor, hash4, 31)
        val hash6: Int = HashSteps.addHash(contentColor, hash5, 31)
        val hash7: Int = HashSteps.addHash(liveContentColor, hash6, 31)
        val hash8: Int = HashSteps.addHash(secondaryContentColor, hash7, 31)
        val hash9: Int = HashSteps.addHash(placeholderColor, hash8, 31)
        // The two text styles are folded inline as (field hash + running total) * 31, not through
        // HashSteps.
        val hash10: Int = (textStyle.hashCode() + hash9) * 31
        val hash11: Int = (textBoldStyle.hashCode() + hash10) * 31
        // The constant false takes the useRelativeTime slot, right after secondaryTextStyle, as in
        // toString. It adds the same amount for every instance, so it never tells two objects
        // apart.
        val hash12: Int = BooleanHash.addHash(false, (secondaryTextStyle.hashCode() + hash11) * 31, 31)
        // Then is24HourFormat, then the constant true for showScore. The last constant true is
        // added without a further multiply.
        val hash13: Int = BooleanHash.addHash(true, BooleanHash.addHash(is24HourFormat, hash12, 31), 31)
        // Only the fourteen fields compared in equals vary the hash, so the constants cannot make
        // equal objects hash differently.
        return true.hashCode() + hash13
    }

    /**
     * The three flags are literal text here; their values never change with the object.
     */
    override fun toString(): String {
        return "GlanceStatusStyle(beforeBackgroundColor=" + beforeBackgroundColor +
            ", liveBackgroundColor=" + liveBackgroundColor +
            ", afterBackgroundColor=" + afterBackgroundColor +
            ", beforeScoreBackgroundColor=" + beforeScoreBackgroundColor +
            ", liveScoreBackgroundColor=" + liveScoreBackgroundColor +
            ", afterScoreBackgroundColor=" + afterScoreBackgroundColor +
            ", contentColor=" + contentColor +
            ", liveContentColor=" + liveContentColor +
            ", secondaryContentColor=" + secondaryContentColor +
            ", placeholderColor=" + placeholderColor +
            ", textStyle=" + textStyle +
            ", textBoldStyle=" + textBoldStyle +
            ", secondaryTextStyle=" + secondaryTextStyle +
            ", useRelativeTime=false, is24HourFormat=" + is24HourFormat +
            ", showScore=true, showAggregateScore=true)"
    }
}
