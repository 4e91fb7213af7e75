/*
 * Shows a team's matches as swipeable pages in a ViewPager, with a form indicator linked to the
 * same pager, and publishes the match of any tapped page through matchClicks. setData rebuilds the
 * inner adapter, wires up the pager and indicator, then jumps to the match whose kickoff is
 * nearest to timeProvider's current time. updateMatches later merges changed or new matches into
 * the same adapter. timeProvider and imageLoader must be assigned before setData, and a theme must
 * be set beforehand to color the indicator.
 */
package se.velrivik.livescore.multiball.screens.team_details.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.misc.ForzaLogger
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.uikit.models.toMatchBundle
import se.velrivik.livescore.view.MatchStatusView

class MatchFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var imageLoader: ImageLoader

    lateinit var timeProvider: TimeProvider

    private var currentTheme: ForzaTheme? = null
    /**
     * Each non-empty setData or updateMatches call replaces this list, while the adapter's own
     * list keeps entries from earlier updates.
     */
    internal var matches: List<Match> = mutableListOf()
    private val pagerAdapter by lazy { MatchPagerAdapter() }
    /**
     * A PublishRelay passes clicks only to current subscribers, so taps made before anyone
     * subscribes to matchClicks are dropped.
     */
    private val matchRelay = PublishRelay.create<Match>()

    init {
        View.inflate(context, R.layout.multiball_match_flipper, this)
        findViewById<MatchFlipperFormIndicator>(R.id.matchFormIndicator).visibility = View.VISIBLE
        findViewById<MatchFlipperFormIndicator>(R.id.matchFormIndicator).setRadius(context.resources.getDimensionPixelSize(R.dimen.match_indicator_radius).toFloat())
        attrs?.apply { context.obtainStyledAttributes(this, R.styleable.MatchFlipper).recycle() }
    }

    fun matchClicks(): Observable<Match> = matchRelay

    fun setCurrentTheme(theme: ForzaTheme) {
        currentTheme = theme
    }

    fun setData(team: Team, matches: List<Match>) {
        // An empty list leaves the pager, indicator and stored matches unchanged.
        if (matches.isEmpty()) return
        this.matches = matches
        // Clearing first makes setData a full replacement, whereas updateMatches alone only merges
        // into the existing pages.
        pagerAdapter.clearMatches()
        pagerAdapter.updateMatches(matches)
        findViewById<ViewPager>(R.id.matchPager)?.apply {
            adapter = pagerAdapter
            // Keeps up to ten pages on each side attached, so updateMatches can find and refresh
            // more of them by tag.
            offscreenPageLimit = 10
        }
        findViewById<MatchFlipperFormIndicator>(R.id.matchFormIndicator).setViewPager(findViewById(R.id.matchPager))
        findViewById<MatchFlipperFormIndicator>(R.id.matchFormIndicator).setTeamMatches(team, matches)
        val time = timeProvider.now()
        // Pick the match whose kickoff is closest to now
        val selectedMatch = matches.iterator().let { iterator ->
            if (!iterator.hasNext()) return@let null
            var selection = iterator.next()
            if (!iterator.hasNext()) return@let selection
            // Only a strictly smaller difference replaces the selection, so ties keep the earlier
            // match: with now at 1000 and kickoffs at 400 and 1600, both differ by 600 and the
            // first is chosen.
            var minDiff = Math.abs(selection.kickoffAtInMs - time)
            do {
                val match = iterator.next()
                val diff = Math.abs(match.kickoffAtInMs - time)
                if (minDiff > diff) {
                    selection = match
                    minDiff = diff
                }
            } while (iterator.hasNext())
            selection
        }
        // indexOf returns the first element equal to the selection.
        val selectedIndex = matches.indexOf(selectedMatch)
        findViewById<ViewPager>(R.id.matchPager).setCurrentItem(selectedIndex, false)
        // The color is applied only if setCurrentTheme ran before this call, and a later theme
        // does not recolor the indicator.
        currentTheme?.textColor?.toInt()?.let { findViewById<MatchFlipperFormIndicator>(R.id.matchFormIndicator).setFillColor(it) }
    }

    fun updateMatches(matches: List<Match>) {
        if (matches.isEmpty()) return
        this.matches = matches
        pagerAdapter.updateMatches(matches)
    }


    private inner class MatchPagerAdapter : PagerAdapter() {

        private val matches = mutableListOf<Match>()

        override fun finishUpdate(container: ViewGroup) {
            ForzaLogger.log("instantiatematch", "finishUpdate ")
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            ForzaLogger.log("instantiatematch", "restoreState ")
        }

        /**
         * Returning null means the pager saves no adapter state, and restoreState ignores whatever
         * it receives.
         */
        override fun saveState(): Parcelable? = null
        override fun startUpdate(container: ViewGroup) {
            ForzaLogger.log("instantiatematch", "startupdate ")
        }


        override fun getCount(): Int = matches.size

        /**
         * instantiateItem returns the page view itself as its key, so a page matches only its own
         * view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            ForzaLogger.log("instantiatematch", "DESTROY $position")
            collection.removeView(view as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val matchView = MatchStatusView(context)
            val match = matches[position]
            matchView.updateMatchData(match.toMatchBundle(), imageLoader = imageLoader)
            // The id tag lets updateMatches find this page's view through findViewWithTag on the
            // flipper.
            matchView.tag = match.id
            container.addView(matchView)
            // Emits the currently stored match for this page, including later updates.
            matchView.setOnClickListener { matchRelay.accept(matches[position]) }
            return matchView
        }


        /**
         * Known matches (same id) replace their stored entry and refresh their attached view. New
         * ones are appended, and nothing is removed or reordered.
         */
        fun updateMatches(newMatches: List<Match>) {
            newMatches.forEach { match ->
                val index = matches.indexOfFirst { it.id == match.id }
                if (index >= 0) {
                    matches[index] = match
                    findViewWithTag<MatchStatusView>(match.id)?.updateMatchData(match.toMatchBundle(), imageLoader = imageLoader)
                } else {
                    matches.add(match)
                }
            }
            // The default getItemPosition keeps existing pages in place, which is why known
            // matches are refreshed through their tagged views above rather than rebuilt.
            notifyDataSetChanged()
        }

        fun clearMatches() = matches.clear()
    }
}
