package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ui.phone_selection.SelectCountry
import se.velrivik.livescore.profile.ui.phone_selection.SelectCountryState

/**
 * Destination content for the country picker, shaped as the four-argument lambda that a navigation
 * destination takes; scope and back stack entry go unused.
 */
internal class SelectCountryScreen(
    private val countryCodeState: SelectCountryState,
    private val authState: AuthState,
    private val navController: NavHostController
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Tracing is recorded only while a trace runs; this start must stay paired with the end
        // after SelectCountry.
        if (isTraceInProgress()) {
            traceEventStart(-1112126248, changed, -1, "se.velrivik.livescore.profile.ui.sign_up.SignUp.<anonymous>.<anonymous>.<anonymous> (sign_up.kt:374)")
        }
        // Picked and back callbacks are built anew on every call.
        SelectCountry(
            countryCodeState,
            authState.selectCountryOnPicked(),
            navController.selectCountryOnBack(),
            composer,
            8
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
