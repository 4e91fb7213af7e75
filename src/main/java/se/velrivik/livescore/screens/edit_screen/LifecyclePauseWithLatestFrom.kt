package se.velrivik.livescore.screens.edit_screen

import androidx.lifecycle.Lifecycle

import io.reactivex.functions.BiFunction

// Pairs a lifecycle event with the latest state and keeps only the state
class LifecyclePauseWithLatestFrom<T1, T2, R> : BiFunction<Lifecycle.Event, EditState, EditState> {
    /**
     * The event value is ignored; it only marks when to take the latest state.
     */
    override fun apply(t1: Lifecycle.Event, t2: EditState): EditState {
        return t2
    }

}
