package se.velrivik.livescore.adapters;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.Objects;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;

/**
 * One hit of a search section ("show"/"more" lists of the search response). Two results are equal
 * when type and objectId match, so SearchResponse removes and finds them by equality. A player hit
 * (type "player") is read as a PlayerSearchResult. The search screens keep beside it the stored
 * object it names (idObject), its title and subtitle, and the query that found it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true, defaultImpl = SearchResult.class)
@JsonSubTypes({@JsonSubTypes.Type(value = PlayerSearchResult.class, name = "player")})
public class SearchResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private SearchResultType type;
    private Long objectId;
    private String name;
    private String title;
    private String subtitle;
    @JsonIgnore
    private String query;
    @JsonIgnore
    private IdObject idObject;

    public SearchResultType getType() {
        return type;
    }

    public void setType(SearchResultType type) {
        this.type = type;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @JsonIgnore
    public String getQuery() {
        return query;
    }

    @JsonIgnore
    public void setQuery(String query) {
        this.query = query;
    }

    @JsonIgnore
    public IdObject getIdObject() {
        return idObject;
    }

    @JsonIgnore
    public void setIdObject(IdObject idObject) {
        this.idObject = idObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchResult)) return false;
        SearchResult that = (SearchResult) o;
        return type == that.type && Objects.equals(objectId, that.objectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, objectId);
    }

    @Override
    public String toString() {
        return "SearchResult{" +
                "type=" + type +
                ", objectId=" + objectId +
                ", name='" + name + '\'' +
                '}';
    }

    public enum SearchResultType {
        TEAM("team"),
        TOURNAMENT("tournament"),
        PLAYER("player"),
        UNKNOWN("unknown");

        private final String typeId;

        SearchResultType(String typeId) {
            this.typeId = typeId;
        }

        /**
         * A type id the app does not know reads as UNKNOWN.
         */
        @JsonCreator
        public static SearchResultType fromId(String typeId) {
            for (SearchResultType type : values()) {
                if (type.typeId.equals(typeId)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
