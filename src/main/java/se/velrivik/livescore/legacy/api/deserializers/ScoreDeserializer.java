/*
 * Jackson deserializer for Score, applied through the annotation on Score, that parses a string
 * such as "2:1" into Score(2, 1).
 */
package se.velrivik.livescore.legacy.api.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import se.velrivik.livescore.legacy.api.model.entities.Score;

public class ScoreDeserializer extends StdDeserializer<Score> {

    public ScoreDeserializer() {
        super(Score.class);
    }

    @Override
    public Score deserialize(JsonParser parser, DeserializationContext deserializer) throws IOException {
        String score = parser.getValueAsString();
        // A JSON null, any token with no string value, and the empty string all give null instead
        // of a Score.
        if (score == null || score.isEmpty()){
            return null;
        }
        // Scores arrive as "home:away"
        String scores[] = score.split(":");
        // A value without a colon makes scores[1] throw, non-numeric parts throw
        // NumberFormatException, and text after a second colon is ignored.
        int homeScore = Integer.parseInt(scores[0]);
        int awayScore = Integer.parseInt(scores[1]);
        return new Score(homeScore, awayScore);
    }
}
