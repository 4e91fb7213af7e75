/*
 * Paused or resumed state, as singleton objects of a sealed class.
 */
package se.velrivik.livescore.screens.match_info.core

sealed class State {

    object Paused : State()
    object Resumed : State()
}
