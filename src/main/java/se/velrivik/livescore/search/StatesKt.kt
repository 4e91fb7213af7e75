/*
 * Derives Compose state from a search's result: the top hit plus team, tournament and player
 * lists, each recomputed through derivedStateOf when the result changes. A missing or failed
 * result yields null or an empty list. Each list is passed to Holder, which exposes the shown
 * items, an expanded flag and the count beyond three. The getters are composable and remember one
 * derived state per call site.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.player.PlayerState
import se.velrivik.livescore.platform.components.search.SearchState
import se.velrivik.livescore.platform.components.tournament.TournamentState

/**
 * Wraps a fixed item as an already successful result, so it can go where a result state is
 * expected.
 */
fun GenericResultState(item: Any): State<Result<Any>> = mutableStateOf(Result.success(item))

val SearchState.topHit: State<Any?>
  @Composable get() = remember {
    derivedStateOf {
      result?.getOrNull()?.topHit
    }
  }

/**
 * Teams become loaded UI states, while tournaments and players below get their own state wrappers.
 */
val SearchState.teamsHolder: Holder<UiState.Loaded<TeamContract>>
  @Composable get() {
    val itemsSource = remember {
      derivedStateOf {
        result?.getOrNull()?.teams?.map { teamContract ->
          UiState.Loaded(teamContract)
        } ?: emptyList()
      }
    }
    return Holder(itemsSource)
  }

val SearchState.tournamentsHolder: Holder<State<Result<TournamentContract>>>
  @Composable get() {
    val itemsSource = remember {
      derivedStateOf {
        result?.getOrNull()?.tournaments?.map { tournamentContract ->
          TournamentState(tournamentContract)
        } ?: emptyList()
      }
    }
    return Holder(itemsSource)
  }

val SearchState.playersHolder: Holder<State<Result<PlayerContract>>>
  @Composable get() {
    val itemsSource = remember {
      derivedStateOf {
        result?.getOrNull()?.players?.map { playerContract ->
          PlayerState(playerContract)
        } ?: emptyList()
      }
    }
    return Holder(itemsSource)
  }

// Shows at most three items unless expanded; the rest are counted as hidden.
@Composable
inline fun <reified T : Any> Holder(state: State<List<T>>): Holder<T> {
  val items by state
  // The remembered initial value only counts on first composition. A value set through expanded
  // then survives recompositions while the list holds more than three.
  val expandedState: MutableState<Boolean> = remember {
    mutableStateOf(items.size <= 3)
  }
  // Set on recomposition whenever the list holds three or fewer, so such a list always counts as expanded.
  if (items.size <= 3) expandedState.value = true

  val shownItems = derivedStateOf {
    when (expandedState.value) {
      true -> items
      false -> items.take(3)
    }
  }

  // With five items this gives 2, whether or not the list is expanded.
  val hiddenCountState = derivedStateOf {
    items.size - 3
  }
  // Returns the same Holder instance across recompositions.
  return remember {
    object : Holder<T> {
      override var expanded: Boolean
        get() = expandedState.value
        set(value) {
          expandedState.value = value
        }
      override val hiddenCount: Int
        get() = hiddenCountState.value
      override val items: List<T>
        get() = shownItems.value
    }
  }
}
