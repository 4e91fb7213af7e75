/*
 * Shows the no-results placeholder as a lazy item filling 90% of the parent's height and its full
 * width.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoResultsItemContent(
    private val filtersDelegate: MutableState<List<String>>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        NoResults(
            scope.run {
                Modifier
                    .fillParentMaxHeight(0.9f)
                    .fillParentMaxWidth()
            },
            remember(filtersDelegate) {
                {
                    // Setting the shared filter state to an empty list clears every selected
                    // filter; this lambda is remembered per state holder.
                    filtersDelegate.value = emptyList()
                }
            },
        )
    }
}
