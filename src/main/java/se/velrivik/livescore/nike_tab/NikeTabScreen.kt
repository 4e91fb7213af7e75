/*
 * Renders the Nike tab. NikeTabScreen starts a task that fetches the feed through the client and
 * hands the task's result to NikeCardsContent. The LazyItemScope functions draw each card type
 * inside one CardFrame, which shows a title above its content. Card images resolve against the
 * feed config's imageBaseURL, and links open through the platform URI handler only when they are
 * valid. Tag filters live in a MutableState list that the header and the empty state receive, and
 * Filters replaces that list through onFiltersChange.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import se.velrivik.livescore.R
import se.velrivik.livescore.platform.ForzaThemeCompat
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.createTask

// Written from their callers (NikeTabFragment, NikeCardsItems, ItemsCardContent, FiltersItemContent,
// NoResultsItemContent, CollectionCardContent): the tab's screen and the card frames, which exist
// nowhere in the tree; a card's match and entities show as the tab's own rows (Match.kt, TeamKt,
// PlayerKt, Tournament.kt).

/** The app theme around the tab, with the tab's dependencies provided. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    ForzaThemeCompat { ProvideContext(content) }
}

/** Loads the feed once the tab is shown and shows the cards, the retry screen or the spinner. */
@Composable
fun NikeTabScreen() {
    val client = LocalForzaClient.current
    val loadCards = createTask({ getNikeFeed(client) })
    // The Unit key never changes, so the load runs once each time the screen enters composition
    // and not on each recomposition.
    LaunchedEffect(Unit) { loadCards() }
    // loadCards is passed along with its result, so the content built for that result can start
    // the load again.
    NikeCardsContent(loadCards)(loadCards.result)
}

@Composable
internal fun LazyItemScope.NikeCardsTagsHeader(
    config: NikeFeed.Config,
    filtersState: androidx.compose.runtime.MutableState<List<String>>
) = FiltersItemContent(config, filtersState)(this)

@Composable
internal fun LazyItemScope.NikeCardsEmptyState(filtersState: androidx.compose.runtime.MutableState<List<String>>) =
    NoResultsItemContent(filtersState)(this)

/**
 * Wraps the single card in a one-item list and draws it as index 0 of ItemsCardContent.
 */
@Composable
internal fun LazyItemScope.NikeCardItem(card: NikeCard, config: NikeFeed.Config) =
    ItemsCardContent(listOf(card), config)(this, 0)

/** The tags as toggles; a tapped tag is added to or removed from the selected filters. */
@Composable
internal fun Filters(
    config: NikeFeed.Config,
    modifier: Modifier,
    filters: List<String>,
    onFiltersChange: (List<String>) -> Unit
) {
    Row(
        modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        config.tags.forEach { tag ->
            val selected = tag in filters
            val analytics = LocalAnalytics.current
            OutlinedButton(onClick = {
                TagFilterChange(analytics, tag) { select -> onFiltersChange(if (select) filters + tag else filters - tag) }(!selected)
            }) {
                // Selected tags use the secondary colour, and the others use onSurface.
                Text(tag, color = if (selected) MaterialTheme.colors.secondary else MaterialTheme.colors.onSurface)
            }
        }
    }
}

@Composable
internal fun NoResults(modifier: Modifier, onClearFilters: () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.nike_no_results), textAlign = TextAlign.Center)
        TextButton(onClick = onClearFilters) { Text(stringResource(R.string.nike_clear_filters)) }
    }
}

@Composable
private fun CardFrame(title: String, content: @Composable () -> Unit) {
    // There is padding at the start, top and end but none at the bottom, so stacked cards are
    // separated only by each card's top padding.
    Card(Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp)) {
        Column(Modifier.padding(vertical = 16.dp)) {
            Text(title, Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.h6)
            content()
        }
    }
}

@Composable
private fun CardImage(config: NikeFeed.Config, imageUrl: String) {
    // The URL is the base and the card's path joined with nothing added between them, so the base
    // must end where the path begins. The top padding comes after aspectRatio, so it lies inside
    // the 16:9 box and the cropped image is drawn 8dp shorter than that box.
    Image(
        rememberAsyncImagePainter(config.imageBaseURL + imageUrl),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).padding(top = 8.dp),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun CardText(text: String) {
    // Blank text draws nothing, so an empty subtitle or body leaves no padded gap.
    if (text.isNotBlank()) Text(text, Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp))
}

@Composable
private fun CardLink(link: NikeCard.Action.Link) {
    val uriHandler = LocalUriHandler.current
    // An invalid link draws no button at all.
    if (link.isValid()) TextButton(onClick = { uriHandler.openUri(link.url) }, Modifier.padding(horizontal = 16.dp)) {
        Text(link.title)
    }
}

@Composable
internal fun LazyItemScope.Article(card: NikeCard.Article, config: NikeFeed.Config) = CardFrame(card.title) {
    CardImage(config, card.imageUrl)
    CardText(card.subtitle)
    CardText(card.body)
    CardLink(card.link)
}

@Composable
internal fun LazyItemScope.Video(card: NikeCard.Video, config: NikeFeed.Config) = CardFrame(card.title) {
    CardImage(config, card.imageUrl)
    CardText(card.body)
    CardText(card.disclaimer)
    CardLink(card.link)
}

@Composable
internal fun LazyItemScope.NewsDigest(card: NikeCard.NewsDigest) = CardFrame(card.title) {
    card.items.forEach { item ->
        CardText(item.title)
        CardText(item.body)
        CardLink(item.action)
    }
}

@Composable
internal fun LazyItemScope.SingleMatch(card: NikeCard.SingleMatch) = CardFrame(card.title) {
    // Without a matchId the card shows only its title and body.
    card.matchId?.let { MatchRow(rememberMatchState(it)) }
    CardText(card.body)
}

@Composable
internal fun LazyItemScope.Lineup(card: NikeCard.Lineup) = CardFrame(card.title) {
    // Shows only the entity rows, while EntityList puts each entity's description above it.
    card.entities.forEach { Entity(it.entity) }
}

@Composable
internal fun LazyItemScope.EntityList(card: NikeCard.EntityList) = CardFrame(card.title) {
    card.entities.forEach {
        CardText(it.description)
        Entity(it.entity)
    }
}

/** An entity of a card as its row (Team, Player, Tournament, Match), loaded by id. */
@Composable
private fun Entity(entity: NikeCard.EntityWrapper.Entity) = when (entity) {
    is NikeCard.EntityWrapper.Entity.Team -> Team(entity.id)
    is NikeCard.EntityWrapper.Entity.Player -> Player(entity.id)
    is NikeCard.EntityWrapper.Entity.Tournament -> Tournament(entity.id)
    is NikeCard.EntityWrapper.Entity.Match -> Match(rememberMatchState(entity.id))
}

@Composable
internal fun LazyItemScope.Collection(card: NikeCard.Collection, config: NikeFeed.Config) = CardFrame(card.title) {
    val uriHandler = LocalUriHandler.current
    // Each collection item is given a width of 240dp, and tapping an item with an invalid link
    // does nothing.
    CollectionCardContent(card, config, 240.dp) { link -> if (link.isValid()) uriHandler.openUri(link.url) }
}

@Composable
internal fun CollectionItem(
    item: NikeCard.Collection.Item,
    config: NikeFeed.Config,
    itemWidth: Dp,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The whole box takes the tap, including the image and both texts.
    Box(modifier.clickable(onClick = onClick)) {
        Column {
            CardImage(config, item.imageUrl)
            Text(item.title, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.subtitle1)
            Text(item.subtitle, style = MaterialTheme.typography.caption)
        }
    }
}
