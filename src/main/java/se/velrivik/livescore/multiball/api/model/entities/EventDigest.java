/*
 * Summary of a lineup player's match events: goal and own-goal counts plus card and substitution
 * details, compared and hashed over all four fields.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class EventDigest {

    /**
     * Boxed counts, so a missing key yields null rather than 0.
     */
    @JsonProperty("goal_count")
    public Integer goalCount;

    @JsonProperty("own_goal_count")
    public Integer ownGoalCount;

    @JsonProperty("card")
    public Card card;

    @JsonProperty("substitution")
    public Substitution substitution;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventDigest that = (EventDigest) o;
        return Objects.equals(goalCount, that.goalCount) && Objects.equals(ownGoalCount, that.ownGoalCount) && Objects.equals(card, that.card) && Objects.equals(substitution, that.substitution);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goalCount, ownGoalCount, card, substitution);
    }

    /**
     * Labels differ from the JSON keys, e.g. goals for goal_count, and card and substitution are
     * wrapped in single quotes even though they are objects.
     */
    @Override
    public String toString() {
        return "EventDigest{" +
                "goals=" + goalCount +
                ", ownGoals=" + ownGoalCount +
                ", card='" + card + '\'' +
                ", substitution='" + substitution + '\'' +
                '}';
    }
}
