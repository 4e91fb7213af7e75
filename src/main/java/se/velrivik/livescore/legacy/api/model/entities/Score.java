package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import se.velrivik.livescore.legacy.api.deserializers.ScoreDeserializer;

/**
 * Immutable home and away goal counts, read from JSON through ScoreDeserializer from a "home:away"
 * string and built in bulk by initWithHashMap from a map of such strings. It formats itself as
 * "home - away" and can give the difference between two scores.
 */
@JsonDeserialize(using = ScoreDeserializer.class)
public class Score implements Serializable {
    public static final int INVALID_SCORE = -1;

    private static final long serialVersionUID = 8409627717285351871L;

    private final int homeTeamGoals;
    private final int awayTeamGoals;

    public Score(int homeTeamGoals, int awayTeamGoals) {
        this.homeTeamGoals = homeTeamGoals;
        this.awayTeamGoals = awayTeamGoals;
    }

    public static HashMap<String,Score> initWithHashMap(HashMap<String,String> hashMap) {
        HashMap<String,Score> resultHashMap = new HashMap<String, Score>();

        // Null values are skipped; a value that does not parse, such as "2" or "2:x", prints its
        // stack trace and its key is left out, so the result can hold fewer keys than the input.
        for(String key : hashMap.keySet()) {
            String string = hashMap.get(key);

            if (string != null) {
                String[] scoreSubStrings = string.split(":");

                try {
                    Integer homeTeamGoals = Integer.valueOf(scoreSubStrings[0]);
                    Integer awayTeamGoals = Integer.valueOf(scoreSubStrings[1]);

                    resultHashMap.put(key, new Score(homeTeamGoals, awayTeamGoals));
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (IndexOutOfBoundsException iobe) {
                    iobe.printStackTrace();
                }
            }
        }

        return resultHashMap;
    }

    public int getAwayTeamGoals() {
        return awayTeamGoals;
    }

    public String getFormattedString() {

        // Score(2, 1) gives "2 - 1"; the default locale decides which digits are used.
        return String.format(Locale.getDefault(), "%d - %d", homeTeamGoals, awayTeamGoals);
    }

    public int getHomeTeamGoals() {
        return homeTeamGoals;
    }

    public Score subtract(Score score) {
        // Each side is subtracted on its own with no floor at zero: (3, 1) minus (1, 1) gives (2,
        // 0); a null argument throws NullPointerException.
        int homeGoals = this.homeTeamGoals - score.homeTeamGoals;
        int awayGoals = this.awayTeamGoals - score.awayTeamGoals;
        return new Score(homeGoals, awayGoals);
    }

    @Override
    public String toString() {
        return getFormattedString();
    }
}
