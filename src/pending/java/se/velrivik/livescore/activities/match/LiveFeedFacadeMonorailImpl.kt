/*
 * Adapts a LiveFeedRepository to LiveFeedFacade by forwarding each call to the repository. Stats,
 * media items and non-live tables arrive as RxJava streams of legacy API collections, and one of
 * the mapper objects turns each emitted collection into a domain list, element by element. Events,
 * live feeds, the reporter-name update and the tournament table pass through unchanged.
 */
package se.velrivik.livescore.activities.match

import se.velrivik.livescore.activities.match.mappers.toMedia
import se.velrivik.livescore.activities.match.mappers.toStat
import se.velrivik.livescore.activities.match.mappers.toTableEntry

class LiveFeedFacadeMonorailImpl constructor(liveFeedRepository: LiveFeedRepository) : LiveFeedFacade {

    /**
     * Stateless object, so one instance serves every subscription; element order is kept and an
     * empty collection becomes an empty list.
     */
    private object MediaListMapper : io.reactivex.functions.Function<Collection<se.velrivik.livescore.legacy.api.model.entities.Media>, List<se.velrivik.livescore.domain.Media>> {
        @Throws(Exception::class)
        override fun apply(mediaItems : Collection<se.velrivik.livescore.legacy.api.model.entities.Media>) = mediaItems.map(::toMedia)
    }

    private object StatListMapper : io.reactivex.functions.Function<Collection<se.velrivik.livescore.legacy.api.model.entities.Stat>, List<se.velrivik.livescore.domain.Stat>> {
        @Throws(Exception::class)
        override fun apply(it : Collection<se.velrivik.livescore.legacy.api.model.entities.Stat>) = it.map(::toStat)
    }

    private object TableEntryListMapper : io.reactivex.functions.Function<Collection<se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry>, List<se.velrivik.livescore.domain.TournamentTableEntry>> {
        @Throws(Exception::class)
        override fun apply(it : Collection<se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry>) = it.map(::toTableEntry)
    }
    private val repository = liveFeedRepository

    override fun fetchEvents() = repository.fetchEvents()

    /**
     * The match goes to the repository as is; a batch of three legacy rows emits a three-element
     * domain list in the same order.
     */
    override fun fetchNonLiveTable(match : se.velrivik.livescore.model.remote.old_entities.Match) = repository.fetchNonLiveTable(match).map(TableEntryListMapper)

    override fun getLiveFeeds(getAll : Boolean) = repository.getLiveFeeds(getAll)

    override fun getMatchStats() = repository.getMatchStats().map(StatListMapper)

    override fun getMediaItems() = repository.getMediaItems().map(MediaListMapper)

    /**
     * The table is held by the repository, so this getter and the setter below read and write the
     * same value.
     */
    override fun getTournamentTable() = repository.table

    override fun setTournamentTable(tournamentTable : se.velrivik.livescore.domain.TournamentTable) {
        repository.table = tournamentTable
    }

    override fun updateReporterUserName(userId : String, username : String) = repository.updateReporterUserName(userId, username)
}
