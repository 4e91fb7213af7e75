/*
 * Describes a content item's details and returns changed copies, either with new rows or with a
 * RowFilter built from a TeamPresenceState.
 */
package unnamed

data class ContentDetails(
    val id: String,
    val title: String,
    val summary: String,
    val articlesCount: Int,
    val authors: List<AuthorItem>,
    val collectionDetailsRows: List<SectionRow>
) : ContentItem {

    fun withRows(rows: List<SectionRow>): ContentDetails {
        return copy(collectionDetailsRows = rows)
    }

    /**
     * Drops any existing RowFilter rows and appends one new RowFilter through withRows, so the
     * result always holds exactly one filter, placed last; e.g. [R1, F1] becomes [R1, F2].
     */
    fun filterRows(source: TeamPresenceState): ContentDetails {
        val currentRows = if (!hasRowFilter()) collectionDetailsRows else {
            collectionDetailsRows.filter { it !is RowFilter }
        }
        return withRows(currentRows + RowFilter(source))
    }

    fun hasRowFilter(): Boolean {
        return collectionDetailsRows.any { it is RowFilter }
    }

    override fun toString(): String {
        return "Content(id=$id, title=$title, summary=$summary, articlesCount=$articlesCount, " +
            "authors=$authors, collectionDetailsRows=$collectionDetailsRows)"
    }
}
