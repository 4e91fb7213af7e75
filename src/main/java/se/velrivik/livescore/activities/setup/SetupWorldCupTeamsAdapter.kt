/*
 * Lists World Cup teams as checkbox rows, each item pairing a team with a flag that places it in
 * the suggested or the all-teams group. Rows whose flag differs from the previous row start a new
 * group, and those rows show a group label. Each row gets the team's name and a country flag image
 * loaded by URL. The row views are cached in a ViewTag.
 */
package se.velrivik.livescore.activities.setup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.R
import se.velrivik.livescore.adapters.BaseCheckboxListAdapter
import se.velrivik.livescore.adapters.BaseCheckboxListAdapter.CheckboxViewTag
import se.velrivik.livescore.bitmaps.Flags
import se.velrivik.livescore.misc.PicassoHelper
import se.velrivik.livescore.model.remote.Team

class SetupWorldCupTeamsAdapter(context: Context) : BaseCheckboxListAdapter<Pair<Team, Boolean>>(context, R.layout.setup_listitem, "fragName") {

    internal var context: Context

    init {
        this.context = context
    }

    /**
     * Only position 0 gets the header layout. Later group starts use the plain item layout, where
     * the title view may be absent.
     */
    override fun getViewTypeResource(position: Int): Int {
        return when (position) {
            0 -> R.layout.setup_listitem_header
            else -> R.layout.setup_listitem
        }
    }

    // 0 starts a new group (shown with a header), 1 continues the previous group
    override fun getItemViewTypeInternal(position: Int): Int {
        if (position <= 0) {
            return 0
        }
        // For example, flags [true, true, false] give view types 0, 1 and 0.
        val showLabel = getItem(position).second
        val showLabelPrevious = getItem(position - 1).second
        return if (showLabel != showLabelPrevious) {
            0
        } else {
            1
        }
    }

    override fun createCheckboxViewTag(view: View): CheckboxViewTag<Pair<Team, Boolean>> {
        val tag = ViewTag(view)
        tag.text = view.findViewById<View>(R.id.text) as TextView
        // A safe cast lets title be null in layouts without that view, while the other lookups
        // throw if their view is missing.
        tag.title = view.findViewById<View>(R.id.title) as? TextView
        tag.icon = view.findViewById<View>(R.id.image) as ImageView
        return tag
    }

    override fun bindItemView(v: View, team: Pair<Team, Boolean>?, viewTag: CheckboxViewTag<Pair<Team, Boolean>>?, parent: ViewGroup?) {

        if (team != null) {

            val tag = viewTag as ViewTag

            // On tablet layouts, the name text is laid out right-to-left.
            if (isTabletLayout) {
                tag.text?.textDirection = View.TEXT_DIRECTION_RTL
            }

            tag.text?.text = team.first.getNameWithDescription(context)

            val image = tag.icon
            if (image != null) {
                image.visibility = View.VISIBLE
                PicassoHelper.loadImage(image.context, Flags.getFlagUrl(team.first.countryId, true), image, true)
            }
            // getPosition returns the first item equal to this pair, so the label is only set on
            // rows that start a group.
            if (getItemViewType(getPosition(team)) == 0) {
                showSuggestionLabel(team.second, tag)
            }
        }

    }

    private fun showSuggestionLabel(showCountryTeams: Boolean, tag: ViewTag) {
        // true selects the location-based suggestion label and false selects the all-teams label.
        tag.title?.setText(if (showCountryTeams) R.string.suggested_based_on_location else R.string.all_wc_teams)
    }

    private class ViewTag(itemView: View) : BaseCheckboxListAdapter.CheckboxViewTag<Pair<Team, Boolean>>(itemView) {
        internal var icon: ImageView? = null
        internal var title: TextView? = null
        internal var text: TextView? = null
    }
}
