/*
 * Lets the user edit which teams they follow during the startup guide, with a popular-teams list
 * and a followed-teams list fed by the view model's streams. Typed search text, once debounced,
 * opens a SearchTeamDialog; the dialog calls back through the listener methods, which ask the view
 * model to search, and results from searchResultTeamsStream are passed into the visible dialog.
 * Taps in either list become add or remove calls on the view model. Every subscription is added to
 * disposableContainer.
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

import com.jakewharton.rxbinding3.appcompat.queryTextChanges

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.erased.instance

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel
import se.velrivik.livescore.startup_guide.ui.adapters.FollowedTeamAdapter
import se.velrivik.livescore.startup_guide.ui.adapters.PopularTeamAdapter

import java.util.concurrent.TimeUnit

class FollowTeamsEditFragment : StartupGuideFragment(),
    SearchTeamDialog.OnFragmentInteractionListener {

    private lateinit var svSearch: SearchView
    /**
     * Reassigned each time a dialog opens; onStart finds the dialog by its "SEARCH_TAG" tag, not
     * through this field.
     */
    private lateinit var searchTeamDialog: SearchTeamDialog
    private lateinit var rvPopularTeams: RecyclerView
    private lateinit var popularTeamAdapter: PopularTeamAdapter

    private lateinit var rvFollowedTeams: RecyclerView
    private lateinit var followedTeamAdapter: FollowedTeamAdapter
    private lateinit var txtSelected: TextView

    private val imageLoader: ImageLoader by instance()
    /**
     * Debounce interval in milliseconds for search typing.
     */
    private val debounceClick: Long by instance("debounce-click")

    // Only queries longer than two characters open the search dialog
    private object QueryLengthPredicate : Predicate<String> {
        override fun test(it: String) = it.length > 2
    }

    override val disposableContainer: CompositeDisposable = CompositeDisposable()

    override val screenName: String = "SearchTeamFragment"

    override val startupGuideViewModel: StartupGuideViewModel by instance()

    private object ErrorLogConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(it: Throwable) = l.a.a.b(it)
    }

    private fun initSearchView() {
        with(svSearch) {
            setIconifiedByDefault(false)
            queryHint = resources.getString(se.velrivik.livescore.utils.uikit.R.string.search_teams)

            // The text field inside the SearchView is reached through the appcompat
            // search_src_text id so that its text and hint can both be set to black.
            with(findViewById<EditText>(androidx.appcompat.R.id.search_src_text)) {
                setTextColor(Color.BLACK)
                setHintTextColor(Color.BLACK)
            }
        }
    }


    /**
     * Setting this fragment as the dialog's target lets the dialog call the listener methods
     * below, and the "SEARCH_TAG" tag is what onStart looks up to deliver results.
     */
    private fun openSearchTeamDialog(callerFragmentTag: String, initialQuery: String) {
        searchTeamDialog = SearchTeamDialog.newInstance(callerFragmentTag, initialQuery).apply {
            setTargetFragment(this@FollowTeamsEditFragment, 0)
            show(parentFragmentManager, "SEARCH_TAG")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_follow_teams_edit, container, false)
        rvPopularTeams = view.findViewById(R.id.rvPopularTeams)
        rvFollowedTeams = view.findViewById(R.id.rvFollowedTeams)
        svSearch = view.findViewById(R.id.svTeam)
        txtSelected = view.findViewById(R.id.txtSelectedTeams)
        initSearchView()

        // skipInitialValue drops the current text emitted at subscription, and blank text is
        // dropped before the length check, so "ar" is ignored but "ars" passes. Debounce waits
        // debounceClick milliseconds after the last change, so only the settled query opens a
        // dialog.
        disposableContainer += svSearch.queryTextChanges()
            .skipInitialValue()
            .filter(CharSequence::isNotBlank)
            .map { it.toString() }
            .filter(QueryLengthPredicate)
            .debounce(debounceClick, TimeUnit.MILLISECONDS, io.reactivex.i0.b.a())
            .subscribe { openSearchTeamDialog(FollowTeamsEditFragment::class.java.simpleName, it) }

        txtSelected.setOnClickListener {
            findNavController().c(R.id.action_followTeamsEditFragment_to_notifiyEditFragment)
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Results are handled on the main thread and used only when a dialog tagged "SEARCH_TAG"
        // exists and is visible. The search view is then emptied without submitting and iconified.
        disposableContainer += startupGuideViewModel.searchResultTeamsStream
            .observeOn(mainThread())
            .subscribe({
                parentFragmentManager.findFragmentByTag("SEARCH_TAG")?.run {
                    if (isVisible) {
                        (this as SearchTeamDialog).updateSearch(it)
                        svSearch.setQuery("", false)
                        svSearch.isIconified = true
                    }
                }
            }, ErrorLogConsumer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are built here because the RecyclerViews were found in onCreateView, which runs
        // first.
        popularTeamAdapter = PopularTeamAdapter(requireContext(), FollowButtonConfig.Popular, imageLoader)
        followedTeamAdapter = FollowedTeamAdapter(requireContext(), FollowButtonConfig.Followed, imageLoader)
        rvPopularTeams.apply {
            layoutManager = LinearLayoutManager(this@FollowTeamsEditFragment.context)
            adapter = popularTeamAdapter
        }
        rvFollowedTeams.apply {
            layoutManager = LinearLayoutManager(this@FollowTeamsEditFragment.context)
            adapter = followedTeamAdapter
        }

        // distinctUntilChanged skips an emission equal to the previous one, and a null or empty
        // list is ignored, so the adapter keeps its earlier contents.
        disposableContainer += startupGuideViewModel.popularTeamsStream.distinctUntilChanged()
            .subscribe {
                if (!it.isNullOrEmpty()) {
                    popularTeamAdapter.init(it)
                    startupGuideViewModel.followingTeamsStream.c()?.run {
                        popularTeamAdapter.removeAll(this)
                    }
                }
            }

        // Each followed-list emission refreshes the followed adapter and removes those teams from
        // the popular list, so a team followed after the popular list loads leaves it.
        disposableContainer += startupGuideViewModel.followingTeamsStream
            .subscribe { teams ->
                followedTeamAdapter.updateItems(teams)
                popularTeamAdapter.removeAll(teams)
            }

        // A tap event on a popular team follows it, and one on a followed team unfollows it; the
        // streams above then refresh both lists.
        disposableContainer += popularTeamAdapter.observeItemEvents()
            .observeOn(mainThread())
            .subscribe { startupGuideViewModel.addTeamToFollowing(it) }

        disposableContainer += followedTeamAdapter.observeItemEvents()
            .observeOn(mainThread())
            .subscribe { startupGuideViewModel.removeTeamFromFollowing(it) }

        // Requested only after the subscriptions above are in place.
        startupGuideViewModel.getPopularTeams()
    }

    /**
     * Both search callbacks forward the text unchanged; results come back through the subscription
     * made in onStart.
     */
    override fun searchInitialQueryText(searchQuery: String) {
        startupGuideViewModel.searchTeam(searchQuery)
    }

    override fun searchQueryText(searchQuery: String) {
        startupGuideViewModel.searchTeam(searchQuery)
    }

    /**
     * The chosen team is followed and removed from the popular list at once. Clearing the query
     * gives blank text, which the filter in onCreateView drops, so no new dialog opens.
     */
    override fun selectTeam(selectedTeam: ConfigTeam) {
        startupGuideViewModel.addTeamToFollowing(selectedTeam)
        popularTeamAdapter.remove(selectedTeam)
        svSearch.setQuery("", false)
        svSearch.isIconified = true
        svSearch.clearFocus()

    }
}
