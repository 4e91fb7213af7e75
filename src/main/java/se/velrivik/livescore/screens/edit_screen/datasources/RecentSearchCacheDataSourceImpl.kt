/*
 * Persists recent searches through a storage mediator under a single key. Searchable items are
 * wrapped in RecentSearchHolder records before writing and unwrapped when read. Reads and writes
 * subscribe on the io scheduler and deliver on commonPool. Clearing writes an empty list rather
 * than removing the key.
 */
package se.velrivik.livescore.screens.edit_screen.datasources

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import io.reactivex.Completable
import io.reactivex.Single
import se.velrivik.livescore.domain.RecentSearchHolder
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.edit_screen.repository.RecentSearchCacheResult

class RecentSearchCacheDataSourceImpl(
    private val recentSearchStorageMediator: SimpleStorageMediator<List<RecentSearchHolder>>,
    private val schedulers: SchedulersFactory,
) : RecentSearchCacheDataSource {

    var items = ArrayList<Searchable>()

    /**
     * Each item becomes a holder with exactly one field set. An unmatched type yields an all-empty
     * holder, which toSearchableList later drops.
     */
    private fun toRecentSearchHolderList(items: List<Searchable>): List<RecentSearchHolder> {
        val itemsToAdd = mutableListOf<RecentSearchHolder>()

        items.map { searchableItem ->

            when (searchableItem) {
                is Searchable.Player -> {
                    itemsToAdd.add(RecentSearchHolder(player = Searchable.Player(searchableItem.player)))
                }
                is Searchable.Team -> {
                    itemsToAdd.add(RecentSearchHolder(team = Searchable.Team(searchableItem.team)))
                }
                is Searchable.Tournament -> {
                    itemsToAdd.add(RecentSearchHolder(tournament = Searchable.Tournament(searchableItem.tournament)))
                }
                else -> { itemsToAdd.add(RecentSearchHolder()) }
            }
        }

        // When exactly eight holders result, only the first seven are kept. Seven stays seven and
        // nine stays nine.
        if (itemsToAdd.size == 8) {
            return itemsToAdd.take(7)
        }

        return itemsToAdd
    }

    private fun toSearchableList(items: List<RecentSearchHolder>): List<Searchable> {
        val itemsToAdd = mutableListOf<Searchable>()

        // If more than one field is set, player wins over tournament, then team. A holder with no
        // field set is skipped, so three stored holders with one of them empty give two items.
        items.forEach { recentSearchHolder ->
            (recentSearchHolder.player ?: recentSearchHolder.tournament ?: recentSearchHolder.team)?.let {
                itemsToAdd.add(it)
            }
        }

        return itemsToAdd
    }

    private fun updateRecentSearchStorageWithList(itemsToSave: List<Searchable>): Completable {
        val recentSearchHolder = toRecentSearchHolderList(itemsToSave)

        return recentSearchStorageMediator.change(
            key = "recent_search_key",
            value = recentSearchHolder.toOption()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
    }

    /**
     * Takes only the first value the mediator emits. A missing key (None) and a stored empty list
     * both give Success with an empty list. Any failure becomes an Error result instead of an
     * error signal, so the Single itself does not fail.
     */
    override fun getRecentSearchItems(): Single<RecentSearchCacheResult> =
        recentSearchStorageMediator.observe("recent_search_key")
            .firstOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map<RecentSearchCacheResult> { recentSearchItems ->
                when (recentSearchItems) {
                    is None -> {
                        RecentSearchCacheResult.Success(recentSearches = emptyList())
                    }
                    is Some -> {
                        RecentSearchCacheResult.Success(recentSearches = toSearchableList(recentSearchItems.t))
                    }
                }
            }
            .onErrorReturn { RecentSearchCacheResult.Error(error = it) }

    override fun setRecentSearchItems(list: List<Searchable>): Completable {
        return updateRecentSearchStorageWithList(list)
    }

    override fun clearRecentSearchItems(): Completable {
        return updateRecentSearchStorageWithList(emptyList())
    }
}
