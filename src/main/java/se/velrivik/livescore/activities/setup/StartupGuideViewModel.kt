package se.velrivik.livescore.activities.setup

import androidx.lifecycle.ViewModel
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.model.remote.old_entities.Country
import se.velrivik.livescore.remote.TeamsAndPreselectedHolder
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder

/**
 * The setup guide's state, one per setup screen: the guide's data from its intent, the step shown
 * and what the user picked in each step. The step fragments share it through the activity.
 */
class StartupGuideViewModel : ViewModel() {

    var country: Country? = null
    var nationalLeaguesHolder: TournamentsAndPreselectedHolder? = null
    var internationalLeagues: TournamentsAndPreselectedHolder? = null
    var popularLeagues: TournamentsAndPreselectedHolder? = null
    var nationalTeams: TeamsAndPreselectedHolder? = null
    var localTeams: TeamsAndPreselectedHolder? = null
    var popularTeams: TeamsAndPreselectedHolder? = null

    /** For each league id, the cups followed along with it. */
    var leagueCupAssociations: HashMap<Long, Collection<Long>> = HashMap()

    var currentStep = 0
    var lastButtonPressedWasNext = false

    /** Every competition picked in the league steps (with the cups they bring), as the guide saves them. */
    val selectedTournaments: MutableSet<UniqueTournament> = HashSet()
    val selectedNationalTournaments: MutableSet<UniqueTournament> = HashSet()
    val selectedInternationalTournaments: MutableSet<UniqueTournament> = HashSet()
    val selectedPopularTournaments: MutableSet<UniqueTournament> = HashSet()
    val selectedLocalTeams: MutableSet<Team> = HashSet()
    val selectedPopularTeams: MutableSet<Team> = HashSet()

    /** The steps (by fragment class name) whose preselection was applied; a step shown again keeps the user's picks. */
    val preselectedSteps: MutableSet<String> = HashSet()

    /** The teams the notification step subscribes to. */
    val subscribedTeams: MutableCollection<Team> = ArrayList()

    /** The setup screen this state belongs to, from onAttach until the model is cleared. */
    var view: SetupView? = null
        private set

    fun onAttach(view: SetupView) {
        this.view = view
    }

    override fun onCleared() {
        view = null
    }

    /** The teams picked in the team steps (local, then popular), as the guide saves them. */
    val selectedTeams: Collection<Team>
        get() = LinkedHashSet<Team>(selectedLocalTeams).apply { addAll(selectedPopularTeams) }
}
