/*
 * Loads the startup guide from a repository and prepares it for the setup screens. It merges the
 * national, international and popular tournaments into one list and attaches to each tournament
 * the category object that matches its categoryId. It also stores the local tournament's name in a
 * static field on SetupActivity. A null result or any exception yields a default StartupGuideData.
 * The constructor is private, so instances come only through the companion Factory.
 */
package se.velrivik.livescore.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import se.velrivik.livescore.activities.setup.SetupActivity
import se.velrivik.livescore.activities.setup.StartupGuideRepository
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.model.remote.old_entities.StartupGuideData
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder

class StartupGuideSelectorViewModel private constructor(private val repo: StartupGuideRepository) :
    ViewModel() {

    companion object {
        fun getFactory(startupGuideRepo: StartupGuideRepository) = Factory(startupGuideRepo)

        /**
         * Returns a new StartupGuideSelectorViewModel for whatever class is requested, cast
         * unchecked to T.
         */
        class Factory(private val startupGuideRepository: StartupGuideRepository) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return StartupGuideSelectorViewModel(startupGuideRepository) as T
            }
        }
    }

    /**
     * A null holder gives an empty list, so the addAll calls below need no null checks.
     */
    private fun getTournamentsFromHolder(holder: TournamentsAndPreselectedHolder?): Collection<UniqueTournament> {
        return holder?.uniqueTournaments ?: emptyList()
    }

    fun getStartupGuideData(): StartupGuideData {
        return try {
            val startupGuideData = repo.getStartupGuideData()
            val leagueCupAssociations = HashMap<Long, ArrayList<Long>>()
            // If two associations share a uniqueTournamentId, the later one replaces the earlier
            // in the map.
            startupGuideData?.let { guide ->
                guide.leaguesCupsAssociations.forEach { leagueCupAssociation ->
                    leagueCupAssociations[leagueCupAssociation.uniqueTournamentId] =
                        leagueCupAssociation.associatedCupIds
                }
                // Holds national, then international, then popular tournaments; duplicates across
                // holders are kept, so a tournament can appear and be assigned twice.
                val virtualAndInternationalUniqueTournaments: ArrayList<UniqueTournament> =
                    ArrayList()

                val nationalUniqueTournaments =
                    getTournamentsFromHolder(startupGuideData.nationalTournamentHolder)
                virtualAndInternationalUniqueTournaments.addAll(nationalUniqueTournaments)

                val virtualAndInternationalTournamentsHolder =
                    getTournamentsFromHolder(startupGuideData.internationalTournamentsHolder)
                virtualAndInternationalUniqueTournaments.addAll(virtualAndInternationalTournamentsHolder)
                val popularTournamentsHolder =
                    getTournamentsFromHolder(startupGuideData.popularTournamentsHolder)
                virtualAndInternationalUniqueTournaments.addAll(popularTournamentsHolder)

                // give each tournament with a categoryId the category matching that id, or null if none matches
                val categories = startupGuideData.categories
                // Sets category on the tournament objects themselves; for example categoryId 5
                // with category ids [3, 5] gets the category with id 5, and with no match it gets
                // null.
                virtualAndInternationalUniqueTournaments
                    .filter { ut ->
                        ut.categoryId != null
                    }.forEach { ut ->
                        ut.category = categories.firstOrNull { c -> c?.id == ut.categoryId }
                    }
                // Static side effect on every load; becomes null when there is no local
                // tournament.
                SetupActivity.topTournamentName = startupGuideData.localTournament?.name
            }
            startupGuideData ?: StartupGuideData()
        } catch (e: Exception) {
            StartupGuideData()
        }
    }

}
