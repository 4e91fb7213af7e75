/*
 * Holds a player's two image path templates, the full-size one and the thumbnail, filled by
 * Jackson from "full_path" and "thumbnail_path". Either may be absent and stay null. equals and
 * hashCode compare both through the null-safe Objects helpers, so two nulls match.
 */
package se.velrivik.livescore.multiball.api.model.entities.templates;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class PlayerTemplate {
    @JsonProperty("full_path")
    @Nullable
    public String fullPath;

    @JsonProperty("thumbnail_path")
    @Nullable
    public String thumbnailPath;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        PlayerTemplate that = (PlayerTemplate) object;
        return Objects.equals(fullPath, that.fullPath) && Objects.equals(thumbnailPath, that.thumbnailPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fullPath, thumbnailPath);
    }
}
