/*
 * Keeps the state for a country picker. At construction it builds one list of `Country` from every
 * region `phoneLib` supports, sorted by `nameWithFlag`, and chooses a current country. `search`
 * swaps the filtered view that the UI reads. Both the list and the current country sit in Compose
 * `MutableState`, so composables that read them recompose when the values change.
 */
package se.velrivik.livescore.profile.ui.phone_selection

import android.content.Context
import android.telephony.TelephonyManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import se.velrivik.livescore.profile.getCountry
import se.velrivik.livescore.profile.model.Country

class SelectCountryState(context: Context, phoneLib: PhoneNumberUtil) {
    private val telephonyManager: TelephonyManager? =
        ContextCompat.getSystemService(context, TelephonyManager::class.java)

    /**
     * A missing `TelephonyManager`, a null ISO or an empty ISO all fall back to "SE".
     */
    private var defaultRegion: String =
        telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() } ?: "SE"

    /**
     * The list is built once, calling `getCountry` for each supported region.
     */
    private val countries: MutableState<List<Country>> =
        mutableStateOf(phoneLib.supportedRegions.map {
            phoneLib.getCountry(it)
        }.sortedBy { it.nameWithFlag })
    private val countryCodes: List<Country>
        get() = countries.value

    /**
     * The filter starts with the full list, so every country shows before any search.
     */
    private val filteredCountries: MutableState<List<Country>> = mutableStateOf(countryCodes)
    var filteredCountryCodes: List<Country>
        get() = filteredCountries.value
        private set(filtered) {
            filteredCountries.value = filtered
        }

    private val currentCountryState: MutableState<Country> =
        mutableStateOf(phoneLib.getCountry(defaultRegion))
    val currentCountry: Country
        get() = currentCountryState.value

    fun search(searchText: String) {
        // Text of fewer than two characters, including empty, restores the full list. Longer text
        // matches name, dialing code or region code, ignoring case. For example, "46" keeps any
        // country whose code digits contain 46.
        filteredCountryCodes = if (searchText.length >= 2) {
            val filtered = countryCodes.filter { country: Country ->
                if (country.name.contains(searchText, true) ||
                    country.countryCode.toString().contains(searchText, true)
                    || country.regionCode.contains(searchText, true)
                ) {
                    return@filter true
                } else {
                    return@filter false
                }
            }
            filtered
        } else {
            countryCodes
        }
    }
}
