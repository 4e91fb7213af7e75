/*
 * Holds composable lambdas as fields of nested objects, so each piece of UI content is built once
 * and reused wherever it is referenced. Each lambda either shows a Text read from a string
 * resource or renders a suggestion composable with mock StatisticsState and AuthState values. Its
 * hide and follow callbacks do nothing. The objects share no state, and resources are only read
 * when a lambda is composed.
 */
package se.velrivik.livescore.profile.ui.favorites_selection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState

// Shared composable lambdas used by the favorites selection screens.
internal object ComposableSingletons {

    /**
     * Both labels go through Kotlin's uppercase(), which ignores the device locale, so the
     * resource text can keep its normal case.
     */
    object CommonKt {
        // Content of the outlined button.
        internal val `lambda-1`: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.v).uppercase(),
            )
        }

        // Content of the filled button.
        internal val `lambda-2`: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.l0).uppercase(),
            )
        }
    }

    object Player_suggestionsKt {
        /**
         * Unlike the CommonKt labels, this text is shown exactly as stored, not uppercased.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.W),
            )
        }

        // Preview of a player suggestion built from mock states.
        internal val `lambda-2`: @Composable () -> Unit = {
            FavoritePlayerSuggestion(
                statisticsState = StatisticsState.mock(),
                authState = AuthState.mock(),
                onClickHide = {
                },
                onToggleFollow = { it: Player ->
                },
            )
        }
    }

    /**
     * Mirrors Player_suggestionsKt, with a toggle callback that takes a Team instead of a Player.
     */
    object Team_suggestionKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.X),
            )
        }

        // Preview of a team suggestion built from mock states.
        internal val `lambda-2`: @Composable () -> Unit = {
            FavoriteTeamSuggestion(
                statisticsState = StatisticsState.mock(),
                authState = AuthState.mock(),
                onClickHide = {
                },
                onToggleFollow = { it: Team ->
                },
            )
        }
    }
}
