/*
 * A full-screen country picker. The search text is held in saveable state, and each change reruns
 * an effect that passes the query to SelectCountryState. The list shows the state's
 * filteredCountryCodes. Tapping a row reports that country and then closes the picker. The state
 * holder is built once per composition from the current context and phone library.
 */
package se.velrivik.livescore.profile.ui.phone_selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.velrivik.livescore.platform.SearchToolbar
import se.velrivik.livescore.platform.clickableOnce
import se.velrivik.livescore.profile.EmojiText
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.localPhoneLib
import se.velrivik.livescore.profile.model.Country

@Composable
fun rememberSelectCountryState(): SelectCountryState {
    val context = LocalContext.current
    val phoneLib = localPhoneLib.current
    // remember has no keys, so the first SelectCountryState is kept for the life of this
    // composition even if the context or phoneLib later change.
    return remember {
        SelectCountryState(context, phoneLib)
    }
}

@Composable
fun SelectCountry(
    state: SelectCountryState,
    onSelected: (Country) -> Unit,
    onClose: () -> Unit
) {
    // The query starts empty and survives configuration changes because it uses rememberSaveable.
    val value = rememberSaveable { mutableStateOf("") }
    // The effect is keyed on the query, so it runs once with "" on first composition and again
    // after every edit. Any earlier run still in progress is cancelled.
    LaunchedEffect(value.value) {
        state.search(value.value)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        SearchToolbar(
            title = stringResource(id = R.string.select_country),
            searchText = value.value,
            onSearchTextChange = { value.value = it },
            navigationIcon = {
                IconButton(onClick = onClose) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        )

        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            // onSelected runs before onClose, so the caller receives the country before the picker
            // is dismissed.
            items(state.filteredCountryCodes) { country ->
                CountryCodeItem(item = country, onClick = {
                    onSelected(country)
                    onClose()
                })
            }

            item {
                Spacer(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
fun CountryCodeItem(
    item: Country,
    onClick: () -> Unit
) {
    // Background and clickableOnce come before padding, so the tap target and surface colour cover
    // the padded area too.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .clickableOnce(onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.Top,
        content = {
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
                // weight(1f) lets the name take the remaining width and pushes the dialling code
                // to the end. Top alignment keeps the code level with the first line if the name
                // wraps.
                EmojiText(
                    text = item.nameWithFlag,
                    modifier = Modifier.weight(1f)
                )
                // A countryCode of 46 is shown as "+46".
                Text(
                    text = "+${item.countryCode}",
                    fontWeight = FontWeight.Medium,
                )
            }
        },
    )
}

@Preview
@Composable
fun CountryCodePreview() {
    // The preview passes no-op callbacks, so selecting or closing does nothing there.
    SelectCountry(rememberSelectCountryState(), { }, { })
}
