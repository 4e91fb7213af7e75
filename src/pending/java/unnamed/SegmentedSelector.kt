/*
 * Draws a row of selectable options, but only when the mode is ResponseType.MatchResult and
 * multiSelect is on; any other combination draws nothing. Each option index is given a value
 * string, and an option counts as selected when its index is in selectedIndices or its value
 * string is in selectedLabels. A click reports the option's index, not its value.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SegmentedSelector(
    private val mode: ResponseType,
    private val multiSelect: Boolean,
    private val selectedIndices: Set<Int>?,
    private val selectedLabels: Set<String?>?,
    private val labels: List<Int?>?,
    private val selectedValue: String?,
    private val enabled: Boolean,
    private val onClick: (Int) -> Unit
) {
    @Composable
    fun Content() {
        if (mode == ResponseType.MatchResult) {
            Matches(
                selectedIndices = selectedIndices,
                selectedLabels = selectedLabels,
                labels = labels,
                selectedValue = selectedValue,
                enabled = enabled,
                onClick = onClick
            )
        }
    }

    @Composable
    private fun Matches(
        selectedIndices: Set<Int>?,
        selectedLabels: Set<String?>?,
        labels: List<Int?>?,
        selectedValue: String?,
        enabled: Boolean,
        onClick: (Int) -> Unit
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (multiSelect) {
                // mode.optionCount() sets how many options are drawn; with a count of 5 the values
                // are 1, X, 2, 3 and 4.
                for (index in 0 until mode.optionCount()) {
                    // Home win, draw and away win options, then plain numbers
                    val value = when (index) {
                        0 -> "1"
                        1 -> "X"
                        2 -> "2"
                        else -> index.toString()
                    }
                    // Null selection sets or a null labels list leave options unselected and
                    // unlabeled, and getOrNull gives a null label for any index past the end of
                    // labels. multiple is true only for an option whose value equals
                    // selectedValue.
                    SelectableOption(
                        value = value,
                        selected = selectedIndices?.contains(index) == true ||
                                selectedLabels?.contains(value) == true,
                        label = labels?.getOrNull(index),
                        multiple = value == selectedValue,
                        enabled = enabled,
                        onClick = { onClick(index) }
                    )
                }
            }
        }
    }
}
