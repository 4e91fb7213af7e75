/*
 * Downloads the full team list from /teams and parses each object into a Team, walking the token
 * stream field by field. Nested arrays and objects are skipped, and nulls leave fields at their
 * defaults. Teams whose id is in MACEDONIAN_IDS are renamed when the locale string contains GR or
 * CY, so the result depends on the application's country helper as well as on the response.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;

public class TeamsRequest extends JsonRemoteRequest<Collection<Team>> {

	/**
	 * Fixed set of team ids checked after each team is parsed; it is built once in the static
	 * block.
	 */
	private static final Collection<Long> MACEDONIAN_IDS;
	static {
		final Collection<Long> macedonianIds = new ArrayList<>();
		macedonianIds.add(4777L);
		macedonianIds.add(6028L);
		macedonianIds.add(22510L);
		macedonianIds.add(22603L);
		macedonianIds.add(37335L);
		macedonianIds.add(38015L);
		macedonianIds.add(38086L);
		MACEDONIAN_IDS = macedonianIds;
	}

	public TeamsRequest(ForzaApplication pApp) {
		super(pApp, "/teams");
	}

	@Override
	protected Collection<Team> parse(final JsonParser pParser) throws IOException {
		final Collection<Team> teams;
		// contains is a substring test, so GR or CY anywhere in the locale string counts. app is
		// dereferenced here before the parser is checked, so it must be non-null even when pParser
		// is null.
		final String locale = app.countryHelper().getLocaleString();
		boolean isGreeceOrCyprus = locale.contains("GR") || locale.contains("CY");
		if (pParser != null && pParser.nextToken() == JsonToken.START_ARRAY) {
			teams = new ArrayList<>();
			Team team;
			String fieldName;
			JsonToken nextToken;
			// Stops at the first token that is not an object, usually END_ARRAY.
			while (pParser.nextToken() == JsonToken.START_OBJECT) {
				team = new Team();
				// women defaults to false, so a team whose response lacks the field or has it null
				// is not flagged.
				team.setWomen(false);
				while (pParser.nextToken() != JsonToken.END_OBJECT) {
					fieldName = pParser.getCurrentName();
					nextToken = pParser.nextToken();
					if (nextToken == JsonToken.START_ARRAY || nextToken == JsonToken.START_OBJECT) {
						pParser.skipChildren();
					} else if (nextToken == JsonToken.VALUE_NULL) {
						// do nothing
					} else {
						if ("id".equals(fieldName)) {
							team.setId(pParser.getLongValue());
						} else if ("name".equals(fieldName)) {
							team.setName(pParser.getText());
						} else if ("status".equals(fieldName)) {
							team.setStatus(pParser.getBooleanValue());
						} else if ("women".equals(fieldName)) {
							team.setWomen(pParser.getBooleanValue());
						} else if ("youth_class".equals(fieldName)) {
							team.setYouthClass(pParser.getText());
						} else if ("country_id".equals(fieldName)) {
							team.setCountryId(pParser.getLongValue());
						} else if ("national".equals(fieldName)) {
							team.setNational(pParser.getBooleanValue());
						} else if ("placeholder".equals(fieldName)) {
							team.setPlaceholder(pParser.getBooleanValue());
						} else if ("tagline".equals(fieldName)) {
							team.setTagline(pParser.getText());
						}
					}
				}
				// rename Macedonian teams for Greek and Cypriot locales
				if (MACEDONIAN_IDS.contains(team.getId()) && isGreeceOrCyprus) {
					// The check runs only after every field is read, because id may appear
					// anywhere in the object.
					team.setName("FYROM");
				}

				teams.add(team);
			}
			ForzaLogger.logDebugWithTag("TEAMZ", teams.size()  + "");
		} else {
			teams = new ArrayList<>();
		}
		return teams;
	}
}
