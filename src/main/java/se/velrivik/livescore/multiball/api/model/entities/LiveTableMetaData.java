/*
 * Holds one timestamp that Jackson maps from the JSON field updated_at. Equality, hashing and the
 * text form depend on that value alone.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Objects;

public class LiveTableMetaData {
    @JsonProperty("updated_at")
    public Date updatedAt;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LiveTableMetaData that = (LiveTableMetaData) o;
            return Objects.equals(this.updatedAt, that.updatedAt);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.updatedAt});
    }

    @Override
    public String toString() {
        return "LiveTableMetaData{updatedAt=" + this.updatedAt + '}';
    }
}
