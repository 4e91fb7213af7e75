/*
 * Contract for team search: current text in, matching teams out.
 */
package se.velrivik.livescore.platform.components.search

import se.velrivik.livescore.domain.Team

interface TeamSearchState {
    val result: List<Team>
    var searchText: String
}
