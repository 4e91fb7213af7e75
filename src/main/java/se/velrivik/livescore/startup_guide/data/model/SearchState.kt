/*
 * Search is loading or has a result: teams found, nothing for a query, or an error keeping query
 * and Throwable.
 */
package se.velrivik.livescore.startup_guide.data.model

sealed class SearchState {
    object LoadingState : SearchState()
    sealed class ResultState : SearchState() {
        class SuccessState(val searchList: List<ConfigTeam>) : ResultState()
        class EmptyResultState(val searchQuery: String) : ResultState()
        class ErrorState<out T : Throwable>(val searchQuery: String, val error: T) : ResultState()
    }
}
