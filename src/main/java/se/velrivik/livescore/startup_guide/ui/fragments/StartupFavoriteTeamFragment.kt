/*
 * Lets the user pick a home team in the startup guide. The button opens a SearchTeamDialog, and
 * search queries go to the view model. Results come back through a subscription made in onStart
 * and are pushed into the dialog registered under "SEARCH_TAG". A chosen team is sent as a
 * SetHomeTeam action.
 */
package se.velrivik.livescore.startup_guide.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import org.kodein.di.erased.instance
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.StartupGuideAction
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel

class StartupFavoriteTeamFragment : StartupGuideFragment(), SearchTeamDialog.OnFragmentInteractionListener {

    override val startupGuideViewModel: StartupGuideViewModel by instance()
    private val schedulers: SchedulersFactory by instance()
    override val disposable = CompositeDisposable()

    private lateinit var btnAddTeam: Button

    private lateinit var searchTeamDialog: SearchTeamDialog

    private fun openSearchTeamDialog() {
        val tag = this::class.java.simpleName
        searchTeamDialog = SearchTeamDialog.newInstance(tag, "")
        // Registers this fragment as the dialog's target fragment; request code 0 is not used
        // here.
        searchTeamDialog.setTargetFragment(this, 0)
        // This tag must match the lookup in onStart, or search results never reach the dialog.
        searchTeamDialog.show(parentFragmentManager, "SEARCH_TAG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_startup_favorite_team, container, false)
        btnAddTeam = view.findViewById(R.id.btnAddTeamButton)
        btnAddTeam.setOnClickListener { openSearchTeamDialog() }
        return view
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the composite usable, so onStart can add a new
        // subscription later.
        disposable.clear()
    }

    override fun onStart() {
        super.onStart()
        // Results are moved to the main thread before they touch the dialog, and they are dropped
        // unless a visible dialog is found under the tag. An error is only logged and ends the
        // stream until the next onStart.
        disposable += startupGuideViewModel.observeSearchResults()
            .observeOn(schedulers.mainThread())
            .subscribeBy(
                onError = { Logger.d(it) },
                onNext = {
                    parentFragmentManager.findFragmentByTag("SEARCH_TAG")?.let { fragment ->
                        if (fragment.isVisible)
                            (fragment as SearchTeamDialog).updateSearch(it)
                    }
                }
            )
    }

    override fun selectTeam(selectedTeam: ConfigTeam) {
        startupGuideViewModel.userActions.accept(StartupGuideAction.SetHomeTeam(selectedTeam))
    }

    override fun submitSearch(searchQuery: String) {
        // Results for this query arrive later through observeSearchResults, not as a return value.
        startupGuideViewModel.submitSearch(searchQuery)
    }
}
