/*
 * Maps a match's status and notification state to Material colors, text styles and icons, and
 * builds threetenbp date and time formatters for match rows. The style functions read
 * MaterialTheme, so they must be called inside a theme. Each formatter is cached with remember,
 * keyed on its pattern and the current configuration, so a configuration change builds a new one
 * with the then-default locale.
 */
package se.velrivik.livescore.platform.components.match

import android.text.format.DateFormat

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.platform.R

@Composable
fun StatusUi.backgroundColor(): Color {
    return when (status) {
        MatchStatus.BEFORE -> Color.Transparent
        MatchStatus.LIVE -> MaterialTheme.colors.secondary
        // Finished matches get a faint 2% onSurface tint, unlike the transparent rows of upcoming
        // matches.
        MatchStatus.AFTER -> MaterialTheme.colors.onSurface.copy(alpha = 0.02f)
    }
}

@Composable
fun StatusUi.scoreBackground(): Color {
    return when (status) {
        MatchStatus.BEFORE -> Color.Transparent
        MatchStatus.LIVE -> MaterialTheme.colors.secondaryVariant
        // At 7% alpha the score box is darker than the 2% row tint behind it.
        MatchStatus.AFTER -> MaterialTheme.colors.onSurface.copy(alpha = 0.07f)
    }
}

@Composable
fun StatusUi.scoreTextStyle(isWinning: Boolean): TextStyle {
    // Only the color is overridden, so the weight from teamTextStyle still marks the winner. LIVE
    // uses onPrimary to sit on the secondaryVariant score box.
    return teamTextStyle(isWinning).copy(
        color = when {
            this.status == MatchStatus.LIVE -> MaterialTheme.colors.onPrimary
            else -> MaterialTheme.colors.onSurface
        }
    )
}

@Composable
private fun teamTextStyle(isWinning: Boolean): TextStyle {
    return when {
        // The winning side keeps body2's own weight, and the other side is drawn Light.
        isWinning -> MaterialTheme.typography.body2
        else -> MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Light)
    }
}


@Composable
fun notificationsIcon(status: MatchNotificationStatus): Painter? {
    return when (status) {
        // A null painter means no icon is shown.
        MatchNotificationStatus.NO_NOTIFICATIONS -> null
        MatchNotificationStatus.ACTIVE_NOTIFICATIONS -> painterResource(id = R.drawable.c)
        MatchNotificationStatus.MUTED_NOTIFICATIONS -> painterResource(id = R.drawable.d)
    }
}

@Composable
fun rememberDateFormatter(pattern: String): DateTimeFormatter {
    val x = LocalConfiguration.current
    return remember(pattern, x) {
        DateTimeFormatter
            .ofPattern(pattern)
            .withLocale(Locale.getDefault())
    }
}

@Composable
fun rememberTimeFormatter(): DateTimeFormatter {
    val context = LocalContext.current
    val format = when {
        // Follows the device's 24-hour clock setting.
        DateFormat.is24HourFormat(context) -> "HH:mm"
        else -> "hh:mm"
    }
    // Delegates to the pattern overload so that caching applies here too.
    return rememberTimeFormatter(format)
}

@Composable
fun rememberTimeFormatter(pattern: String): DateTimeFormatter {
    val x = LocalConfiguration.current
    return remember(pattern, x) {
        DateTimeFormatter
            .ofPattern(pattern)
            .also {
                // Failures here are ignored; the result is not used
                runCatching { it.withDecimalStyle(org.threeten.bp.format.DecimalStyle.of(it.locale)) }
            }
            .withLocale(Locale.getDefault())
    }
}
