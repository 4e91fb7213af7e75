/*
 * Callback a vote screen invokes once voting has finished.
 */
package se.velrivik.livescore.screens.potm.view.vote

interface VotePlayerListener {

    fun votingDone()
}
