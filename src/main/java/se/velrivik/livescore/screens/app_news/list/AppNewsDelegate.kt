/*
 * Claims every AppNews under view type 0 and inflates app_news_list_item into an AppNewsViewHolder
 * wired to the click callback. consumeTheme swaps the stored theme, and every bind passes the
 * current one to the holder. As a result, rows bound after a change get the new theme.
 */
package se.velrivik.livescore.screens.app_news.list

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.domain.AppNews
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.app_news.R
import se.velrivik.livescore.screens.app_news.databinding.AppNewsListItemBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AppNewsDelegate(
    private val inflater: LayoutInflater,
    private var appTheme: AppTheme,
    private val onClickCallback: (AppNews) -> Unit
) : AdapterDelegate<AppNews>, Themeable {

    /**
     * Returns true for any item, so every AppNews in the list is handled here.
     */
    override fun isFor(item: AppNews) = true

    override val viewType: Int
        get() = 0

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        val binding = AppNewsListItemBinding.bind(inflater.inflate(R.layout.app_news_list_item, parent, false))
        return AppNewsViewHolder(binding, appTheme, onClickCallback)
    }

    /**
     * The cast needs the holder to come from this delegate's onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: AppNews) {
        (holder as AppNewsViewHolder).bind(item, appTheme)
    }

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override val canBeAsync: Boolean
        get() = true

}
