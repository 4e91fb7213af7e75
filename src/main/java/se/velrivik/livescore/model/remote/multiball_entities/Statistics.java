/*
 * Jackson maps a match statistics block onto these public fields, one per snake_case JSON key.
 * Every field is a String, so values are kept exactly as sent and no parsing or arithmetic happens
 * here. equals and hashCode use all ten fields, and toString prints each one in quotes. Because
 * comparison is on text, "5" and "05" count as different statistics even though both read as five.
 * A key missing from the JSON leaves its field null, and two nulls compare as equal.
 */
package se.velrivik.livescore.model.remote.multiball_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class Statistics {
    /**
     * Stored as raw text, so any format the feed uses for possession is kept unchanged.
     */
    @JsonProperty("ball_possession") public String ballPossession;
    @JsonProperty("corner_kicks") public String cornerKicks;
    @JsonProperty("fouls") public String fouls;
    @JsonProperty("free_kicks") public String freeKicks;
    @JsonProperty("goal_kicks") public String goalKicks;
    @JsonProperty("goalkeeper_saves") public String goalkeeperSaves;
    @JsonProperty("offsides") public String offsides;
    @JsonProperty("shots_off_goal") public String shotsOffGoal;
    @JsonProperty("shots_on_goal") public String shotsOnGoal;
    @JsonProperty("throw_ins") public String throwIns;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || Statistics.class != o.getClass()) return false;
        final Statistics that = (Statistics) o;
        // Returns false at the first field whose text differs and true only when all ten match.
        return
                !Objects.equals(ballPossession, that.ballPossession) ||
                !Objects.equals(cornerKicks, that.cornerKicks) ||
                !Objects.equals(fouls, that.fouls) ||
                !Objects.equals(freeKicks, that.freeKicks) ||
                !Objects.equals(goalKicks, that.goalKicks) ||
                !Objects.equals(goalkeeperSaves, that.goalkeeperSaves) ||
                !Objects.equals(offsides, that.offsides) ||
                !Objects.equals(shotsOffGoal, that.shotsOffGoal) ||
                !Objects.equals(shotsOnGoal, that.shotsOnGoal) ||
                !Objects.equals(throwIns, that.throwIns) ? false : true;
    }

    @Override
    public int hashCode() {
        // Uses the same ten fields as equals, so equal statistics hash alike.
        return Objects.hash(ballPossession, cornerKicks, fouls, freeKicks, goalKicks, goalkeeperSaves, offsides, shotsOffGoal, shotsOnGoal, throwIns);
    }

    @Override
    public String toString() {
        // Quotes every value, so a null field prints as 'null'.
        return "Statistics{" +
                "ballPossession='" + ballPossession + '\'' +
                ", cornerKicks='" + cornerKicks + '\'' +
                ", fouls='" + fouls + '\'' +
                ", freeKicks='" + freeKicks + '\'' +
                ", goalKicks='" + goalKicks + '\'' +
                ", goalkeeperSaves='" + goalkeeperSaves + '\'' +
                ", offsides='" + offsides + '\'' +
                ", shotsOffGoal='" + shotsOffGoal + '\'' +
                ", shotsOnGoal='" + shotsOnGoal + '\'' +
                ", throwIns='" + throwIns + '\'' +
                '}';
    }
}
