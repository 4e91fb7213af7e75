/*
 * Posts a single answer to a question's votes endpoint. The path comes from the vote's question
 * id, and the JSON body carries the answer id plus, optionally, a team id. The reply body is not
 * read.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.StringWriter;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.ForzaQuestionVote;
import se.velrivik.livescore.model.remote.Team;

/**
 * Sent by RemoteService.voteOnForzaQuestion (from QuestionService.submitVote): posts one answer to a
 * question, with the team the voter answers for (none when null), to the question's votes.
 */
public class ForzaQuestionVoteRequest extends JsonRemoteRequest<Void> {

	private final ForzaQuestionVote vote;
	private final Team team;

	public ForzaQuestionVoteRequest(ForzaApplication app, ForzaQuestionVote vote, Team team) {
		// Path example: question 42 gives "/questions/42/votes".
		super(app, "/questions/" + vote.getQuestionId() + "/votes");
		this.vote = vote;
		this.team = team;
	}

	@Override
	String buildJsonString() throws IOException {
		StringWriter writer = new StringWriter();
		// The generator writes into the StringWriter, and close at the end flushes its buffered
		// output, so toString returns the complete object.
		JsonGenerator generator = jsonFactory.createGenerator(writer);
		generator.writeStartObject();
		generator.writeNumberField("answer_id", vote.getAnswer().getId());
		// A null team leaves out the team_id key entirely, rather than writing null. For example,
		// answer 7 with team 3 gives {"answer_id":7,"team_id":3}.
		if (team != null) {
			generator.writeNumberField("team_id", team.getId());
		}
		generator.writeEndObject();
		generator.close();
		return writer.toString();
	}

	@Override
	protected Void parse(JsonParser parser) throws IOException {
		// The request has a Void result, so the reply is ignored and null is returned.
		return null;
	}
}
