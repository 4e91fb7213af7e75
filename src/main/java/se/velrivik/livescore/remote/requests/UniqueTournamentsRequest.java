/*
 * Downloads the full list of unique tournaments and maps each JSON object in the top-level array
 * to a UniqueTournament. Fields are read one name/value pair at a time: scalars go to setters by
 * name, the fixture_restrictions object is read for its reason and limit, and any other array or
 * object is skipped whole. A response that does not start with an array yields an empty list.
 */
package se.velrivik.livescore.remote.requests;

import androidx.collection.LongSparseArray;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class UniqueTournamentsRequest extends JsonRemoteRequest<Collection<UniqueTournament>> {
	public UniqueTournamentsRequest(ForzaApplication application) {
		super(application, "/unique_tournaments");
	}

	@Override
	protected Collection<UniqueTournament> parse(JsonParser parser) throws IOException {
		if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) {
			return new ArrayList<>();
		} else {
			Collection<UniqueTournament> uniqueTournaments = new ArrayList<>();
			app.getCategoryDao().getAll();
			// androidx.collection.d read as LongSparseArray (the map by id the categories would go in); the result is unused.
			new LongSparseArray<>();
			JsonToken token;
			// Stops at the first token that does not open an object, normally the closing bracket
			// of the array.
			while (parser.nextToken() == JsonToken.START_OBJECT) {
				UniqueTournament uniqueTournament = new UniqueTournament();
				// Gender defaults to FEMALE and becomes MALE only when a male field is true.
				uniqueTournament.setGender(UniqueTournament.Gender.FEMALE);
				// Each pass reads a field name, then advances to its value, so token holds the
				// value's type when branching.
				while ((token = parser.nextToken()) != JsonToken.END_OBJECT) {
					String name = parser.getCurrentName();
					token = parser.nextToken();
					if (token == JsonToken.START_ARRAY) {
						// skipChildren jumps to the matching close, which keeps the loop aligned
						// on the next field name.
						parser.skipChildren();
					} else if (token == JsonToken.START_OBJECT) {
						if ("fixture_restrictions".equals(name)) {
							while ((token = parser.nextToken()) != JsonToken.END_OBJECT) {
								String objectName = parser.getCurrentName();
								token = parser.nextToken();
								// Null restriction values leave the defaults untouched, and
								// unknown keys inside the object are read past.
								if (token != JsonToken.VALUE_NULL) {
									if ("reason".equals(objectName)) {
										uniqueTournament.setFixtureRestrictionReason(parser.getText());
									} else if ("limit".equals(objectName)) {
										uniqueTournament.setFixtureRestrictionTime(parser.getLongValue());
									}
								}
							}
						} else {
							parser.skipChildren();
						}
					} else if (token != JsonToken.VALUE_NULL) {
						if ("id".equals(name)) {
							uniqueTournament.setId(parser.getLongValue());
						} else if ("name".equals(name)) {
							uniqueTournament.setName(parser.getText());
						} else if ("status".equals(name)) {
							uniqueTournament.setStatus(parser.getBooleanValue());
						} else if ("male".equals(name)) {
							uniqueTournament.setGender(parser.getBooleanValue() ? UniqueTournament.Gender.MALE : UniqueTournament.Gender.FEMALE);
						} else if ("level".equals(name)) {
							uniqueTournament.setLevel(parser.getIntValue());
						} else if ("world_rank".equals(name)) {
							uniqueTournament.setWorldRank(parser.getIntValue());
						} else if ("category_id".equals(name)) {
							// Only the category id is set; the Category carries nothing else from
							// this response.
							Category category = new Category();
							category.setId(parser.getIntValue());
							uniqueTournament.setCategory(category);
						} else if ("live_feed_available_from".equals(name)) {
							// The value is converted by the inherited getLongDate helper.
							uniqueTournament.setLiveFeedAvailableFrom(getLongDate(parser));
						} else if ("color".equals(name)) {
							uniqueTournament.setColor(parser.getLongValue());
						} else if ("has_playoff_tree".equals(name)) {
							uniqueTournament.setHasPlayoffTree(parser.getBooleanValue());
						}
					}
				}
				uniqueTournaments.add(uniqueTournament);
			}
			return uniqueTournaments;
		}
	}
}
