/*
 * Composable building blocks for the profile screen: a labelled stat entry, a share-the-app prompt
 * and an outlined share button, each with a preview wrapped in ForzaTheme. Entry stacks a bold
 * value above a faded, uppercased key and shimmers over the value while it is null. ShareApp lays
 * a message above a full-width button, and ShareButton pairs a share icon with an uppercased
 * label. Click handling is passed in by the caller, and none of these holds state of its own.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.profile.R

/**
 * The value is Any? so callers can pass numbers or strings, and null marks it as not loaded yet;
 * for example Entry("GOALS", 123) shows "123" over "GOALS".
 */
@Composable
internal fun Entry(key: String, value: Any?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While the value is null, toString() yields the text "null", which the placeholder
        // covers; the 56dp minimum width keeps the shimmer box from shrinking around short values.
        Text(
            value.toString(),
            modifier = Modifier
                .widthIn(min = 56.dp)
                // shimmer placeholder while the value is not loaded yet
                .placeholder(visible = value == null, highlight = PlaceholderHighlight.shimmer()),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(4.dp))
        // The key is drawn at 30% opacity so the value stands out, and like the value it stops at
        // two lines with an ellipsis.
        Text(
            key.uppercase(),
            modifier = Modifier.alpha(.3F),
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Preview
@Composable
fun EntryPreview() {
    ForzaTheme {
        Entry("GOALS", 123)
    }
}

@Composable
internal fun ShareApp(onClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The two padding calls give 16dp on the left, right and top but none below, because the
        // button's own 16dp padding supplies that gap.
        Text(
            stringResource(R.string.share_app_message),
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth()
        )
        // Padding comes before fillMaxWidth, so the button fills the width that remains inside its
        // 16dp margin; its height and colors come from ForzaDefaults.
        Button(
            onClick = onClick,
            Modifier.padding(16.dp).fillMaxWidth().height(ForzaDefaults.buttonHeight),
            colors = ForzaDefaults.buttonColors(),
        ) {}
    }
}

@Preview
@Composable
fun ShareAppPreview() {
    ForzaTheme {
        ShareApp(onClick = {})
    }
}

@Composable
internal fun ShareButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    OutlinedButton(
        onClick = onClick, modifier = modifier, enabled = enabled, colors = ForzaDefaults.outlinedButtonColors(),
    ) {
        // The tint reads the same outlined colors with the enabled flag, so the icon follows the
        // button's content color and dims along with the label when disabled.
        Icon(
            painterResource(R.drawable.ic_share),
            contentDescription = null, // decorative element
            Modifier.size(16.dp),
            tint = ForzaDefaults.outlinedButtonColors().contentColor(enabled).value
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.share).uppercase(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Preview
@Composable
fun ShareButtonPreview() {
    ForzaTheme {
        ShareButton(onClick = {})
    }
}
