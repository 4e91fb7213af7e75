/*
 * Holds per-match counting statistics, each as a nullable list of integers. Each field is
 * independent, so one can be null while others are filled. Equality and hashing compare all ten
 * lists element-wise and in order, and a null list never equals an empty one.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class Statistics {

    /**
     * Stored as integers like the other counts, so no fractional values fit here.
     */
    @Nullable
    @JsonProperty("ball_possession")
    public List<Integer> ballPossession;

    @Nullable
    @JsonProperty("corner_kicks")
    public List<Integer> cornerKicks;

    @Nullable
    @JsonProperty("fouls")
    public List<Integer> fouls;

    @Nullable
    @JsonProperty("free_kicks")
    public List<Integer> freeKicks;

    @Nullable
    @JsonProperty("goal_kicks")
    public List<Integer> goalKicks;

    /**
     * The Java name goalkeeperSaves differs from the JSON key "shots_saved", so search for both
     * when tracing this value.
     */
    @Nullable
    @JsonProperty("shots_saved")
    public List<Integer> goalkeeperSaves;

    @Nullable
    @JsonProperty("offsides")
    public List<Integer> offsides;

    /**
     * Bound to "shots_off_target", but toString labels it shotsOffGoal.
     */
    @Nullable
    @JsonProperty("shots_off_target")
    public List<Integer> shotsOffTarget;

    @Nullable
    @JsonProperty("shots_on_target")
    public List<Integer> shotsOnTarget;

    /**
     * JSON key "throwins" has no underscore, unlike most other keys here.
     */
    @Nullable
    @JsonProperty("throwins")
    public List<Integer> throwIns;

    /**
     * Compares the ten lists with Objects.equals in declaration order and stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Statistics that = (Statistics) o;
        return Objects.equals(ballPossession, that.ballPossession) &&
                Objects.equals(cornerKicks, that.cornerKicks) &&
                Objects.equals(fouls, that.fouls) &&
                Objects.equals(freeKicks, that.freeKicks) &&
                Objects.equals(goalKicks, that.goalKicks) &&
                Objects.equals(goalkeeperSaves, that.goalkeeperSaves) &&
                Objects.equals(offsides, that.offsides) &&
                Objects.equals(shotsOffTarget, that.shotsOffTarget) &&
                Objects.equals(shotsOnTarget, that.shotsOnTarget) &&
                Objects.equals(throwIns, that.throwIns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ballPossession, cornerKicks, fouls, freeKicks, goalKicks, goalkeeperSaves, offsides, shotsOffTarget, shotsOnTarget, throwIns);
    }

    /**
     * Two labels differ from the fields: shotsOffTarget prints as shotsOffGoal and shotsOnTarget
     * as shotsOnGoal.
     */
    @Override
    public String toString() {
        return "Statistics{" +
                "ballPossession=" + ballPossession +
                ", cornerKicks=" + cornerKicks +
                ", fouls=" + fouls +
                ", freeKicks=" + freeKicks +
                ", goalKicks=" + goalKicks +
                ", goalkeeperSaves=" + goalkeeperSaves +
                ", offsides=" + offsides +
                ", shotsOffGoal=" + shotsOffTarget +
                ", shotsOnGoal=" + shotsOnTarget +
                ", throwIns=" + throwIns +
                '}';
    }
}
