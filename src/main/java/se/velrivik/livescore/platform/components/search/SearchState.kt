/*
 * Search state: a writable searchText, an inProgress flag, and a nullable Result that holds either
 * a Search or a failure.
 */
package se.velrivik.livescore.platform.components.search

interface SearchState {
    val result: Result<Search>?
    val inProgress: Boolean
    var searchText: String
}
