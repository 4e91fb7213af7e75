/*
 * Coverage details bound by Jackson from the keys livescore, uncertain and delay_warning; toString
 * lists all three for logging.
 */
package se.velrivik.livescore.model.retrofit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Coverage {

    /**
     * An int, so a missing key leaves 0 rather than null.
     */
    @JsonProperty("livescore")
    private int livescore;

    /**
     * Both flags read false when their keys are absent.
     */
    @JsonProperty("uncertain")
    private boolean uncertain;

    @JsonProperty("delay_warning")
    private boolean delayWarning;

    public int getLivescore() {
        return livescore;
    }

    public boolean isDelayWarning() {
        return delayWarning;
    }

    public boolean isUncertain() {
        return uncertain;
    }

    public void setDelayWarning(boolean delayWarning) {
        this.delayWarning = delayWarning;
    }

    public void setLivescore(int livescore) {
        this.livescore = livescore;
    }

    public void setUncertain(boolean uncertain) {
        this.uncertain = uncertain;
    }

    @Override
    public String toString() {
        // Uses the Java field names, e.g. delayWarning, not the JSON key delay_warning.
        return "Coverage{" +
                "livescore=" + livescore +
                ", uncertain=" + uncertain +
                ", delayWarning=" + delayWarning +
                '}';
    }
}
