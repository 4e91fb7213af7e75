package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Runs the search for a query and emits the results paired with that query. */
class SearchBrowseCollector(private val repository: SearchRepository) {
  suspend fun collect(collector: FlowCollector<Pair<SearchResultsDto, String>>, query: String) {
    val appContainer = AppContainer.getInstance()
    val parameters = appContainer.defaultParameters.toHashMap()
    // Provider values are added after the defaults, so they replace defaults with the same key.
    appContainer.parameterProvider.get().addTo(parameters)

    val responseData = repository.api.searchHelpCenter(query,
      if (repository.isBrowseMode) "search_browse" else null, parameters.mapValues { it.value.toString() })

    // The query is emitted with the results so collectors know which query produced them.
    collector.emit(responseData to query)
  }
}
