/*
 * Draws a two-tab male/female selector inside a lightly elevated card. The caller owns the
 * selection. The composable keeps no state of its own and derives the highlighted tab from the
 * value passed in. A tap only reports the tapped value through the callback, so the highlight
 * moves only when the caller passes that value back. A preview shows it in the app theme with
 * female selected.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.screens.match_list.ui.R

/**
 * @param selectedGender the currently selected gender
 * @param onChanged what happens when the gender is changed
 *
 * @see GenderSwitchPreview
 */
@Composable
internal fun GenderSwitch(
    selectedGender: Sex,
    modifier: Modifier = Modifier,
    onChanged: (Sex) -> Unit
) {
    // The fixed order puts MALE at index 0 and FEMALE at index 1, and remember keeps the same list
    // across recompositions.
    val items = remember { listOf(Sex.MALE, Sex.FEMALE) }
    Card(
        modifier = modifier,
        elevation = 2.dp
    ) {
        // Maps the selected value to its tab position, so FEMALE gives 1; the row and the
        // indicator offset both use this index.
        val selectedTabIndex = items.indexOf(selectedGender)
        TabRow(
            selectedTabIndex = selectedTabIndex,
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    color = MaterialTheme.colors.secondary
                )
            },
            divider = {}
        ) {
            items.forEach { sex ->
                Tab(
                    selected = sex == selectedGender,
                    onClick = { onChanged(sex) },
                    modifier = Modifier.fillMaxHeight(),
                    content = {
                        Text(
                            if (sex == Sex.MALE) {
                                // Only MALE gets this label, and every other value falls through
                                // to the female label below.
                                stringResource(R.string.male)
                            } else {
                                stringResource(R.string.female)
                            }
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun GenderSwitchPreview() {
    ForzaTheme {
        // The callback is empty, so tapping the other tab in the preview changes nothing.
        GenderSwitch(Sex.FEMALE) { }
    }
}
