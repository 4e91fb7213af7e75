/*
 * Match-level live feed entry adding attendance, stadium, winner and a previous leg id to the base
 * feed fields.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson ignores any aggregated_winner key in the JSON, so it never reaches a setter.
 */
@JsonIgnoreProperties({"aggregated_winner"})
public class MatchLiveFeed extends LiveFeed {

    private static final long serialVersionUID = 1L;

    // Primitive, so a missing attendance reads as 0. stadiumId and previousLegId are boxed and
    // stay null when absent.
    private int attendance;
    private String stadiumName;
    private Integer stadiumId;
    private Match.WinnerType winner;
    private Long previousLegId;

    public String getStadiumName() {
        return stadiumName;
    }

    public void setStadiumName(String name) {
        stadiumName = name;
    }

    public void setWinner(Match.WinnerType winner) {
        this.winner = winner;
    }

    public Match.WinnerType getWinner() {
        return winner;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public void setStadiumId(Integer stadiumId) {
        this.stadiumId = stadiumId;
    }

    public Integer getStadiumId() {
        return stadiumId;
    }

    public Long getPreviousLegId() {
        return previousLegId;
    }

    public void setPreviousLegId(Long previousLegId) {
        this.previousLegId = previousLegId;
    }
}
