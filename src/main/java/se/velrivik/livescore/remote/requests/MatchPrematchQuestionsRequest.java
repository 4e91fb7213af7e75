/*
 * Fetches a match's pre-match questions and parses the JSON token by token into ForzaQuestion
 * objects, each tied to the match given to the constructor. parse expects an outer object and
 * skips tokens up to the first array start. It then reads one question per object in that array,
 * including the nested sponsor, answers and conditions. Fields whose value is null are passed
 * over.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.ForzaQuestion;
import se.velrivik.livescore.model.remote.Match;

public class MatchPrematchQuestionsRequest extends JsonRemoteRequest<Collection<ForzaQuestion>> {

	/**
	 * Used only as the context set on every parsed question.
	 */
	private final Match match;

    public MatchPrematchQuestionsRequest(ForzaApplication app, Match match) {
        super(app, "/matches/"+match.getId()+"/questions");

	    this.match = match;
    }

    @Override
    protected Collection<ForzaQuestion> parse(@Nullable JsonParser parser) throws IOException {

        // A null parser, or a body that is not an object, gives an empty list.
        if (parser == null || parser.nextToken() != JsonToken.START_OBJECT) {
            return new ArrayList<ForzaQuestion>();
        }

        Collection<ForzaQuestion> questions = new ArrayList<ForzaQuestion>();

	    JsonToken token;
	    while ((token = parser.nextToken()) != JsonToken.START_ARRAY && token != null);
	    if (token == null) {
		    return questions;
	    }

        // The loop ends on the array's END_ARRAY, or on any other token that is not an object
        // start.
        while (parser.nextToken() == JsonToken.START_OBJECT) {

	        ForzaQuestion question = new ForzaQuestion();
	        question.setContext(match);

	        // Each pass reads a field name and then moves onto its value; for a null value,
	        // nothing past the null is consumed.
	        while (parser.nextToken() != JsonToken.END_OBJECT) {
		        String name = parser.getCurrentName();
		        if (parser.nextToken() != JsonToken.VALUE_NULL) {
			        if ("id".equals(name)) {
				        question.setId(Long.valueOf(parser.getLongValue()));
			        } else if ("body".equals(name)) {
				        question.setBody(parser.getText());
			        } else if ("kind".equals(name)) {
				        question.setKind(ForzaQuestion.Kind.fromServerName(parser.getText()));
			        } else if ("sponsor".equals(name)) {
				        ForzaQuestion.Sponsor sponsor = new ForzaQuestion.Sponsor();
				        // Inside sponsor only id is kept; other scalar fields are read and
				        // dropped.
				        while (parser.nextToken() != JsonToken.END_OBJECT) {
					        String fn = parser.getCurrentName();
					        if (parser.nextToken() != JsonToken.VALUE_NULL) {
						        if ("id".equals(fn)) {
							        sponsor.setId(parser.getLongValue());
						        }
					        }
				        }
				        question.setSponsor(sponsor);
			        } else if ("answers".equals(name)) {
				        // Answers are read until the token after an answer object is not
				        // START_OBJECT, normally the array's END_ARRAY.
				        Collection<ForzaQuestion.Answer> answers = Collections.synchronizedList(new ArrayList<ForzaQuestion.Answer>());
				        while (parser.nextToken() == JsonToken.START_OBJECT) {
					        ForzaQuestion.Answer answer = new ForzaQuestion.Answer();
					        while (parser.nextToken() != JsonToken.END_OBJECT) {
						        String fn = parser.getCurrentName();
						        if (parser.nextToken() != JsonToken.VALUE_NULL) {
							        if ("id".equals(fn)) {
								        answer.setId(Long.valueOf(parser.getLongValue()));
							        } else if ("body".equals(fn)) {
								        answer.setBody(parser.getText());
							        } else if ("sentiment".equals(fn)) {
								        answer.setSentiment(ForzaQuestion.Sentiment.fromServerName(parser.getText()));
							        }
						        }
					        }
					        answers.add(answer);
				        }
				        question.setAnswers(answers);
			        } else if ("conditions".equals(name)) {
				        Collection<ForzaQuestion.Condition> conditions = new ArrayList<ForzaQuestion.Condition>();
				        // The text of each array element is mapped through
				        // Condition.fromServerName until END_ARRAY is reached.
				        while (parser.nextToken() != JsonToken.END_ARRAY) {
					        conditions.add(ForzaQuestion.Condition.fromServerName(parser.getText()));
				        }
				        question.setConditions(conditions);
			        } else if ("published".equals(name)) {
				        question.setPublished(parser.getBooleanValue());
			        } else if ("open_at".equals(name)) {
						// open_at becomes the publish time and close_at the answer deadline, both
						// converted by the inherited getDate.
						question.setPublishAt(getDate(parser));
			        } else if ("close_at".equals(name)) {
				        question.setAnswerUntil(getDate(parser));
			        }
		        }
	        }

            questions.add(question);
        }

        return questions;
    }

}
