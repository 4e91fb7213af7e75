/*
 * Describes how a team column is drawn, as an image size plus a centered name text style, built by
 * a composable factory with defaults.
 */
package se.velrivik.livescore.platform.components.team

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class TeamColumnStyle(
    val imageSize: Dp,
    val nameTextStyle: TextStyle
) {
    companion object {

        /**
         * With no arguments this yields an 80 dp image and 14 sp SemiBold centered text with
         * Color.Unspecified, leaving the text color unset. Because .value is read straight away,
         * each call returns the instance it has just built from its current arguments.
         */
        @Composable
        fun teamColumnStyle(
            imageSize: Dp = 80.dp,
            textSize: TextUnit = 14.sp,
            fontWeight: FontWeight = FontWeight.SemiBold,
            textColor: Color = Color.Unspecified
        ): TeamColumnStyle =
            rememberUpdatedState(
                TeamColumnStyle(
                    imageSize = imageSize,
                    nameTextStyle = TextStyle(
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = fontWeight,
                        textAlign = TextAlign.Center
                    )
                )
            ).value
    }
}
