/*
 * Shows an age-selection prompt for betting content and reports the chosen age bracket to a
 * callback supplied by the caller. BettingAgeGating reads the country from LocalCountryHelper and
 * builds a BettingAgeGatingConfig holding a title and a list of age-range options: three for the
 * Netherlands, two elsewhere. It then draws a header row and one clickable box per option. A tap
 * passes that option's bounds, its flag and the country code to onResult.
 */
package se.velrivik.livescore.screens.betting_age_gating.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import se.velrivik.livescore.platform.components.LocalCountryHelper
import se.velrivik.livescore.screens.betting_age_gating.R
import se.velrivik.livescore.utils.locale.isNetherlands

/**
 * Keeps no record of which option was chosen. Each tap calls onResult, and the caller decides what
 * happens next, including whether the prompt goes away.
 */
@Composable
fun BettingAgeGating(
    onResult: (userMinimumAge: Int, userMaximumAge: Int, userHasNeededMinimumAge: Boolean, countryCode: String) -> Unit,
) {
    val countryHelper = LocalCountryHelper.current
    // This value can be null, which is why the click handler below applies orEmpty to it.
    val countryCode = countryHelper.countryCode

    // The Netherlands asks for a finer age split than other countries
    val config = remember(countryCode) {
        // The config is rebuilt only when countryCode changes. Title and option texts are stored
        // as composable lambdas and called later during layout, because stringResource needs
        // composition and remember's calculation block is not composable.
        if (countryHelper.isNetherlands()) {
            // Both 0–17 and 18–23 report false here; only 24 and over reports true. An 18-year-old
            // who taps the middle box triggers onResult(18, 23, false, code).
            BettingAgeGatingConfig(
                { stringResource(R.string.betting_age_gating_title_netherlands) },
                listOf(
                    BettingAgeGatingConfig.Option(
                        { stringResource(R.string.betting_age_gating_under_age, 18) },
                        0,
                        17,
                        false,
                    ),
                    BettingAgeGatingConfig.Option(
                        { stringResource(R.string.betting_age_gating_age_range, 18, 23) },
                        18,
                        23,
                        false,
                    ),
                    BettingAgeGatingConfig.Option(
                        { stringResource(R.string.betting_age_gating_age_and_over, 24) },
                        24,
                        Int.MAX_VALUE,
                        true,
                    ),
                ),
            )
        } else {
            // Here the threshold is 18, and Int.MAX_VALUE marks an open upper bound. Tapping the
            // adult box triggers onResult(18, Int.MAX_VALUE, true, code).
            BettingAgeGatingConfig(
                { stringResource(R.string.betting_age_gating_title) },
                listOf(
                    BettingAgeGatingConfig.Option(
                        { stringResource(R.string.betting_age_gating_under_adult_age) },
                        0,
                        17,
                        false,
                    ),
                    BettingAgeGatingConfig.Option(
                        { stringResource(R.string.betting_age_gating_adult_age) },
                        18,
                        Int.MAX_VALUE,
                        true,
                    ),
                ),
            )
        }
    }

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.padding(bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null description leaves the icon out of accessibility services, so the title
            // text beside it carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.betting_age_gating_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(36.dp),
            )
            Text(
                text = config.title(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colors.onSurface,
            )
        }
        // IntrinsicSize.Max sizes the column to its widest option, never below 272dp. Since each
        // option's Text fills its width, all boxes come out equally wide.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .defaultMinSize(minWidth = 272.dp),
        ) {
            config.options.forEach { option ->
                val onClick = remember(option, onResult, countryCode) {
                    {
                        // Remembering the lambda, keyed on option, onResult and countryCode,
                        // reuses one instance across recompositions until one of those keys
                        // changes. A null country code is sent as an empty string.
                        onResult(
                            option.userMinimumAge,
                            option.userMaximumAge,
                            option.userHasNeededMinimumAge,
                            countryCode.orEmpty(),
                        )
                    }
                }
                // The fill blends 6% onSurface over surface into an opaque colour. The clip comes
                // before clickable so the ripple stays inside the rounded shape. The bottom
                // padding also applies after the last box.
                Box(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .defaultMinSize(minHeight = 36.dp)
                        .background(
                            color = MaterialTheme.colors.onSurface
                                .copy(alpha = 0.06f)
                                .compositeOver(MaterialTheme.colors.surface),
                            shape = MaterialTheme.shapes.small,
                        )
                        .clip(MaterialTheme.shapes.small)
                        .clickable(onClick = onClick),
                    contentAlignment = Alignment.Center,
                ) {
                    // The text fills the box width and is centred, so long labels wrap inside the
                    // box rather than widening it.
                    Text(
                        text = option.text(),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
