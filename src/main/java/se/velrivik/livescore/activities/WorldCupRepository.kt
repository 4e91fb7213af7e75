package se.velrivik.livescore.activities

import android.arch.lifecycle.MutableLiveData
import java.io.IOException
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.activities.matchlist.MatchRepository
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.Subscription
import se.velrivik.livescore.model.TopScorer
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.model.remote.IdObject
import se.velrivik.livescore.model.remote.Match
import se.velrivik.livescore.model.remote.TournamentTable
import se.velrivik.livescore.model.remote.UniqueTournament

class WorldCupRepository(private val forzaApplication: ForzaApplication) : Repository() {
    private var competition: UniqueTournament? = null
    private val topScorers = MutableLiveData<Collection<TopScorer>>()
    private val fixtures = MutableLiveData<Collection<MatchHolder>>()
    private val tables = MutableLiveData<Collection<TournamentTable>>()
    /**
     * Loading starts on first access. A failed request leaves an empty list, while a missing
     * competition leaves null.
     */
    val subscriptions: MutableLiveData<Collection<Subscription<out IdObject>>?> by lazy {
        MutableLiveData<Collection<Subscription<out IdObject>>?>().also {
            launch {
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
     * Only a non-null result is cached, so a null lookup is tried again on the next call.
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

    /**
     * Only IOException becomes an empty list. Other exceptions are not caught here.
     */
    fun fetchTopScorers() = launch {
        topScorers.value = try {
            asyncAwait {
                forzaApplication.playerService.getTopScorers(getCompetition())
            }
        } catch(exception: IOException) {
            arrayListOf<TopScorer>()
        }
    }

    fun fetchFixtures() = launch {
        fixtures.value = try {
            val matchResponses = forzaApplication.remoteService.getWorldCupMatches().await()

            asyncAwait {
                val matches = MatchRepository.getInstance(forzaApplication).parseMatches(matchResponses, true)

                forzaApplication.matchService.getMatchHolders(matches.map { it.id })
            }
        } catch(exception: IOException) {
            arrayListOf<MatchHolder>()
        }.filterSameDayAndSort().apply {
            fetchTables(map { it.match })
        }
    }

    fun fetchSubscriptions() = launch {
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

    fun updateFixturesFromDB() {
        launch {
            fixtures.value = try {
                asyncAwait {
                    // Re-reads the holders currently shown and falls back to an empty list on
                    // failure. Tables are not fetched again here.
                    forzaApplication.matchService.getMatchHolders(fixtures.value?.map { it.id })
                }
            } catch(exception: IOException) {
                arrayListOf<MatchHolder>()
            }.filterSameDayAndSort()
        }
    }

    private fun fetchTables(matches: Collection<Match?>) = launch {
        tables.value = try {
            // Tables whose tournament belongs to no listed match are dropped, so an empty match
            // list gives no tables.
            val neededTournaments = matches.map { it?.tournament }

            asyncAwait {
                forzaApplication.tournamentService.getTablesForTournament(competition)
            }.filter { neededTournaments.contains(it.tournament) }
        } catch (exception: IOException) {
            arrayListOf<TournamentTable>()
        }
    }

    // Keeps the matches played on the same day as the first one, ordered by their descriptor.
    private fun Collection<MatchHolder>.filterSameDayAndSort() = filter { Util.isSameDay(it.match?.kickoffAt, first().match?.kickoffAt) }.sortedBy { Match.getMatchDescriptor(forzaApplication, it.match, false) }
}
