package se.velrivik.livescore.remote.requests

import com.fasterxml.jackson.core.JsonParser
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.remote.SearchMetaData
import java.io.IOException

/**
 * The search screen's players mode: the query posted to /search/players, whose hits (player
 * results) come back, as the team search's do, in one section, here PLAYERS.
 */
class PlayersSearchRequest(
        app: ForzaApplication,
        query: String,
        metaData: SearchMetaData?
) : SearchRequest<SearchResponse>(app, "/search/players", query, metaData) {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser?): SearchResponse {
        val searchResponse = SearchResponse()
        if (parser != null) {
            val hits = Util.createObjectMapper(true).readValue(parser, TeamSearchResponse::class.java)
            val section = SearchResponse.Section()
            section.type = SearchResponse.Section.SectionType.PLAYERS
            section.resultsToShow = hits.getHits()?.toMutableList()
            searchResponse.sections = listOf(section)
            searchResponse.metadata = hits.getMetadata()
        }
        return searchResponse
    }
}
