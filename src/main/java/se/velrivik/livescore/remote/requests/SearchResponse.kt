/*
 * Holds a parsed search reply as a raw metadata map plus a list of sections, each splitting its
 * results into ones shown up front and extra ones kept back. The response id and the sequence
 * number are read out of the metadata on each access, falling back to an empty string or 0. When a
 * section is deserialized, its type comes from a string id through the SectionType lookup. Callers
 * can strip results from every section, and can get a section's results and their positions in one
 * combined order.
 */
package se.velrivik.livescore.remote.requests

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import se.velrivik.livescore.R
import se.velrivik.livescore.adapters.SearchResult

class SearchResponse {

    var metadata: Map<*, *>? = null

    var sections: List<Section>? = null

    val responseId: String
        get() = (metadata?.get("response_id") as? String).orEmpty()

    val sequenceNumber: Int
        get() {
            try {
                // The sequence number sits in the nested request_metadata map, so a missing map or
                // key gives 0. A value that is present but not an Int makes the cast throw
                // ClassCastException, which is caught below and also gives 0.
                return metadata?.let {
                    (it["request_metadata"] as? Map<*, *>)
                }?.get("sequence_number") as Int? ?: 0
            } catch (e: ClassCastException) {
                e.printStackTrace()
                return 0
            }

        }

    val isEmpty: Boolean
        get() {
            // Only the shown lists are checked, so a response whose sections hold only hidden
            // results still counts as empty. Null sections count as empty too.
            sections?.forEach {

                if (!it.resultsToShow.isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }

    fun removeSearchResults(resultsToRemove: Collection<SearchResult>) {
        // Results are removed by equality from both lists of every section, and null lists are
        // skipped.
        sections?.forEach {
            it.resultsToShow?.removeAll(resultsToRemove)
            it.resultsToHide?.removeAll(resultsToRemove)
        }
    }

    override fun toString(): String {
        return "SearchResponse{" +
                "metadata=" + metadata +
                ", sections=" + sections +
                '}'
    }

    class Section(var type: SectionType? = null) {

        @JsonProperty("more")
        var resultsToHide: MutableList<SearchResult>? = null

        @JsonProperty("show")
        var resultsToShow: MutableList<SearchResult>? = null

        var sectionFallbackName: String? = null

        fun getAllResults(): List<SearchResult> {
            // Builds a new list with the shown results first and the hidden ones after, which is
            // the same order getIndexOf counts in.
            val searchResults = ArrayList<SearchResult>()
            resultsToShow?.let { searchResults.addAll(it) }
            resultsToHide?.let { searchResults.addAll(it) }
            return searchResults
        }

        fun getIndexOf(searchResult: SearchResult): Int {
            resultsToShow?.indexOf(searchResult)?.takeIf { it != -1 }?.let { return it }
            // A position in the hidden list is offset by the number of shown results, so 3 shown
            // results and hidden index 1 give 4, matching getAllResults.
            resultsToHide?.indexOf(searchResult)?.takeIf { it != -1 }?.let { return it + (resultsToShow?.size ?: 0) }
            return -1
        }

        @JsonSetter("section_type_id")
        fun setType(sectionTypeId: String) {
            type = SectionType.fromId(sectionTypeId)
        }

        override fun toString(): String {
            return "Section{" +
                    "type=" + type +
                    ", sectionFallbackName='" + sectionFallbackName +
                    ", resultsToShow=" + resultsToShow +
                    ", resultsToHide=" + resultsToHide +
                    '}'
        }

        enum class SectionType constructor(val stringResource: Int, val typeId: String) {
            RECENT(R.string.recent, "recent"),
            TOP_RESULT(R.string.top_result, "top_result"),
            TEAMS(R.string.teams, "teams"),
            COMPETITIONS(R.string.competitions, "tournaments"),
            PLAYERS(R.string.players, "players"),
            UNKNOWN(0, "unknown");

            companion object {

                fun fromId(typeId: String): SectionType? {
                    // An id that matches no entry returns null rather than UNKNOWN, so setType can
                    // leave the type null.
                    return SectionType.values().firstOrNull { it.typeId == typeId }
                }
            }

        }

    }


}
