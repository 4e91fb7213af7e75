package unnamed

import io.intercom.android.sdk.models.Part

data class NoteCardRow(
    val part: Part,
    val companyName: String
) : ChatRow {

    /**
     * The key is unique per part id.
     */
    override val key: String get() = "note_card_row_${part.id}"
}
