/*
 * Pager adapter that turns each discover card model into its own card view. The cards setter
 * stores the list and notifies the pager. instantiateItem then asks getCardView, which picks the
 * factory by the card's runtime type, and adds the result to the container. The view itself is the
 * page key, which isViewFromObject and destroyItem rely on.
 */
package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
import se.velrivik.livescore.screens.discover.model.domain.DiscoverCard
import se.velrivik.livescore.screens.discover.model.domain.DiscoverFixturesCard
import se.velrivik.livescore.screens.discover.model.domain.DiscoverMatchCard
import se.velrivik.livescore.screens.discover.model.domain.DiscoverPlayerCard
import se.velrivik.livescore.screens.discover.model.domain.DiscoverVideoCard
import se.velrivik.livescore.theme.ThemeService

class DiscoverSegmentPagerAdapter(private val activity: Activity,
                                  private val themeService: ThemeService,
                                  private val picassoImageHelper: PicassoImageHelper) : PagerAdapter() {

    /**
     * Assigning a new list, or null, calls notifyDataSetChanged so the pager rebuilds its pages;
     * null counts as zero pages.
     */
    var cards: List<DiscoverCard>? = null
        set(cards) {
            field = cards
            notifyDataSetChanged()
        }

    /**
     * Match and video cards get the image helper. Fixtures cards get the theme current at creation
     * time. Any other card type yields null and no page view.
     */
    private fun getCardView(card: DiscoverCard?, container: ViewGroup): CardView? =
        when (card) {
            is DiscoverMatchCard ->
                DiscoverMatchCardViewFactory.createDiscoverMatchCardView(activity, container, card.source, picassoImageHelper)
            is DiscoverFixturesCard ->
                DiscoverFixturesCardViewFactory.createDiscoverFixturesCardView(activity, container, card.source, themeService.currentTheme())
            is DiscoverVideoCard ->
                DiscoverVideoCardViewFactory.createDiscoverVideoCardView(activity, container, card.source, picassoImageHelper)
            is DiscoverPlayerCard ->
                DiscoverPlayerCardViewFactory.createPlayerCardView(activity, container, card.source, picassoImageHelper)
            else ->
                null
        }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The key is the card view returned by instantiateItem; a non-View key becomes null here.
        container.removeView(view as? View)
    }

    override fun getCount(): Int = cards?.count() ?: 0

    /**
     * When no view is made for a card, nothing is added and the container itself is returned as
     * the key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        getCardView(cards?.get(position), container)?.let {
            container.addView(it)
            it
        } ?: container

    /**
     * Identity check, because each page's key is the very view added to the container.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
