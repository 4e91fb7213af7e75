/*
 * Binds the home screen match list on top of MatchListAdapter, where each row is an ad row, a
 * header row or a plain match row. The row type comes from comparing each item's idObject with the
 * previous item's, so one header opens each run of matches for the same team or tournament. Ad
 * rows host the single adCard view passed in, and headers show the entity's name with a flag or
 * badge. In onboarding mode, headers show a placeholder tagline and match rows stay hidden for
 * FAKE_LOADING_DURATION, then the delayed tagline runnable sets fakeLoadingDone.
 */
package se.velrivik.livescore.adapters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Callback
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.home.AdapterViewType
import se.velrivik.livescore.activities.home.HomeAdHolder
import se.velrivik.livescore.activities.home.ObjectMatchHolder
import se.velrivik.livescore.bitmaps.Flags
import se.velrivik.livescore.legacy.api.model.entities.IdObject
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.misc.PicassoHelper
import se.velrivik.livescore.misc.TeamBadge
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.addViewSafe
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.tracking.Value

/**
 * Adapter that lists the home screen matches, grouped under header views for their team or tournament.
 */
// Read as the built members: the row tag's divider/tagline/media are MatchListAdapter.ViewTag's headerDivider/
// teamTagline/mediaIcon, application.currentTheme the application's getCurrentTheme(), PicassoHelper.
// loadImageWithCallback loadWithCallback (Picasso's Callback.onError takes the exception), and Util.openIdObject
// with the extras Util.showEntity (the object's page with the extras' referral).
class HomeMatchAdapter(context: Context, private val selectedMatchInterface: HomeMatchAdapter.SelectedMatchInterface?, forzaTheme: ForzaTheme, private val adCard: View) : MatchListAdapter<ObjectMatchHolder>(context, Value.HOME.value, R.layout.list_header_home, null, forzaTheme) {
    /**
     * Set through setShowTeamFlavour; when true, team headers show a tagline and match rows go
     * through the fake-loading delay.
     */
    private var onboardingMode = false
    /**
     * Set to true only by the delayed tagline runnable in updateHeaderView, and nothing in this
     * class sets it back to false. Once true, taglines appear at once and match rows are no longer
     * hidden.
     */
    private var fakeLoadingDone = false

    override fun showTeamDescriptions(): Boolean {
        return false
    }

    override fun hasHeaderAndFooter(): Boolean {
        return true
    }

    private fun createAdTag(view: View): AdViewTag {
        return AdViewTag(view)
    }

    /**
     * Teams use their name with description and tournaments their plain name; any other type falls
     * back to a text naming its class.
     */
    private fun getDisplayNameOfIdObject(idObject: IdObject): String {
        return if (idObject is Team) {
            idObject.getNameWithDescription(context)
        } else if (idObject is UniqueTournament) {
            idObject.name
        } else {
            "Unknown class: " + idObject.javaClass.simpleName
        }
    }

    /**
     * Only matches with no score that are neither postponed nor cancelled get a day label; every
     * other match hides the subtitle.
     */
    private fun updateTimeAndDate(tag: ViewTag<*>, match: Match) {
        if (match.score == null && !match.isPostponed && !match.isCancelled) {
            val now = Calendar.getInstance().time
            val matchDate = Calendar.getInstance(Locale.getDefault())
            matchDate.time = match.kickoffAt
            val symbols = DateFormatSymbols(Locale.getDefault()) // gets dates translated since uses locale
            val diffDays = Util.daysBetween(now, matchDate.time)
            val dayOfTheWeek = matchDate.get(Calendar.DAY_OF_WEEK)
            var dayToDisplay: String
            // The day label depends on whatever Util.daysBetween returns. With 0 the label is the
            // localized "today". With 3 it is the short weekday name, and any value of 6 or less
            // takes that branch, negative ones included. With 10 the weekday moves to the subtitle
            // and a "d MMM" date is shown.
            if (diffDays == 0) {
                dayToDisplay = context.getString(R.string.today)
            } else if (diffDays <= 6) {
                // DateFormatSymbols.shortWeekdays is indexed by the Calendar.DAY_OF_WEEK constants
                // (SUNDAY = 1, with index 0 empty), so the raw field value is used as the index.
                val wIdx = dayOfTheWeek
                dayToDisplay = symbols.shortWeekdays[wIdx]
            } else {
                val date = SimpleDateFormat("d MMM", Locale.getDefault()).format(matchDate.time)
                tag.kickOffSubtitle.visibility = View.VISIBLE
                tag.kickOffSubtitle.text = symbols.shortWeekdays[dayOfTheWeek]
                tag.twelveHourLabel.visibility = View.GONE
                tag.kickOffDate.text = date
                tag.kickOffDate.visibility = View.VISIBLE
                // Returning here skips the shared subtitle assignment below, which would otherwise
                // overwrite the weekday text.
                return
            }
            tag.kickOffSubtitle.visibility = View.VISIBLE
            tag.kickOffSubtitle.text = dayToDisplay
        } else {
            tag.kickOffSubtitle.visibility = View.GONE
        }
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<ObjectMatchHolder> {
        return if (viewType == AdapterViewType.LIST_AD.id) {
            createAdTag(view)
        } else {
            super.createViewHolder(view, viewType)
        }
    }

    override fun getItemViewTypeInternal(position: Int): Int {
        // For the first row, a null previous item makes it a header. Example: matches for team A,
        // team A, then tournament B give the types header, normal, header.
        val previousHolder = getItem(position - 1)
        val currentItemHolder = getItem(position)

        return if (currentItemHolder is HomeAdHolder) {
            AdapterViewType.LIST_AD.id
        } else if (previousHolder == null) {
            AdapterViewType.HEADER_VIEW_TYPE.id
        } else if (currentItemHolder?.idObject == previousHolder.idObject) {
            AdapterViewType.NORMAL_VIEW_TYPE.id
        } else {
            AdapterViewType.HEADER_VIEW_TYPE.id
        }
    }

    override fun getViewTypeResource(type: Int): Int {
        return if (type == AdapterViewType.HEADER_VIEW_TYPE.id) {
            R.layout.list_header_home
        } else if (type == AdapterViewType.LIST_AD.id) {
            R.layout.home_ad_container
        } else {
            R.layout.home_match_item_with_margin
        }
    }

    fun setShowTeamFlavour(onboardingMode: Boolean) {
        this.onboardingMode = onboardingMode
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder<ObjectMatchHolder>, position: Int) {
        val viewType = getItemViewTypeInternal(position)

        if (viewType == AdapterViewType.LIST_AD.id) {
            val container = viewHolder.itemView as ViewGroup
            // Old children are removed first so that a recycled container holds only the shared
            // adCard.
            container.removeAllViews()
            container.addViewSafe(adCard)
            container.makeVisible()
        } else {
            super.onBindViewHolder(viewHolder, position)
        }
    }

    override fun onItemClick(item: ObjectMatchHolder) {
        // The position is looked up from the item itself rather than passed in from the bound row.
        val listPosition = getPosition(item)
        selectedMatchInterface?.onItemClicked(item, listPosition)
    }

    override fun updateHeaderView(view: View, item: ObjectMatchHolder, parent: ViewGroup, tag: ViewTag<ObjectMatchHolder>) {
        // A header tap opens the entity's page with the tracking context as referral. The cast
        // requires the adapter's context to be an Activity.
        tag.headerContainer?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("intent_extra_referral", trackingContext)
            val context = context
            Util.showEntity(context as Activity, item.idObject,
                bundle)
        }
        tag.headerIcon.visibility = View.VISIBLE
        if (tag.headerDivider != null) {
            tag.headerDivider!!.visibility = View.GONE
        }
        // Team headers show a tagline and badge; other headers (such as tournaments) show only their name.
        val team = item.idObject as? Team
        // Both !! operators throw if the application has no current theme or the theme has no
        // match list text colour.
        tag.teamTagline.setTextColor((context.applicationContext as ForzaApplication).getCurrentTheme()!!.matchlistTextColor!!)
        if (onboardingMode && team != null) {
            val tagline = team.tagline ?: context.getString(R.string.forza_x, team.name)
            // Before fake loading finishes, the header shows "finding matches" and posts the real
            // tagline to appear 2000 ms later. Each such binding posts its own runnable.
            if (fakeLoadingDone) {
                tag.teamTagline.text = tagline

            } else {
                tag.teamTagline.postDelayed({
                    tag.teamTagline.text = tagline
                    fakeLoadingDone = true
                }, FAKE_LOADING_DURATION)
                tag.teamTagline.setText(R.string.finding_matches)
            }
            tag.teamTagline.visibility = View.VISIBLE
        } else {
            tag.teamTagline.visibility = View.GONE
        }

        // Non-team headers hide the icon. National teams show their country flag, and clubs show
        // their badge, falling back to a placeholder.
        if (team == null) {
            tag.headerIcon.visibility = View.GONE
        } else if (team.isNational) {
            PicassoHelper.loadImage(context, Flags.getFlagUrl(team.countryId, false), tag.headerIcon, true)
        } else {
            val logoUrl = TeamBadge.getBadgeUrl(team.id)
            PicassoHelper.loadWithCallback(context, logoUrl, tag.headerIcon, object : Callback {
                private fun usePlaceHolder() {
                    tag.headerIcon.setImageResource(R.drawable.team_badge_placeholder)
                }

                override fun onSuccess() {
                    // A 1x1 bitmap means no real badge was delivered
                    val bitmap = (tag.headerIcon.drawable as BitmapDrawable).bitmap
                    if (bitmap.width == 1 && bitmap.height == 1) usePlaceHolder()
                }

                override fun onError(e: Exception) {
                    usePlaceHolder()
                }
            })
        }
        tag.headerText.text = getDisplayNameOfIdObject(item.idObject)
    }

    override fun updateItemViewAndViewHolder(view: View, item: ObjectMatchHolder, viewHolder: BaseViewHolder<ObjectMatchHolder>, parent: ViewGroup) {
        super.updateItemViewAndViewHolder(view, item, viewHolder, parent)
        // Ad rows carry no match views, so the match-specific binding stops here.
        if (viewHolder is AdViewTag) return
        val tag = viewHolder as MatchListAdapter.ViewTag<*>
        val match = item.match
        if (match != null) {
            updateTimeAndDate(tag, match)
        }
        // The media icon is not shown on the home list
        tag.mediaIcon.visibility = View.GONE
        // While fake loading runs, the match view is hidden and revealed after the same delay as
        // the header tagline, so rows and taglines appear together.
        if (onboardingMode && !fakeLoadingDone) {
            tag.matchView.visibility = View.GONE
            tag.matchView.postDelayed(MatchViewRevealer(tag), FAKE_LOADING_DURATION)
        }
    }

    interface SelectedMatchInterface {
        fun onItemClicked(item: MatchHolder, listPosition: Int)
    }

    /**
     * View holder for the row that hosts the ad card.
     */
    private class AdViewTag(view: View) : BaseViewHolder<ObjectMatchHolder>(view)

    companion object {

        /**
         * Two seconds, that is 2000 ms, used for both the tagline delay and the match view reveal.
         */
        private val FAKE_LOADING_DURATION = TimeUnit.SECONDS.toMillis(2)
    }
}
