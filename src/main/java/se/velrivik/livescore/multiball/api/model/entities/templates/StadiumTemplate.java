/*
 * Wraps one optional background image path read from background_full_path; equality and hashing
 * depend only on that path, and two nulls count as equal.
 */
package se.velrivik.livescore.multiball.api.model.entities.templates;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class StadiumTemplate {
    @JsonProperty("background_full_path")
    @Nullable
    public String backgroundFullPath;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        StadiumTemplate that = (StadiumTemplate) object;
        return Objects.equals(backgroundFullPath, that.backgroundFullPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backgroundFullPath);
    }

    @Override
    public String toString() {
        // Prints the field as backgroundFull, without the Path suffix, and a null path appears as
        // the text null inside the quotes.
        return "StadiumTemplate{" +
                "backgroundFull='" + backgroundFullPath + '\'' +
                '}';
    }
}
