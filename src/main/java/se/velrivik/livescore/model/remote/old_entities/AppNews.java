/*
 * A news item for the app as read from JSON: an id from IdObject, a headline, an HTML body, a read
 * flag, and creation and update times kept as epoch milliseconds. The language and app_id keys are
 * skipped. Timestamps arrive as dates through the annotated setters and are converted to
 * millisecond Longs, while the Long setters let other code set them directly.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.Date;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;

@JsonIgnoreProperties({"language", "app_id"})
public class AppNews extends IdObject implements Serializable {

    private static final long serialVersionUID = -7301348505546794455L;

    private Long createdAt;

    private String headline;

    private String html;

    private boolean read;

    private Long updatedAt;

    public Long getCreatedAt() {
        return this.createdAt;
    }

    public String getHeadline() {
        return headline;
    }

    public String getHtml() {
        return html;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isRead() {
        return read;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    // getTime is called without a check, so a null date throws here; a date at the epoch is stored
    // as 0.
    @JsonSetter("created_at")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt.getTime();
    }

    @JsonSetter("updated_at")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt.getTime();
    }
}
