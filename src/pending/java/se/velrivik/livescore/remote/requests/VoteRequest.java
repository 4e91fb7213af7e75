/*
 * Sends a vote as an OAuth-signed form POST and caches the server's answer. buildJsonString writes
 * the vote and a voter_info object, and sets voteResponse. If an answer for the same vote key is
 * already cached, it also adds that answer as replacing. writePostData sends the JSON as a
 * URL-encoded json= field. handleResponse reads the whole body, and parse(String) stores it under
 * voteResponse, so buildJsonString must run first or nothing is saved.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;

import se.velrivik.livescore.model.remote.old_entities.VoteResponse;
import se.velrivik.livescore.remote.ExpandedOAuthConsumer;
import se.velrivik.livescore.settings.SettingsHelper;

public class VoteRequest extends JsonRemoteRequest<Boolean> {

	private String source, name, type, domain, subdomain;
	private Long matchId;
	private Object vote, favorite;
	private Boolean followed;
	private Long domainId;
	private VoteResponse voteResponse;

	protected VoteRequest() {
		super(null,null);
	}

	/**
	 * Joins all lines with no separator, since readLine strips line endings; null input gives
	 * null, which parse turns into false.
	 */
	private String inputStreamToString(InputStreamReader inputStream) throws IOException {
		if (inputStream == null)
			return null;
		BufferedReader reader = new BufferedReader(inputStream);

		try {
			StringBuilder builder = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			return builder.toString();
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void signHttpPost(HttpURLConnection connection, byte[] postData) {
		OAuthConsumer consumer = new ExpandedOAuthConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET", postData);
		consumer.setTokenWithSecret("", "");
		consumer.setSendEmptyTokens(true);
		try {
			consumer.sign(connection);
		} catch (OAuthMessageSignerException | OAuthExpectationFailedException | OAuthCommunicationException e) {
			e.printStackTrace();
		}
	}


	@Override
	String buildJsonString() throws IOException {
		StringWriter writer = new StringWriter();
		JsonGenerator g = jsonFactory.createGenerator(writer);
		g.writeStartObject();

		g.writeStringField("voter_identity", SettingsHelper.getVoterIdentity(app.getSettings()));

		g.writeStringField("type", type);
		g.writeStringField("name", name);

		g.writeStringField("domain", this.domain);
		// domainId must be set, because unboxing null here throws NullPointerException.
		g.writeNumberField("domain_id", domainId.longValue());
		if (subdomain != null) {
			g.writeStringField("subdomain", "answer");
		}

		// Only Boolean and Long votes are written; any other type leaves the vote field out.
		if (Boolean.class.isInstance(vote)) {
			g.writeBooleanField("vote", (Boolean) vote);
		} else if (Long.class.isInstance(vote)) {
			g.writeNumberField("vote", (Long) vote);
		}

		// voter_info
		g.writeObjectFieldStart("voter_info");
		if (followed != null) {
			g.writeBooleanField("follower", followed.booleanValue());
		}

		if (favorite != null) {
			if (Long.class.isInstance(favorite)) {
				g.writeNumberField("favourite", (Long) favorite);
			} else if (Boolean.class.isInstance(favorite)) {
				g.writeBooleanField("favourite", (Boolean) favorite);
			}
		}

		if (source != null) {
			g.writeStringField("input_source", source);
		}

		// A match id is sent only when it is positive.
		if (matchId != null && matchId > 0) {
			g.writeNumberField("match_id", matchId.longValue());
		}
		g.writeEndObject();
		//end of voter_info

		voteResponse = new VoteResponse(type, name, domain, domainId, subdomain);
		VoteResponse existing = app.getVoteResponseDao().findById(voteResponse.toString());

		if(existing != null) {
            g.writeFieldName("replacing");
            g.writeString(existing.getResponse());
		}

		g.writeEndObject();
		g.close();

		return writer.toString();
	}

	@Override
	byte[] writePostData(HttpURLConnection connection, String payload) throws IOException {
		String json = "json=" + URLEncoder.encode(payload, "utf-8");
		// URL encoding leaves only ASCII, so getBytes gives the same bytes under any
		// ASCII-compatible default charset; for example {"a":1} becomes json=%7B%22a%22%3A1%7D.
		byte[] postData = json.getBytes();

		// Signing adds headers and uses the body bytes, so it runs before the stream is opened;
		// the fixed length must also be set before getOutputStream.
		signHttpPost(connection, postData);
		connection.setFixedLengthStreamingMode(postData.length);

		DataOutputStream writer = new DataOutputStream(connection.getOutputStream());
		writer.write(postData);
		writer.close();

		return postData;
	}

	@Override
	protected Boolean parse(JsonParser parser) throws IOException {
		return null;
	}

	@Override
	protected Boolean handleResponse(InputStreamReader in) throws IOException {
		return parse(inputStreamToString(in));
	}

	protected Boolean parse(String s) throws IOException {
		// Stores the body and returns true only when both the body and voteResponse exist;
		// otherwise nothing is saved and false is returned.
		if(s != null && voteResponse != null) {
			voteResponse.setResponse(s);
			app.getVoteResponseDao().save(voteResponse);
			return true;
		}
		return false;
	}

}
