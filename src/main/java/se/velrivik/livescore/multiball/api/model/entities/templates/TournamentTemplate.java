/*
 * Holds four tournament image path templates: a full and a thumbnail path, and a full and a
 * thumbnail background path. Jackson fills each from its snake_case key and leaves it null when
 * the key is missing. equals and hashCode use all four fields through the null-safe Objects
 * helpers. Two objects are equal exactly when every template matches, and two nulls count as a
 * match.
 */
package se.velrivik.livescore.multiball.api.model.entities.templates;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class TournamentTemplate {
    @JsonProperty("full_path")
    @Nullable
    public String fullPath;

    @JsonProperty("thumbnail_path")
    @Nullable
    public String thumbnailPath;

    @JsonProperty("background_full_path")
    @Nullable
    public String backgroundFullPath;

    @JsonProperty("background_thumbnail_path")
    @Nullable
    public String backgroundThumbnailPath;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        TournamentTemplate that = (TournamentTemplate) object;
        return Objects.equals(fullPath, that.fullPath) && Objects.equals(thumbnailPath, that.thumbnailPath)
            && Objects.equals(backgroundFullPath, that.backgroundFullPath)
            && Objects.equals(backgroundThumbnailPath, that.backgroundThumbnailPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fullPath, thumbnailPath, backgroundFullPath, backgroundThumbnailPath);
    }
}
