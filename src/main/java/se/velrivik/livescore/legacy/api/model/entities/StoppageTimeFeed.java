package se.velrivik.livescore.legacy.api.model.entities;

/**
 * Announced stoppage time of a period: the number of added minutes. It belongs to no team.
 */
public class StoppageTimeFeed extends LiveFeed {

    private Integer minutes;

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }
}
