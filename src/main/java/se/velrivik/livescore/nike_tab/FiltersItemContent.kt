/*
 * Renders the filters row as one lazy-list item, reading the selected filters from a shared
 * mutable state and writing any new selection back into that same state.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FiltersItemContent(
    private val config: NikeFeed.Config,
    private val filtersDelegate: MutableState<List<String>>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        with(scope) {
            // The setter lambda is remembered per state holder, so recompositions pass the same
            // callback instance and only a new holder makes a new one; the row gets 16 dp top
            // padding.
            Filters(
                config,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(0.dp, 16.dp, 0.dp, 0.dp),
                filtersDelegate.value,
                remember(filtersDelegate) {
                    { filters: List<String> ->
                        filtersDelegate.value = filters
                    }
                },
            )
        }
    }
}
