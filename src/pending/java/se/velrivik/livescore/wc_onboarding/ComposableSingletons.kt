/*
 * Supplies ready-made composable lambdas for onboarding screens: localized labels, headings and
 * clear and close icons, grouped in nested objects. Each lambda is a val on an object, so it is
 * built once and the same instance is passed on every recomposition. The receiver type decides
 * which slot a lambda fits: no receiver, ColumnScope, LazyItemScope or RowScope content. Strings
 * are read through stringResource when the lambda composes, so they follow the current resources.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle

/** Composable lambdas shared by the onboarding screens. */
object ComposableSingletons {
    object TeamsKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            Text(stringResource(R.string.teams_search_placeholder))
        }

        /**
         * The tint follows the theme's onSurface color, but the content description is a fixed
         * literal, not a string resource.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            Icon(
                Icons.Default.Clear,
                "Clear Recent Searches",
                tint = MaterialTheme.colors.onSurface
            )
        }

        internal val `lambda-3`: @Composable ColumnScope.() -> Unit = {
            Text(stringResource(R.string.teams_first_tab))
        }

        internal val `lambda-4`: @Composable ColumnScope.() -> Unit = {
            Text(stringResource(R.string.teams_second_tab))
        }
    }

    public object Womens_wcKt {
        /**
         * fillMaxWidth gives the text the full row width, so TextAlign.Center centers it on
         * screen; without it, the text box would shrink to the text and centering would show
         * nothing. In merge, fields set in the local style override those from h4.
         */
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            Text(
                stringResource(R.string.womens_wc_title),
                Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
                    .merge(LocalOnBackgroundTextStyle.current)
            )
        }

        /**
         * A trailing colon is appended, so a title "Groups" renders as "Groups:".
         */
        internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
            Text(
                stringResource(R.string.womens_wc_section_title) + ":",
                Modifier.padding(top = 24.dp, bottom = 8.dp),
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    .merge(LocalOnBackgroundTextStyle.current)
            )
        }
    }

    public object WelcomeKt {
        internal val `lambda-1`: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.welcome_button))
        }
    }

    public object Wc_onboardingKt {
        /**
         * The tint comes from LocalContentColor, so the icon takes the content color of its
         * enclosing container.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            Icon(
                Icons.Default.Close,
                "Close Button",
                tint = LocalContentColor.current
            )
        }
    }
}
