/*
 * Jackson reads a JSON string "home:away" into a Score, and an empty string gives null.
 * initWithHashMap keeps only the entries whose text parses as a score.
 */
package se.velrivik.livescore.legacy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;

import org.junit.Test;

import se.velrivik.livescore.legacy.api.model.entities.Score;

public class ScoreParsingTest {

    @Test
    public void legacyJsonScoreIsReadAsHomeThenAway() throws Exception {
        Score score = new ObjectMapper().readValue("\"3:1\"", Score.class);
        assertEquals(3, score.getHomeTeamGoals());
        assertEquals(1, score.getAwayTeamGoals());
        assertNull(new ObjectMapper().readValue("\"\"", Score.class));
    }

    @Test
    public void malformedScoresAreLeftOutOfTheMap() {
        HashMap<String, String> raw = new HashMap<>();
        raw.put("full_time", "2:2");
        raw.put("half_time", "x");
        raw.put("extra", "4");
        HashMap<String, Score> scores = Score.initWithHashMap(raw);
        // "x" and "4", which has no colon, are dropped. Only "2:2" remains, so the size is 1.
        assertEquals(1, scores.size());
        assertEquals(2, scores.get("full_time").getAwayTeamGoals());
        assertFalse(scores.containsKey("half_time"));
    }
}
