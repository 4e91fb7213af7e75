/*
 * Holds the composable lambdas that the phone-entry screen uses. Each property is created once
 * with the object. The private setters mean only this object can replace a lambda.
 */
package se.velrivik.livescore.profile.ui.phone_selection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.R

internal object `ComposableSingletons$Enter_phoneKt` {
    // Small progress spinner shown while the phone number is being submitted
    internal var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            Modifier.size(16.dp)
        )
    }
        private set

    // Upper-cased label of the submit button
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.c).uppercase()
        )
    }
        private set

    /**
     * Draws `EnterPhone` with fixed text "hello", `AuthState.mock()`, a plain `Modifier` and two
     * callbacks that do nothing. This lets the screen render without a real auth flow.
     */
    internal var lambda_3: @Composable () -> Unit = {
        EnterPhone(
            "hello",
            AuthState.mock(),
            Modifier,
            fun() {},
            fun() {}
        )
    }
        private set
}
