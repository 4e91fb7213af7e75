package se.velrivik.livescore.activities.playofftree;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Nested coverage object read from a match's JSON. The public no-arg constructor lets Jackson
 * create it.
 */
@JsonTypeName("coverage")
class JsonMatch$JsonCoverage {
    public JsonMatch$JsonCoverage() {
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
     * Both flag getters treat a missing or null value as false, so callers can branch on them
     * without a null check.
     */
    public Boolean isUncertain() {
        return uncertain != null && uncertain;
    }

    public void setUncertain(Boolean uncertain) {
        this.uncertain = uncertain;
    }

    public Boolean isDelayWarning() {
        return delayWarning != null && delayWarning;
    }

    public void setDelayWarning(Boolean delayWarning) {
        this.delayWarning = delayWarning;
    }
}
