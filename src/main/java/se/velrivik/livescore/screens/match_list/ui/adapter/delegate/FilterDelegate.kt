/*
 * Builds the filter row. onCreateViewHolder creates a SelectableRecyclerView in code rather than
 * from a layout, reads three chip colours and wraps all of it, with the selection callback and
 * coroutine scope, in a FilterViewHolder. onBindViewHolder binds MatchListItem.Filter items using
 * the theme held in a mutable field. consumeTheme replaces that theme, so later binds use the new
 * one; holders already bound keep the old theme until they are bound again.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.FilterViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.recycler.scrolling_helpers.enforceTheSameDirectionScroll
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableRecyclerView

import kotlinx.coroutines.CoroutineScope

class FilterDelegate(
    private val context: Context,
    private val onSelectionChanged: (List<MatchListFilterType>) -> Unit,
    private val scope: CoroutineScope,
    private var theme: AppTheme,
) : AdapterDelegate<MatchListItem>, Themeable {
    override val viewType get() = 17
    override val canBeAsync: Boolean get() = true

    override fun consumeTheme(theme: AppTheme) {
        this.theme = theme
    }

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val resources = context.resources
        val verticalMargin = resources.getDimensionPixelSize(R.dimen.b)
        // Negated so the list reaches past the parent's edges on both sides: a 16 px dimension
        // gives margins of -16 px on the left and right.
        val horizontalMargin = -resources.getDimensionPixelSize(R.dimen.a)

        val chipBgColor = context.getColor(R.color.g)
        val chipBgColorAccent = context.getColor(R.color.f)
        val chipIconTint = context.getColor(R.color.a)

        val recyclerView = SelectableRecyclerView(context)
        recyclerView.enforceTheSameDirectionScroll()
        // Turns off the overscroll effect at the ends of the list.
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            // The top margin uses the vertical dimension and the bottom margin stays 0.
            setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0)
        }

        // Each holder gets its own recycler, but every holder this delegate creates shares the
        // same onSelectionChanged callback and scope.
        return FilterViewHolder(
            defaultColor = chipBgColor,
            secondaryColor = chipBgColorAccent,
            tertiaryColor = chipIconTint,
            recycler = recyclerView,
            onSelectionChanged = onSelectionChanged,
            scope = scope,
        )
    }

    override fun isFor(item: MatchListItem) = item is MatchListItem.Filter

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as FilterViewHolder).bind(item as MatchListItem.Filter, theme)
    }
}
