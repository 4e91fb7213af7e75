package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ui.phone_selection.SelectCountry
import se.velrivik.livescore.profile.ui.phone_selection.SelectCountryState

/**
 * Destination content for the country picker; scope and back stack entry go unused.
 */
internal fun SelectCountryScreen(
    countryCodeState: SelectCountryState,
    authState: AuthState,
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    // Picked and back callbacks are built anew on every call.
    SelectCountry(
        countryCodeState,
        CountrySelectedHandler(authState),
        PopBackStackHandler3(navController)
    )
}
