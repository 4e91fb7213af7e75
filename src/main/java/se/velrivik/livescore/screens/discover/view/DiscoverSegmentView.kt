/*
 * Builds one story row by inflating discover_segment into itself as a vertical, full-width layout,
 * and binds its pager to the one adapter it keeps for its whole life. Each setStory call swaps the
 * title and the adapter's cards, so the list can rebind one view to another story.
 */
package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import se.velrivik.livescore.R
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory
import se.velrivik.livescore.theme.ThemeService

/** One story of the discover list (layout discover_segment): its title over a pager of its cards. */
class DiscoverSegmentView(
    activity: Activity,
    themeService: ThemeService,
    picassoImageHelper: PicassoImageHelper
) : LinearLayout(activity) {

    private val pagerAdapter = DiscoverSegmentPagerAdapter(activity, themeService, picassoImageHelper)
    private val title: TextView
    private val pager: ViewPager

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // attachToRoot true puts the layout's views under this LinearLayout, so the findViewById
        // calls below can find them; they must come after this inflate.
        LayoutInflater.from(activity).inflate(R.layout.discover_segment, this, true)
        title = findViewById(R.id.discover_segment_title)
        pager = findViewById(R.id.discover_segment_pager)
        pager.adapter = pagerAdapter
    }

    fun setStory(story: DiscoverStory) {
        title.text = story.title
        pagerAdapter.cards = story.cards
        // A rebound row would otherwise stay on the page the previous story was left on.
        pager.currentItem = 0
    }
}
