/*
 * Assembles the paged league-table screen entirely in its init block. It sets up the toolbar, puts
 * a PagesAdapter on a horizontal ViewPager2, links the tabs to the pages and records a view-loaded
 * analytics event. User actions come from the adapter, preceded by an initial view-mode action.
 * Incoming states are handed straight to the adapter.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.Observable
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTablePagesScreenBinding
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTablePagesTabBinding
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.tracking.Value

class PagesLeagueTableView constructor(
    private val viewBinding: LeagueTablePagesScreenBinding,
    private val fragment: Fragment,
    private val adapterFactory: () -> LeagueTableAdapter,
    lifecycle: Lifecycle,
    entityId: Long,
    schedulersFactory: SchedulersFactory,
    private val tableOf: TableOf,
    private val theme: AppTheme,
    analyticsEngine: AnalyticsEngine
) : LeagueTableView {

    private val pagesAdapter =
        PagesAdapter(fragment, adapterFactory, lifecycle, entityId, schedulersFactory, tableOf)

    /**
     * Each subscriber first receives SetTableViewMode(MAIN_STATISTICS), then whatever the adapter
     * emits.
     */
    override val actions: Observable<LeagueTableAction> = pagesAdapter.actions
            .startWith(LeagueTableAction.SetTableViewMode(TableViewMode.MAIN_STATISTICS))

    /**
     * This is created lazily on first use in init, after initPages has set the pager's adapter.
     * TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
     */
    private val tabLayoutMediator: TabLayoutMediator by lazy {
        initTabLayoutMediator(viewBinding.tabs, viewBinding.pager)
    }

    /**
     * The order matters: the pager must have its adapter before the mediator is attached.
     */
    init {
        init(viewBinding.toolbar.toolbar)
        initPages()
        tabLayoutMediator.attach()

        analyticsEngine.track(
            ViewLoadedEvent(
                Value.TEAM_PAGE_TABLE.value,
                Value.TEAM_PAGE.value
            )
        )
    }

    private fun init(toolbar: Toolbar) {
        toolbar.apply {
            elevation = context.resources.getDimension(R.dimen.toolbar_elevation)
            setTitle(R.string.toolbar_title)
            val resId = ContextUtil.getResIdFromAttr(toolbar.context, android.R.attr.homeAsUpIndicator)
            setNavigationIcon(resId)
            // Back navigation goes through the activity's dispatcher. It does nothing if the
            // fragment is no longer attached to an activity.
            setNavigationOnClickListener { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    private fun initPages() {
        viewBinding.pager.apply {
            // This keeps up to two pages on each side of the current one alive.
            offscreenPageLimit = 2
            adapter = pagesAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
    }

    private fun initTabLayoutMediator(tabLayout: TabLayout, viewPager: ViewPager2): TabLayoutMediator {
        // Selected tabs take the accent colour. The second entry matches any view without
        // state_active, so unselected tabs get the text colour.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_active))
        val colors = intArrayOf(theme.accentColor, theme.textColor)

        // The mediator calls this block for each position. It reuses the TabViewHolder stored in
        // the tab's custom view tag; otherwise it inflates a new tab layout and makes it the
        // custom view.
        return TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val tabViewHolder = tab.customView?.tag as? TabViewHolder
                ?: TabViewHolder(
                    LeagueTablePagesTabBinding.inflate(
                        LayoutInflater.from(viewBinding.root.context),
                        tabLayout,
                        false
                    ).also { tab.customView = it.rootView }
                ).also {
                    // Storing the holder in the tag lets later calls for the same tab skip
                    // inflation.
                    tab.customView?.tag = it
                }

            tabViewHolder.title.apply {
                setTextColor(ColorStateList(states, colors))
                text = pagesAdapter.getTabTitle(position)
            }
        }
    }

    override fun consume(state: LeagueTableState) = pagesAdapter.consume(state)

    private inner class TabViewHolder(viewBinding: LeagueTablePagesTabBinding) {

        val title: TextView = viewBinding.labelText
    }
}
