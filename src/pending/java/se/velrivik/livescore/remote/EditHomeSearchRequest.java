/*
 * Queries the /search/teams endpoint and reshapes its flat list of hits into the sectioned
 * response used by global search, so code that renders global results can show team results too.
 * parseResponse delegates to parseTeamSearch. That method reads the body into the local
 * SearchResponse and then builds a GlobalSearchRequest.SearchResponse around it.
 */
package se.velrivik.livescore.remote;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.requests.GlobalSearchRequest;
import se.velrivik.livescore.remote.requests.SearchRequest;

class EditHomeSearchRequest extends SearchRequest {

    public EditHomeSearchRequest(ForzaApplication application, String query, SearchMetaData metaData) {
        super(application, "/search/teams", query, metaData);
    }

    @Override
    protected Object parseResponse(@Nullable JsonParser jp) throws IOException {
        return parseTeamSearch(jp);
    }

    /**
     * A null parser yields a response with no sections set. Otherwise the body is read as a flat
     * hit list and wrapped in a single TEAMS section. That section's show list is the hits, and
     * its more list stays null.
     */
    protected GlobalSearchRequest.SearchResponse parseTeamSearch(@Nullable JsonParser jp) throws IOException {
        GlobalSearchRequest.SearchResponse resp = new GlobalSearchRequest.SearchResponse();
        if (jp != null) {
            SearchResponse teamSearchResponse = Util.getObjectMapper(true).readValue(jp, SearchResponse.class);
            resp = new GlobalSearchRequest.SearchResponse();
            // Team hits are presented as a single TEAMS section
            GlobalSearchRequest.SearchResponse.Section section = new GlobalSearchRequest.SearchResponse.Section();
            section.setType(GlobalSearchRequest.SearchResponse.Section.SectionType.TEAMS);
            section.setResultsToShow(teamSearchResponse.getHits());
            resp.setSections(Collections.singletonList(section));
        }
        return resp;
    }

    /**
     * Jackson target for the body from the team endpoint; metadata is stored but not read here.
     */
    public static class SearchResponse {
        private Map metadata;
        private List<SearchResult> hits;

        public void setMetadata(Map metadata) {
            this.metadata = metadata;
        }


        public List<SearchResult> getHits() {
            return hits;
        }

        public void setHits(List<SearchResult> hits) {
            this.hits = hits;
        }
    }
}
