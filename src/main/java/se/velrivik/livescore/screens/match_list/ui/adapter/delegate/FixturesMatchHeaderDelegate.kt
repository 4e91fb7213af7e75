/*
 * Handles fixture match headers. It inflates the header layout into a
 * FixturesMatchHeaderViewHolder that also receives the time provider. Each FixturesMatchHeader
 * item is bound together with appTheme. appTheme is public and is also replaced by consumeTheme;
 * the holder receives whatever value it has at bind time.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.FixturesMatchHeaderViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class FixturesMatchHeaderDelegate(
    private val inflater: LayoutInflater,
    var appTheme: AppTheme,
    private val timeProvider: TimeProvider,
) : AdapterDelegate<MatchListItem>, Themeable {
    override val viewType: Int get() = 11
    override val canBeAsync: Boolean get() = true

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    /**
     * Every holder created here shares the same TimeProvider instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        FixturesMatchHeaderViewHolder(inflater.inflate(R.layout.b, parent, false), timeProvider)

    override fun isFor(item: MatchListItem) = item is MatchListItem.FixturesMatchHeader

    /**
     * The casts throw ClassCastException if a different item type or a holder from another
     * delegate is passed.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as FixturesMatchHeaderViewHolder).bind(item as MatchListItem.FixturesMatchHeader, appTheme)
    }
}
