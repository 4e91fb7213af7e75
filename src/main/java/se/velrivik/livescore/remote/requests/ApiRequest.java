package se.velrivik.livescore.remote.requests;

import android.content.Context;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * A legacy API request whose subclass reads the reply in parseResponse (a null parser when there
 * was no body to read).
 */
@Deprecated
public abstract class ApiRequest<O> extends JsonRemoteRequest<O> {

	ApiRequest(Context context, String urlEndpoint, boolean useEtags) {
		super(context, urlEndpoint, useEtags);
	}

	@Override
	protected O parse(JsonParser parser) throws IOException {
		return parseResponse(parser);
	}

	protected abstract O parseResponse(JsonParser parser) throws IOException;
}
