package se.velrivik.livescore.adapters;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Objects;

/**
 * One hit of a search section ("show"/"more" lists of the search response). Two results are equal
 * when type and objectId match, so SearchResponse removes and finds them by equality.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private SearchResultType type;
    private Long objectId;
    private String name;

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
