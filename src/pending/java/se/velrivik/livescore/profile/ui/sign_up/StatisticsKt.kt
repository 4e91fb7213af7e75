/*
 * Holds composable lambdas for the statistics screen. One is an upper-case label made with
 * Locale.ROOT, and the other is an enabled preview of StatsUI with mock statistics and empty date
 * and back callbacks.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.model.ProfileMock

/** Shared composable lambdas of the statistics screen. */
object `ComposableSingletons$StatisticsKt` {
    /**
     * Upper-cased with Locale.ROOT, so the label does not change with the device's language
     * settings.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.u).uppercase(Locale.ROOT))
    }

    // Preview of the statistics screen with mock data
    internal var lambda_2: @Composable () -> Unit = {
        StatsUI(
                state = ProfileMock.statsState,
                doOnDateSelect = {},
                onBack = {},
                enabled = true
        )
    }
}
