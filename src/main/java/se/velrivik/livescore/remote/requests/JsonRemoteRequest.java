package se.velrivik.livescore.remote.requests;

import android.content.Context;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.Host;

@Deprecated
public abstract class JsonRemoteRequest<O> extends RemoteRequest<O> {

	/**
	 * A new parser is created per response from this factory.
	 */
	final JsonFactory jsonFactory = new JsonFactory();

	/** The application the request was built with (its settings, version and services). */
	final ForzaApplication app;

	JsonRemoteRequest(Context context, String urlEndpoint) {
		super(context, urlEndpoint);
		this.app = (ForzaApplication) context;
	}

	/** The requests that turn ETags off (or on) say so; the host stays FOOTBALL_ADDICTS. */
	JsonRemoteRequest(Context context, String urlEndpoint, boolean useEtags) {
		super(context, Host.FOOTBALL_ADDICTS, urlEndpoint, useEtags);
		this.app = (ForzaApplication) context;
	}

	/** The requests on another host (news, an ad server) name it. */
	JsonRemoteRequest(Context context, Host host, String urlEndpoint, boolean useEtags) {
		super(context, host, urlEndpoint, useEtags);
		this.app = (ForzaApplication) context;
	}

	@Override
	protected O handleResponse(InputStreamReader reader) throws IOException {
		if (reader == null) {
			parse(null);
		}
		JsonParser parser =  jsonFactory.createParser(reader);
		return parse(parser);
	}

	/** The current value as a date: ISO-8601 text in UTC (Util.parseIsoDate), or null. */
	Date getDate(JsonParser parser) throws IOException {
		return Util.parseIsoDate(parser.getText());
	}

	/**
	 * Must accept a null parser, because handleResponse passes null when there is no reader.
	 */
	protected abstract O parse(JsonParser parser) throws IOException;
}
