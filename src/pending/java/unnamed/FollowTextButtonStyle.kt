/*
 * Holds the container color, content color and optional border for two button states, default and
 * following. Instances compare, hash and print by all six values, so two styles with equal colors
 * and borders are interchangeable in equality checks and as map keys.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class FollowTextButtonStyle(
    val defaultContainerColor: Color,
    val defaultContentColor: Color,
    val defaultBorder: ButtonBorder?,
    val followingContainerColor: Color,
    val followingContentColor: Color,
    val followingBorder: ButtonBorder?
) {

    /**
     * Identity short-circuit first, then each field in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowTextButtonStyle) return false
        if (defaultContainerColor != other.defaultContainerColor) return false
        if (defaultContentColor != other.defaultContentColor) return false
        if (defaultBorder != other.defaultBorder) return false
        if (followingContainerColor != other.followingContainerColor) return false
        if (followingContentColor != other.followingContentColor) return false
        if (followingBorder != other.followingBorder) return false
        return true
    }

    /**
     * Folds the six fields with multiplier 31 in declaration order; a null border contributes 0,
     * consistent with equals treating two null borders as equal.
     */
    override fun hashCode(): Int {
        var result = defaultContainerColor.hashCode()
        result = 31 * result + defaultContentColor.hashCode()
        result = 31 * result + (defaultBorder?.hashCode() ?: 0)
        result = 31 * result + followingContainerColor.hashCode()
        result = 31 * result + followingContentColor.hashCode()
        result = 31 * result + (followingBorder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FollowTextButtonStyle(defaultContainerColor=" + defaultContainerColor +
                ", defaultContentColor=" + defaultContentColor +
                ", defaultBorder=" + defaultBorder +
                ", followingContainerColor=" + followingContainerColor +
                ", followingContentColor=" + followingContentColor +
                ", followingBorder=" + followingBorder + ")"
    }
}
