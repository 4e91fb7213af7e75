/*
 * Requests the head-to-head data for one match and fills a HeadToHead object by walking the JSON
 * with a streaming parser. Field names in the top-level object select a section: past matches,
 * per-team trends, player averages, injuries and suspensions. In each section team1 is stored as
 * the home team and team2 as the away team. Matches and dates are decoded by helpers inherited
 * from the base request (getMatch, getSimpleDate, getLongDate), and an unknown top-level field is
 * skipped whole. A section missing from the body leaves its HeadToHead setters uncalled.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.model.remote.old_entities.HeadToHead;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.PlayerAverages;
import se.velrivik.livescore.model.remote.old_entities.Trend;

public class MatchHeadToHeadRequest extends JsonRemoteRequest<HeadToHead> {

    public MatchHeadToHeadRequest(ForzaApplication application, long matchId) {
        super(application, "/matches/" + matchId + "/head_to_head");
    }

    @Override
    protected HeadToHead parse(JsonParser jp) throws IOException {
        // An absent parser is not treated as an error: the result is null rather than an empty
        // HeadToHead.
        if (jp == null) {
            return null;
        }
        // A body that is not an object fails the whole request, with the offending token in the
        // message.
        if (jp.nextToken() != JsonToken.START_OBJECT) {
            throw new IOException("Should be a START_OBJECT here " + jp.getCurrentToken());
        }

        // One matches list serves the whole parse, so a second matches field would append to it
        // and set it again.
        HeadToHead headToHead = new HeadToHead();
        Collection<Match> matches = new ArrayList<Match>();

        // Reads until the stream is exhausted, not just to the top-level END_OBJECT; tokens other
        // than field names, such as that closing brace, fall through and are ignored.
        while (jp.nextToken() != null) {
            if (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
                // Only matches, injuries and suspensions compare section names case-sensitively;
                // trends and player averages accept any case.
                if ("matches".equals(jp.getCurrentName())) {
                    if (jp.nextToken() == JsonToken.START_ARRAY) {
                        // Elements are read while each one opens an object. getMatch must leave
                        // the parser on that match's closing token, so that the next call lands on
                        // the following element or on END_ARRAY, which ends the loop.
                        while (jp.nextToken() == JsonToken.START_OBJECT) {
                            Match match = getMatch(jp, true);
                            matches.add(match);
                        }
                        // Set only when the value was an array, so a null matches value leaves the
                        // head-to-head without a match list; an empty array sets an empty list.
                        headToHead.setMatches(matches);
                    }
                } else if ("trends".equalsIgnoreCase(jp.getCurrentName())) {
                    // Trends are read only when the value is an object; a null value leaves both
                    // trend lists unset and the main loop carries on from it.
                    if (jp.nextToken() == JsonToken.START_OBJECT) {
                        // An empty trends object ends the section at once, and continue moves on
                        // to the next top-level token.
                        if (jp.nextToken() == JsonToken.END_OBJECT) {
                            continue;
                        }
                        // team1 is expected as the first key, and its trends become the home
                        // team's.
                        if ("team1".equalsIgnoreCase(jp.getCurrentName())) {
                            Collection<Trend> trends = new ArrayList<Trend>();
                            // The home team's trends are read only when team1's value is an array.
                            if (jp.nextToken() == JsonToken.START_ARRAY) {
                                while (jp.nextToken() != JsonToken.END_ARRAY) {
                                    Trend trend = new Trend();
                                    // Field-name tokens are passed over. On the following value
                                    // token getCurrentName still returns that field's name, and
                                    // the comparisons below match on it: for {"match_id": 42} the
                                    // FIELD_NAME is skipped and the 42 token sets the match id.
                                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                                        if (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
                                            continue;
                                        }
                                        if ("match_id".equalsIgnoreCase(jp.getCurrentName())) {
                                            // match_id is read as a long, match_date through the
                                            // inherited getSimpleDate, and outcome_label as raw
                                            // text.
                                            trend.setMatchId(jp.getLongValue());
                                        } else if ("match_date".equalsIgnoreCase(jp.getCurrentName())) {
                                            trend.setMatchDate(getSimpleDate(jp));
                                        } else if ("outcome_label".equalsIgnoreCase(jp.getCurrentName())) {
                                            trend.setOutcomeLabel(jp.getText());
                                        }
                                    }
                                    trends.add(trend);
                                }
                                // Stored only after the whole array has been read; an empty array
                                // sets an empty list.
                                headToHead.setTrendsHomeTeam(trends);
                            }
                        }
                        // Steps from the END_ARRAY of team1's list to the next key, which is
                        // expected to be team2. The section's closing brace is consumed later by
                        // the main loop as a non-field token.
                        jp.nextToken();
                        if ("team2".equalsIgnoreCase(jp.getCurrentName())) {
                            Collection<Trend> trends = new ArrayList<Trend>();
                            if (jp.nextToken() == JsonToken.START_ARRAY) {
                                while (jp.nextToken() != JsonToken.END_ARRAY) {
                                    Trend trend = new Trend();
                                    // Same token handling as the team1 loop: names are skipped and
                                    // each value is matched by the field it belongs to.
                                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                                        if (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
                                            continue;
                                        }
                                        if ("match_id".equalsIgnoreCase(jp.getCurrentName())) {
                                            trend.setMatchId(jp.getLongValue());
                                        } else if ("match_date".equalsIgnoreCase(jp.getCurrentName())) {
                                            trend.setMatchDate(getSimpleDate(jp));
                                        } else if ("outcome_label".equalsIgnoreCase(jp.getCurrentName())) {
                                            trend.setOutcomeLabel(jp.getText());
                                        }
                                    }
                                    trends.add(trend);
                                }
                                headToHead.setTrendsAwayTeam(trends);
                            }
                        }
                    }
                } else if ("player_averages".equalsIgnoreCase(jp.getCurrentName())) {
                    // Player averages are scanned until team2 has been read or the section
                    // closes. Team1 is picked up only if it comes before team2.
                    if (jp.nextToken() == JsonToken.START_OBJECT) {
                        // Field names are matched as they arrive. A value that opens an object or
                        // array under any other key is skipped whole, and scalar values fall
                        // through to the next token.
                        while (jp.nextToken() != JsonToken.END_OBJECT) {
                            if ("team1".equalsIgnoreCase(jp.getCurrentName())) {
                                PlayerAverages averages = new PlayerAverages();
                                // The first token read here is team1's own START_OBJECT, whose
                                // name matches neither key. After that each value is matched by
                                // its field, so {"age": 26.4, "height": 181.2} stores 26.4 and
                                // 181.2 as floats.
                                while (jp.nextToken() != JsonToken.END_OBJECT) {
                                    if (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
                                        continue;
                                    }
                                    if ("age".equalsIgnoreCase(jp.getCurrentName())) {
                                        averages.setAge(jp.getFloatValue());
                                    } else if ("height".equalsIgnoreCase(jp.getCurrentName())) {
                                        averages.setHeight(jp.getFloatValue());
                                    }
                                }
                                // The home team's averages are stored once team1's object has
                                // closed; a missing age or height is simply not set.
                                headToHead.setPlayerAveragesHomeTeam(averages);
                            } else if ("team2".equalsIgnoreCase(jp.getCurrentName())) {
                                PlayerAverages averages = new PlayerAverages();
                                while (jp.nextToken() != JsonToken.END_OBJECT) {
                                    if (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
                                        continue;
                                    }
                                    if ("age".equalsIgnoreCase(jp.getCurrentName())) {
                                        averages.setAge(jp.getFloatValue());
                                    } else if ("height".equalsIgnoreCase(jp.getCurrentName())) {
                                        averages.setHeight(jp.getFloatValue());
                                    }
                                }
                                headToHead.setPlayerAveragesAwayTeam(averages);
                                break;
                            } else if (jp.getCurrentToken() == JsonToken.START_OBJECT
                                    || jp.getCurrentToken() == JsonToken.START_ARRAY) {
                                jp.skipChildren();
                            }
                        }
                    }
                } else if ("injuries".equals(jp.getCurrentName())) {
                    if (jp.nextToken() == JsonToken.START_OBJECT) {
                        if (jp.nextToken() == JsonToken.END_OBJECT) { // should be team1
                            continue;
                        }
                        // The first key is read as team1 only if it carries that name, in any
                        // case; its injuries become the home team's list.
                        if ("team1".equalsIgnoreCase(jp.getCurrentName())) {
                            Collection<Injury> injuries = new ArrayList<Injury>();
                            if (jp.nextToken() == JsonToken.START_ARRAY) {
                                while (jp.nextToken() != JsonToken.END_ARRAY) {
                                    Injury injury = new Injury();
                                    // Each pass reads one field: the loop condition consumes the
                                    // FIELD_NAME, and the next line moves to its value, whose
                                    // current name is the field's name.
                                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                                        JsonToken token = jp.nextToken();
                                        String fieldName = jp.getCurrentName();
                                        // Nested values are skipped whole and nulls are ignored,
                                        // so the matching Injury field keeps the value a new
                                        // Injury starts with.
                                        if (token == JsonToken.START_ARRAY || token == JsonToken.START_OBJECT) {
                                            jp.skipChildren();
                                            continue;
                                        }
                                        if (token == JsonToken.VALUE_NULL) {
                                            continue;
                                        }
                                        if ("id".equals(fieldName)) {
                                            injury.setId(jp.getLongValue());
                                        } else if ("player_id".equals(fieldName)) {
                                            injury.setPlayerId(jp.getLongValue());
                                        } else if ("player_name".equals(fieldName)) {
                                            injury.setPlayerName(jp.getText());
                                        } else if ("start_date".equals(fieldName)) {
                                            injury.setStartDate(getSimpleDate(jp));
                                        } else if ("injury_type".equals(fieldName)) {
                                            injury.setInjuryType(Injury.InjuryType.fromServerName(jp.getText()));
                                        } else if ("expected_return".equals(fieldName)) {
                                            injury.setExpectedReturn(Injury.ExpectedReturn.fromServerName(jp.getText()));
                                        } else if ("expected_return_date".equals(fieldName)) {
                                            injury.setExpectedReturnDate(getSimpleDate(jp));
                                        } else if ("last_update_at".equals(fieldName)) {
                                            // last_update_at is decoded with getLongDate, unlike
                                            // start_date and expected_return_date, which go
                                            // through getSimpleDate.
                                            injury.setLastUpdateAt(getLongDate(jp));
                                        }
                                    }
                                    injuries.add(injury);
                                }
                                // Set only when team1's value is an array; an empty array still
                                // sets an empty list.
                                headToHead.setHomeTeamInjuries(injuries);
                            }
                        }
                        jp.nextToken(); // should be team2
                        if ("team2".equalsIgnoreCase(jp.getCurrentName())) {
                            Collection<Injury> injuries = new ArrayList<Injury>();
                            if (jp.nextToken() == JsonToken.START_ARRAY) {
                                while (jp.nextToken() != JsonToken.END_ARRAY) {
                                    Injury injury = new Injury();
                                    // Reads each away-team injury with the same two-step field
                                    // handling as the team1 loop.
                                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                                        JsonToken token = jp.nextToken();
                                        String fieldName = jp.getCurrentName();
                                        if (token == JsonToken.START_ARRAY || token == JsonToken.START_OBJECT) {
                                            jp.skipChildren();
                                            continue;
                                        }
                                        if (token == JsonToken.VALUE_NULL) {
                                            continue;
                                        }
                                        if ("id".equals(fieldName)) {
                                            injury.setId(jp.getLongValue());
                                        } else if ("player_id".equals(fieldName)) {
                                            injury.setPlayerId(jp.getLongValue());
                                        } else if ("player_name".equals(fieldName)) {
                                            injury.setPlayerName(jp.getText());
                                        } else if ("start_date".equals(fieldName)) {
                                            injury.setStartDate(getSimpleDate(jp));
                                        } else if ("injury_type".equals(fieldName)) {
                                            injury.setInjuryType(Injury.InjuryType.fromServerName(jp.getText()));
                                        } else if ("expected_return".equals(fieldName)) {
                                            injury.setExpectedReturn(Injury.ExpectedReturn.fromServerName(jp.getText()));
                                        } else if ("expected_return_date".equals(fieldName)) {
                                            injury.setExpectedReturnDate(getSimpleDate(jp));
                                        } else if ("last_update_at".equals(fieldName)) {
                                            injury.setLastUpdateAt(getLongDate(jp));
                                        }
                                    }
                                    injuries.add(injury);
                                }
                                headToHead.setAwayTeamInjuries(injuries);
                            }
                        }
                    }
                } else if ("suspensions".equals(jp.getCurrentName())) {
                    if (jp.nextToken() == JsonToken.START_OBJECT) {
                        // An empty suspensions object ends the section straight away.
                        if (jp.nextToken() == JsonToken.END_OBJECT) {
                            continue;
                        }
                        if ("team1".equalsIgnoreCase(jp.getCurrentName())) {
                            Collection<Suspension> suspensions = new ArrayList<Suspension>();
                            if (jp.nextToken() == JsonToken.START_ARRAY) {
                                while (jp.nextToken() != JsonToken.END_ARRAY) {
                                    Suspension suspension = new Suspension();
                                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                                        // Here the name is taken from the FIELD_NAME before
                                        // stepping to the value, the reverse of the order in the
                                        // injury loops; both yield the same field name.
                                        String fieldName = jp.getCurrentName();
                                        JsonToken token = jp.nextToken();
                                        // Nested values are skipped whole, and nulls leave the
                                        // Suspension field at its initial value.
                                        if (token == JsonToken.START_ARRAY || token == JsonToken.START_OBJECT) {
                                            jp.skipChildren();
                                            continue;
                                        }
                                        if (token == JsonToken.VALUE_NULL) {
                                            continue;
                                        }
                                        if ("id".equals(fieldName)) {
                                            suspension.setId(jp.getLongValue());
                                        } else if ("player_id".equals(fieldName)) {
                                            suspension.setPlayerId(jp.getLongValue());
                                        } else if ("player_name".equals(fieldName)) {
                                            suspension.setPlayerName(jp.getText());
                                        } else if ("last_update_at".equals(fieldName)) {
                                            suspension.setLastUpdateAt(getLongDate(jp));
                                        } else if ("charge".equals(fieldName)) {
                                            suspension.setCharge(Suspension.Charge.fromServerName(jp.getText()));
                                        } else if ("matches_banned".equals(fieldName)) {
                                            // matches_banned and matches_left are read as ints; a
                                            // number beyond int range makes getIntValue throw.
                                            suspension.setMatchesBanned(jp.getIntValue());
                                        } else if ("matches_left".equals(fieldName)) {
                                            suspension.setMatchesLeft(jp.getIntValue());
                                        }
                                    }
                                    suspensions.add(suspension);
                                }
                                headToHead.setHomeTeamSuspensions(suspensions);
                            }
                        }
                        // Moves from team1's END_ARRAY to the next key, which is expected to be
                        // team2.
                        jp.nextToken();
                        // Unlike the other sections, team2 here must match its case exactly.
                        if ("team2".equals(jp.getCurrentName())) {
                            Collection<Suspension> suspensions = new ArrayList<Suspension>();
                            if (jp.nextToken() == JsonToken.START_ARRAY) {
                                while (jp.nextToken() != JsonToken.END_ARRAY) {
                                    Suspension suspension = new Suspension();
                                    // Same read order as the team1 loop: field name first, then
                                    // the value.
                                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                                        String fieldName = jp.getCurrentName();
                                        JsonToken token = jp.nextToken();
                                        if (token == JsonToken.START_ARRAY || token == JsonToken.START_OBJECT) {
                                            jp.skipChildren();
                                            continue;
                                        }
                                        if (token == JsonToken.VALUE_NULL) {
                                            continue;
                                        }
                                        if ("id".equals(fieldName)) {
                                            suspension.setId(jp.getLongValue());
                                        } else if ("player_id".equals(fieldName)) {
                                            suspension.setPlayerId(jp.getLongValue());
                                        } else if ("player_name".equals(fieldName)) {
                                            suspension.setPlayerName(jp.getText());
                                        } else if ("last_update_at".equals(fieldName)) {
                                            suspension.setLastUpdateAt(getLongDate(jp));
                                        } else if ("charge".equals(fieldName)) {
                                            suspension.setCharge(Suspension.Charge.fromServerName(jp.getText()));
                                        } else if ("matches_banned".equals(fieldName)) {
                                            suspension.setMatchesBanned(jp.getIntValue());
                                        } else if ("matches_left".equals(fieldName)) {
                                            suspension.setMatchesLeft(jp.getIntValue());
                                        }
                                    }
                                    suspensions.add(suspension);
                                }
                                headToHead.setAwayTeamSuspensions(suspensions);
                            }
                        }
                    }
                } else {
                    // For an unknown top-level field this steps to its value and skips a whole
                    // object or array, so its inner field names never reach the section dispatch
                    // above.
                    JsonToken token = jp.nextToken();
                    if (token == JsonToken.START_ARRAY || token == JsonToken.START_OBJECT) {
                        jp.skipChildren();
                    }
                }
            }
        }
        return headToHead;
    }
}
