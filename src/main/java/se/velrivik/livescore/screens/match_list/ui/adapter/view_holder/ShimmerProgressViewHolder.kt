/*
 * Holds the shimmering placeholder row shown while the match list loads. The config is passed in
 * at construction and stays fixed for the holder. Bind reads isShortForm from it and flattens the
 * elevated frame only in that case.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.match_list.ui.adapter.isShortForm
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShimmerProgressViewHolder(
    view: View,
    private val matchListAdapterConfig: MatchListAdapterConfig
) : DelegateViewHolder(view) {
    private val shimmerContainer: ShimmerFrameLayout = view.findViewById(R.id.y)
    private val elevatedFrame = view.findViewById<FrameLayout>(R.id.w)
    private val placeholderOne = view.findViewById<View>(R.id.r)
    private val placeholderTwo = view.findViewById<View>(R.id.n)
    private val placeholderThree = view.findViewById<View>(R.id.c)
    private val placeholderFour = view.findViewById<View>(R.id.p)
    private val placeholderFive = view.findViewById<View>(R.id.e)

    fun bind() {
        if (matchListAdapterConfig.isShortForm) {
            // Only the short-form case is handled here; otherwise the frame keeps the elevation
            // the layout gave it.
            elevatedFrame.elevation = 0F
        }
    }
}
