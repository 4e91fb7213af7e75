/*
 * Routes edit-screen navigation requests to activities, a back-stack pop or an error toast. show
 * dispatches on the NavigateTo subtype, builds the intent through the navigation factory and
 * starts it from the stored context, passing referral along on each screen.
 */
package se.velrivik.livescore.screens.edit_screen

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

class EditRouterImpl(
    private val context: Context,
    private val navigationIntentFactory: NavigationIntentFactory,
    private val referral: String,
    private val fragmentManager: FragmentManager
) : EditRouter {

    /**
     * Selecting a target causes no navigation here.
     */
    override fun select(state: NavigateTo) = Unit

    override fun done(doneAction: EditAction.Done) {
        // Finishing pops the back stack and reads nothing from the Done action.
        fragmentManager.popBackStack()
    }

    override fun show(state: NavigateTo) {
        // Error targets show a fixed toast message without opening any screen.
        when (state) {
            is NavigateTo.Player -> showPlayer(state)
            is NavigateTo.Team -> showTeam(state)
            is NavigateTo.Tournament -> showTournament(state)
            is NavigateTo.Error -> showError(R.string.e)
        }.exhaustive
    }

    private fun showPlayer(player: NavigateTo.Player) {
        // Only positive ids open the player screen; zero or negative ids show an error toast
        // instead.
        if (player.id > 0) {
            context.startActivity(
                navigationIntentFactory.playerScreenIntent(
                    context = context,
                    playerId = player.id,
                    playerName = player.name,
                    teamId = null,
                    position = "",
                    absences = emptyList(),
                    suspensions = emptyList(),
                    subName = referral
                )
            )
        } else {
            showError(R.string.j)
        }

    }

    private fun showTeam(team: NavigateTo.Team) {
        // The team screen gets the whole Team object carried by the target, not just its id.
        context.startActivity(
            navigationIntentFactory.teamScreenIntent(
                context,
                team.team,
                referral
            )
        )
    }

    private fun showTournament(tournament: NavigateTo.Tournament) {
        context.startActivity(
            navigationIntentFactory.tournamentScreenIntent(
                context,
                tournament.id,
                tournament.name,
                tournament.ageGroup,
                referral
            )
        )
    }

    private fun showError(messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
