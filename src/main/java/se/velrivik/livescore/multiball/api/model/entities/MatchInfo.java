/*
 * Holds one match's full detail as a Jackson-mapped value object. JSON fields are bound through
 * @JsonProperty names, often different from the Java names. Fields marked @Nullable may be absent,
 * so readers must null-check them. The object nests other entities, such as teams, tournament,
 * score, match time, stadium and earlier matches, so equality and printing recurse into those
 * types' own equals and toString. It has no constructor or setters: fields are public and written
 * directly, either by the mapper or by callers.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class MatchInfo {

    /**
     * Bound to the JSON key "id", not "match_id"; toString also prints it as "id".
     */
    @JsonProperty("id")
    public Long matchId;

    /**
     * Required side of the fixture; Team.equals compares it field by field, including analytics.
     */
    @JsonProperty("home_team")
    public Team homeTeam;

    @JsonProperty("away_team")
    public Team awayTeam;

    /**
     * May be null when the count is not known; compared with Objects.equals, so two nulls count as
     * equal.
     */
    @Nullable
    @JsonProperty("attendance")
    public Long attendance;

    /**
     * Compared with == in equals, so two instances match only when they hold the same
     * EliminatedSide reference or both are null.
     */
    @Nullable
    @JsonProperty("eliminated_side")
    public EliminatedSide eliminatedSide;

    @JsonProperty("has_live_scores")
    public Boolean hasLiveScores;

    @JsonProperty("has_videos")
    public Boolean hasVideos;

    /**
     * A wrapper type rather than a raw number, so equality depends on TimestampHolder's own
     * equals.
     */
    @JsonProperty("kickoff_at")
    public TimestampHolder kickoffAt;

    @JsonProperty("match_time")
    public MatchTime matchTime;

    /**
     * Bound to "red_card_count"; list equality is element-wise and order-sensitive, so [0, 1] and
     * [1, 0] differ.
     */
    @JsonProperty("red_card_count")
    public List<Integer> redCardCounts;

    @Nullable
    @JsonProperty("round")
    public Integer round;

    @Nullable
    @JsonProperty("score")
    public Score score;

    @Nullable
    @JsonProperty("series")
    public String series;

    /**
     * Plain strings, not an enum, so any value the JSON carries is accepted and kept as-is.
     */
    @JsonProperty("stages")
    public List<String> stages;

    @JsonProperty("status")
    public MatchStatus status;

    /**
     * Optional finer state alongside status; compared with == in equals, which suffices for enum
     * constants and nulls.
     */
    @Nullable
    @JsonProperty("status_detail")
    public StatusDetail statusDetail;

    @JsonProperty("tournament")
    public Tournament tournament;

    @JsonProperty("disabled_features")
    public List<String> disabledFeatures;

    /**
     * Nested Match objects; their equals and hashCode are used whenever this object is compared.
     */
    @JsonProperty("previous_meetings")
    public List<Match> previousMeetings;

    @JsonProperty("other_leg")
    public Match otherLeg;

    /**
     * A list of floats with no fixed length enforced here; null and an empty list are not equal.
     */
    @Nullable
    @JsonProperty("average_squad_age")
    public List<Float> averageSquadAge;

    @Nullable
    @JsonProperty("average_squad_height")
    public List<Float> averageSquadHeight;

    @Nullable
    @JsonProperty("stadium")
    public Stadium stadium;

    @Nullable
    @JsonProperty("main_referee_name")
    public String mainRefereeName;

    @Nullable
    @JsonProperty("managers")
    public Managers managers;

    /**
     * Keyed by string with a list of strings per key; map equality ignores key order but compares
     * each value list in order.
     */
    @Nullable
    @JsonProperty("forms")
    public Map<String, List<String>> forms;

    /**
     * Short-circuits on identity, then rejects null and subclasses via getClass(), then compares
     * field by field with null-safe Objects.equals, or == for the status fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchInfo matchInfo = (MatchInfo) o;
        return Objects.equals(matchId, matchInfo.matchId) &&
                Objects.equals(homeTeam, matchInfo.homeTeam) &&
                Objects.equals(awayTeam, matchInfo.awayTeam) &&
                Objects.equals(attendance, matchInfo.attendance) &&
                eliminatedSide == matchInfo.eliminatedSide &&
                Objects.equals(hasLiveScores, matchInfo.hasLiveScores) &&
                Objects.equals(hasVideos, matchInfo.hasVideos) &&
                Objects.equals(kickoffAt, matchInfo.kickoffAt) &&
                Objects.equals(matchTime, matchInfo.matchTime) &&
                Objects.equals(redCardCounts, matchInfo.redCardCounts) &&
                Objects.equals(round, matchInfo.round) &&
                Objects.equals(score, matchInfo.score) &&
                Objects.equals(series, matchInfo.series) &&
                Objects.equals(stages, matchInfo.stages) &&
                status == matchInfo.status &&
                statusDetail == matchInfo.statusDetail &&
                Objects.equals(tournament, matchInfo.tournament) &&
                Objects.equals(disabledFeatures, matchInfo.disabledFeatures) &&
                Objects.equals(previousMeetings, matchInfo.previousMeetings) &&
                Objects.equals(otherLeg, matchInfo.otherLeg) &&
                Objects.equals(averageSquadAge, matchInfo.averageSquadAge) &&
                Objects.equals(averageSquadHeight, matchInfo.averageSquadHeight) &&
                Objects.equals(stadium, matchInfo.stadium) &&
                Objects.equals(mainRefereeName, matchInfo.mainRefereeName) &&
                Objects.equals(managers, matchInfo.managers) &&
                Objects.equals(forms, matchInfo.forms);
    }

    /**
     * Objects.hash feeds the listed fields into the 31-multiplier formula and treats a null field
     * as 0, so unset fields never throw here.
     */
    @Override
    public int hashCode() {
        return Objects.hash(matchId, homeTeam, awayTeam, attendance, eliminatedSide, hasLiveScores, hasVideos, kickoffAt, matchTime, redCardCounts, round, score, series, stages, status, statusDetail, tournament, disabledFeatures, previousMeetings, otherLeg, averageSquadAge, averageSquadHeight, stadium, mainRefereeName, managers);
    }

    /**
     * String-valued fields series and mainRefereeName are wrapped in single quotes, so a null
     * prints as 'null'; the red-card list is printed under the label redCards.
     */
    @Override
    public String toString() {
        return "MatchInfo{" +
                "id=" + matchId +
                ", homeTeam=" + homeTeam +
                ", awayTeam=" + awayTeam +
                ", attendance=" + attendance +
                ", eliminatedSide=" + eliminatedSide +
                ", hasLiveScores=" + hasLiveScores +
                ", hasVideos=" + hasVideos +
                ", kickoffAt=" + kickoffAt +
                ", matchTime=" + matchTime +
                ", redCards=" + redCardCounts +
                ", round=" + round +
                ", score=" + score +
                ", series='" + series + '\'' +
                ", stages=" + stages +
                ", status=" + status +
                ", statusDetail=" + statusDetail +
                ", tournament=" + tournament +
                ", disabledFeatures=" + disabledFeatures +
                ", previousMeetings=" + previousMeetings +
                ", otherLeg=" + otherLeg +
                ", averageSquadAge=" + averageSquadAge +
                ", averageSquadHeight=" + averageSquadHeight +
                ", stadium=" + stadium +
                ", mainRefereeName='" + mainRefereeName + '\'' +
                ", managers=" + managers +
                ", forms=" + forms +
                '}';
    }
}
