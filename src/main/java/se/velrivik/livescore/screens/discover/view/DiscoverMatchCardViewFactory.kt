/*
 * Builds a discover card for one match. A match status view is filled with the match's data and
 * placed inside an inflated card layout. The card is then given a stadium image and made
 * clickable. Tapping it opens the match screen with extras that mark the discover referral and ask
 * that screen to finish on back press.
 */
package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.R
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.view.MatchStatus as MatchStatusView

object DiscoverMatchCardViewFactory {
    fun createDiscoverMatchCardView(activity: Activity,
                                    container: ViewGroup,
                                    match: Match,
                                    picassoImageHelper: PicassoImageHelper): DiscoverMatchCardView {
        val statusView = MatchStatusView(activity)
        statusView.updateMatchData(match, true)

        val contentView = statusView.findViewById<ViewGroup>(R.id.match_status_content)
        // Clears the status content's background so the card behind it shows through.
        contentView.background = null

        // With attachToRoot set to false, the caller must add the card to container; the cast
        // requires the layout's root to be a DiscoverMatchCardView.
        val view = activity.layoutInflater.inflate(R.layout.discover_match_card, container, false) as DiscoverMatchCardView

        view.matchStatusContainer.addView(statusView)
        view.setStadiumImage(activity, picassoImageHelper)
        view.setOnClickListener(CardClickListener(view, statusView, activity, picassoImageHelper, match))
        return view
    }

    class CardClickListener(val view: DiscoverMatchCardView,
                            statusView: MatchStatusView,
                            activity: Activity,
                            picassoImageHelper: PicassoImageHelper,
                            val match: Match) : View.OnClickListener {

        override fun onClick(v: View) {
            val extras = Bundle()
            extras.putString("intent_extra_referral", Value.DISCOVER.value)
            extras.putBoolean("intent_extra_finish_on_backpress", true)
            // The card's context must be an Activity for this cast; the card was inflated with the
            // activity's inflater.
            Util.openMatch(view.context as Activity, match, extras)
        }
    }
}
