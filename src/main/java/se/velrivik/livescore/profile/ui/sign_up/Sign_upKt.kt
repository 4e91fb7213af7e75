package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import se.velrivik.livescore.profile.R

/** Shared composable lambdas of the sign up screen. */
object `ComposableSingletons$Sign_upKt` {
    /**
     * The painter is resolved from a drawable resource on each composition. The lambda itself is
     * shared through this object.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
                painter = painterResource(R.drawable.c),
                contentDescription = ""
        )
    }
}
