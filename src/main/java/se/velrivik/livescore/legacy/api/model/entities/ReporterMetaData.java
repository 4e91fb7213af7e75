package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson drops the "reporter_identity" key from incoming JSON instead of mapping it.
 */
@JsonIgnoreProperties({"reporter_identity"})
public class ReporterMetaData {
    private String reporterName;

    /** The reporter who delivered the lineup, null when not named (the older lineup tab names him). */
    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String name) {
        reporterName = name;
    }

    @Override
    public String toString() {
        return "ReporterMetaData{" +
                "reporterName='" + reporterName + '\'' +
                '}';
    }
}
