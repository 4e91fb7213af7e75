/*
 * Contract for deriving a new State from a previous State and a side-effect result.
 */
package se.velrivik.livescore.core

interface Reducer<T1 : State, T2 : SideEffectResult, R : State> {

    @Throws(Exception::class)
    fun apply(prevState: T1, sideEffectResult : T2) : R
}
