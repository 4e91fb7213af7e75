/*
 * Holds composable lambdas for the summary screen. One is an upper-case, single-line label, and
 * the other is a preview of SummaryScreen with mock statistics and auth state and navigation
 * callbacks that do nothing.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import java.util.Locale
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.model.ProfileMock

/** Shared composable lambdas of the summary screen. */
object `ComposableSingletons$SummaryKt` {
    /**
     * With one line and ellipsis overflow, a long translation is cut with an ellipsis instead of
     * wrapping. Locale.ROOT keeps the upper-casing the same on every device.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
                text = stringResource(R.string.J).uppercase(Locale.ROOT),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
        )
    }

    // Preview of the summary screen with mock data
    internal var lambda_2: @Composable () -> Unit = {
        SummaryScreen(
                statsState = ProfileMock.statsState,
                authState = AuthState.mock(),
                onNavigateToShare = {},
                onNavigateToEnterPhone = {}
        )
    }
}
