/*
 * Requests the /search endpoint and lets Jackson map the JSON body into a SearchResponse made of
 * Sections. Each Section splits its results into a show list and a more list. Each section_type_id
 * string is turned into a SectionType through fromId. The response also offers helpers for
 * callers: an emptiness check, removal of given results from every section, the sequence number
 * and response id from the metadata map, and a flat index across both lists of a section.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.SearchMetaData;

public class GlobalSearchRequest extends SearchRequest {

    public GlobalSearchRequest(ForzaApplication application, String query, SearchMetaData metaData) {
        super(application, "/search", query, metaData);
    }

    @Override
    protected Object parseResponse(@Nullable JsonParser jp) throws IOException {
        return parseSearch(jp);
    }

    /**
     * A null parser gives an empty SearchResponse whose sections list is null. Otherwise Jackson
     * maps the whole body, using the annotations on Section.
     */
    protected SearchResponse parseSearch(@Nullable JsonParser jp) throws IOException {
        SearchResponse resp = new SearchResponse();
        if (jp != null) {
            resp = Util.getObjectMapper(true).readValue(jp, SearchResponse.class);
        }
        return resp;
    }

    public static class SearchResponse {
        private Map metadata;
        private List<Section> sections;
        private int worldRank;

        public List<Section> getSections() {
            return sections;
        }

        public void setSections(List<Section> sections) {
            this.sections = sections;
        }

        /**
         * True when no section has a non-empty show list; the more lists are not checked. For
         * example, sections with show [] and show null count as empty even if their more lists
         * hold hits.
         */
        public boolean isEmpty() {
            boolean noHits = true;
            for (Section section : sections) {
                if (section.getResultsToShow() != null) {
                    if (!section.getResultsToShow().isEmpty()) {
                        noHits = false;
                        break;
                    }
                }
            }
            return noHits;
        }

        public void setMetadata(Map metadata) {
            this.metadata = metadata;
        }

        /**
         * Reads metadata.request_metadata.sequence_number. Returns 0 when any level is missing. It
         * also returns 0 when a value has another type, such as request_metadata not being a Map,
         * because the ClassCastException is caught.
         */
        public int getSequenceNumber() {
            try {
                if (metadata != null) {
                    final Map request_metadata = (Map) metadata.get("request_metadata");
                    if (request_metadata != null) {
                        final Object sequence_number = request_metadata.get("sequence_number");
                        if (sequence_number != null) {
                            return (Integer) sequence_number;
                        }
                    }
                }
            } catch (ClassCastException cce) {
                cce.printStackTrace();
            }
            return 0;
        }

        /**
         * Removes the results in place from both lists of every section, matching them with
         * SearchResult.equals.
         */
        public void removeResults(Collection<SearchResult> results) {
            for (Section section : sections) {
                if (section.getResultsToShow() != null) {
                    section.getResultsToShow().removeAll(results);
                }
                if (section.getResultsToHide() != null) {
                    section.getResultsToHide().removeAll(results);
                }
            }

        }

        /**
         * Returns an empty string when there is no metadata, and null when metadata lacks
         * response_id.
         */
        public String getResponseId() {
            return metadata != null ? (String) metadata.get("response_id") : "";
        }

        public void setWorldRank(int worldRank) {
            this.worldRank = worldRank;
        }

        @Override
        public String toString() {
            return "SearchResponse{" +
                    "metadata=" + metadata +
                    ", sections=" + sections +
                    ", worldRank=" + worldRank +
                    '}';
        }

        /**
         * One group of results: the JSON field show maps to resultsToShow and the field more to
         * resultsToHide.
         */
        public static class Section {
            private String sectionFallbackName;
            @JsonProperty("show")
            private List<SearchResult> resultsToShow;
            @JsonProperty("more")
            private List<SearchResult> resultsToHide;
            private SectionType type;

            /**
             * The no-argument constructor leaves type null until the String setType sets it.
             */
            public Section() {
                this(null);
            }

            public Section(SectionType type) {
                this.type = type;
            }

            public SectionType getType() {
                return type;
            }

            public void setType(SectionType type) {
                this.type = type;
            }

            /**
             * Jackson uses this overload for section_type_id, so an unrecognised id sets type to
             * null rather than UNKNOWN.
             */
            @JsonSetter("section_type_id")
            public void setType(String sectionTypeId) {
                this.type = SectionType.fromId(sectionTypeId);
            }

            public List<SearchResult> getResultsToShow() {
                return resultsToShow;
            }

            public String getSectionFallbackName() {
                return sectionFallbackName;
            }

            public void setSectionFallbackName(String sectionFallbackName) {
                this.sectionFallbackName = sectionFallbackName;
            }

            public List<SearchResult> getResultsToHide() {
                return resultsToHide;
            }

            public void setResultsToHide(List<SearchResult> resultsToHide) {
                this.resultsToHide = resultsToHide;
            }

            /**
             * Returns a new list with the show entries first and then the more entries, which is
             * the same numbering indexOfResult uses.
             */
            public List<SearchResult> getAllResults() {
                List<SearchResult> result = new ArrayList<SearchResult>();
                if (resultsToShow != null) {
                    result.addAll(resultsToShow);
                }
                if (resultsToHide != null) {
                    result.addAll(resultsToHide);
                }
                return result;
            }

            @Override
            public String toString() {
                return "Section{" +
                        "type=" + type +
                        ", sectionFallbackName='" + sectionFallbackName + '\'' +
                        ", resultsToShow=" + resultsToShow +
                        ", resultsToHide=" + resultsToHide +
                        '}';
            }

            public void setResultsToShow(List<SearchResult> hits) {
                this.resultsToShow = hits;
            }

            /**
             * Gives the position in the combined show-then-more order, or -1 if the result is
             * absent. For example, with three show entries, a result at position 1 of more gives 3
             * + 1 = 4.
             */
            public int indexOfResult(SearchResult result) {
                if (resultsToShow != null) {
                    int indexOf = resultsToShow.indexOf(result);
                    if (indexOf != -1) {
                        return indexOf;
                    }
                }
                if (resultsToHide != null) {
                    int indexOf = resultsToHide.indexOf(result);
                    if (indexOf != -1) {
                        return (resultsToShow != null ? resultsToShow.size() : 0) + indexOf;
                    }
                }
                return -1;
            }

            /**
             * Pairs each section_type_id string with a display string resource. COMPETITIONS uses
             * the id tournaments, and UNKNOWN carries resource 0.
             */
            public enum SectionType {
                RECENT(R.string.recent, "recent"),
                TOP_RESULT(R.string.top_result, "top_result"),
                TEAMS(R.string.teams, "teams"),
                COMPETITIONS(R.string.competitions, "tournaments"),
                PLAYERS(R.string.players, "players"),
                UNKNOWN(0, "unknown");

                private int stringResource;
                private String typeId;

                private SectionType(int stringResource, String typeId) {
                    this.stringResource = stringResource;
                    this.typeId = typeId;
                }

                public int getStringResource() {
                    return stringResource;
                }

                /**
                 * Compares each constant's typeId with the given id. A miss, including a null id,
                 * is logged and returns null. Only the literal id unknown yields UNKNOWN.
                 */
                public static SectionType fromId(String section_type_id) {
                    for (SectionType type : SectionType.values()) {
                        if (type.getTypeId().equals(section_type_id)) {
                            return type;
                        }
                    }
                    ForzaLogger.log("nulltypez", section_type_id);
                    return null;
                }

                public String getTypeId() {
                    return typeId;
                }
            }
        }
    }
}
