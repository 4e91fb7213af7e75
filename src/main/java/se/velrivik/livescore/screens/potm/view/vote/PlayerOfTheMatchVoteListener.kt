/*
 * Declares a single callback, votingDone, which takes no arguments and returns nothing.
 */
package se.velrivik.livescore.screens.potm.view.vote

interface PlayerOfTheMatchVoteListener {

    fun votingDone()
}
