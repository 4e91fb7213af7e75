/*
 * Holds four optional image paths for a team, a background and three badge sizes, each read from
 * its own JSON key and null when that key is absent. equals and hashCode cover all four, so two
 * templates match only when every path is equal or both sides are null.
 */
package se.velrivik.livescore.multiball.api.model.entities.templates;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class TeamTemplate {
    @JsonProperty("background_full_path")
    @Nullable
    public String backgroundFullPath;

    @JsonProperty("badge_full_path")
    @Nullable
    public String badgeFullPath;

    @JsonProperty("badge_thumbnail_path")
    @Nullable
    public String badgeThumbnailPath;

    @JsonProperty("badge_tiny_path")
    @Nullable
    public String badgeTinyPath;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        TeamTemplate that = (TeamTemplate) object;
        return Objects.equals(backgroundFullPath, that.backgroundFullPath)
            && Objects.equals(badgeFullPath, that.badgeFullPath)
            && Objects.equals(badgeThumbnailPath, that.badgeThumbnailPath)
            && Objects.equals(badgeTinyPath, that.badgeTinyPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backgroundFullPath, badgeFullPath, badgeThumbnailPath, badgeTinyPath);
    }

    @Override
    public String toString() {
        // The labels drop the Path suffix, and string concatenation prints a missing path as
        // 'null' inside the quotes.
        return "TeamTemplate{" +
                "backgroundFull='" + backgroundFullPath + '\'' +
                ", badgeFull='" + badgeFullPath + '\'' +
                ", badgeThumbnail='" + badgeThumbnailPath + '\'' +
                ", badgeTiny='" + badgeTinyPath + '\'' +
                '}';
    }
}
