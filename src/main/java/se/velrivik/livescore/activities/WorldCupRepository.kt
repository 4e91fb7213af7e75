/*
 * Loads one competition's top scorers, fixtures, tables and subscriptions and publishes each
 * through its own LiveData. Each fetch runs in launchAsync, does its service work inside
 * asyncAwait, then assigns the result; an IOException publishes an empty list instead.
 * getCompetition looks the competition up once and the scorer, table and subscription loads reuse
 * it. Fetching fixtures also starts fetchTables, so tables only cover tournaments among the
 * published fixtures.
 */
package se.velrivik.livescore.activities

import android.arch.lifecycle.MutableLiveData
import java.io.IOException
import kotlinx.coroutines.rx2.await
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.activities.matchlist.MatchRepository
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.Subscription
import se.velrivik.livescore.model.TopScorer
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.legacy.api.model.entities.IdObject
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.model.remote.old_entities.TournamentTable
import se.velrivik.livescore.model.remote.UniqueTournament

class WorldCupRepository(private val forzaApplication: ForzaApplication) : Repository() {
    /**
     * Cache for getCompetition; it stays null until a lookup returns a tournament, so a null
     * result is looked up again on the next call.
     */
    private var competition: UniqueTournament? = null
    private val topScorers = MutableLiveData<Collection<TopScorer>>()
    private val fixtures = MutableLiveData<Collection<MatchHolder>>()
    private val tables = MutableLiveData<Collection<TournamentTable>>()
    /**
     * The first access creates the LiveData and starts the first subscription load;
     * fetchSubscriptions repeats that load. The value is null when no competition was found and
     * empty after an IOException.
     */
    val subscriptions: MutableLiveData<Collection<Subscription<out IdObject>>?> by lazy {
        MutableLiveData<Collection<Subscription<out IdObject>>?>().also {
            launchAsync {
                it.value = try {
                    getCompetition()?.let {
                        asyncAwait {
                            forzaApplication.subscriptionService.getSubscriptions(it)
                        }
                    }
                } catch(exception: IOException) {
                    arrayListOf<Subscription<out IdObject>>()
                }
            }
        }
    }

    companion object

    fun getTopScorers() = topScorers
    fun getFixtures() = fixtures
    fun getTables() = tables

    /**
     * Returns the cached tournament if set; otherwise it looks up the fixed id inside asyncAwait
     * and stores the result before returning it.
     */
    suspend fun getCompetition(): UniqueTournament? {
        if(competition != null) {
            return competition
        }

        return asyncAwait {
            competition = forzaApplication.tournamentService.getUniqueTournament(16L)
            competition
        }
    }

    fun fetchTopScorers() = launchAsync {
        topScorers.value = try {
            asyncAwait {
                forzaApplication.playerService.getTopScorers(getCompetition())
            }
        } catch(exception: IOException) {
            arrayListOf<TopScorer>()
        }
    }

    /**
     * Matches are saved through MatchRepository and then read back as MatchHolders by the saved
     * ids, so the published holders come from the stored data.
     */
    fun fetchFixtures() = launchAsync {
        fixtures.value = try {
            val matchResponses = forzaApplication.getRemoteService().getWorldCupMatches().await()
            // Taken here, on the main thread: the repository's first getInstance must run there.
            val matchRepository = MatchRepository.getInstance(forzaApplication)

            asyncAwait {
                val matches = matchRepository.saveMatches(matchResponses, true)

                forzaApplication.matchService.getMatchHoldersByIds(matches.map { it.id })
            }
        } catch(exception: IOException) {
            arrayListOf<MatchHolder>()
        }.filterSameDayAndSort().apply {
            fetchTables(map { it.match })
        }
    }

    fun fetchSubscriptions() = launchAsync {
        subscriptions.value = try {
            getCompetition()?.let {
                asyncAwait {
                    forzaApplication.subscriptionService.getSubscriptions(it)
                }
            }
        } catch(exception: IOException) {
            arrayListOf<Subscription<out IdObject>>()
        }
    }

    /**
     * Reloads the currently published fixtures by their ids through matchService and applies the
     * same day filter and order, without calling the remote service that fetchFixtures uses.
     */
    fun updateFixturesFromDB() {
        launchAsync {
            fixtures.value = try {
                asyncAwait {
                    forzaApplication.matchService.getMatchHoldersByIds(fixtures.value?.map { it.id })
                }
            } catch(exception: IOException) {
                arrayListOf<MatchHolder>()
            }.filterSameDayAndSort()
        }
    }

    private fun fetchTables(matches: Collection<Match?>) = launchAsync {
        tables.value = try {
            // Each match's tournament, or null for a null match; a table is kept only if its
            // tournament equals one of these.
            val neededTournaments = matches.map { it?.tournament }

            asyncAwait {
                forzaApplication.uniqueTournamentService.getTablesForTournament(getCompetition())
            }.filter { neededTournaments.contains(it.tournament) }
        } catch (exception: IOException) {
            arrayListOf<TournamentTable>()
        }
    }

    // Keeps the matches played on the same day as the first one, ordered by their descriptor.
    private fun Collection<MatchHolder>.filterSameDayAndSort() = filter { Util.isSameDay(it.match?.kickoffAt, first().match?.kickoffAt) }.sortedBy { Match.getMatchDescriptor(forzaApplication, it.match, false) }
}
