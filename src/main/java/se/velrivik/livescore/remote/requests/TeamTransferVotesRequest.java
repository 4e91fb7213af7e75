package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.TransferNewsItem;

/**
 * Fetches like and dislike counts for each transfer rumour of one team.
 */
public class TeamTransferVotesRequest extends JsonRemoteRequest<Collection<TransferNewsItem.TransferVoteResult>> {

    public TeamTransferVotesRequest(ForzaApplication application, Team team) {
        // For team id 42 the path is "/teams/42/transfer_rumours/popularity".
        super(application, path + team.getId() + path_suffix, false);
    }

    @Override protected Collection<TransferNewsItem.TransferVoteResult> parse(@Nullable JsonParser parser) throws IOException {
        // No parser or a non-array body yields an empty list.
        if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) return new ArrayList<>();
        Collection<TransferNewsItem.TransferVoteResult> collection = new ArrayList<>();
        while (parser.nextToken() == JsonToken.START_OBJECT) {
            TransferNewsItem.TransferVoteResult voteResult = new TransferNewsItem.TransferVoteResult();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                JsonToken token = parser.nextToken();
                // Null values are skipped, so a missing count keeps the default of a new
                // TransferVoteResult.
                if (token == JsonToken.VALUE_NULL) continue;
                if ("id".equals(fieldName)) voteResult.setId(parser.getLongValue());
                else if ("likes".equals(fieldName)) voteResult.setLikeVotes(parser.getIntValue());
                else if ("dislikes".equals(fieldName)) voteResult.setDislikeVotes(parser.getIntValue());
            }
            // Every object is added, even one that carried none of the known fields.
            collection.add(voteResult);
        }
        return collection;
    }

    private static final String path = "/teams/";
    private static final String path_suffix = "/transfer_rumours/popularity";

}
