/*
 * Builds the list row for MatchListItem.Progress entries, picking either a shimmer placeholder
 * layout or a plain progress layout from the isShimmerEffect flag passed at construction. The same
 * flag picks the holder class in onCreateViewHolder and the cast in onBindViewHolder, so the two
 * stay in step for the delegate's lifetime.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder.ProgressViewHolder
import se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder.ShimmerProgressViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressDelegate(
    private val inflater: LayoutInflater,
    private val appTheme: AppTheme,
    private val isShimmerEffect: Boolean
) : AdapterDelegate<MatchListItem> {

    /**
     * View type 6 is different from the 5 and 1 returned by the header delegates in this package.
     */
    override val viewType: Int
        get() = 6

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return if (isShimmerEffect) {
            ShimmerProgressViewHolder(
                view = inflater.inflate(R.layout.item_progress_shimmer, parent, false),
                appTheme = appTheme
            )
        } else {
            ProgressViewHolder(
                view = inflater.inflate(R.layout.item_progress, parent, false),
                appTheme = appTheme
            )
        }
    }

    /**
     * Matches on the Progress type alone, so every Progress item gets this row whatever its
     * contents.
     */
    override fun isFor(item: MatchListItem) = item is MatchListItem.Progress

    override fun onBindViewHolder(
        holder: DelegateViewHolder,
        item: MatchListItem
    ) {
        // Each cast works only because the holder came from this delegate's onCreateViewHolder
        // with the same flag. The item is ignored, since neither bind takes any data.
        if (isShimmerEffect) {
            (holder as ShimmerProgressViewHolder).bind()
        } else {
            (holder as ProgressViewHolder).bind()
        }
    }
}
