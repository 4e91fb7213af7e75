/*
 * Implements TopScorersView as a fragment. It turns spinner choices and row taps into Rx streams
 * and takes list and ad updates through updateData and consumeTopScorersAd. Dependencies come from
 * a lazy Kodein graph that extends the host's graph and then adds the top-scorers module. The
 * injected binding is registered on the view lifecycle, so it follows the creation and destruction
 * of the view. shownAd is the only state shared between the ad updates and the row taps.
 */
package se.velrivik.livescore.screens.top_scorers

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.adapters.SortSpinnerAdapter
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState

/**
 * A competition's top scorers (its UniqueTournament under the "uniqueTournament" argument): a sort
 * spinner (goals, minutes per goal) over the list. With an ad, the rows show goals, minutes per goal
 * and the ad's odds; a tapped row then counts as a click on the ad.
 */
class FollowTopScorersFragment : Fragment(), KodeinAware, TopScorersView {

    override val kodein by Kodein.lazy {
        // context is null before the fragment is attached. The loop then ends at once, and
        // requireContext in the fallback throws.
        var current: Any? = context
        while (current != null && current !is KodeinAware) current = (current as? ContextWrapper)?.baseContext
        extend((current as? KodeinAware)?.kodein ?: (requireContext().applicationContext as KodeinAware).kodein)
        importOnce(topScorersModule())
    }

    private val adapter: TopScorersAdapter by instance()
    private val sortAdapter: SortSpinnerAdapter by instance()
    private val binding: TopScorersBinding by instance()

    /**
     * Starting with GOALS gives every subscriber of sortOrder an order before the spinner reports
     * anything.
     */
    private val sortOrders = BehaviorRelay.createDefault(SortOrderType.GOALS)
    /**
     * A PublishRelay replays nothing, so a click reaches only the subscribers present when it
     * happens.
     */
    private val adClicks = PublishRelay.create<ForzaAd.NativeAd>()
    private var shownAd: ForzaAd.NativeAd? = null

    /**
     * Repeats are dropped. If the spinner's initial selection callback reports the order already
     * held, nothing new is emitted.
     */
    override val sortOrder: Observable<SortOrderType> = sortOrders.distinctUntilChanged()
    override val topScorersAdClicks: Observable<ForzaAd.NativeAd> = adClicks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.follow_top_scorers_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FollowTopScorersFragment.adapter
        }
        // A tap on any row forwards the shown ad, whatever the position. With no ad, the tap does
        // nothing.
        adapter.setOnItemClickListener { _, _, _ -> shownAd?.let(adClicks::accept) }
        view.findViewById<Spinner>(R.id.sort_spinner).apply {
            adapter = sortAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The cast assumes every item of sortAdapter is a SortOrderType.
                override fun onItemSelected(parent: AdapterView<*>?, item: View?, position: Int, id: Long) =
                    sortOrders.accept(sortAdapter.getItem(position) as SortOrderType)

                // Losing the selection keeps the last order emitted.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(binding)
    }

    /**
     * Updates that arrive before the view exists or after it is destroyed are ignored. Init shows
     * the progress view and leaves the list untouched. Default and WithOdds are handled the same
     * way here. For example, Content with an empty list hides the progress view and shows the
     * empty view.
     */
    override fun updateData(state: TopScorersState) {
        val view = view ?: return
        val content = state as? TopScorersState.Content
        view.findViewById<View>(R.id.progress).visibility = if (content == null) View.VISIBLE else View.GONE
        if (content == null) return
        if (content.sortOrder == SortOrderType.GOALS) adapter.sortByGoals() else adapter.sortByGoalsPerMin()
        adapter.setData(content.data)
        view.findViewById<View>(R.id.empty).visibility = if (content.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun consumeTopScorersAd(adState: TopScorersAdState) {
        // Any ad state other than AdAvailable clears shownAd, which turns the row taps into
        // no-ops.
        shownAd = (adState as? TopScorersAdState.AdAvailable)?.ad
        adapter.setIsAdShowing(shownAd != null)
    }
}
