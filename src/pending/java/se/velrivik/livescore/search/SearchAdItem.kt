/*
 * Draws a search ad inside a lazy list, animating its placement when list items move, and passes
 * clicks on its items to openItem.
 */
package se.velrivik.livescore.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class SearchAdItem(
    private val ad: SearchAd,
    private val openItem: (Any) -> Unit,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Ad(
            ad = ad,
            modifier = with(scope) { Modifier.animateItemPlacement() },
            onItemClick = remember(openItem) { OpenItemHandler(openItem) },
        )
    }
}
