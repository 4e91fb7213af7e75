/*
 * Lets the user pick a favorite team in the startup guide by searching for it. Typing more than
 * two non-blank characters, once typing pauses, or tapping the add button opens a search dialog
 * seeded with the current query. The dialog calls back through the listener methods, which pass
 * queries to the shared view model and set the chosen team as the home team. While the fragment is
 * resumed, it also forwards the view model's search results to the dialog, finding it by the tag
 * it was shown with.
 */
package se.velrivik.livescore.startup_guide.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment

import com.jakewharton.rxbinding3.appcompat.queryTextChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import org.kodein.di.erased.instance

import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.SearchState
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel

class FavoriteTeamSelectFragment : StartupGuideFragment(),
    SearchTeamDialog.OnFragmentInteractionListener {

    override val disposableContainer: CompositeDisposable = CompositeDisposable()
    override val startupGuideViewModel: StartupGuideViewModel by instance()

    /**
     * Debounce window in milliseconds, injected under the "debounce-click" tag.
     */
    private val mDebounceClick: Long by instance("debounce-click")

    private lateinit var svTeam: SearchView
    private lateinit var btnAddTeam: Button

    /**
     * Holds the most recently opened dialog and is reassigned on every open.
     */
    private lateinit var searchTeamDialog: SearchTeamDialog

    private fun initSearchView() {
        svTeam.setIconifiedByDefault(false)
        svTeam.queryHint = getString(se.velrivik.livescore.utils.uikit.R.string.search_for_team)
        // The inner EditText is reached through AppCompat's search_src_text id, since SearchView
        // offers no direct text-color setters.
        val searchEditText = svTeam.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchEditText.setTextColor(Color.BLACK)
        searchEditText.setHintTextColor(Color.BLACK)
    }

    private fun openSearchTeamDialog(callerFragmentTag: String, initialQuery: String) {
        searchTeamDialog = SearchTeamDialog.newInstance(callerFragmentTag, initialQuery)
        // Registers this fragment as the target, so the dialog can reach the fragment that opened
        // it.
        searchTeamDialog.setTargetFragment(this, 0)
        // This tag must match the lookup in onResume, or search results never reach the dialog.
        searchTeamDialog.show(parentFragmentManager, "SEARCH_TAG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_favorite_team_select,
            container,
            false
        )

        svTeam = view.findViewById(R.id.svTeam)
        btnAddTeam = view.findViewById(R.id.btnAddTeamButton)

        initSearchView()

        btnAddTeam.setOnClickListener {
            openSearchTeamDialog(
                FavoriteTeamSelectFragment::class.java.simpleName,
                svTeam.query.toString()
            )
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // skipInitialValue drops the text emitted on subscribing, so resuming does not reopen the
        // dialog. For example, "ab" is stopped by the length filter, while "abc" opens the dialog
        // once typing pauses.
        disposableContainer += svTeam
            .queryTextChanges()
            .skipInitialValue()
            .filter { it.isNotBlank() }
            .map { it.toString() }
            .filter { it.length > 2 }
            .debounce(mDebounceClick, TimeUnit.MILLISECONDS, io.reactivex.i0.b.a())
            .subscribe {
                openSearchTeamDialog(FavoriteTeamSelectFragment::class.java.simpleName, it)
            }
        disposableContainer += startupGuideViewModel
            .searchResultTeamsStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { searchState: SearchState ->
                    val searchDialog: Fragment? = parentFragmentManager.findFragmentByTag("SEARCH_TAG")
                    // Results that arrive while no dialog is visible are dropped, not queued.
                    if (searchDialog != null && searchDialog.isVisible) {
                        val dialog: SearchTeamDialog = searchDialog as SearchTeamDialog
                        dialog.updateSearch(searchState)
                    }
                },
                { l.a.a.b(it) }
            )
    }

    override fun onPause() {
        super.onPause()
        disposableContainer.a()
    }

    /**
     * Both the initial query and later queries use the same view-model search, and results return
     * through searchResultTeamsStream.
     */
    override fun searchInitialQueryText(searchQuery: String) {
        startupGuideViewModel.searchTeam(searchQuery = searchQuery)
    }

    override fun searchQueryText(searchQuery: String) {
        startupGuideViewModel.searchTeam(searchQuery = searchQuery)
    }

    override fun selectTeam(selectedTeam: ConfigTeam) {
        startupGuideViewModel.setHomeTeam(selectedTeam)
    }

    /**
     * A fixed string, so renaming the class does not change the reported screen name.
     */
    override val screenName: String
        get() = "FavoriteTeamSelectFragment"
}
