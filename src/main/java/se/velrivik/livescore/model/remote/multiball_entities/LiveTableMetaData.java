/*
 * Holds the time the live table was last updated, read by Jackson from "updated_at". Equality and
 * hashing depend only on that date.
 */
package se.velrivik.livescore.model.remote.multiball_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Objects;

public class LiveTableMetaData {
    @JsonProperty("updated_at") public Date updatedAt;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || LiveTableMetaData.class != o.getClass()) return false;
        final LiveTableMetaData that = (LiveTableMetaData) o;
        // Date equality compares millisecond values, so two dates differ even if only by one
        // millisecond.
        return Objects.equals(updatedAt, that.updatedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(updatedAt);
    }

    @Override
    public String toString() {
        return "LiveTableMetaData{" +
                "updatedAt=" + updatedAt +
                '}';
    }
}
