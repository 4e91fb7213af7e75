/*
 * Fetches a team's approval figures and builds a TeamApproval with separate chairman, coach and
 * squad parts. parse walks the top-level object and passes each role's object to getApproval.
 * getApproval creates the subtype that matches the role and fills in yes and no counts from its
 * total and recent sub-objects. The role name decides both the subclass created and the cast used
 * on it, so the names in the two methods must stay in step.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;

public class TeamApprovalRequest extends JsonRemoteRequest<TeamApproval> {

    public TeamApprovalRequest(ForzaApplication app, Team team) {
        super(app, "/teams/" + team.getId() + "/approval");
    }

    @Override
    protected TeamApproval parse(@Nullable JsonParser parser) throws IOException {

        // A null parser, or a body that is not an object, gives an empty TeamApproval.
        if (parser == null || parser.nextToken() != JsonToken.START_OBJECT) {
            return new TeamApproval();
        }

        TeamApproval approval = new TeamApproval();

        while (parser.nextToken() != JsonToken.END_OBJECT) {

            String name = parser.getCurrentName();
            JsonToken token = parser.nextToken();
            // Only object values are read. For anything else, skipChildren does nothing on a
            // scalar and leaves the parser on the value, so the next nextToken reaches the
            // following name.
            if (token != JsonToken.START_OBJECT) {
                parser.skipChildren();
                continue;
            }
            if (token == JsonToken.VALUE_NULL) {
                continue;
            }
            if ("chairman".equals(name)) {
                // The cast matches the subclass that getApproval creates for "chairman"; changing
                // one without the other throws ClassCastException.
                approval.setChairmanApproval((TeamApproval.ChairmanApproval) getApproval(parser, name));
            } else if ("coach".equals(name)) {
                approval.setManagerApproval((TeamApproval.ManagerApproval) getApproval(parser, name));
            } else if ("squad".equals(name)) {
                approval.setSquadApproval((TeamApproval.SquadApproval) getApproval(parser, name));
            } else {
                // Unknown roles are skipped whole, leaving the parser on their END_OBJECT.
                parser.skipChildren();
            }
        }

        return approval;

    }

    /**
     * Reads one role object while the parser is on its START_OBJECT and returns the matching
     * subclass, ending on the role's END_OBJECT. For an unknown role it returns null and consumes
     * nothing. Inside total and recent, scalar values are read and nested objects are skipped. For
     * example, {"total":{"yes":12,"no":3}} sets 12 total yes votes and 3 total no votes.
     */
    private TeamApproval.Approval getApproval(JsonParser parser, String role) throws IOException {

        TeamApproval.Approval approval;
        if ("chairman".equals(role)) {
            approval = new TeamApproval.ChairmanApproval();
        } else if ("coach".equals(role)) {
            approval = new TeamApproval.ManagerApproval();
        } else if ("squad".equals(role)) {
            approval = new TeamApproval.SquadApproval();
        } else {
            return null;
        }

        while (parser.nextToken() != JsonToken.END_OBJECT) {

            String name = parser.getCurrentName();
            // Values that are not objects, such as a count placed directly at this level, are
            // ignored.
            if (parser.nextToken() != JsonToken.START_OBJECT) {
                parser.skipChildren();
                continue;
            }
            if ("total".equals(name)) {
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    String name2 = parser.getCurrentName();
                    if (parser.nextToken() == JsonToken.START_OBJECT) {
                        parser.skipChildren();
                        continue;
                    }
                    if ("yes".equals(name2)) {
                        approval.setTotalYesVotes(parser.getIntValue());
                    } else if ("no".equals(name2)) {
                        approval.setTotalNoVotes(parser.getIntValue());
                    }
                }
            } else if ("recent".equals(name)) {
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    String name2 = parser.getCurrentName();
                    if (parser.nextToken() == JsonToken.START_OBJECT) {
                        parser.skipChildren();
                        continue;
                    }
                    if ("yes".equals(name2)) {
                        approval.setRecentYesVotes(parser.getIntValue());
                    } else if ("no".equals(name2)) {
                        approval.setRecentNoVotes(parser.getIntValue());
                    }
                }
            } else {
                parser.skipChildren();
            }
        }

        return approval;
    }

}
