/*
 * Holds recently searched teams, players and tournaments as Compose state and persists them in
 * SharedPreferences as JSON-encoded id/type pairs. On construction it fetches every stored pair in
 * parallel and then publishes the results. add and clear change the state at once and save in a
 * launched coroutine, with a mutex keeping saves from overlapping. Items added before loading
 * finishes stay only in memory until the load merges and saves them.
 */
package se.velrivik.livescore.platform.components.user

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.json

interface RecentSearches {
    val items: State<List<Result<Any>>?>

    fun <T : Any> add(item: T)
    fun clear()


    class Impl(
        val scope: CoroutineScope,
        val client: ForzaClient,
        preferences: SharedPreferences
    ) : RecentSearches {

        private var recentSearches: Set<String> by
            PreferenceStringSetDelegate(preferences, "recent_searches", emptySet())

        // Stays null until the initial load or an add assigns a list.
        override val items: MutableState<List<Result<Any>>?> = mutableStateOf(null)

        private var isLoaded = false
        private val saveLock = Mutex()

        init {
            scope.launch {
                // Fetch all stored searches in parallel, then collect the results in order
                val loaded = getRecentSearches().map { (id, type) ->
                    async { RecentSearchFetcher(type, this@Impl, id).fetch() }
                }.flatMap { awaitAll(it) }
                // Searches added while loading are kept after the loaded ones
                val added = items.value.orEmpty()
                // Added items win over loaded ones with the same id, e.g. loaded [team 5, player
                // 7] plus added [team 5] gives [player 7, team 5].
                items.value = loaded.filter { r -> added.none { it.valueId == r.valueId } } + added
                isLoaded = true
                // Adds made during loading skipped saving, so they are persisted here.
                if (added.isNotEmpty()) saveRecentSearches()
            }
        }

        override fun <T : Any> add(item: T) {
            val newValue = Result.success(item)
            // Entries match on id alone, and a re-added item moves to the end of the list.
            items.value = (items.value.orEmpty().filter {
                it.valueId != newValue.valueId
            } + newValue)
            // Saving before the load would replace the stored set with only the in-memory items.
            if (isLoaded) scope.launch { saveRecentSearches() }
        }

        override fun clear() {
            items.value = emptyList()
            scope.launch { saveRecentSearches() }
        }

        private suspend fun saveRecentSearches() = withContext(Dispatchers.IO) {
            saveLock.withLock {
            // Failed fetches and values of other types are not persisted.
            recentSearches = items.value.orEmpty().mapNotNull { value ->
                when (val g = value.getOrNull()) {
                    is TeamContract -> g.id to Type.Team
                    is TournamentContract -> g.id to Type.Tournament
                    is PlayerContract -> g.id to Type.Player
                    else -> null
                }
            }.map {
                json.encodeToString(it)
            }.toSet()
            }
        }

        private suspend fun getRecentSearches(): List<Pair<Long, Type>> = withContext(Dispatchers.IO) {
            recentSearches.map {
                json.decodeFromString<Pair<Long, Type>>(it)
            }
        }
    }
}

/**
 * Gives null for failed results and for values that are not player, team or tournament contracts.
 */
private val Result<*>.valueId: Long? get() = when (val value = getOrNull()) {
    is PlayerContract -> value.id
    is TeamContract -> value.id
    is TournamentContract -> value.id
    else -> null
}
