/*
 * Supplies the header rows of the edit list: isFor claims EditItem.Header items, and
 * onCreateViewHolder inflates header_item and gives each HeaderViewHolder this delegate's
 * highlight flag, theme and click callback. onBindViewHolder then hands the header to that
 * holder's bind.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class HeaderDelegate(
    private val inflater: LayoutInflater,
    private val isHighlighted: Boolean,
    private val appTheme: AppTheme,
    private val onHeaderClickCallback: () -> Unit
) : AdapterDelegate<EditItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return HeaderViewHolder(
            inflater.inflate(R.layout.header_item, parent, false),
            isHighlighted,
            appTheme,
            onHeaderClickCallback
        )
    }

    /**
     * Matches any Header subtype, so every kind of header shares this one view type.
     */
    override fun isFor(item: EditItem) = item is EditItem.Header

    override fun onBindViewHolder(holder: DelegateViewHolder, item: EditItem) {
        (holder as HeaderViewHolder).bind(item as EditItem.Header)
    }

    /**
     * Fixed at 2, apart from the 3 of TopHitDelegate and the 6 of RecentSearchDelegate.
     */
    override val viewType: Int
        get() = 2
}
