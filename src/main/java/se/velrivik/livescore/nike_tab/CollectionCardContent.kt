/*
 * Shows a horizontally scrolling row of the collection's items, then a full-width button for the
 * card's own link. Item taps and the button both go through handleLink, so this composable never
 * handles navigation itself.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.platform.ForzaDefaults

@Composable
internal fun CollectionCardContent(
    card: NikeCard.Collection,
    config: NikeFeed.Config,
    itemWidth: Dp,
    handleLink: (NikeCard.Action.Link) -> Unit
) {
    // animateContentSize animates the row's height when the items inside it change size.
    LazyRow(Modifier.animateContentSize()) {
        // The padding sits inside the fixed itemWidth. With three items, index 0 gets 24.dp start
        // and 0.dp end, index 1 gets 16.dp and 0.dp, and index 2 gets 16.dp and 24.dp. A single
        // item gets 24.dp on both sides.
        itemsIndexed(card.items) { index, item ->
            // The first and last items get extra padding towards the card edges
            val modifier = Modifier
                .requiredWidth(itemWidth)
                .padding(
                    start = if (index == 0) 24.dp else 16.dp,
                    end = if (index == card.items.lastIndex) 24.dp else 0.dp
                )

            // The remember keys keep the same click lambda across recompositions until handleLink
            // or item changes.
            CollectionItem(
                item,
                config,
                itemWidth,
                modifier,
                remember(handleLink, item) { { handleLink(item.link) } }
            )
        }
    }

    // The spacer and the button are drawn even when card.items is empty.
    Spacer(Modifier.height(16.dp))

    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .height(ForzaDefaults.buttonHeight),
        onClick = { handleLink(card.link) }
    ) {
        Text(card.link.title)
    }
}
