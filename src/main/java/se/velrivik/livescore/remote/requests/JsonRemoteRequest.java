package se.velrivik.livescore.remote.requests;

import android.content.Context;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Country;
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

	/** The current value as a date without time, "yyyy-MM-dd"; a JSON null gives null. */
	Date getSimpleDate(JsonParser parser) throws IOException {
		if (parser.getCurrentToken() == JsonToken.VALUE_NULL) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(parser.getText());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	/** The current value as the legacy API's full timestamp, "yyyy-MM-dd'T'HH:mm:ss'Z'" in UTC, as getDate reads it. */
	Date getLongDate(JsonParser parser) throws IOException {
		return getDate(parser);
	}

	/** The stored team whose id is the current value, or null when none is stored. */
	Team getTeamFromDb(JsonParser parser) throws IOException {
		return app.getTeamDao().getTeam(parser.getLongValue());
	}

	/** The stored unique tournament whose id is the current value, or null when none is stored. */
	UniqueTournament getUniqueTournamentFromDb(JsonParser parser) throws IOException {
		return app.getUniqueTournamentDao().getUniqueTournament(parser.getLongValue());
	}

	/** The stored country whose id is the current value, or null when none is stored. */
	Country getCountry(JsonParser parser) throws IOException {
		Iterator<Country> countries = app.getCountryDao().findByIds(Collections.singleton(parser.getLongValue())).iterator();
		return countries.hasNext() ? countries.next() : null;
	}

	/**
	 * Must accept a null parser, because handleResponse passes null when there is no reader.
	 */
	protected abstract O parse(JsonParser parser) throws IOException;
}
