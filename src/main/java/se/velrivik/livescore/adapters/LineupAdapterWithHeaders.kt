/*
 * Lineup list that groups players under header-type rows, starting a new group wherever the team
 * or substitute status differs from the previous row.
 */
package se.velrivik.livescore.adapters

import android.content.Context
import androidx.annotation.LayoutRes
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.home.AdapterViewType
import se.velrivik.livescore.bitmaps.BitmapCache
import se.velrivik.livescore.model.remote.old_entities.Match

class LineupAdapterWithHeaders(context: Context, bitmapCache: BitmapCache, match: Match, @LayoutRes layoutResource: Int) : LineupAdapter(context, bitmapCache, match, layoutResource) {

    override fun hasHeaderAndFooter(): Boolean = true

    /**
     * The first data row is always a header; any other row is compared with the one before it.
     * E.g. row 5 is a substitute of team 7 and row 4 a starter of team 7, so row 5 becomes a
     * header.
     */
    override fun getItemViewTypeInternal(position: Int): Int =
        if (position == indexOfFirstObject) {
            AdapterViewType.HEADER_VIEW_TYPE.id
        } else {
            val left = getItem(position)
            val right = getItem(position - 1)
            if (left?.teamId == right?.teamId && left!!.isSubstitute == right?.isSubstitute) AdapterViewType.NORMAL_VIEW_TYPE.id else AdapterViewType.HEADER_VIEW_TYPE.id
        }

    @LayoutRes
    override fun getViewTypeResource(type: Int): Int =
        if (type == AdapterViewType.HEADER_VIEW_TYPE.id) {
            R.layout.list_item_lineup_substitute_header
        } else {
            R.layout.list_item_lineup_normal
        }
}
