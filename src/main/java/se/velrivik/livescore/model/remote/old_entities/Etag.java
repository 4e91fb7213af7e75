/*
 * Serializable record that ties a URL and an optional object id to the etag and modified values
 * kept for it; all four are plain fields with no validation, and modified stays an unparsed
 * string.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;

public class Etag implements Serializable {

    private static final long serialVersionUID = -416133354209921318L;

    private String url;

    /**
     * Boxed, so null when no object id was set.
     */
    private Long objectId;

    private String etag;

    private String modified;

    public String getEtag() {
        return etag;
    }

    public String getModified() {
        return modified;
    }

    public Long getObjectId() {
        return objectId;
    }

    public String getUrl() {
        return url;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
