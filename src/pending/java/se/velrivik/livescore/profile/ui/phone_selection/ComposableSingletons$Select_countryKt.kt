/*
 * Holds, as one shared instance each, the composable lambdas for the country-selection list. Their
 * private setters keep them from being swapped from outside.
 */
package se.velrivik.livescore.profile.ui.phone_selection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.google.accompanist.insets.navigationBarsWithImePadding
import se.velrivik.livescore.profile.R

internal object `ComposableSingletons$Select_countryKt` {
    /**
     * This lambda takes no receiver scope, so it fits any plain composable slot, such as an icon
     * parameter.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.c),
            ""
        )
    }
        private set

    // Trailing list item that keeps the last entries clear of the navigation bar and keyboard
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.navigationBarsWithImePadding()
        )
    }
        private set
}
