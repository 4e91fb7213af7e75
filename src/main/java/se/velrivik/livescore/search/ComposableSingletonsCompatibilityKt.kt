/*
 * Builds the search screen as nested composable lambdas: lambda_4 wraps lambda_3 in
 * ProvideContext, lambda_3 wraps lambda_2 in User, and lambda_2 runs Search() from lambda_1 inside
 * the app theme with a remembered theme state. Calling lambda_4 renders the whole stack, outermost
 * wrapper first.
 */
package se.velrivik.livescore.search

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.platform.components.User

/**
 * Shared composable lambdas used by the compatibility entry point of the search screen.
 */
object `ComposableSingletons$CompatibilityKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Search()
    }
    /**
     * The theme is drawn without its background here.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ForzaTheme(
            state = rememberThemeState(),
            showBackground = false,
            content = lambda_1
        )
    }
    internal val lambda_3: @Composable () -> Unit = {
        User(
            content = lambda_2
        )
    }
    internal val lambda_4: @Composable () -> Unit = {
        ProvideContext(
            content = lambda_3
        )
    }
    /**
     * Stands outside that chain: a back-arrow icon whose description is the text accessibility
     * services announce.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Back Button"
        )
    }
}
