package se.velrivik.livescore.activities.setup

/**
 * The setup guide's screen as its view model sees it: told how saving the guide's picks ended.
 */
interface SetupView {

    fun completeGuideSuccess()

    fun showCompleteGuideError()
}
