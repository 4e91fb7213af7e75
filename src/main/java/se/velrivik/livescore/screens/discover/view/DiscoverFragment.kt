/*
 * Shows discover stories in a pull-to-refresh list with a loading indicator and an empty-state
 * message. Its story adapter and view model come from a Kodein container that is built lazily on
 * first use. Creating the view sets up the list and the refresh gesture, then asks the view model
 * for content. updateContent hides the loader, ends any refresh, fills the adapter and toggles the
 * empty-state text.
 */
package se.velrivik.livescore.screens.discover.view

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.TrackedFragment
import se.velrivik.livescore.screens.discover.discoverModule
import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory
import se.velrivik.livescore.screens.discover.viewModel.DiscoverViewModel

class DiscoverFragment : TrackedFragment(), DiscoverView, KodeinAware {

    /**
     * Resolved from kodein on first access, so the container is built at that point and not when
     * the fragment is constructed.
     */
    private val storyAdapter: DiscoverStoryAdapter by instance()
    private val viewModel: DiscoverViewModel by instance()
    /**
     * Looked up on each access; this is null while the fragment has no view.
     */
    private val loader get() = view?.findViewById<ProgressBar>(R.id.loader)
    private val emptyStateInfo get() = view?.findViewById<TextView>(R.id.empty_state_info)

    /**
     * Set in onCreateView, so reading either field before the view exists throws.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private val modules = arrayOf(discoverModule())
    /**
     * Built on first lookup, so the fragment must be attached by then; the discover module is
     * layered over the inherited container, and with allowSilentOverride = false any replaced
     * binding must be declared as an explicit override.
     */
    override val kodein = Kodein.lazy(allowSilentOverride = false) {
        // Extends the parent fragment's Kodein, else the nearest KodeinAware context, else the application's
        (parentFragment?.takeIf { it is KodeinAware } as? KodeinAware)?.let { extend(it.kodein) }
                ?: context?.let {
                    // Walks the chain of base contexts and takes the first one that is
                    // KodeinAware; if none is, the application context must be, or the cast
                    // throws.
                    extend((generateSequence(it) { (it as? ContextWrapper)?.baseContext }.firstOrNull {
                        (it as Any) != this@DiscoverFragment && it is KodeinAware
                    } as? KodeinAware)?.kodein ?: (it.applicationContext as KodeinAware).kodein)
                }

        // importOnce skips this module if the inherited container already has it.
        modules.forEach { importOnce(it) }
    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.itemAnimator = SlideInUpAnimator()
        // The cast fails at runtime if the injected adapter is not a RecyclerView adapter.
        recyclerView.adapter = storyAdapter as RecyclerView.Adapter<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.discover_fragment, container, false)
        initRecyclerView(view)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        // A pull-down and every view creation, including a rebuilt view, each start a new content
        // request.
        swipeRefreshLayout.setOnRefreshListener { viewModel.updateDiscoverContent() }
        viewModel.updateDiscoverContent()
        return view
    }

    /**
     * Must run after onCreateView, because swipeRefreshLayout is lateinit; loader and
     * emptyStateInfo updates are skipped when there is no view. For example, an empty list hides
     * the loader and shows the empty-state text, while three stories hide both.
     */
    override fun updateContent(discoverStories: List<DiscoverStory>) {
        loader?.visibility = View.GONE
        swipeRefreshLayout.isRefreshing = false
        storyAdapter.setDiscoverStories(discoverStories)
        emptyStateInfo?.visibility = if (discoverStories.isEmpty()) View.VISIBLE else View.GONE
    }
}
