/*
 * Converts each search API result into a `SearchState` and emits it downstream, recording failed
 * searches on the metric tracker. Any error records a failure and emits `SearchState.Empty`. A
 * success with articles emits mapped results. An empty success with a query builds a presence
 * state, and one without a query emits a no-results state.
 */
package unnamed

import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.models.OpenMessengerResponse

class SearchResultCollector(
    private val downstream: FlowCollector2,
    private val searchParams: SearchRepository
) : FlowCollector2 {

    override suspend fun emit(apiCallResource: Any?) {

        val queried = searchParams.searchContext
        val helpCenterTracker: MetricTracker = searchParams.metricTracker
        val isArticles = searchParams.isArticles

        val result = apiCallResource as ApiResult
        var nextSearchState: SearchState = SearchState.Empty
        when (result) {
            is ErrorResult -> {
                // The error code is sent as text, while network and unknown errors send null
                // instead.
                helpCenterTracker.failedHelpCenter("help_center", "search_results",
                    result.code.toString(), isArticles)
            }
            is NetworkError, is UnknownError -> {
                helpCenterTracker.failedHelpCenter("help_center", "search_results", null,
                    isArticles)
            }
            is ApiSuccess -> {
                val articles = result.data as List<*>
                nextSearchState = if (articles.isNotEmpty()) {
                    DataState(searchParams.mapResults(articles))
                } else if (QueryChecks.hasQuery(queried)) {
                    var articlesPresenceState = SearchPresence.build(
                        null, TeamPresenceState.INITIAL, queried, "search_results", isArticles
                    )
                    // The messenger call is made only for an empty result with a query. A failed
                    // response or missing conversation data leaves the presence state without a
                    // cta.
                    val response = searchParams.messengerOpener.open() as ApiResult
                    // Add cta data to the results
                    if (response is ApiSuccess) {
                        val ctaData = (response.data as OpenMessengerResponse).newConversationData
                        if (ctaData != null) {
                            articlesPresenceState = articlesPresenceState.copy(cta = ctaData.cta)
                        }
                    }
                    PresenceSearchState(articlesPresenceState, searchParams.query)
                } else {
                    NoResultsState(searchParams.query)
                }
            }
        }
        downstream.emit(nextSearchState)
    }
}
