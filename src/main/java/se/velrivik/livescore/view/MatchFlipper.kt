/*
 * Shows a team's matches as swipeable pages, one MatchStatusView per match, with a form indicator
 * bound to the same ViewPager. setData copies the list into the inner adapter, attaches the
 * adapter, passes the team and matches to the indicator and jumps to the match whose kickoff is
 * nearest now. updateMatches refreshes data through the same adapter without reattaching it, so
 * the current page stays. Tapping a page opens that match in the hosting Activity.
 */
package se.velrivik.livescore.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import se.velrivik.livescore.R
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.misc.ForzaLogger
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.tracking.Value
import java.util.ArrayList
import java.util.Date

/**
 * Swipeable pager of match status views with a form indicator below it.
 */
class MatchFlipper : FrameLayout {

    // Theme whose text color is used as the form indicator fill color.
    private var currentTheme: ForzaTheme? = null

    /**
     * Holds the last non-empty list passed to setData or updateMatches; the adapter keeps its own
     * copy.
     */
    internal var matches: List<Match> = ArrayList()

    /**
     * Created on first use, so one adapter instance serves both setData and updateMatches for the
     * life of the view.
     */
    private val pagerAdapter by lazy { MatchViewPagerAdapter() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Every constructor ends here, which inflates the pager and indicator layout into this frame.
     */
    constructor(ctx: Context, attr: AttributeSet?, defStyle: Int) : super(ctx, attr, defStyle) {
        View.inflate(ctx, R.layout.match_flipper, this)

        (findViewById<View>(R.id.form_indicator) as MatchFlipperFormIndicator).visibility = View.VISIBLE
        (findViewById<View>(R.id.form_indicator) as MatchFlipperFormIndicator).setRadius(context.resources.getDimensionPixelSize(R.dimen.matchflipper_indicator_radius).toFloat())

        if (attr != null) {
            val arr = context.obtainStyledAttributes(attr, R.styleable.LargeCell)
            arr.recycle()
        }

    }

    /**
     * Only setData reads the theme, so it must be set before setData for the fill color to apply.
     */
    fun setCurrentTheme(theme: ForzaTheme){
        this.currentTheme = theme
    }

    /**
     * Shows the given matches and selects the one whose kickoff is closest to now.
     */
    fun setData(team: Team, matches: List<Match>?) {
        // A null or empty list leaves the pages, position and indicator as they were.
        if (matches == null || matches.isEmpty()) {
            return
        }
        this.matches = matches
        pagerAdapter.replaceMatches(matches)
        (findViewById<View>(R.id.view_pager) as ViewPager?)?.adapter = pagerAdapter
        (findViewById<View>(R.id.view_pager) as ViewPager?)?.offscreenPageLimit = 10
        (findViewById<View>(R.id.form_indicator) as MatchFlipperFormIndicator).setData(team, matches)
        (findViewById<View>(R.id.form_indicator) as MatchFlipperFormIndicator).setViewPager(findViewById<View>(R.id.view_pager) as ViewPager)

        val timeNow = Date().time

        // The list is non-empty here, so minBy cannot return null. Example: at 15:00 with kickoffs
        // at 12:00, 16:00 and 20:00, the gaps are 3h, 1h and 5h, so index 1 is chosen. On a tie,
        // the earlier entry wins.
        val matchOnNow = matches.minBy {
            Math.abs(it.getKickoffAt().time - timeNow)
        }

        val index = matches.indexOf(matchOnNow)

        (findViewById<View>(R.id.view_pager) as ViewPager).setCurrentItem(index, false)

        // Use the theme's text color as the indicator fill color.
        currentTheme?.textColor?.let {
            (findViewById<View>(R.id.form_indicator) as MatchFlipperFormIndicator).setFillColor(it)
        }
    }

    /**
     * To be used to update without resetting the adapter, that way currently displayed statuses
     * can be updated without changing position.
     */
    fun updateMatches(matches: List<Match>?){
        if (matches == null || matches.isEmpty()) {
            return
        }
        // Unlike setData, this never touches the ViewPager adapter or the current item.
        this.matches = matches

        pagerAdapter.updateMatches(matches)
    }

    private inner class MatchViewPagerAdapter : PagerAdapter() {

        private val matches: MutableList<Match> = ArrayList<Match>()

        /**
         * Returns the amount of pages.
         *
         * @return the amount of pages
         */
        override fun getCount(): Int {
            return matches.size
        }

        /**
         * Returns `true` if a particular object (page) is from a particular page
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page object is the view that instantiateItem added to the container.
            return view === `object`
        }

        override fun startUpdate(container: ViewGroup) {
            ForzaLogger.log("instantiatematch", "startupdate ")
        }

        override fun finishUpdate(container: ViewGroup) {
            ForzaLogger.log("instantiatematch", "finishUpdate ")
        }

        /**
         * Instantiates a page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val matchStatusView = MatchStatusView(context)
            val match = matches[position]
            matchStatusView.updateMatchData(match, false)
            // Tagging the view with the match id lets updateMatches find a live page and refresh
            // it.
            matchStatusView.tag = match.getId()
            matchStatusView.setOnClickListener {
                matchClicked(match)
            }
            container.addView(matchStatusView)
            return matchStatusView
        }

        /**
         * Removes a page.
         */
        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            ForzaLogger.log("instantiatematch", "DESTROY $position")
            collection.removeView(view as View)
        }

        /**
         * Returning null means the pager keeps no adapter state across recreation, and
         * restoreState only logs.
         */
        override fun saveState(): Parcelable? {
            return null
        }

        override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {
            ForzaLogger.log("instantiatematch", "restoreState ")
        }

        /**
         * Replaces the whole list. setData reattaches the adapter afterwards so all pages are rebuilt.
         */
        fun replaceMatches(newMatches: List<Match>) {
            // Clearing first drops pages from any earlier team. addAll copies the elements, so
            // later changes to the caller's list do not reach the adapter.
            matches.clear()
            matches.addAll(newMatches)
        }

        fun updateMatches(newMatches: List<Match>) {
            for (match in newMatches) {
                // Lookup relies on Match equality. A match found is replaced in place and its
                // page, if currently instantiated, is redrawn. Pages that are not instantiated
                // pick up the new data when they are created, and unknown matches are appended.
                if (matches.contains(match)) {
                    matches[matches.indexOf(match)] = match
                    (findViewWithTag<View>(match.getId()) as MatchStatusView?)?.updateMatchData(match, false)
                } else {
                    matches.add(match)
                }
            }
            // PagerAdapter's default item position is unchanged, so existing pages stay. Only the
            // page count grows for appended matches.
            notifyDataSetChanged()
        }
    }

    /**
     * Opens the clicked match.
     */
    private fun matchClicked(match: Match) {
        val extras = Bundle()
        extras.putString("intent_extra_referral", Value.MATCH_FLIPPER.value)
        extras.putBoolean("intent_extra_finish_on_backpress", true)
        // The cast requires this view to be inflated with an Activity context. A different context
        // type throws ClassCastException here.
        Util.openMatch(context as Activity, match, extras)
    }
}
