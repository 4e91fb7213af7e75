/*
 * Builds the reactive state behind a team picker. A debounced team search and a list of popular
 * teams are each loaded into a UiState, split into per-item states, filtered by the selected sex,
 * and exposed through one TeamSearchState. produceUiState drives both loads. The derivedStateOf
 * blocks recompute the lists and the screen mode whenever the search text, the selected sex or the
 * loaded data change. The returned object reads and writes the saveable text and sex states
 * directly.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.toStateList
import se.velrivik.livescore.platform.components.LocalCountryHelper
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.utils.locale.CountryHelper
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Idle, Error and InProgress without a previous list yield count placeholder entries. InProgress
 * with a previous list and Loaded yield one entry per item and ignore count. For example, Loaded
 * with 5 teams gives 5 Loaded entries, while Error with count 3 gives 3 Error entries.
 */
fun <T> UiState<List<T>>.distribute(count: Int = 1): List<UiState<T>> =
    when (this) {
        is UiState.Idle -> List(count) { UiState.Idle }
        is UiState.InProgress -> prev
            ?.map { UiState.InProgress(it) }
            ?: List(count) { UiState.InProgress() }
        is UiState.Error -> List(count) { UiState.Error(error) }
        is UiState.Loaded -> value.map { UiState.Loaded(it) }
    }

/**
 * Non-loaded states and missing analytics count as 0, so in a descending sort they fall after
 * loaded teams with followers.
 */
fun UiState<out TeamContract>.getFollowersCount(): Long {
    val state = this as? UiState.Loaded
    return state?.value?.analytics?.followersCount ?: 0
}

/**
 * Returns null for every non-loaded state. The filters below treat null as matching either sex, so
 * placeholders are never filtered out.
 */
fun UiState<out TeamContract>.getSex(): Sex? {
    val state = this as? UiState.Loaded
    return state?.value?.sex
}

@Composable
fun <T> produceUiState(
    state: UiState<T> = UiState.Idle,
    key: Any? = null,
    reset: Boolean = false,
    delayTime: Duration = 0.milliseconds,
    producer: suspend () -> Result<T>,
): State<UiState<T>> {
    // Changing key or reset restarts the producer and cancels the previous run, even while it
    // waits in delay. This cancellation is what makes delayTime act as a debounce.
    return produceState(initialValue = state, key1 = key, key2 = reset) {
        // Resetting skips the producer entirely and leaves the state Idle.
        if (reset) {
            value = UiState.Idle
            return@produceState
        }

        delay(delayTime)

        // The last loaded value is kept inside InProgress, so distribute can keep showing the old
        // items while a reload runs.
        value = if(value is UiState.Loaded) UiState.InProgress((value as UiState.Loaded<T>).value) else UiState.InProgress()
        value = producer().fold(
            onSuccess = { UiState.Loaded(it) },
            onFailure = { UiState.Error(it) },
        )
    }
}

@Composable
fun rememberTeamPickerState(
    teamsType: TeamsType,
): TeamSearchState {
    val client: ForzaClient = LocalForzaClient.current
    val countryHelper: CountryHelper = LocalCountryHelper.current

    val searchTextState: MutableState<String> = rememberSaveable { mutableStateOf("") }
    val selectedSexState: MutableState<Sex> = rememberSaveable { mutableStateOf(Sex.MALE) }
    // Each keystroke changes the key and cancels any pending search, so only text left unchanged
    // for 500 ms is searched. Empty text resets to Idle.
    val searchResultsState: State<UiState<List<Team>>> = produceUiState(
        key = searchTextState.value,
        reset = searchTextState.value.isEmpty(),
        delayTime = 500.milliseconds,
        producer = { client.searchTeam(searchTextState.value).map { it.filterNotNull() } },
    )
    // There is no key, so this loads once when first composed. Starting as InProgress shows
    // placeholders immediately.
    val popularTeamsState = produceUiState(
        state = UiState.InProgress(),
        producer = {
            when (teamsType) {
                TeamsType.Local -> kotlin.runCatching {
                    // Both requests run concurrently. getOrThrow inside runCatching turns a
                    // failure of either request into a failure of the whole result.
                    coroutineScope {
                        val upperCountryCode = countryHelper.countryCode.orEmpty().uppercase()
                        listOf(
                            async { client.popularTeams(upperCountryCode, "male") },
                            async { client.popularTeams(upperCountryCode, "female") },
                        ).awaitAll().flatMap { it.getOrThrow() }.filterNotNull()
                    }
                }
                TeamsType.Global -> client.worldPopularTeams().map { it.filterNotNull() }
            }
        },
    )

    // remember needs no keys here because derivedStateOf tracks every state it reads.
    val resultsState: State<List<UiState<Team>>> = remember {
        derivedStateOf {
            searchResultsState.value.distribute(count = 3).filter { state ->
                val sex = state.getSex()
                sex == selectedSexState.value || sex == null
            }
        }
    }
    val popularTeamsListState = remember {
        derivedStateOf {
            popularTeamsState.value.toStateList(3).filter { state ->
                val sex = state.getSex()
                sex == selectedSexState.value || sex == null
            }.sortedByDescending { it.getFollowersCount() }
        }
    }
    val screenStateState = remember {
        derivedStateOf {
            when {
                // Idle search text shows popular teams. A loaded search whose items are all
                // filtered out, or one with an empty list, gives NothingFound. An Error still
                // yields three error entries, so it shows as Results.
                searchResultsState.value is UiState.Idle -> ScreenState.PopularTeams
                searchResultsState.value is UiState.InProgress -> ScreenState.InProgress
                resultsState.value.isEmpty() -> ScreenState.NothingFound
                else -> ScreenState.Results
            }
        }
    }

    val state = remember {
        // The object is created once. Its delegated properties read through State on each access,
        // so reads stay observable by Compose.
        object : TeamSearchState {
            override val popularTeams: List<UiState<Team>> by popularTeamsListState
            override val result: List<UiState<Team>> by resultsState
            override val screenState: ScreenState by screenStateState
            override var searchText: String
                get() = searchTextState.value
                set(value) {
                    searchTextState.value = value
                }
            override var sex: Sex
                get() = selectedSexState.value
                set(value) {
                    selectedSexState.value = value
                }
        }
    }
    return state
}
