/*
 * Fetches the predictions for one match and, when a prediction is given, sends it in the request
 * body. With a prediction, the body is built here as a small JSON object; without one, the base
 * class builds it. The response object's "1", "x" and "2" keys become the three integer values of
 * a MatchPredictionHelper.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.MatchPredictionHelper;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class MatchPredictionsRequest extends JsonRemoteRequest<MatchPredictionHelper> {

    /**
     * Null when only reading predictions; buildJsonString then defers to the base class.
     */
    private final MatchPredictionHelper.MatchPrediction prediction;

    public MatchPredictionsRequest(ForzaApplication application, Match match) {
        this(application, match, null);
    }

    public MatchPredictionsRequest(ForzaApplication application, Match match, MatchPredictionHelper.MatchPrediction prediction) {
        // The path needs match.getId(), so a null match fails here with a NullPointerException.
        super(application, "/matches/" + match.getId() + "/predictions", false);
        this.prediction = prediction;
    }

    @Override
    String buildJsonString() throws IOException {
        if (prediction == null) {
            return super.buildJsonString();
        } else {
            // Writes {"prediction":{"outcome":"..."}} with the text from prediction.getString();
            // closing the generator flushes it into the StringWriter before the text is returned.
            StringWriter out = new StringWriter();
            JsonGenerator jg = jsonFactory.createGenerator(out);
            jg.writeStartObject();
            jg.writeFieldName("prediction");
            jg.writeStartObject();
            jg.writeStringField("outcome", prediction.getString());
            jg.writeEndObject();
            jg.writeEndObject();
            jg.close();
            return out.toString();
        }
    }

    @Override
    protected MatchPredictionHelper parse(JsonParser jp) throws IOException {
        if (jp != null && jp.nextToken() == JsonToken.START_OBJECT) {
            MatchPredictionHelper predictions = new MatchPredictionHelper();
            // Each pass keeps the field name and steps to its value, skipping nested values whole
            // and ignoring nulls, so a null entry leaves that value unset.
            while(jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                JsonToken token = jp.nextToken();
                if (token == JsonToken.START_ARRAY || token == JsonToken.START_OBJECT) {
                    jp.skipChildren();
                    continue;
                }
                if (token == JsonToken.VALUE_NULL) {
                    continue;
                }
                // For {"1": 45, "x": 25, "2": 30} this sets 45, 25 and 30; other keys are ignored.
                if ("1".equals(fieldName)) {
                    predictions.setP1(jp.getIntValue());
                } else if ("x".equals(fieldName)) {
                    predictions.setpX(jp.getIntValue());
                } else if ("2".equals(fieldName)) {
                    predictions.setP2(jp.getIntValue());
                }
            }
            return predictions;
        }
        // A null parser or a non-object body gives an empty helper rather than null.
        return new MatchPredictionHelper();
    }
}
