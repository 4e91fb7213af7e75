/*
 * Holds one match as read from JSON by Jackson, mapping each snake_case key onto a field with
 * plain getters and setters. Keys absent from the input leave their fields null, and nothing is
 * validated. The two timestamps arrive as strings and become Date values through Util.parseIsoDate
 * in dedicated setters. The nested coverage object is read into JsonCoverage and reduced at once
 * to a single Match.SpecialCoverageType, so only that enum is kept on the match.
 */
package se.velrivik.livescore.activities.playofftree;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Date;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Match;

public class JsonMatch extends IdObject {
    @JsonProperty("team1_id") private Long homeTeamId;
    @JsonProperty("team2_id") private Long awayTeamId;
    @JsonProperty("tournament_id") private Long tournamentId;
    @JsonProperty("kickof_at") private Date kickOffAt;
    @JsonProperty("ht_score") private String halfTimeScore;
    @JsonProperty("ft_score") private String fullTimeScore;
    @JsonProperty("current_score") private String currentScore;
    @JsonProperty("overtime_score") private String overtimeScore;
    @JsonProperty("normaltime_score") private String normaltimeScore;
    @JsonProperty("round") private Integer round;
    @JsonProperty("canceled") private Boolean canceled;
    @JsonProperty("postponed") private Boolean postponed;
    @JsonProperty("live_period_start") private Date livePeriodStart;
    @JsonProperty("live_status") private String liveStatus;
    /**
     * Filled from the coverage key by setCoverageFromJson below, which stores a value in only
     * three cases; otherwise it stays null unless a caller sets it directly.
     */
    @JsonProperty("coverage") private Match.SpecialCoverageType specialCoverageType;
    @JsonProperty("winner") private Integer winner;
    @JsonProperty("aggregated_winner") private Integer aggregatedWinner;
    @JsonProperty("round_name_id") private Long roundNameId;
    @JsonProperty("red_card_counts") private Integer[] redCardCounts;
    @JsonProperty("unique_tournament_id") private Long uniqueTournamentId;

    public Long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public Long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(Long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public Date getKickOffAt() {
        return kickOffAt;
    }

    /**
     * Jackson passes the raw kickof_at string through this overload and stores what
     * Util.parseIsoDate returns. The Date overload below is unannotated and serves callers that
     * already hold a Date.
     */
    @JsonSetter("kickof_at")
    public void setKickOffAt(String dateString) {
        // Whatever parseIsoDate returns for this string is stored as is, so an earlier kickoff
        // value is always overwritten, even when parsing yields nothing usable.
        this.kickOffAt = Util.parseIsoDate(dateString);
    }

    public void setKickOffAt(Date kickOffAt) {
        this.kickOffAt = kickOffAt;
    }

    public String getHalfTimeScore() {
        return halfTimeScore;
    }

    public void setHalfTimeScore(String halfTimeScore) {
        this.halfTimeScore = halfTimeScore;
    }

    public String getFullTimeScore() {
        return fullTimeScore;
    }

    public void setFullTimeScore(String fullTimeScore) {
        this.fullTimeScore = fullTimeScore;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public String getOvertimeScore() {
        return overtimeScore;
    }

    public void setOvertimeScore(String overtimeScore) {
        this.overtimeScore = overtimeScore;
    }

    public String getNormaltimeScore() {
        return normaltimeScore;
    }

    public void setNormaltimeScore(String normaltimeScore) {
        this.normaltimeScore = normaltimeScore;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    public Boolean getCanceled() {
        return canceled;
    }

    public void setCanceled(Boolean canceled) {
        this.canceled = canceled;
    }

    public Boolean getPostponed() {
        return postponed;
    }

    public void setPostponed(Boolean postponed) {
        this.postponed = postponed;
    }

    public Date getLivePeriodStart() {
        return livePeriodStart;
    }

    /**
     * Jackson passes the raw live_period_start string here, stored via Util.parseIsoDate. The Date
     * setter below is for callers that already hold a Date.
     */
    @JsonSetter("live_period_start")
    public void setLivePeriodStartFromString(String dateString) {
        // Same overwrite rule as the kickoff setter: the parsed result replaces any earlier value.
        livePeriodStart = Util.parseIsoDate(dateString);
    }

    public void setLivePeriodStart(Date livePeriodStart) {
        this.livePeriodStart = livePeriodStart;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public Match.SpecialCoverageType getSpecialCoverageType() {
        return specialCoverageType;
    }

    public void setSpecialCoverageType(Match.SpecialCoverageType specialverageType) {
        this.specialCoverageType = specialverageType;
    }

    /**
     * Checks in a fixed order: no livescore gives NO_LIVE_UPDATES, a delay warning gives
     * LATE_MATCH_EVENT, and livescore 1 without the uncertain flag gives EXTENDED_COVERAGE. Order
     * matters, so {livescore: 1, delay_warning: true} yields LATE_MATCH_EVENT rather than
     * EXTENDED_COVERAGE. Any other case, such as livescore 2 or livescore 1 with uncertain true,
     * leaves the previous value, null by default.
     */
    @JsonSetter("coverage")
    public void setCoverageFromJson(JsonCoverage coverage) {
        // A coverage object without livescore counts as no live updates, even if delay_warning or
        // uncertain is also set.
        if (coverage.getLivescore() == null) {
            setSpecialCoverageType(Match.SpecialCoverageType.NO_LIVE_UPDATES);
        } else if (coverage.isDelayWarning()) {
            setSpecialCoverageType(Match.SpecialCoverageType.LATE_MATCH_EVENT);
        } else if (coverage.getLivescore() == 1 && !coverage.isUncertain()) {
            setSpecialCoverageType(Match.SpecialCoverageType.EXTENDED_COVERAGE);
        }
    }

    public Integer getWinner() {
        return winner;
    }

    public void setWinner(Integer winner) {
        this.winner = winner;
    }

    public Integer getAggregatedWinner() {
        return aggregatedWinner;
    }

    public void setAggregatedWinner(Integer aggregatedWinner) {
        this.aggregatedWinner = aggregatedWinner;
    }

    public Long getRoundNameId() {
        return roundNameId;
    }

    public void setRoundNameId(Long roundNameId) {
        this.roundNameId = roundNameId;
    }

    public Integer[] getRedCardCounts() {
        return redCardCounts;
    }

    public void setRedCardCounts(Integer[] redCardCounts) {
        this.redCardCounts = redCardCounts;
    }

    public Long getUniqueTournamentId() {
        return uniqueTournamentId;
    }

    public void setUniqueTournamentId(Long uniqueTournamentId) {
        this.uniqueTournamentId = uniqueTournamentId;
    }

    /**
     * Holds the raw coverage object only long enough for setCoverageFromJson to read it; the match
     * keeps the derived enum, not this object.
     */
    @JsonTypeName("coverage")
    static class JsonCoverage {
        /**
         * The no-argument constructor lets Jackson create the nested object before filling its
         * fields.
         */
        public JsonCoverage() {
        }
        @JsonProperty("livescore") private Integer livescore;
        @JsonProperty("delay_warning") private Boolean delayWarning;
        @JsonProperty("uncertain") private Boolean uncertain;

        public Integer getLivescore() {
            return livescore;
        }

        public void setLivescore(Integer livescore) {
            this.livescore = livescore;
        }

        /**
         * Treats a missing uncertain flag as false, so the result is never null even though the
         * return type is Boolean.
         */
        public Boolean isUncertain() {
            return uncertain != null && uncertain;
        }

        public void setUncertain(Boolean uncertain) {
            this.uncertain = uncertain;
        }

        /**
         * Same null-as-false rule, which lets setCoverageFromJson test the flag directly without
         * its own null check.
         */
        public Boolean isDelayWarning() {
            return delayWarning != null && delayWarning;
        }

        public void setDelayWarning(Boolean delayWarning) {
            this.delayWarning = delayWarning;
        }
    }

}
