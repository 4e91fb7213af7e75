/*
 * One match as received from the API: teams, timing, score, status, tournament and assorted flags
 * and string lists, bound by Jackson from snake_case keys. equals, hashCode and toString all span
 * the same nineteen fields, so a change to any one field changes equality and the hash.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class Match {

    @JsonProperty("id")
    public Long id;

    @JsonProperty("home_team")
    public Team homeTeam;

    @JsonProperty("away_team")
    public Team awayTeam;

    /**
     * Nullable Long, so an unreported attendance stays null rather than 0.
     */
    @JsonProperty("attendance")
    @Nullable
    public Long attendance;

    @JsonProperty("eliminated_side")
    @Nullable
    public EliminatedSide eliminatedSide;

    /**
     * Boxed Booleans; unboxing a missing value into a boolean throws NullPointerException.
     */
    @JsonProperty("has_live_scores")
    public Boolean hasLiveScores;

    @JsonProperty("has_videos")
    public Boolean hasVideos;

    /**
     * Kickoff time wrapped in a TimestampHolder, read from kickoff_at.
     */
    @JsonProperty("kickoff_at")
    public TimestampHolder kickoffAt;

    @JsonProperty("match_time")
    public MatchTime matchTime;

    /**
     * Integers in the received order; list equality compares them position by position.
     */
    @JsonProperty("red_card_count")
    public List<Integer> redCardCount;

    /**
     * Nullable, so a missing round key leaves null.
     */
    @JsonProperty("round")
    @Nullable
    public Integer round;

    /**
     * Nullable Score; callers must check for null before reading it.
     */
    @JsonProperty("score")
    @Nullable
    public Score score;

    @JsonProperty("series")
    @Nullable
    public String series;

    /**
     * stages, disabledFeatures and indicators are plain strings, compared as ordered lists.
     */
    @JsonProperty("stages")
    public List<String> stages;

    @JsonProperty("status")
    public MatchStatus status;

    /**
     * Nullable detail alongside status; both take part in equality.
     */
    @JsonProperty("status_detail")
    @Nullable
    public StatusDetail statusDetail;

    /**
     * Not marked nullable, unlike round or score.
     */
    @JsonProperty("tournament")
    public Tournament tournament;

    @JsonProperty("disabled_features")
    public List<String> disabledFeatures;

    @JsonProperty("indicators")
    public List<String> indicators;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Match match = (Match) o;
        // eliminatedSide, status and statusDetail are compared by identity with ==, and the other
        // sixteen fields with Objects.equals, where two nulls match.
        return Objects.equals(id, match.id) && Objects.equals(homeTeam, match.homeTeam) && Objects.equals(awayTeam, match.awayTeam) && Objects.equals(attendance, match.attendance) && eliminatedSide == match.eliminatedSide && Objects.equals(hasLiveScores, match.hasLiveScores) && Objects.equals(hasVideos, match.hasVideos) && Objects.equals(kickoffAt, match.kickoffAt) && Objects.equals(matchTime, match.matchTime) && Objects.equals(redCardCount, match.redCardCount) && Objects.equals(round, match.round) && Objects.equals(score, match.score) && Objects.equals(series, match.series) && Objects.equals(stages, match.stages) && status == match.status && statusDetail == match.statusDetail && Objects.equals(tournament, match.tournament) && Objects.equals(disabledFeatures, match.disabledFeatures) && Objects.equals(indicators, match.indicators);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, homeTeam, awayTeam, attendance, eliminatedSide, hasLiveScores, hasVideos, kickoffAt, matchTime, redCardCount, round, score, series, stages, status, statusDetail, tournament, disabledFeatures, indicators);
    }

    /**
     * Labels redCardCount as redCards and quotes series; the other values print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "Match{" +
                "id=" + id +
                ", homeTeam=" + homeTeam +
                ", awayTeam=" + awayTeam +
                ", attendance=" + attendance +
                ", eliminatedSide=" + eliminatedSide +
                ", hasLiveScores=" + hasLiveScores +
                ", hasVideos=" + hasVideos +
                ", kickoffAt=" + kickoffAt +
                ", matchTime=" + matchTime +
                ", redCards=" + redCardCount +
                ", round=" + round +
                ", score=" + score +
                ", series='" + series + '\'' +
                ", stages=" + stages +
                ", status=" + status +
                ", statusDetail=" + statusDetail +
                ", tournament=" + tournament +
                ", disabledFeatures=" + disabledFeatures +
                ", indicators=" + indicators +
                '}';
    }

}
