/*
 * Holds one match as read from a JSON response: each field is bound to a JSON key by its
 * SerializedName annotation, so Gson fills it by reflection when the response is parsed. The class
 * does no parsing or checking of its own; scores stay as the raw strings sent, and dates are
 * turned into Date objects by whatever Gson date handling the caller configured. Primitive fields
 * keep 0 or false when their key is absent, while object fields stay null. Setters and getters
 * only read and write the fields, and toString prints every field for logging.
 */
package se.velrivik.livescore.model.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class MatchResponse {
    /**
     * Nested object parsed with the same annotation rules as this class.
     */
    @SerializedName("coverage")
    private Coverage coverage;
    @SerializedName("live_period_start")
    private Date livePeriodStart;
    @SerializedName("unique_tournament_id")
    private long uniqueTournamentId;
    /**
     * Kept as text exactly as received; no score is split into numbers here.
     */
    @SerializedName("ft_score")
    private String ftScore;
    @SerializedName("tournament_id")
    private long tournamentId;
    @SerializedName("canceled")
    private boolean canceled;
    @SerializedName("normaltime_score")
    private String normaltimeScore;
    /**
     * Null when the key is missing; the list is not checked for length or null entries.
     */
    @SerializedName("red_card_counts")
    private List<Integer> redCardCounts;
    /**
     * Kept as the raw number from the response; its meaning is not interpreted in this class.
     */
    @SerializedName("winner")
    private int winner;
    @SerializedName("ht_score")
    private String htScore;
    /**
     * The key must match the response's key spelling exactly, or the field is left null.
     */
    @SerializedName("kickof_at")
    private Date kickofAt;
    @SerializedName("round")
    private int round;
    @SerializedName("current_score")
    private String currentScore;
    @SerializedName("videos_count")
    private int videosCount;
    @SerializedName("id")
    private long id;
    @SerializedName("aggregated_winner")
    private int aggregatedWinner;
    @SerializedName("team1_id")
    private long team1Id;
    @SerializedName("postponed")
    private boolean postponed;
    @SerializedName("team2_id")
    private long team2Id;
    /**
     * Parsed as a boolean, so the JSON value must be true or false for Gson to accept it.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("live_status")
    private String liveStatus;
    @SerializedName("overtime_score")
    private String overtimeScore;
    @SerializedName("round_name_id")
    private long roundNameId;
    /**
     * Stays 0 when the response has no previous_leg_id.
     */
    @SerializedName("previous_leg_id")
    private long previousLegId;

    public void setCoverage(Coverage coverage) {
        this.coverage = coverage;
    }

    public Coverage getCoverage() {
        return coverage;
    }

    public void setLivePeriodStart(Date livePeriodStart) {
        this.livePeriodStart = livePeriodStart;
    }

    public Date getLivePeriodStart() {
        return livePeriodStart;
    }

    public void setUniqueTournamentId(long uniqueTournamentId) {
        this.uniqueTournamentId = uniqueTournamentId;
    }

    public long getUniqueTournamentId() {
        return uniqueTournamentId;
    }

    public void setFtScore(String ftScore) {
        this.ftScore = ftScore;
    }

    public String getFtScore() {
        return ftScore;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setNormaltimeScore(String normaltimeScore) {
        this.normaltimeScore = normaltimeScore;
    }

    public String getNormaltimeScore() {
        return normaltimeScore;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show through the getter.
     */
    public void setRedCardCounts(List<Integer> redCardCounts) {
        this.redCardCounts = redCardCounts;
    }

    /**
     * Returns the stored list, not a copy; edits here change this object.
     */
    public List<Integer> getRedCardCounts() {
        return redCardCounts;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public int getWinner() {
        return winner;
    }

    public void setHtScore(String htScore) {
        this.htScore = htScore;
    }

    public String getHtScore() {
        return htScore;
    }

    public void setKickofAt(Date kickofAt) {
        this.kickofAt = kickofAt;
    }

    public Date getKickofAt() {
        return kickofAt;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getRound() {
        return round;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setAggregatedWinner(int aggregatedWinner) {
        this.aggregatedWinner = aggregatedWinner;
    }

    public int getAggregatedWinner() {
        return aggregatedWinner;
    }

    public void setTeam1Id(long team1Id) {
        this.team1Id = team1Id;
    }

    public long getTeam1Id() {
        return team1Id;
    }

    public void setPostponed(boolean postponed) {
        this.postponed = postponed;
    }

    public boolean isPostponed() {
        return postponed;
    }

    public void setTeam2Id(long team2Id) {
        this.team2Id = team2Id;
    }

    public long getTeam2Id() {
        return team2Id;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setOvertimeScore(String overtimeScore) {
        this.overtimeScore = overtimeScore;
    }

    public String getOvertimeScore() {
        return overtimeScore;
    }

    public void setRoundNameId(long roundNameId) {
        this.roundNameId = roundNameId;
    }

    public long getRoundNameId() {
        return roundNameId;
    }

    public void setPreviousLegId(long previousLegId) {
        this.previousLegId = previousLegId;
    }

    public long getPreviousLegId() {
        return previousLegId;
    }

    /**
     * String fields are wrapped in single quotes and others are not, so a null ftScore prints as
     * ftScore='null' while a null coverage prints as coverage=null; coverage and the dates use
     * their own toString.
     */
    @Override
    public String toString() {
        return "MatchResponse{" +
                "coverage=" + coverage +
                ", livePeriodStart=" + livePeriodStart +
                ", uniqueTournamentId=" + uniqueTournamentId +
                ", ftScore='" + ftScore + '\'' +
                ", tournamentId=" + tournamentId +
                ", canceled=" + canceled +
                ", normaltimeScore='" + normaltimeScore + '\'' +
                ", redCardCounts=" + redCardCounts +
                ", winner=" + winner +
                ", htScore='" + htScore + '\'' +
                ", kickofAt=" + kickofAt +
                ", round=" + round +
                ", currentScore='" + currentScore + '\'' +
                ", videosCount=" + videosCount +
                ", id=" + id +
                ", aggregatedWinner=" + aggregatedWinner +
                ", team1Id=" + team1Id +
                ", postponed=" + postponed +
                ", team2Id=" + team2Id +
                ", status=" + status +
                ", liveStatus='" + liveStatus + '\'' +
                ", overtimeScore='" + overtimeScore + '\'' +
                ", roundNameId=" + roundNameId +
                ", previousLegId=" + previousLegId +
                '}';
    }
}
