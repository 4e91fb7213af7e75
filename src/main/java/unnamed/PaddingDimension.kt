/*
 * Pairs a dp padding with resource ids; plus sums the dp and appends ids.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class PaddingDimension(
    val dp: Dp = Dp(0f),
    val resourceIds: List<Int> = emptyList()
) {
    operator fun plus(other: PaddingDimension): PaddingDimension =
        PaddingDimension(dp + other.dp, resourceIds + other.resourceIds)
}
