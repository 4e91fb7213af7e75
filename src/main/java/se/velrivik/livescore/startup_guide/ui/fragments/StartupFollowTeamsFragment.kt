/*
 * Shows the startup guide screen where the user picks teams to follow. It has a list of popular
 * teams and a list of already followed teams, and both are filled from view model streams. Taps in
 * either list, and swipe-to-refresh, are sent back to the view model as user actions. Typed search
 * text opens a search dialog after a debounce. The dialog calls back into selectTeam and
 * submitSearch, and view model search results are pushed into the dialog. Views are bound in
 * onCreateView and adapters in onViewCreated, and every subscription is collected in one
 * CompositeDisposable.
 */
package se.velrivik.livescore.startup_guide.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.kodein.di.erased.instance
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig
import se.velrivik.livescore.startup_guide.data.model.StartupGuideAction
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel
import se.velrivik.livescore.startup_guide.ui.adapters.FollowedTeamAdapter
import se.velrivik.livescore.startup_guide.ui.adapters.PopularTeamAdapter
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import timber.log.Timber

class StartupFollowTeamsFragment : StartupGuideFragment(), SearchTeamDialog.OnFragmentInteractionListener {

    private val imageLoader: ImageLoader by instance()
    /**
     * Injected by tag; its time is used as the debounce window, in milliseconds, for search text.
     */
    private val debounceClick: EpochTimeMillis by instance(tag = "click-debounce")
    private val schedulers: SchedulersFactory by instance()
    /**
     * Overrides the base class member; each stream subscribed in this fragment is added here.
     */
    override val disposable = CompositeDisposable()
    override val startupGuideViewModel: StartupGuideViewModel by instance()

    private lateinit var svSearch: SearchView
    /**
     * Replaced by a new instance on every open; search results find the dialog through SEARCH_TAG
     * rather than through this field.
     */
    private lateinit var searchTeamDialog: SearchTeamDialog

    private lateinit var rvPopularTeams: RecyclerView
    private lateinit var popularTeamAdapter: PopularTeamAdapter

    private lateinit var rvFollowedTeams: RecyclerView
    private lateinit var followedTeamAdapter: FollowedTeamAdapter

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var txtSelected: TextView

    private fun initSearchView() {
        // keep the search view always expanded
        svSearch.apply {
            // Keeps the field expanded rather than collapsed to an icon.
            setIconifiedByDefault(false)
            queryHint = resources.getString(R.string.search_teams_hint)

            // black query text and hint
            val searchEditText = findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            searchEditText.setTextColor(Color.BLACK)
            searchEditText.setHintTextColor(Color.BLACK)
        }
    }

    private fun openSearchTeamDialog(callerTag: String, initialQuery: String) {
        searchTeamDialog = SearchTeamDialog.newInstance(callerTag, initialQuery).apply {
            // Makes this fragment, a SearchTeamDialog.OnFragmentInteractionListener, the dialog's
            // target so the dialog can call back into it.
            setTargetFragment(this@StartupFollowTeamsFragment, 0)
        }
        searchTeamDialog.show(parentFragmentManager, SEARCH_TAG)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_startup_follow_teams, container, false)

        rvPopularTeams = view.findViewById(R.id.rvPopularTeams)
        rvFollowedTeams = view.findViewById(R.id.rvFollowedTeams)
        svSearch = view.findViewById(R.id.svTeam)
        txtSelected = view.findViewById(R.id.txtSelectedTeams)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        initSearchView()

        // skipInitialValue drops the text emitted at subscription, and only non-blank queries
        // longer than two characters pass. For example "ar" is dropped and "ars" passes. Debounce
        // emits only after debounceClick.time ms without new text, so a burst of typing opens one
        // dialog. Debounce runs on the computation scheduler, so observeOn switches back to the
        // main thread before the fragment manager is used.
        disposable += svSearch.queryTextChanges()
            .skipInitialValue()
            .filter { it.isNotBlank() }
            .map { it.toString() }
            .filter { it.length > 2 }
            .debounce(debounceClick.time, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(schedulers.mainThread())
            .subscribe {
                openSearchTeamDialog(StartupFollowTeamsFragment::class.java.simpleName, it)
            }

        txtSelected.setOnClickListener {
            findNavController().navigate(R.id.action_startupFollowTeamsFragment_to_selectedTeamsFragment)
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        // Results are delivered only while a dialog tagged SEARCH_TAG exists and is visible.
        // Otherwise the emission is ignored. Clearing the query afterwards emits an empty string,
        // which the blank filter above drops, so no new dialog opens.
        disposable += startupGuideViewModel.observeSearchResults()
            .observeOn(schedulers.mainThread())
            .subscribeBy(
                onError = { Timber.d(it) },
                onNext = { state ->
                    parentFragmentManager.findFragmentByTag(SEARCH_TAG)?.let {
                        if (it.isVisible) {
                            (it as SearchTeamDialog).updateSearch(state)
                            svSearch.setQuery("", false)
                            svSearch.setIconified(true)
                        }
                    }
                }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here rather than in onCreateView because requireContext and the bound
        // RecyclerViews are needed. Each adapter gets its own delegate manager.
        popularTeamAdapter = PopularTeamAdapter(
            context = requireContext(),
            followButtonConfig = FollowButtonConfig.Popular,
            imageLoader = imageLoader,
            delegateManager = DefaultAdapterDelegateManager()
        )

        followedTeamAdapter = FollowedTeamAdapter(
            context = requireContext(),
            followButtonConfig = FollowButtonConfig.Followed,
            imageLoader = imageLoader,
            delegateManager = DefaultAdapterDelegateManager()
        )

        rvPopularTeams.layoutManager = LinearLayoutManager(context)
        rvPopularTeams.adapter = popularTeamAdapter

        rvFollowedTeams.layoutManager = LinearLayoutManager(context)
        rvFollowedTeams.adapter = followedTeamAdapter

        // Each emission is a pair of men's and women's lists; null entries are removed. The
        // refresh spinner is stopped on every emission, which ends a swipe refresh.
        disposable += startupGuideViewModel.observePopularTeams()
            .observeOn(schedulers.mainThread())
            .subscribe { (menTeams, womenTeams) ->
                swipeRefreshLayout.setRefreshing(false)
                popularTeamAdapter.updateTeams(menTeams.filterNotNull(), womenTeams.filterNotNull())
            }

        // Each followed team is wrapped as FollowedItem.Team before moving to the main thread.
        disposable += startupGuideViewModel.observeFollowingTeams()
            .map { it.map(FollowedItem::Team) }
            .observeOn(schedulers.mainThread())
            .subscribe { followedTeamAdapter.updateItems(it) }

        disposable += popularTeamAdapter.observeItemEvents()
            .observeOn(schedulers.mainThread())
            .subscribe { startupGuideViewModel.userActions.accept(StartupGuideAction.AddFollowedTeam(it)) }

        // There is no observeOn here, so the action is accepted on whatever thread the adapter
        // emits on.
        disposable += followedTeamAdapter.observeItemEvents()
            .subscribe { startupGuideViewModel.userActions.accept(StartupGuideAction.RemoveFollowedTeam(it)) }

        // Every swipe becomes RefreshPopularTeams, and the relay itself is the consumer. The
        // spinner is stopped by the next popular-teams emission.
        disposable += swipeRefreshLayout.refreshes()
            .map { StartupGuideAction.RefreshPopularTeams }
            .subscribe(startupGuideViewModel.userActions)
    }

    /**
     * Called by the search dialog. The query is cleared without submitting, and the field is
     * collapsed and loses focus.
     */
    override fun selectTeam(selectedTeam: ConfigTeam) {
        startupGuideViewModel.userActions.accept(StartupGuideAction.AddFollowedTeam(selectedTeam))
        svSearch.setQuery("", false)
        svSearch.setIconified(true)
        svSearch.clearFocus()
    }

    override fun submitSearch(searchQuery: String) {
        // Results come back through observeSearchResults, subscribed in onStart.
        startupGuideViewModel.submitSearch(searchQuery)
    }

    companion object {
        /**
         * Shared by show and findFragmentByTag; the two must match for results to reach the
         * dialog.
         */
        private const val SEARCH_TAG = "SEARCH_TAG"
    }
}
