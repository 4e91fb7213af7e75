package se.velrivik.livescore.multiball.api.model.entities.templates;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

/**
 * The base URL that every image path template is appended to, and the templates themselves.
 */
public class UrlTemplates {
    @JsonProperty("base_url")
    public String baseUrl;

    @JsonProperty("images")
    @Nullable
    public ImageTemplates imageTemplates;

    /** The image templates, under the name the mappers use. */
    @Nullable
    public ImageTemplates getTemplates() {
        return imageTemplates;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        UrlTemplates that = (UrlTemplates) object;
        return Objects.equals(baseUrl, that.baseUrl) && Objects.equals(imageTemplates, that.imageTemplates);
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseUrl, imageTemplates);
    }
}
