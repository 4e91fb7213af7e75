/*
 * Holds the region image path templates, a full background and a flag thumbnail, mapped by Jackson
 * from their snake_case keys. Either is left null when its key is absent. equals and hashCode
 * compare both fields through Objects, so two objects with matching values, or matching nulls,
 * count as equal and hash alike.
 */
package se.velrivik.livescore.multiball.api.model.entities.templates;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class RegionTemplate {
    @JsonProperty("background_full_path")
    @Nullable
    public String backgroundFullPath;

    @JsonProperty("flag_thumbnail_path")
    @Nullable
    public String flagThumbnailPath;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        RegionTemplate that = (RegionTemplate) object;
        return Objects.equals(backgroundFullPath, that.backgroundFullPath)
            && Objects.equals(flagThumbnailPath, that.flagThumbnailPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backgroundFullPath, flagThumbnailPath);
    }
}
