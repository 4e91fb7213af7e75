/*
 * Runs a search for teams and competitions against /search with the given query and metadata. The
 * whole response is bound to a SearchResponse by an object mapper from
 * Util.createObjectMapper(true).
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.SearchMetaData;

public class TeamsAndCompetitionsSearchRequest extends SearchRequest<SearchResponse> {

	public TeamsAndCompetitionsSearchRequest(ForzaApplication pApp, final String pQuery, final SearchMetaData pSearchMetaData) {
		super(pApp, "/search", pQuery, pSearchMetaData);
	}

	@Override
	protected SearchResponse parse(final JsonParser pParser) throws IOException {
		// Without a parser, an empty SearchResponse is returned instead of null.
		SearchResponse data = new SearchResponse();
		if (pParser != null) {
			data = Util.createObjectMapper(true).readValue(pParser, SearchResponse.class);
		}
		return data;
	}
}
