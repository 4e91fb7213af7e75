/*
 * A serializable page of transfers together with its paging cursor.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TransfersResponse(
    val paging: PagingCursor,
    val data: List<TransferInfo>
) {
    companion object {
        /**
         * A response holding PagingCursor.EMPTY and no transfers.
         */
        val EMPTY = TransfersResponse(PagingCursor.EMPTY, emptyList())
    }
}
