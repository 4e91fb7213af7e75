/*
 * Builds the onboarding screen for picking teams: a title, a search field, a male/female tab row,
 * and then a list or placeholder chosen from the picker state. TeamsPicker gets one state object
 * from rememberTeamPickerState for the given teamsType. SearchBar and GenderTabs only display
 * values, and their callbacks write the edits back into that state. The state's screenState then
 * picks which branch renders. The caller's content padding is split: start, top and end go on the
 * whole column, and bottom goes only into the list's own content padding.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.Locale

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.LocalCountryHelper
import se.velrivik.livescore.platform.components.team.Team
import se.velrivik.livescore.platform.components.team.TeamSubtitle
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * Screen entry point; teamsType selects the title text and is the key passed to
 * rememberTeamPickerState.
 */
@Composable
fun TeamsPicker(
    teamsType: TeamsType,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    val countryHelper = LocalCountryHelper.current
    // This state object is the single place the search text and selected sex are written;
    // screenState, popularTeams and result are read from it below.
    val state = rememberTeamPickerState(teamsType)
    val localLayoutDirection = LocalLayoutDirection.current
    // Start and end are resolved against the layout direction, so in a right-to-left layout the
    // caller's start padding lands on the right edge.
    val top = contentPadding.calculateTopPadding()
    Column(
        modifier = modifier.padding(
            start = contentPadding.calculateStartPadding(localLayoutDirection),
            top = top,
            end = contentPadding.calculateEndPadding(localLayoutDirection),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = when (teamsType) {
                // Only the Local title embeds a country name, derived from the helper's country
                // code.
                TeamsType.Local -> stringResource(R.string.local_teams_title, getCountryName(countryHelper))
                TeamsType.Global -> stringResource(R.string.global_teams_title)
            },
            style = MaterialTheme.typography.h4.merge(LocalOnBackgroundTextStyle.current),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
        // inProgress is true only in ScreenState.InProgress, and it makes the trailing spinner
        // replace the clear button.
        SearchBar(
            searchText = state.searchText,
            onValueChange = { state.searchText = it },
            inProgress = state.screenState == ScreenState.InProgress,
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface))
        GenderTabs(
            sex = state.sex,
            onChanged = { state.sex = it },
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface),
        )
        // Bottom padding is handed to the LazyColumn as content padding rather than to the Column,
        // so the last rows can scroll up past the reserved space instead of being clipped by it.
        val localTeamsPadding = PaddingValues(bottom = contentPadding.calculateBottomPadding())
        when (state.screenState) {
            ScreenState.PopularTeams -> {
                TeamsList(state.popularTeams, subtitle = TeamSubtitle.Followers, contentPadding = localTeamsPadding)
            }
            // InProgress shares the Results branch, so state.result stays on screen while the
            // search bar shows its spinner.
            ScreenState.Results, ScreenState.InProgress -> {
                TeamsList(state.result, subtitle = TeamSubtitle.RegionGender, contentPadding = localTeamsPadding)
            }
            ScreenState.NothingFound -> {
                // Echoes the current query back to the user, so it must be shown with the same
                // searchText the state judged empty.
                NothingFoundPlaceholder(
                    searchText = state.searchText,
                    modifier = Modifier.fillMaxWidth()
                        .background(MaterialTheme.colors.surface)
                        .padding(vertical = 40.dp))
            }
        }
    }
}

// Display name of the helper's country, computed once per composition.
@Composable
private fun getCountryName(countryHelper: CountryHelper): String {
    // A Locale with an empty language and only a country gives a display name of just the country,
    // in the default locale; for example, code "SE" gives "Sweden" under English. remember has no
    // key, so the name keeps its first value at this call site.
    return remember { Locale("", countryHelper.countryCode).displayName }
}

@Composable
private fun NothingFoundPlaceholder(searchText: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = NothingFound,
            contentDescription = "Nothing found Icon",
            modifier = Modifier.size(60.dp),
            tint = MaterialTheme.colors.onBackground,
        )
        // The query is wrapped in literal double quotes before it is formatted into the resource
        // string, so an empty query still shows as "".
        Text(text = stringResource(R.string.nothing_found_for_search, "\"${searchText}\""),
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.body2.merge(LocalOnBackgroundTextStyle.current))
    }
}

@Composable
private fun GenderTabs(
    sex: Sex,
    onChanged: (Sex) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tabs are declared MALE then FEMALE, so sex.ordinal must be 0 for MALE and 1 for FEMALE.
    // Any other ordinal would index past the two entries in tabPositions.
    TabRow(selectedTabIndex = sex.ordinal,
        modifier,
        backgroundColor = MaterialTheme.colors.surface,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(modifier = Modifier.tabIndicatorOffset(tabPositions[sex.ordinal]),
                color = MaterialTheme.colors.secondaryVariant)
        }) {
        // Each tab derives its selected flag from the same sex value that positions the indicator,
        // which keeps the highlight and the underline in step.
        val maleSelected = sex == Sex.MALE
        val femaleSelected = sex == Sex.FEMALE
        Tab(
            selected = maleSelected,
            onClick = { onChanged(Sex.MALE) },
            modifier = Modifier.height(40.dp),
        ) { Text(text = stringResource(R.string.male)) }
        Tab(
            selected = femaleSelected,
            onClick = { onChanged(Sex.FEMALE) },
            modifier = Modifier.height(40.dp),
        ) { Text(text = stringResource(R.string.female)) }
    }
}

@Composable
fun TeamsList(
    teams: List<UiState<TeamContract>>,
    subtitle: TeamSubtitle,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // One modifier instance is shared by every row, giving each team a surface background with 8dp
    // side padding.
    val itemModifier = Modifier
        .background(MaterialTheme.colors.surface)
        .padding(horizontal = 8.dp)
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        // Keys are built from the position, for example "team(0)" or "team(1)", so a row's
        // identity follows its index and not the team. A reordered list reuses slots by position.
        itemsIndexed(teams, key = { index, _ -> "team($index)" }) { _, teamState ->
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
                // Rows sit on the surface color, so the content color is switched to onSurface for
                // everything Team draws that reads LocalContentColor.
                Team(
                    teamState,
                    itemModifier,
                    subtitle)
            }
        }
    }
}

@Composable
private fun SearchBar(
    searchText: String,
    onValueChange: (String) -> Unit,
    inProgress: Boolean,
    modifier: Modifier,
) {
    // Pressing the Search key only clears focus. The query has already reached the state through
    // onValueChange on every edit.
    val keyboardController = LocalFocusManager.current
    // All border colors are transparent, so the field shows as a plain surface strip. Its
    // placeholder is a search icon drawn in onSurface at half alpha.
    OutlinedTextField(
        singleLine = true,
        value = searchText,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = {
            Icon(
                painter = searchIcon,
                contentDescription = stringResource(id = R.string.searchDescription),
                modifier = Modifier.size(24.dp),
            )
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onSurface,
            unfocusedBorderColor = Color.Transparent,
            focusedBorderColor = Color.Transparent,
            errorBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent,
            placeholderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
            cursorColor = MaterialTheme.colors.onSurface,
        ),
        trailingIcon = {
            when {
                // The order of the branches matters: while a search runs, the spinner wins even
                // when text is present. With no progress and empty text, no trailing icon is
                // shown.
                inProgress -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.dp,
                        color = MaterialTheme.colors.onSurface,
                    )
                }
                searchText.isNotEmpty() -> {
                    // Clearing sends "" through the same callback as typing, so the state handles
                    // it exactly like an edit that deletes every character.
                    IconButton(onClick = { onValueChange("") }) {
                        Icon(
                            painter = clearIcon,
                            contentDescription = "Clear text"
                        )
                    }
                }
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = { keyboardController.clearFocus() }
        )
    )
}
