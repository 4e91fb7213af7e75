/*
 * Renders a player's absences and suspensions as themed, full-width blocks on the player screen.
 * Each list becomes one block, which holds a centered uppercase header and then one title/subtitle
 * entry per item. The public PlayerAbsences and PlayerSuspensions share the private block, header
 * and text composables, so both look the same. Suspension entries also show a small icon at the
 * end. The icon and its optional tint come from the reasonDrawableResIdAndColor mapping of the
 * suspension reason.
 */
package se.velrivik.livescore.screens.entity.player.availability

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Pair
import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.domain.SuspensionReason.*
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.screens.entity.util.textColorPrimary
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.getInfoText

/**
 * Shows the absences heading, then one entry per absence in list order; with an empty list only
 * the heading appears.
 */
@Composable
fun PlayerAbsences(
    absences: List<Absence>,
    modifier: Modifier = Modifier,
) {
    PlayerAvailabilityBlock(modifier = modifier) {
        PlayerAvailabilityHeader(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            title = stringResource(id = R.string.player_absences_title),
        )
        // The context is read once, outside the loop, and then shared by every getInfoText call.
        val context = LocalContext.current
        absences.forEach { absence ->
            PlayerAvailabilityText(
                title = absence.displayReason,
                subtitle = absence.getInfoText(context = context),
            )
        }
    }
}

/**
 * The content lambda runs in ColumnScope, which is why callers can use align on their children, as
 * the headers do to center themselves.
 */
@Composable
private fun PlayerAvailabilityBlock(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            // Background follows the light/dark state of the Material colors
            .background(
                colorResource(
                    id = if (MaterialTheme.colors.isLight) R.color.availability_block_background_light
                    else R.color.availability_block_background_dark
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

@Composable
private fun PlayerAvailabilityHeader(
    modifier: Modifier = Modifier,
    title: String,
) {
    // The title is uppercased here, so callers pass the plain string resource and it shows on a
    // single line.
    Text(
        modifier = modifier.padding(top = 8.dp),
        text = title.uppercase(),
        color = MaterialTheme.colors.textColorPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}

@Composable
private fun PlayerAvailabilityText(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    // The primary text color is read once and used for both lines; the 16dp padding on all sides
    // spaces out consecutive entries.
    Column(modifier = modifier.padding(16.dp)) {
        val textColorPrimary = MaterialTheme.colors.textColorPrimary
        Text(
            text = title,
            color = textColorPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )

        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = subtitle,
            color = textColorPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Light,
        )
    }
}

/**
 * Same layout as PlayerAbsences, but each entry is a Box that overlays a reason icon on the right
 * edge of the text.
 */
@Composable
fun PlayerSuspensions(
    suspensions: List<Suspension>,
    modifier: Modifier = Modifier,
) {
    PlayerAvailabilityBlock(modifier = modifier) {
        PlayerAvailabilityHeader(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            title = stringResource(id = R.string.player_suspensions_title),
        )
        val context = LocalContext.current
        // Suspension info text also takes the current time provider, unlike absence info text,
        // which only needs the context.
        val provider = LocalTimeProvider.current
        suspensions.forEach { suspension ->
            Box() {
                // The 56dp end padding keeps the text clear of the icon, which takes 48dp (16dp
                // icon plus 16dp padding on each side), leaving an 8dp gap.
                PlayerAvailabilityText(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxWidth()
                        .padding(end = 56.dp),
                    title = suspension.displayReason,
                    subtitle = suspension.getInfoText(context = context, timeProvider = provider),
                )

                // The second value is a Color, not a resource id, despite its name; null means the
                // drawable keeps its own colors.
                val (resId, colorResId) = suspension.reasonDrawableResIdAndColor
                Image(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(16.dp)
                        .align(Alignment.CenterEnd),
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    colorFilter = colorResId?.let { colorFiler ->
                        ColorFilter.tint(color = colorFiler)
                    },
                )
            }
        }
    }
}

/**
 * Composable getter, because the MISCONDUCT branch reads MaterialTheme colors, which is only
 * possible during composition.
 */
val Suspension.reasonDrawableResIdAndColor: Pair<Int, Color?>
    @Composable
    get() = when (reason) {
        // Only disciplinary points, indirect red card and misconduct have their own icons; every
        // other reason falls back to the red card.
        DISCIPLINARY_POINTS -> R.drawable.ic_disciplinary_points to null
        DOPING -> R.drawable.ic_red_card to null
        MISSED_DOPING_TEST -> R.drawable.ic_red_card to null
        STRAIGHT_RED_CARD -> R.drawable.ic_red_card to null
        INDIRECT_RED_CARD -> R.drawable.ic_indirect_red_card to null
        GAMBLING -> R.drawable.ic_red_card to null
        RACISM_CHARGE -> R.drawable.ic_red_card to null
        MATCH_FIXING -> R.drawable.ic_red_card to null
        RACISM_ACCUSATION -> R.drawable.ic_red_card to null
        POLICE_INVESTIGATION -> R.drawable.ic_red_card to null
        // MISCONDUCT is the only reason that is tinted, using the theme's primary text color so
        // the icon follows light and dark mode.
        MISCONDUCT -> R.drawable.ic_misconduct to MaterialTheme.colors.textColorPrimary
        PRISON -> R.drawable.ic_red_card to null
        ON_LOAN -> R.drawable.ic_red_card to null
        OTHER -> R.drawable.ic_red_card to null
    }.exhaustive
