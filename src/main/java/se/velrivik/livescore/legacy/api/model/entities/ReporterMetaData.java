package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson drops the "reporter_identity" key from incoming JSON instead of mapping it.
 */
@JsonIgnoreProperties({"reporter_identity"})
public class ReporterMetaData {
    private String reporterName;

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
