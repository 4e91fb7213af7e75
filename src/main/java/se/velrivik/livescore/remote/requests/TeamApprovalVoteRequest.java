package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.StringWriter;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Team;

/**
 * Sent by RemoteService.voteOnTeamApproval (from ApprovalService.voteOnAllApprovals): posts the user's vote on
 * one of a team's approvals (its remote key: chairman_approval, coach_approval or squad_approval) to the
 * team's approval, with the voter's follow state, the screen it was given on and its match (none when null),
 * the fields the older vote request sent. Answers true once the server took it.
 */
public class TeamApprovalVoteRequest extends JsonRemoteRequest<Boolean> {

	private final boolean followed;
	private final String approvalType;
	private final String source;
	private final Long matchId;
	private final Boolean vote;

	public TeamApprovalVoteRequest(ForzaApplication app, Team team, boolean followed, String approvalType,
								   String source, Long matchId, Boolean vote) {
		super(app, "/teams/" + team.getId() + "/approval");
		this.followed = followed;
		this.approvalType = approvalType;
		this.source = source;
		this.matchId = matchId;
		this.vote = vote;
	}

	@Override
	String buildJsonString() throws IOException {
		StringWriter writer = new StringWriter();
		JsonGenerator g = jsonFactory.createGenerator(writer);
		g.writeStartObject();
		g.writeStringField("type", approvalType);
		g.writeBooleanField("vote", vote);
		g.writeObjectFieldStart("voter_info");
		g.writeBooleanField("follower", followed);
		if (source != null) {
			g.writeStringField("input_source", source);
		}
		if (matchId != null && matchId > 0) {
			g.writeNumberField("match_id", matchId);
		}
		g.writeEndObject();
		g.writeEndObject();
		g.close();
		return writer.toString();
	}

	@Override
	protected Boolean parse(JsonParser parser) throws IOException {
		return Boolean.TRUE;
	}
}
