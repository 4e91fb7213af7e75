/*
 * Reads the like and dislike counts of a team's transfer rumours from
 * /teams/<id>/transfer_rumours/popularity. When built with an item id, it also sends the user's
 * vote in the request body. buildJsonString makes that body and falls back to the superclass when
 * there is no vote. parse turns the returned array into TransferVoteResult objects, one per item
 * id.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.TransferNewsItem;

public class TeamTransferVotesRequest extends JsonRemoteRequest<Collection<TransferNewsItem.TransferVoteResult>> {

    /** The user's vote on one of the team's items; null when the request only fetches the counts. */
    private final Long votedId;
    /**
     * Only written into the body when votedId is set; with the counts-only constructor it is false
     * and never read.
     */
    private final boolean like;

    public TeamTransferVotesRequest(ForzaApplication application, Team team) {
        // A null votedId makes buildJsonString use the superclass body, so this form sends no
        // vote.
        this(application, team, null, false);
    }

    /**
     * Sends the user's like or dislike of one item of the team's transfer news, where the counts are
     * read (as MatchPredictionsRequest sends a match vote); the counts come back with it.
     */
    public TeamTransferVotesRequest(ForzaApplication application, Team team, Long votedId, boolean like) {
        super(application, path + team.getId() + path_suffix, false);
        this.votedId = votedId;
        this.like = like;
    }

    @Override
    String buildJsonString() throws IOException {
        // The early return also keeps a null Long from being unboxed by writeNumberField below,
        // which would throw a NullPointerException.
        if (votedId == null) {
            return super.buildJsonString();
        }
        // Produces {"vote":{"id":<item id>,"like":<true or false>}}.
        StringWriter out = new StringWriter();
        JsonGenerator jg = jsonFactory.createGenerator(out);
        jg.writeStartObject();
        jg.writeFieldName("vote");
        jg.writeStartObject();
        jg.writeNumberField("id", votedId);
        jg.writeBooleanField("like", like);
        jg.writeEndObject();
        jg.writeEndObject();
        // Closing the generator flushes its buffered output into the StringWriter; without it
        // toString could return an incomplete body. For votedId 42 and like false the result is
        // {"vote":{"id":42,"like":false}}.
        jg.close();
        return out.toString();
    }

    @Override protected Collection<TransferNewsItem.TransferVoteResult> parse(@Nullable JsonParser parser) throws IOException {
        if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) return new ArrayList<>();
        Collection<TransferNewsItem.TransferVoteResult> collection = new ArrayList<>();
        while (parser.nextToken() == JsonToken.START_OBJECT) {
            TransferNewsItem.TransferVoteResult voteResult = new TransferNewsItem.TransferVoteResult();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // Moves from the field name to its value; a null count is skipped, so the result
                // keeps its default for that count.
                JsonToken token = parser.nextToken();
                if (token == JsonToken.VALUE_NULL) continue;
                if ("id".equals(fieldName)) voteResult.setId(parser.getLongValue());
                else if ("likes".equals(fieldName)) voteResult.setLikeVotes(parser.getIntValue());
                else if ("dislikes".equals(fieldName)) voteResult.setDislikeVotes(parser.getIntValue());
            }
            // Results keep the server's order; each one carries the item id that links it back to
            // a TransferNewsItem.
            collection.add(voteResult);
        }
        return collection;
    }

    private static final String path = "/teams/";
    private static final String path_suffix = "/transfer_rumours/popularity";

}
