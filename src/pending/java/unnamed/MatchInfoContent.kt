/*
 * Draws a clickable, fixed-width match card: a header row with a label and a small logo, then a
 * row with a round host image, a one-line title and a one-line subtitle. Every piece of data is
 * read from the Compose State holders passed in, so the card recomposes when any of them changes.
 * The subtitle text is picked by checking, in order, the card status, the match phase and whether
 * isParticipating holds. An icon appears before the subtitle only when that choice is marked
 * highlighted.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/**
 * Holds the click callback and the value it passes back, a tint for the header label, and five
 * State holders that are read each time Content composes.
 */
class MatchInfoContent(
    private val onItemClick: (TextBlock2) -> Unit,
    private val navigator: TextBlock2,
    private val tint: Color,
    private val thumbnailState: State<ImageData?>,
    private val headerState: State<LogoSource?>,
    private val refereeState: State<LogoVariant>,
    private val titleState: State<CardDetails?>,
    private val statusState: State<Participation?>
) {
    @Composable
    fun ColumnScope.Content() {
        // Keying remember on the callback and navigator keeps one lambda instance across
        // recompositions until either changes, so clickable does not get a new lambda every time.
        val onClick = remember(onItemClick, navigator) { { onItemClick(navigator) } }
        // clickable comes first in the modifier chain, so the whole 256dp box, including its 12dp
        // padding, responds to taps.
        Column(
            modifier = Modifier.clickable(onClick = onClick).width(256.dp).padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HeaderLabel(thumbnailState.value?.header, Modifier.padding(end = 8.dp), tint)
                // The URL is null when headerState holds null. resolveLogo combines the header
                // source with the current referee value. With a null model the painter draws
                // nothing, and only the translucent background square shows.
                val logoUrl = headerState.value?.let { resolveLogo(it, refereeState.value) }?.url
                val painter = rememberAsyncImagePainter(logoUrl)
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppTheme.colors.primaryText.copy(alpha = 0.2f)),
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same placeholder painter covers loading, a failed load and a missing host
                // image URL.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = titleState.value?.host?.imageUrl,
                        placeholder = placeholderPainter(),
                        error = placeholderPainter(),
                        fallback = placeholderPainter(),
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clip(CircleShape),
                )
                Column {
                    // When titleState is null, an empty string is shown and the Text stays in the
                    // layout.
                    Text(
                        text = titleState.value?.title ?: "",
                        color = AppTheme.colors.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.title,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val details = titleState.value
                        val participation = statusState.value
                        val summary = thumbnailState.value
                        // Subtitle text depends on the card status, the match phase and the participation.
                        val statusLine: StatusLine? = if (details != null && summary != null) {
                            val cardStatus = details.status
                            val host = details.host
                            val progress = summary.progress
                            if (cardStatus == CardStatus.Canceled) {
                                hostName(host)?.let { StatusLine(it, false) }
                            } else {
                                when (summary.phase) {
                                    // listOfNotNull drops missing parts before joining, so each
                                    // separator appears only between parts that exist. For
                                    // example, an open card with a null participation label shows
                                    // only the formatted date.
                                    MatchPhase.Pre -> if (participation != null && isParticipating(participation)) {
                                        val text = when (cardStatus) {
                                            CardStatus.Open -> listOfNotNull(
                                                participationLabel(participation),
                                                formatDate(details.date, true),
                                            ).joinToString(" \u2022 ")
                                            else -> listOfNotNull(
                                                participationLabel(participation),
                                                detailsLabel(details),
                                            ).joinToString(" \u2022 ")
                                        }
                                        // Highlighted lines are the only ones that get the status
                                        // icon.
                                        StatusLine(text, true)
                                    } else {
                                        val text = when (cardStatus) {
                                            CardStatus.Open -> listOfNotNull(
                                                hostName(host),
                                                detailsLabel(details),
                                            ).joinToString(" \u2022 ")
                                            else -> {
                                                // For a card that is not open, the count is
                                                // formatted through the string resource. A null
                                                // count leaves only the host name.
                                                val count = details.count
                                                listOfNotNull(
                                                    hostName(host),
                                                    if (count == null) null else stringResource(2131822133, count),
                                                ).joinToString(" \u2022 ")
                                            }
                                        }
                                        StatusLine(text, false)
                                    }
                                    // The live branch always produces a StatusLine. If both the
                                    // progress label and the detail are null, its text is an empty
                                    // string rather than a missing subtitle.
                                    MatchPhase.Live -> StatusLine(
                                        listOfNotNull(
                                            progressLabel(progress),
                                            progressDetail(progress, true),
                                        ).joinToString(" \u2022 "),
                                        false,
                                    )
                                    // After the match, the progress detail wins when present. A
                                    // participant otherwise gets the highlighted participation
                                    // label, and if both are null the subtitle is null.
                                    MatchPhase.Post -> if (participation != null && isParticipating(participation)) {
                                        progressDetail(progress, false)?.let { StatusLine(it, false) }
                                            ?: participationLabel(participation)?.let { StatusLine(it, true) }
                                    } else {
                                        // A non-participant falls back to the host name instead,
                                        // which is never highlighted.
                                        progressDetail(progress, false)?.let { StatusLine(it, false) }
                                            ?: hostName(host)?.let { StatusLine(it, false) }
                                    }
                                }
                            }
                        } else {
                            null
                        }
                        // highlighted is set true in only two places: the pre-match participant
                        // line and the post-match participant fallback.
                        if (statusLine != null && statusLine.highlighted) {
                            Icon(
                                statusIcon(),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = AppTheme.colors.secondaryText,
                            )
                        }
                        // A null status line still composes an empty Text, which keeps the row in
                        // the layout.
                        Text(
                            text = statusLine?.text ?: "",
                            color = AppTheme.colors.secondaryText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.caption,
                        )
                    }
                }
            }
        }
    }
}
