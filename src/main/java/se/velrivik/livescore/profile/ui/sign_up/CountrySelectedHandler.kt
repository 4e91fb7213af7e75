/*
 * Writes the chosen country onto the shared AuthState whenever a country-selection callback fires.
 */
package se.velrivik.livescore.profile.ui.sign_up

import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.model.Country

internal class CountrySelectedHandler(
    private val authState: AuthState,
) : (@JvmSuppressWildcards Country) -> Unit {
    override fun invoke(country: Country) {
        authState.setCountry(country)
    }
}
