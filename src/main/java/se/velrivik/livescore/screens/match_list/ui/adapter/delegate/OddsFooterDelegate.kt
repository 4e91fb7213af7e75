/*
 * Creates and binds the odds footer row of the match list. isFor picks
 * MatchListItem.Advert.MatchOddsFooter items, and each new OddsFooterViewHolder gets the shared
 * NumberFormat and both outcome callbacks. Each bind passes the item together with the theme held
 * at that moment.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.NumberFormat
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.OddsFooterViewHolder
import se.velrivik.livescore.screens.match_list.ui.databinding.ItemMatchOddsFooterBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class OddsFooterDelegate(
    private var appTheme: AppTheme,
    private val inflater: LayoutInflater,
    private val numberFormat: NumberFormat,
    private val onAddOutcome: (ChosenOutcome) -> Unit,
    private val onRemoveOutcome: (ChosenOutcome) -> Unit,
) : AdapterDelegate<MatchListItem>, Themeable {

    override val viewType: Int
        get() = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {

        val context: Context = parent.context

        // These colours are read from the parent's context each time a holder is created, so they
        // follow that context's resources, not appTheme. The holder uses them as its selected and
        // deselected backgrounds.
        val selectedBackgroundColor = context.getColor(R.color.odds_selected_background)
        val defaultBackgroundColor = context.getColor(R.color.odds_default_background)

        return OddsFooterViewHolder(
            viewBinding = ItemMatchOddsFooterBinding.inflate(inflater, parent, false),
            numberFormatter = numberFormat,
            selectedColor = selectedBackgroundColor,
            deselectedColor = defaultBackgroundColor,
            onAddOutcome = onAddOutcome,
            onRemoveOutcome = onRemoveOutcome,
        )
    }

    override fun isFor(item: MatchListItem): Boolean =
        item is MatchListItem.Advert.MatchOddsFooter

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        // Both casts are unchecked, so a mismatched item or holder throws ClassCastException. The
        // adapter must pair items through isFor and holders made by this delegate's
        // onCreateViewHolder.
        val offersItem = item as MatchListItem.Advert.MatchOddsFooter
        (holder as OddsFooterViewHolder).bind(offersItem, appTheme)
    }

    /**
     * Only binds made after this call use the new theme; rows already bound keep the old one until
     * they are bound again.
     */
    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override val canBeAsync: Boolean
        get() = true

    companion object {
        /**
         * This value differs from the view types of the other delegates shown here (3, 5, 6, 12,
         * 13 and 14).
         */
        private const val VIEW_TYPE = 20
    }
}
