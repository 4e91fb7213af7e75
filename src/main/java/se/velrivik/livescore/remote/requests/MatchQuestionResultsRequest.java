/*
 * Fetches a match's question results and maps each question id to its answers with their vote
 * counts. The body must be a top-level array of objects; anything else gives an empty map.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.ForzaQuestion;
import se.velrivik.livescore.model.remote.Match;

public class MatchQuestionResultsRequest extends JsonRemoteRequest<LongSparseArray<Collection<ForzaQuestion.Answer>>> {

    public MatchQuestionResultsRequest(ForzaApplication app, Match match) {
        super(app, "/matches/"+match.getId()+"/questions/results");
    }

    @Override
    protected LongSparseArray<Collection<ForzaQuestion.Answer>> parse(@Nullable JsonParser parser) throws IOException {

        if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) {
            return new LongSparseArray<Collection<ForzaQuestion.Answer>>();
        }

        LongSparseArray<Collection<ForzaQuestion.Answer>> answers = new LongSparseArray<Collection<ForzaQuestion.Answer>>();

        while (parser.nextToken() == JsonToken.START_OBJECT) {

	        // Reset to 0 for each object. Answers are stored under whatever id has been read so
	        // far, so an object that lists answers before id files them under 0.
	        Long id = 0L;

            while (parser.nextToken() != JsonToken.END_OBJECT) {
		        String name = parser.getCurrentName();
		        if (parser.nextToken() != JsonToken.VALUE_NULL) {
			        if ("id".equals(name)) {
				        id = Long.valueOf(parser.getLongValue());
			        } else if ("answers".equals(name)) {
			        	Collection<ForzaQuestion.Answer> qa = new ArrayList<ForzaQuestion.Answer>();
				        while (parser.nextToken() == JsonToken.START_OBJECT) {
					        ForzaQuestion.Answer ac = new ForzaQuestion.Answer();
					        while (parser.nextToken() != JsonToken.END_OBJECT) {
						        String fn = parser.getCurrentName();
						        if (parser.nextToken() != JsonToken.VALUE_NULL) {
							        if ("id".equals(fn)) {
								        ac.setId(Long.valueOf(parser.getLongValue()));
							        } else if ("votes".equals(fn)) {
								        // getIntValue throws when the number does not fit in an
								        // int.
								        ac.setVotes(parser.getIntValue());
							        }
						        }
					        }
					        qa.add(ac);
				        }
				        // put replaces any earlier entry with the same key, so a repeated question
				        // id keeps only its last answers list.
				        answers.put(id, qa);
			        }
		        }
	        }
        }

        return answers;
    }

}
