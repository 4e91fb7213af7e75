/*
 * Sets up a RecyclerView as a horizontal single-row strip with a background color, spacing between
 * items and, on API 23 and up, no scroll indicators. Clipping is turned off so children may draw
 * outside their bounds and the padding.
 */
package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.convertToDp
import se.velrivik.livescore.utils.uikit.R

class SelectableRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        clipToPadding = false
        clipChildren = false

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val padding = convertToDp(8, context.resources.displayMetrics)
                val pAdjust = if (position == 0) padding else 0
                // Every item gets padding on its right and only the first also on its left, so
                // with padding p the row reads p, item, p, item, p and so on.
                outRect.set(pAdjust, 0, padding, 0)
            }
        })

        setBackgroundColor(ContextUtil.getColorCompat(context, R.color.filter_line_background))

        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        if (Build.VERSION.SDK_INT >= 23) scrollIndicators = 0
    }
}
