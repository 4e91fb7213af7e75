/*
 * Fetches popular news for a team from the news host and requests a JSON reply. The body is read
 * as a tree and only its "popular" array is mapped to TeamNewsItem objects. Every item is then
 * given the request's team id and language and the host of its own url.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;
import se.velrivik.livescore.remote.Host;

public class TeamNewsRequest extends JsonRemoteRequest<Collection<TeamNewsItem>> {

	private long teamId;
	private String language;

	public TeamNewsRequest(ForzaApplication app, long teamId, String language) {
		// Team 42 with language "sv" gives the path "/v1/forza/teams/42/popular?language=sv".
		// Locale.US keeps the digits of %d in ASCII.
		super(app, Host.FORZA_NEWS, String.format(Locale.US, "/v1/forza/teams/%d/popular?language=%s", teamId, language), false);
		this.teamId = teamId;
		this.language = language;
		setAcceptHeader("application/json");
	}

	@Override
	protected Collection<TeamNewsItem> parse(JsonParser jp)
			throws IOException {
		if(jp != null) {
			final ObjectMapper objectMapper = Util.createObjectMapper(true);
			TreeNode rootNode = null;
			Collection<TeamNewsItem> news = new ArrayList<TeamNewsItem>();
			try {
				// A missing "popular" member leaves news as the empty list created above.
				rootNode = objectMapper.readTree(jp);
				if(rootNode != null) {
					TreeNode popularNode = rootNode.get("popular");
					if(popularNode != null) {
						// Arrays.asList returns a fixed-size list backed by the array, so callers
						// cannot add or remove items.
						news = Arrays.asList(objectMapper.readValue(
								popularNode.traverse(), TeamNewsItem[].class));
					}
				}
			} catch (JsonMappingException e) {
				// After a mapping failure, news is still the empty list. The loop below then does
				// nothing and an empty collection is returned.
				ForzaLogger.log("teamnews", e.getMessage());
				e.printStackTrace();
			}

			// Each item takes the team id and language of this request. Its source is set to the
			// host part of its url. An item with a missing or malformed url is kept without a
			// source.
			for(TeamNewsItem item : news) {
				item.setTeamId(teamId);
				item.setLanguageId(language);
				try {
					final URL url = new URL(item.getUrl());
					item.setSourceUrl(url.getHost());
				} catch (MalformedURLException e) {
					ForzaLogger.log("teamnews", e.getMessage());
				}
			}
			return news;
		}
		return new ArrayList<TeamNewsItem>();
	}
}
