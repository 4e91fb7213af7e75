/*
 * Extends the live-feed entry with match-level details: attendance, previous leg id, stadium id
 * and name, and winner.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import se.velrivik.livescore.legacy.api.model.entities.WinnerType;

/**
 * Jackson ignores the "aggregated_winner" property on this type, since no field or setter here
 * takes it.
 */
@JsonIgnoreProperties("aggregated_winner")
public class MatchLiveFeed extends LiveFeed {
    /**
     * Declares its own serialVersionUID, separate from the one LiveFeed declares.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primitive, so it reads as 0 until set, while the object-typed fields stay null.
     */
    private int attendance;
    private Long previousLegId;
    private Integer stadiumId;
    private String stadiumName;
    private WinnerType winner;

    public int getAttendance() {
        return attendance;
    }

    public Long getPreviousLegId() {
        return previousLegId;
    }

    public Integer getStadiumId() {
        return stadiumId;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public WinnerType getWinner() {
        return winner;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public void setPreviousLegId(Long previousLegId) {
        this.previousLegId = previousLegId;
    }

    public void setStadiumId(Integer stadiumId) {
        this.stadiumId = stadiumId;
    }

    public void setStadiumName(String stadiumName) {
        this.stadiumName = stadiumName;
    }

    public void setWinner(WinnerType winner) {
        this.winner = winner;
    }
}
