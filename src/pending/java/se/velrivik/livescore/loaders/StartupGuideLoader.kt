/*
 * Runs in the background to gather setup data. It fetches startup guide data from the remote
 * service and links each tournament in the national, international and popular holders to its
 * category. It then copies the holders, the country and a league-to-cup id map into the supplied
 * setup intent, and sets SetupActivity's top tournament name. It returns false if no data arrives
 * or an IOException is thrown, and true otherwise.
 */
package se.velrivik.livescore.loaders

import android.app.Activity
import android.content.Intent

import java.io.IOException

import se.velrivik.livescore.activities.setup.SetupActivity
import se.velrivik.livescore.model.remote.UniqueTournament
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder

class StartupGuideLoader(activity: Activity, private val setupIntent: Intent) : LsLoader<Boolean>(activity) {

  public override fun loadInBackground(): Boolean? {
    try {
      val remoteService = application.remoteService
      val startupGuideData = remoteService.startupGuideData ?: return false

      val tournaments = ArrayList<UniqueTournament>()
      // The list holds the same tournament objects as the holders, so setting categories below
      // also changes the holders that are later put into the intent.
      tournaments.addAll(getTournamentsFromHolder(startupGuideData.nationalTournamentHolder))
      tournaments.addAll(getTournamentsFromHolder(startupGuideData.internationalTournamentsHolder))
      tournaments.addAll(getTournamentsFromHolder(startupGuideData.popularTournamentsHolder))

      // The category is cleared when no matching one is found
      tournaments.filter { it.categoryId != null }.forEach { tournament ->
        tournament.category = startupGuideData.categories.firstOrNull { it?.id == tournament.categoryId }
      }

      val associations = HashMap<Long, ArrayList<Long>>()
      // If two associations share a unique tournament id, the later one overwrites the earlier one
      // in the map.
      startupGuideData.leaguesCupsAssociations.forEach { leaguesCupsAssociation ->
        associations.put(
          leaguesCupsAssociation.uniqueTournamentId,
          leaguesCupsAssociation.associatedCupIds
        )
      }

      setupIntent.putExtra("leagues_cups_associations", associations)
      setupIntent.putExtra("country", startupGuideData.country)
      setupIntent.putExtra("national_leagues", startupGuideData.nationalTournamentHolder)
      setupIntent.putExtra(
        "international_leagues",
        startupGuideData.internationalTournamentsHolder
      )
      setupIntent.putExtra("local_teams", startupGuideData.localTeamsHolder)
      setupIntent.putExtra("national_teams", startupGuideData.nationalTeamsHolder)
      setupIntent.putExtra("popular_leagues", startupGuideData.popularTournamentsHolder)
      setupIntent.putExtra("popular_teams", startupGuideData.popularTeamsHolder)

      // Passes null when the data has no local tournament.
      SetupActivity.setTopTournamentName(startupGuideData.localTournament?.name)
      return true
    } catch (e: IOException) {
      e.printStackTrace()
      return false
    }
  }

  /**
   * A missing holder contributes an empty list, so the three addAll calls above need no null
   * checks.
   */
  private fun getTournamentsFromHolder(listHolder: TournamentsAndPreselectedHolder?): Collection<UniqueTournament> {
    return listHolder?.uniqueTournaments ?: emptyList()
  }

}
