/*
 * Renders a player's details as two rows of three cells, each cell a single-line title above an
 * uppercase subtitle, with every cell given the same weight modifier. A null player is the loading
 * state: every title shimmers under a placeholder while its text falls back to the no-value string
 * resource. PlayerDetail composes PlayerDetailsColumn with a block title and subtitle. The country
 * cell builds that layout by hand so it can put a flag, loaded asynchronously through Coil, before
 * the country name. Two private extensions on the painter state decide when that flag shimmers and
 * when it collapses to zero width.
 */
package se.velrivik.livescore.screens.entity.player.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.screens.entity.util.textColorPrimary
import se.velrivik.livescore.screens.entity.util.textColorSecondary

@Composable
fun PlayerDetails(player: Player?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A single flag drives the placeholder for every cell, so all titles shimmer together
        // until the player arrives and then all show at once.
        val placeHolderVisible = player == null
        val rowModifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
        val itemModifier = Modifier
            .weight(1f)
        Row(
            modifier = rowModifier,
        ) {
            PlayerDetail(
                modifier = itemModifier,
                title = player?.detailPosition,
                titlePlaceholderVisible = placeHolderVisible,
                subtitle = stringResource(R.string.position),
            )
            PlayerDetail(
                modifier = itemModifier,
                title = player?.detailWeight,
                titlePlaceholderVisible = placeHolderVisible,
                subtitle = stringResource(R.string.weight),
            )
            PlayerDetail(
                modifier = itemModifier,
                title = player?.detailHeight,
                titlePlaceholderVisible = placeHolderVisible,
                subtitle = stringResource(R.string.height),
            )
        }
        Row(
            modifier = rowModifier,
        ) {
            // The pair's first value becomes the title and its second replaces the subtitle. With
            // no player, the pair is null, so the title falls back to no-value under the shimmer
            // and the subtitle falls back to the age string.
            val ageAndBirthday = player?.let { it.detailAgeAndBirthday(LocalContext.current, LocalTimeProvider.current) }
            PlayerDetail(
                modifier = itemModifier,
                title = ageAndBirthday?.first,
                titlePlaceholderVisible = placeHolderVisible,
                subtitle = ageAndBirthday?.second ?: stringResource(R.string.age)
            )
            PlayerDetail(
                modifier = itemModifier,
                title = player?.detailPreferredFoot,
                titlePlaceholderVisible = placeHolderVisible,
                subtitle = stringResource(R.string.preferred_foot)
            )
            PlayerDetailsColumn(
                modifier = itemModifier,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val playerCountry = player?.detailRegion
                    // The URL is null when the player, region or flag image is missing. The
                    // painter is still remembered with that null model, and its state then decides
                    // the layout below.
                    val url = playerCountry?.flagImage?.thumbnail
                    val painter = rememberAsyncImagePainter(
                        model = url,
                    )
                    // A flag that failed to load takes no space once the player is known
                    val flagHidden = !placeHolderVisible && painter.state.isError
                    // The 4dp end padding and 16dp width cap both drop to 0dp only in the hidden
                    // case. For example, a known player whose flag request errors shows the name
                    // flush left, while a request still Empty or Loading keeps a 16dp shimmering
                    // box.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = if (flagHidden) 0.dp else 4.dp)
                            .height(16.dp)
                            .widthIn(
                                max = if (flagHidden) 0.dp else 16.dp
                            )
                            .placeholder(
                                visible = placeHolderVisible || painter.state.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                    )
                    // A region without a name, or a missing region, shows the no-value text rather
                    // than an empty line.
                    PlayerDetailsBlockTitle(
                        text = playerCountry?.name,
                        placeHolderVisible = placeHolderVisible
                    )
                }
                PlayerDetailsBlockSubtitle(
                    text = stringResource(R.string.country)
                )
            }
        }
    }
}

@Composable
private fun PlayerDetailsBlockTitle(
    modifier: Modifier = Modifier,
    text: String?,
    placeHolderVisible: Boolean,
) {
    // The placeholder only overlays the text, so layout space is kept. A null title still renders
    // the no-value string beneath the shimmer, capped at one line with an ellipsis.
    Text(
        modifier = modifier.placeholder(
            visible = placeHolderVisible,
            highlight = PlaceholderHighlight.shimmer()
        ),
        text = text ?: stringResource(R.string.no_value),
        color = MaterialTheme.colors.textColorPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun PlayerDetailsBlockSubtitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    // uppercase() uses Kotlin's locale-independent rules, and the subtitle may wrap to two
    // centered lines.
    Text(
        modifier = modifier,
        text = text.uppercase(),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.textColorSecondary,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 2
    )
}

/**
 * Pairs one nullable title, whose shimmer the caller controls, with a subtitle that is always
 * shown.
 */
@Composable
private fun PlayerDetail(
    modifier: Modifier = Modifier,
    title: String?,
    titlePlaceholderVisible: Boolean,
    subtitle: String,
) {
    PlayerDetailsColumn(
        modifier = modifier,
    ) {
        PlayerDetailsBlockTitle(
            text = title,
            placeHolderVisible = titlePlaceholderVisible
        )
        PlayerDetailsBlockSubtitle(
            text = subtitle,
        )
    }
}

@Composable
private fun PlayerDetailsColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first, so the row's weight applies before the 8dp horizontal
    // padding. Children are centered horizontally.
    Column(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/**
 * Empty counts as loading, so the flag shimmers even before Coil starts a request, including when
 * the model is null.
 */
private val AsyncImagePainter.State.isLoading: Boolean
    get() = this is AsyncImagePainter.State.Empty || this is AsyncImagePainter.State.Loading

/**
 * Only the Error state collapses the flag. Success and the loading states keep its 16dp box.
 */
private val AsyncImagePainter.State.isError: Boolean
    get() = this is AsyncImagePainter.State.Error
