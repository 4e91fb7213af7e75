/*
 * Callback receiving one search result together with a title and the response section it came
 * from.
 */
package se.velrivik.livescore.activities;

import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.remote.requests.SearchResponse;

public interface SearchResultListener {
	void onSearchResult(SearchResult searchResult, String title, SearchResponse.Section section);
}
