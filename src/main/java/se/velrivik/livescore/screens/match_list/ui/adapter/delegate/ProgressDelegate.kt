/*
 * Supplies the loading row for MatchListItem.Progress in one of two styles, chosen once at
 * construction by shimmerEnabled. In shimmer mode it builds a ShimmerProgressViewHolder on
 * item_progress_shimmer, which also receives matchListAdapterConfig; otherwise it builds a plain
 * ProgressViewHolder on item_progress. The same val decides both creation and binding, so the
 * holder cast in onBindViewHolder always matches the kind of holder this delegate built.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.ProgressViewHolder
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.ShimmerProgressViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressDelegate(
    private val inflater: LayoutInflater,
    var appTheme: AppTheme,
    private val shimmerEnabled: Boolean,
    private val matchListAdapterConfig: MatchListAdapterConfig
) : AdapterDelegate<MatchListItem>, Themeable {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        if (shimmerEnabled) {
            return ShimmerProgressViewHolder(
                inflater.inflate(
                    R.layout.item_progress_shimmer,
                    parent,
                    false
                ),
                matchListAdapterConfig
            )
        }
        return ProgressViewHolder(
            inflater.inflate(
                R.layout.item_progress,
                parent,
                false
            )
        )
    }

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Progress

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        // In shimmer mode bind takes no theme, so appTheme and consumeTheme have no effect on how
        // that row is bound here.
        if (shimmerEnabled) {

            (holder as ShimmerProgressViewHolder).bind()

        } else {
            (holder as ProgressViewHolder).bind(appTheme)
        }
    }

    override val canBeAsync: Boolean
        get() = true

    override val viewType: Int
        get() = VIEW_TYPE

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    companion object {
        private const val VIEW_TYPE = 6
    }
}
