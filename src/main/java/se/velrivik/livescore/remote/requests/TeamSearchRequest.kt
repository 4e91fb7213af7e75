/*
 * Sends a team search to the /search/teams path and turns the reply into a SearchResponse with a
 * single TEAMS section. parse reads a TeamSearchResponse through a configured ObjectMapper, puts
 * its hits in the shown list and copies its metadata across. A null parser gives a SearchResponse
 * with null sections, which isEmpty reports as empty.
 */
package se.velrivik.livescore.remote.requests

import com.fasterxml.jackson.core.JsonParser
import java.io.IOException
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.remote.SearchMetaData

class TeamSearchRequest(
        app: ForzaApplication,
        query: String,
        metaData: SearchMetaData
) : se.velrivik.livescore.remote.requests.SearchRequest<SearchResponse>(app, "/search/teams", query, metaData) {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser?): SearchResponse {
        val searchResponse = SearchResponse()
        if (parser != null) {
            val teamSearchResponse = Util.createObjectMapper(true).readValue<TeamSearchResponse>(parser, TeamSearchResponse::class.java)
            val section = SearchResponse.Section()
            section.type = SearchResponse.Section.SectionType.TEAMS
            // The hits are copied into a mutable list so removeSearchResults can later remove from
            // it. Null hits leave resultsToShow null.
            section.resultsToShow = teamSearchResponse.getHits()?.toMutableList()
            searchResponse.sections = listOf(section)
            searchResponse.metadata = teamSearchResponse.getMetadata()
        }
        return searchResponse
    }
}
