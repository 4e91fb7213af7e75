/*
 * Holds a match's score per phase as the API sends it, in public fields Jackson fills from their
 * snake_case keys. Equality and hashing cover all six lists, so two scores differ as soon as any
 * phase differs.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

/**
 * Each phase is a [home, away] pair, or null when the phase was not played.
 */
public class Score {

    /**
     * The score as it stands; for example [2, 1] means home 2, away 1.
     */
    @Nullable
    @JsonProperty("current")
    public List<Integer> current;

    @Nullable
    @JsonProperty("half_time")
    public List<Integer> halfTime;

    @Nullable
    @JsonProperty("full_time")
    public List<Integer> fullTime;

    @Nullable
    @JsonProperty("extra_time")
    public List<Integer> extraTime;

    @Nullable
    @JsonProperty("penalties")
    public List<Integer> penalties;

    @Nullable
    @JsonProperty("aggregate")
    public List<Integer> aggregate;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Score score = (Score) o;
        // Objects.equals compares the lists element by element, so two null phases match but a
        // null phase and an empty list do not.
        return Objects.equals(current, score.current) && Objects.equals(halfTime, score.halfTime)
                && Objects.equals(fullTime, score.fullTime) && Objects.equals(extraTime, score.extraTime)
                && Objects.equals(penalties, score.penalties) && Objects.equals(aggregate, score.aggregate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(current, halfTime, fullTime, extraTime, penalties, aggregate);
    }
}
