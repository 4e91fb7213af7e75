/*
 * Maps every tournament item state to the Tournament class and ignores its argument, so all such
 * items report the same class.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.State
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.TournamentContract
import kotlin.reflect.KClass

internal object TournamentClassSelector : (State<Result<TournamentContract>>) -> Any {
    override fun invoke(it: State<Result<TournamentContract>>): KClass<*> =
        Tournament::class
}
