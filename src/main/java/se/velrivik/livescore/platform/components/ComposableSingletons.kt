package se.velrivik.livescore.platform.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.velrivik.livescore.platform.R

/**
 * Holds these composable lambdas as single instances, so each use passes the same object instead
 * of allocating a new lambda; lambda2 and lambda3 render Retry and Error with fixed inputs.
 */
internal object ComposableSingletons {

    // ---- Lambda-1: button content in Retry composable ----
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.retry))
    }

    // ---- Lambda-2: Retry with a no-op retry action ----
    val lambda2: @Composable () -> Unit = {
        Retry {}
    }

    // ---- Lambda-3: Error shown for a NullPointerException ----
    val lambda3: @Composable () -> Unit = {
        Error(NullPointerException())
    }
}
