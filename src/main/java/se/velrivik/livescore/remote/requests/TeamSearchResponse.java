package se.velrivik.livescore.remote.requests;

import java.util.List;
import java.util.Map;

import se.velrivik.livescore.adapters.SearchResult;

/**
 * The reply of the team-only search: the hits and the metadata the server echoes (see
 * SearchRequest).
 */
public class TeamSearchResponse {

	private Map metadata;
	private List<SearchResult> hits;

	public Map getMetadata() {
		return metadata;
	}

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
