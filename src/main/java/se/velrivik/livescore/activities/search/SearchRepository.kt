/*
 * Runs debounced searches either against the server or the local search service and posts the
 * shaped SearchResponse to a LiveData kept per TrackedView. updateSearchResults chooses server or
 * local, cancels the previously scheduled task and schedules a new one on one of two executors.
 * Each task advances a shared sequence number in searchMetaData; server tasks also record the
 * request start time so trackSearchResponse can report it with the response. Recent searches live
 * in the key-value store under one key and are reloaded and posted after every change.
 * getSearchResults and getRecentSearchResults must be called first to create the LiveData, because
 * posts to a missing LiveData are skipped by the safe calls.
 */
package se.velrivik.livescore.activities.search

import android.content.Context
import android.net.ConnectivityManager
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.adapters.PlayerSearchResult
import se.velrivik.livescore.adapters.SearchResult
import se.velrivik.livescore.adapters.SearchResult.SearchResultType
import se.velrivik.livescore.legacy.api.model.entities.IdObject
import se.velrivik.livescore.legacy.api.model.entities.Player
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.misc.ForzaLogger
import se.velrivik.livescore.misc.SingletonHolder
import se.velrivik.livescore.remote.SearchMetaData
import se.velrivik.livescore.remote.requests.SearchResponse
import se.velrivik.livescore.remote.requests.SearchResponse.Section
import se.velrivik.livescore.storage.PaperKeyValueStore
import se.velrivik.livescore.utils.tracking.TrackedView
import se.velrivik.livescore.utils.tracking.Value

/**
 * The constructor is private, so instances are obtained only through the companion, which receives
 * the constructor reference.
 */
class SearchRepository private constructor(private val application: ForzaApplication) {

    companion object: SingletonHolder<SearchRepository, ForzaApplication>(::SearchRepository)

    private val searchService = application.searchService

    /**
     * Stays null until getRecentSearchResults creates it, so reloads that finish before then post
     * to nothing.
     */
    private var recentSearchResults: MutableLiveData<List<SearchResult>>? = null
    // Used for calling search API
    private val searchCache = HashMap<TrackedView, MutableLiveData<SearchResponse>>()

    /**
     * Holds the last scheduled search so the next updateSearchResults can cancel it; cancelling
     * within the 75 or 200 ms delay stops the task from ever running, which debounces fast typing.
     */
    private var currentFutureTask: ScheduledFuture<*>? = null

    /**
     * Server searches use four threads, so several requests can be in flight at once.
     */
    private val executorNetwork = ScheduledThreadPoolExecutor(4)
    /**
     * A single thread runs local searches and recent-search reloads one at a time, in submission
     * order.
     */
    private val executorDisc = ScheduledThreadPoolExecutor(1)
    /**
     * Maps a sequence number to the millisecond time its server request started. Tasks also lock
     * on it while they update searchMetaData, so sequence numbers are assigned one at a time
     * across threads.
     */
    private val sequenceRequestTimes = SparseArray<Long>()

    /**
     * Null means the next task starts the sequence at 1; resetSequence returns it to null. It is
     * passed with every remote search call.
     */
    private var searchMetaData: SearchMetaData? = null

    // Reads and writes go through get/put (the store has no indexing operators).
    private val keyValueStore = PaperKeyValueStore(analyticsEngine = application.analyticsEngine())

    /**
     * Only read for TrackedView.SEARCH: PLAYERS selects the player endpoint and every other mode
     * uses the global one.
     */
    var searchMode: SearchMode = SearchMode.TEAMS_AND_COMPETITIONS

    /**
     * trackingString is the label sent with the analytics record of a search response.
     */
    enum class SearchMode(val trackingString: String) {
        TEAMS_AND_COMPETITIONS("Teams and Competitions"),
        TEAMS("Teams"),
        COMPETITIONS("Competitions"),
        PLAYERS("Players")
    }

    /**
     * Runs synchronously on a network executor thread and picks the remote call from the view.
     * SEARCH, HOME_EDIT and CALENDAR_EDIT responses are reported through trackSearchResponse,
     * while any other view gets global results with no tracking. Exceptions from the remote call
     * reach the task's catch block.
     */
    private fun fetchSearchResults(view: TrackedView, q: String): SearchResponse? {
        return when (view) {
            TrackedView.SEARCH -> {
                when (searchMode) {

                    SearchMode.PLAYERS -> {
                        val apiResponse = application.getRemoteService().getPlayerSearchResults(q, searchMetaData)
                        trackSearchResponse(view, apiResponse.responseId, apiResponse.sequenceNumber, SearchMode.PLAYERS)
                        apiResponse
                    }

                    else -> {
                        val apiResponse = application.getRemoteService().getGlobalSearchResults(q, searchMetaData)
                        trackSearchResponse(view, apiResponse.responseId, apiResponse.sequenceNumber, SearchMode.TEAMS_AND_COMPETITIONS)
                        apiResponse
                    }
                }
            }

            TrackedView.HOME_EDIT -> {
                val apiResponse = application.getRemoteService().getEditHomeSearchResults(q, searchMetaData)
                trackSearchResponse(view, apiResponse.responseId, apiResponse.sequenceNumber, SearchMode.TEAMS)
                apiResponse
            }

            TrackedView.CALENDAR_EDIT -> {
                val apiResponse = application.getRemoteService().getEditCalendarSearchResults(q, searchMetaData)
                trackSearchResponse(view, apiResponse.responseId, apiResponse.sequenceNumber, SearchMode.TEAMS_AND_COMPETITIONS)
                apiResponse
            }
            else -> {
                application.getRemoteService().getGlobalSearchResults(q, searchMetaData)
            }
        }
    }



    /**
     * Keeps only sections whose getAllResults is non-empty, then sorts them by type. For example,
     * a TEAMS section with results and an empty COMPETITIONS section yield just the TEAMS section.
     * A null response or null sections gives an empty list.
     */
    private fun getSectionsToShow(response: SearchResponse?): List<SearchResponse.Section> {

        val sectionsToShow = ArrayList<SearchResponse.Section>()

        //check so that response is not null
        if (response != null) {
            for (section in response.sections ?: emptyList()) {
                if (section.getAllResults().isNotEmpty()) {
                    sectionsToShow.add(section)
                }
            }
        }
        //Loop to add all sections with at least 1 result.
        return sectionsToShow.sortedBy { it.type }

    }

    /**
     * used for checking if the device(phone) is connected to the Internet
     *
     * @return true if connection to internet, false otherwise
     */
    private fun isNetworkConnected(): Boolean {
        // The safe cast yields null if the service is unavailable. The check only tells whether
        // some network is active, not whether the server can be reached.
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager != null && connectivityManager.activeNetworkInfo != null
    }

    /**
     * Server tasks run on the network pool after 75 ms and local tasks on the disk thread after
     * 200 ms. Both end by posting to the view's LiveData. Exceptions are printed and nothing is
     * posted, so observers keep the previous value.
     */
    private fun scheduleFutureTask(query: String, context: TrackedView, serverSide: Boolean, includeTournaments: Boolean): ScheduledFuture<*> {
        return if (serverSide) {
            executorNetwork.schedule({
                try {
                    // The first request after a reset gets sequence 1 and later ones increment it.
                    // The start time is stored under that number so trackSearchResponse can pair
                    // it with the response carrying the same number.
                    synchronized(sequenceRequestTimes) {
                        if (searchMetaData == null) {
                            searchMetaData = SearchMetaData().apply {
                                sequenceNumber = 1
                            }
                        } else {
                            searchMetaData?.incrementSequenceNumber()
                        }

                        sequenceRequestTimes.put(searchMetaData?.sequenceNumber ?: 1, System.currentTimeMillis())
                    }

                    val response = fetchSearchResults(context, query)

                    // Results are gathered in a set and removed after the loop rather than during
                    // iteration over the sections.
                    val resultsToRemove = HashSet<SearchResult>()
                    //Match obtained from server to objects in the local DB
                    for (section in response?.sections ?: emptyList()) {
                        if (section.getAllResults().isNotEmpty()) {
                            for (result in section.getAllResults()) {
                                val type = result.type
                                val id = result.objectId

                                var idObject: IdObject? = null
                                var secondaryInfo: String? = null

                                // TEAM and TOURNAMENT results are kept only if a matching local
                                // object exists. PLAYER results are always kept. Any other type
                                // leaves idObject null and is removed.
                                if (type != null) {
                                    when (type) {
                                        SearchResultType.TEAM -> {
                                            val team = application.teamService.getTeam(id)
                                            //If we have a local matching team object, use this obj.
                                            if (team != null) {
                                                idObject = team
                                                secondaryInfo = team.getDescription(application)
                                            }
                                        }

                                        SearchResultType.TOURNAMENT -> {
                                            val tournament = application.uniqueTournamentService.getUniqueTournamentById(id)
                                            //If we have a local matching tournament object, use this obj.
                                            if (tournament != null) {
                                                idObject = tournament
                                                secondaryInfo = tournament.getDescription(application)
                                            }
                                        }

                                        SearchResultType.PLAYER -> {
                                            //For player always use our own object created from the JSON.
                                            val player = Player().apply {
                                                // A missing id becomes -1.
                                                this.id = id ?: -1L
                                                name = result.name
                                                teamId = if (result is PlayerSearchResult) result.clubTeamId else null
                                                nationalityId = if (result is PlayerSearchResult) result.nationalityId else null
                                            }

                                            // A null club team id looks up team -1. If no local
                                            // team is found, the subtitle stays as the server sent
                                            // it.
                                            secondaryInfo = application.teamService.getTeam(player.teamId ?: -1L)?.getNameWithDescription(application)
                                            idObject = player

                                        }

                                        else -> {
                                        }
                                    }
                                }
                                //If no matching object is found in DB, remove this result from response
                                if (idObject == null) {
                                    resultsToRemove.add(result)
                                } else {
                                    //update secondary info to set correct description if we didn't get this from the BE
                                    if (result.subtitle.isNullOrEmpty() && secondaryInfo != null) {
                                        result.subtitle = secondaryInfo
                                    }

                                    result.idObject = idObject
                                }
                            }

                        }
                    }
                    //If there are some results to remove, remove them from the response
                    // before we post the response to the UI layer
                    if (resultsToRemove.isNotEmpty()) {
                        response?.removeSearchResults(resultsToRemove)
                    }
                    //Get all sections with results that will be shown in the UI
                    response?.sections = getSectionsToShow(response)
                    searchCache[context]?.postValue(response)

                } catch (exception: Exception) {
                    // This also catches failures after a cancel(true) interrupt; in that case the
                    // stale response is not posted.
                    exception.printStackTrace()
                }
            }, 75, TimeUnit.MILLISECONDS)
        } else {
            // The local branch advances the sequence but records no start time, since local
            // results are not tracked.
            executorDisc.schedule({

                try {
                    synchronized(sequenceRequestTimes) {
                        if (searchMetaData == null) {
                            searchMetaData = SearchMetaData().apply {
                                sequenceNumber = 1
                            }
                        } else {
                            searchMetaData?.incrementSequenceNumber()
                        }
                    }
                    val idObjects = searchLocally(query, includeTournaments)

                    val response = SearchResponse()

                    // Whatever object comes first from the local search becomes the top result,
                    // whatever its type. It is also listed again in its own type section below.
                    val topResultSection = Section(Section.SectionType.TOP_RESULT).apply {
                        resultsToShow = ArrayList()
                    }

                    val teamsSection = Section(Section.SectionType.TEAMS).apply {
                        resultsToShow = ArrayList()
                        resultsToHide = ArrayList()
                    }

                    val competitionSection = Section(Section.SectionType.COMPETITIONS).apply {
                        resultsToShow = ArrayList()
                        resultsToHide = ArrayList()
                    }

                    // The first three teams and the first three competitions are shown and the
                    // rest are hidden. For example, for [Team A, Team B, Cup X, Team C, Team D],
                    // the top result is A; teams show A, B and C and hide D; competitions show X.
                    var numberOfTeams = 0
                    var numberOfCompetitions = 0

                    for ((i, idObject) in idObjects.withIndex()) {

                        val searchResult = SearchResult().apply {
                            this.idObject = idObject
                            if (i == 0) {
                                topResultSection.resultsToShow?.add(this)
                            }

                        }
                        searchResult.query = query

                        var description: String? = null
                        var name: String? = null
                        when (idObject) {
                            is Team -> {
                                searchResult.type = SearchResultType.TEAM
                                numberOfTeams++
                                if (numberOfTeams > 3) {
                                    teamsSection.resultsToHide?.add(searchResult)
                                } else {
                                    teamsSection.resultsToShow?.add(searchResult)
                                }

                                name = idObject.name
                                description = idObject.getDescription(application)
                            }
                            is UniqueTournament -> {
                                searchResult.type = SearchResultType.TOURNAMENT
                                numberOfCompetitions++
                                if (numberOfCompetitions > 3) {
                                    competitionSection.resultsToHide?.add(searchResult)
                                } else {
                                    competitionSection.resultsToShow?.add(searchResult)
                                }

                                name = idObject.name
                                description = idObject.getDescription(application)
                            }
                            else -> {

                            }
                        }

                        searchResult.title = name
                        searchResult.subtitle = description
                    }
                    // The three sections are assembled and then filtered, so a search with no
                    // tournaments posts only the top result and teams sections.
                    response.sections = listOf(topResultSection, teamsSection, competitionSection)
                    response.sections = getSectionsToShow(response)
                    searchCache[context]?.postValue(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }, 200, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Copies the local search service's results, in their returned order, into a list that
     * scheduleFutureTask walks by index.
     */
    private fun searchLocally(query: String, includeTournaments: Boolean): ArrayList<IdObject> {

        val idObjects = ArrayList<IdObject>()

        val teamsAndCompSearchResult = searchService.search(query, true, includeTournaments)
         idObjects.addAll(teamsAndCompSearchResult)

        return idObjects
    }


    private fun trackSearchResponse(view: TrackedView, responseId: String, sequenceNumber: Int, mode: SearchMode) {
        // t0 is the start time stored for this response's sequence number, or null if none was
        // recorded. t1 is the arrival time; both are sent as millisecond strings.
        val t0 = synchronized(sequenceRequestTimes) { sequenceRequestTimes[sequenceNumber] }?.toString()
        val t1 = System.currentTimeMillis().toString()
        application.getAmazonService().recordSearchResponse(view.value, mode.trackingString, t1, t0, Value.SERVER.value, sequenceNumber, responseId, 1)
    }

    /**
     * Reloads the stored list on the disk thread and re-attaches an idObject to each entry. Teams
     * and tournaments come from the local services and may be null. Players are rebuilt from the
     * stored id and name only. Entries with a null or UNKNOWN type are left out of the posted
     * list.
     */
    private fun updateRecentSearchResults() {

        executorDisc.execute {

            //Get all recent searches from the key-value store
            @Suppress("UNCHECKED_CAST")
            val searchResults = keyValueStore.get<ArrayList<SearchResult>>("recent_searches") ?: ArrayList()

            val searchResultsToRemoveFromSharedPref = ArrayList<SearchResult>()

            val resultList = ArrayList<SearchResult>(searchResults.size)

            var idObject: IdObject?

            for (searchResult in searchResults) {

                val type = searchResult.type

                if (type == null) {
                    ForzaLogger.log("SearchRepository", "Null type of result in updateRecentSearchResults")
                } else {
                    when (type) {
                        SearchResultType.TEAM -> {
                            idObject = application.teamService.getTeam(searchResult.objectId)
                            searchResult.idObject = idObject
                        }

                        SearchResultType.TOURNAMENT -> {
                            idObject = application.uniqueTournamentService.getUniqueTournamentById(searchResult.objectId)
                            searchResult.idObject = idObject
                        }

                        SearchResultType.PLAYER -> {
                            val player = Player()
                            player.id = searchResult.objectId ?: -1L
                            player.name = searchResult.name
                            searchResult.idObject = player
                        }
                        SearchResultType.UNKNOWN -> {
                            searchResultsToRemoveFromSharedPref.add(searchResult)
                            ForzaLogger.log("SearchRepository", "Unknown type of result in updateRecentSearchResults. Result = $searchResult.")
                        }
                        else -> {}
                    }
                }

                resultList.add(searchResult)
            }

            val resultsToShowToUser = ArrayList<SearchResult>()

            for (result in resultList) {
                // A null type skips the let block, so such entries are excluded here as well.
                result.type?.let {  if(it != SearchResultType.UNKNOWN) resultsToShowToUser.add(result) }
            }

            //When there is an unknown result (item unknown type)
            //we want to remove it from the store and avoid showing it
            if (searchResultsToRemoveFromSharedPref.isNotEmpty()) {
                keyValueStore.put("recent_searches", resultsToShowToUser)
            }

            recentSearchResults?.postValue(resultsToShowToUser)
        }

    }

    /**
     * Runs on the calling thread. The new item goes first, then up to six earlier items with a
     * different objectId or type. For example, stored [A..G] plus C gives [C,A,B,D,E,F,G], and
     * stored [A..G] plus H gives [H,A,B,C,D,E,F].
     */
    fun addRecentSearch(searchResult: SearchResult) {

        @Suppress("UNCHECKED_CAST")
        val searchResults = keyValueStore.get<ArrayList<SearchResult>>("recent_searches") ?: ArrayList()

        val maxSize = 7

        val recentSearchResults = ArrayList<SearchResult>()

        recentSearchResults.add(searchResult)

        for (result in searchResults) {

            // The check runs before each add, so the list never exceeds maxSize.
            if (recentSearchResults.size >= maxSize) break

            if (result.objectId != searchResult.objectId || result.type != searchResult.type) {
                recentSearchResults.add(result)
            }

        }

        keyValueStore.put("recent_searches", recentSearchResults)

        updateRecentSearchResults()
    }

    /**
     * After the delete, the reload reads nothing, falls back to an empty list and posts that.
     */
    fun clearRecentSearches() {
        keyValueStore.delete("recent_searches")
        updateRecentSearchResults()
    }

    /**
     * The first call creates the LiveData and starts a load; later calls return the same instance
     * without reloading.
     */
    fun getRecentSearchResults(): MutableLiveData<List<SearchResult>>? {
        if (recentSearchResults == null) {
            recentSearchResults = MutableLiveData()
            updateRecentSearchResults()
        }
        return recentSearchResults
    }

    /**
     * Creating the entry here is what lets scheduled tasks post results for this view.
     */
    fun getSearchResults(context: TrackedView): MutableLiveData<SearchResponse>? {
        if (!searchCache.containsKey(context)) {
            searchCache[context] = MutableLiveData()
        }
        return searchCache[context]
    }

    /**
     * Removal relies on SearchResult equality. If nothing is stored, no write happens, but the
     * reload still runs.
     */
    fun removeRecentItem(searchResult: SearchResult) {
        @Suppress("UNCHECKED_CAST")
        val searchResults = keyValueStore.get<List<SearchResult>>("recent_searches")

        searchResults?.toMutableList()?.run {
            remove(searchResult)
            keyValueStore.put("recent_searches", this)
        }

        updateRecentSearchResults()
    }

    /**
     * The next scheduled task starts again at sequence 1, so times stored under old numbers get
     * overwritten.
     */
    fun resetSequence() {
        searchMetaData = null
    }

    /**
     * A null or empty query posts null and returns without cancelling any pending task.
     */
    fun updateSearchResults(query: String?, context: TrackedView, forceLocalSearch: Boolean, includeTournaments: Boolean) {

        if (query.isNullOrEmpty()) {
            searchCache[context]?.postValue(null)
            return
        }

        // A server search needs a connection and no forced local search. Local searches need at
        // least two characters: offline, "a" posts null while "ab" searches locally.
        val serverSide = !forceLocalSearch && isNetworkConnected()

        //query should NOT be shorter than 2 characters, for local search
        if (!serverSide && query.length < 2) {
            searchCache[context]?.postValue(null)
            return
        }

        //Only perform one search at the time (cancel any ongoing, executing search task)
        currentFutureTask?.cancel(true)

        currentFutureTask = scheduleFutureTask(query, context, serverSide, includeTournaments)

    }

}
