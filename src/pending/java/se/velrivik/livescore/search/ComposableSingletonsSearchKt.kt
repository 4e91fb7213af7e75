/*
 * Holds reusable composable pieces for a search screen: toolbar search and clear icons, section
 * titles and loading placeholders. The lambdas with a LazyItemScope receiver are item content for
 * a lazy list, while the plain ones fill slots such as an icon or a Card body. lambda_5 places
 * lambda_4 inside a Card beneath a history-icon title row, so those two belong together. All
 * titles share titleModifier and titleStyle, and the placeholder rows share itemModifier, so
 * changing those values restyles all of them together.
 */
package se.velrivik.livescore.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the search screen.
 */
@OptIn(ExperimentalFoundationApi::class)
object `ComposableSingletons$SearchKt` {
    /**
     * Tinted with onPrimary so it reads against a primary-coloured background; the description
     * string is what accessibility services announce.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search Icon",
            tint = MaterialTheme.colors.onPrimary
        )
    }
    /**
     * Uses the same tint as the search icon; its description marks it as the control for clearing
     * recent searches.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Clear Recent Searches",
            tint = MaterialTheme.colors.onPrimary
        )
    }
    /**
     * The LazyItemScope receiver lets this be passed straight in as lazy-list item content, which
     * shows Searching().
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Searching()
    }
    /**
     * Stacks three ItemPlaceholder rows top to bottom, left-aligned; lambda_5 uses it as the body
     * of its Card.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                repeat(
                    3,
                    {
                        // repeat ignores its index here, so all three placeholders are identical.
                        ItemPlaceholder(
                            modifier = itemModifier
                        )
                    }
                )
            }
        )
    }
    /**
     * The history icon and the title share one vertically centred Row; both get titleModifier, but
     * only the icon adds a fixed 20dp size. The Card below reuses lambda_4 to show three
     * placeholder rows under that heading.
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Icon(
                            imageVector = Icons.Default.History,
                            contentDescription = "Recent Searches Icon",
                            modifier = titleModifier.size(20.dp),
                            tint = MaterialTheme.colors.onBackground
                        )
                        Text(
                            text = stringResource(R.string.e),
                            modifier = titleModifier,
                            style = titleStyle
                        )
                    }
                )
                Card(
                    content = lambda_4
                )
            }
        )
    }
    internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
        SearchPlaceholder(
            modifier = placeholdersModifier
        )
    }
    /**
     * Unlike the three title items below, this one has no animateItemPlacement, so it jumps rather
     * than animates when its list position changes.
     */
    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.j),
            modifier = titleModifier,
            style = titleStyle
        )
    }
    /**
     * animateItemPlacement makes this title slide to its new place when items before it in the
     * lazy list are added, removed or moved.
     */
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.i),
            modifier = titleModifier.animateItemPlacement(),
            style = titleStyle
        )
    }
    internal val lambda_9: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.b),
            modifier = titleModifier.animateItemPlacement(),
            style = titleStyle
        )
    }
    internal val lambda_10: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.d),
            modifier = titleModifier.animateItemPlacement(),
            style = titleStyle
        )
    }
    /**
     * The same three-placeholder column as lambda_4, kept as a separate value.
     */
    internal val lambda_11: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                repeat(
                    3,
                    {
                        ItemPlaceholder(
                            modifier = itemModifier
                        )
                    }
                )
            }
        )
    }
}
