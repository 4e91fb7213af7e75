/*
 * Full-screen dialog for searching teams. It reads a caller tag and an initial query from its
 * arguments, sends queries to the target fragment through OnFragmentInteractionListener, and shows
 * whatever SearchState the caller pushes back through updateSearch. Dependencies come from a
 * Kodein container extended from the parent fragment or from the nearest KodeinAware context.
 * Views are bound in onCreateView, and the query stream and adapter are wired in onViewCreated.
 * Both subscriptions live in one CompositeDisposable that is cleared in onDestroyView. Picking a
 * team dismisses the dialog and reports the team to the listener.
 */
package se.velrivik.livescore.startup_guide.ui.fragments

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig
import se.velrivik.livescore.startup_guide.data.model.SearchState
import se.velrivik.livescore.startup_guide.ui.adapters.FollowedTeamAdapter
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.screens.startup_guide.R
import logging.Logger

class SearchTeamDialog : DialogFragment(), KodeinAware {

    /**
     * The target fragment implements this: submitSearch receives queries, and selectTeam receives
     * the chosen team.
     */
    interface OnFragmentInteractionListener {
        fun submitSearch(newText: String)
        fun selectTeam(item: ConfigTeam)
    }

    /**
     * Holds the query and item subscriptions. It is cleared rather than disposed in onDestroyView,
     * so a recreated view can add to it again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Quiet period in milliseconds used to debounce typed queries, bound under the tag
     * click-debounce.
     */
    private val debounceClick: EpochTimeMillis by instance("click-debounce")
    private val imageLoader: ImageLoader by instance()

    private lateinit var callerTag: String
    private lateinit var initialQuery: String
    private lateinit var pbLoading: ProgressBar
    private lateinit var tvEmptyResult: TextView
    private lateinit var rvSearchTeams: RecyclerView
    private lateinit var svSearch: SearchView
    private lateinit var searchDialogAdapter: FollowedTeamAdapter

    private var listener: OnFragmentInteractionListener? = null

    /**
     * The getter builds a new lazy container on each access. A KodeinAware parent fragment wins;
     * otherwise the context chain is searched. With neither a KodeinAware parent nor a context,
     * nothing is extended.
     */
    override val kodein: Kodein
        get() = Kodein.lazy {
            val parent = this@SearchTeamDialog.parentFragment
            val ctx = this@SearchTeamDialog.context
            if (parent is KodeinAware) {
                extend(parent.kodein)
            } else if (ctx != null) {
                // walk up the context chain to the closest KodeinAware, falling back to the application
                val fragment: Any = this@SearchTeamDialog
                var current: Context? = ctx
                // Unwraps ContextWrapper layers until it finds a KodeinAware context. A context
                // that is not a wrapper ends the walk with null.
                while (current != null && (current == fragment || current !is KodeinAware)) {
                    current = (current as? ContextWrapper)?.baseContext
                }
                // If the chain holds no KodeinAware context, the application context is cast
                // instead, and this throws ClassCastException if it is not KodeinAware.
                extend((current as? KodeinAware ?: ctx.applicationContext as KodeinAware).kodein)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // newInstance sets both arguments. If either is missing, IllegalStateException is thrown
        // before super.onCreate runs.
        callerTag = arguments?.getString(ARG_KEY_CALLER_TAG) ?: error("Caller tag must not be null.")
        initialQuery = arguments?.getString(ARG_KEY_INITIAL_QUERY) ?: error("Initial query must not be null.")
        super.onCreate(savedInstanceState)
        // A null target fragment gives a null listener, which turns every callback into a no-op. A
        // target of any other type is rethrown as ClassCastException.
        listener = try {
            targetFragment as OnFragmentInteractionListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement OnAddFriendListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_search_team, container, false)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pbLoading = view.findViewById(R.id.pbLoading)
        tvEmptyResult = view.findViewById(R.id.tvEmptyResultSetLabel)
        rvSearchTeams = view.findViewById(R.id.rvSearchTeams)
        svSearch = view.findViewById(R.id.svDialog)
        // Keeps the search field expanded instead of collapsed to an icon.
        svSearch.setIconifiedByDefault(false)
        svSearch.queryHint = getString(R.string.search_teams_hint)
        (svSearch.findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText).apply {
            // Sets black text and hint colours on the SearchView's inner EditText.
            setTextColor(Color.BLACK)
            setHintTextColor(Color.BLACK)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after super.onStart. Setting it to match parent makes the
        // dialog fill the screen.
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svSearch.isIconified = false
        // Fills in the field before the text stream is subscribed, so this value never reaches the
        // debounced pipeline.
        svSearch.setQuery(initialQuery, true)
        // An empty initial query sends no search and shows no loader. Otherwise the query is sent
        // directly and skips the three-character filter.
        if (initialQuery.isNotEmpty()) {
            listener?.submitSearch(initialQuery)
            showLoadingForSearch()
        }
        // skipInitialValue drops the text present at subscription. Blank text closes the dialog.
        // Only text of three or more characters is sent, and only after debounceClick.time ms pass
        // with no further change. Typing "ab" sends nothing, while "abc" is sent once typing
        // pauses. debounce emits on the computation scheduler, so submitSearch is called off the
        // main thread.
        disposables += svSearch.queryTextChanges()
                .skipInitialValue()
                .map { it.toString() }
                .doOnNext { if (it.isBlank()) dismiss() }
                .filter { it.length > 2 }
                .debounce(debounceClick.time, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                .subscribe { listener?.submitSearch(it) }

        // Built here because it needs the injected imageLoader and a context.
        searchDialogAdapter = FollowedTeamAdapter(
                requireContext(),
                FollowButtonConfig.Other,
                imageLoader,
                DefaultAdapterDelegateManager()
        )
        rvSearchTeams.layoutManager = LinearLayoutManager(rvSearchTeams.context)
        rvSearchTeams.adapter = searchDialogAdapter
        // distinctUntilChanged ignores the same team emitted twice in a row. The dialog is
        // dismissed before the listener hears of the selection.
        disposables += searchDialogAdapter.observeItemEvents()
                .distinctUntilChanged ()
                .subscribe {
                    dialog?.dismiss()
                    listener?.selectTeam(it)
                }
    }

    override fun onDestroyView() {
        // Stops both subscriptions, so no query or selection is handled once the views are gone.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Commits with state loss allowed, so showing the dialog after the host saved its state does
     * not throw. Any IllegalStateException raised anyway is only logged.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@SearchTeamDialog, tag)
                commitAllowingStateLoss()
            }
        } catch (e:IllegalStateException) {
            Logger.d(e)
        }
    }

    private fun showContentOfSearch(searchItems: List<ConfigTeam>) {
        pbLoading.visibility = View.GONE
        tvEmptyResult.visibility = View.GONE
        // Each ConfigTeam is wrapped as a FollowedItem.Team row before the adapter receives it.
        searchDialogAdapter.updateItems(searchItems.map(FollowedItem::Team))
        rvSearchTeams.visibility = View.VISIBLE
    }

    private fun showEmptySearch(value:String) {
        rvSearchTeams.visibility = View.GONE
        pbLoading.visibility = View.GONE
        // The message repeats the query that produced no results.
        tvEmptyResult.text = getString(R.string.no_results_found_for_x, value)
        tvEmptyResult.visibility = View.VISIBLE

    }

    private fun showLoadingForSearch() {
        pbLoading.visibility = View.VISIBLE
        rvSearchTeams.visibility = View.GONE
        tvEmptyResult.visibility = View.GONE
    }

    /**
     * The owner calls this to push search states. It touches lateinit views, so it must come after
     * onCreateView. An error is shown like an empty result, with its query.
     */
    fun updateSearch(state: SearchState) {
        when (state) {
            is SearchState.LoadingState -> showLoadingForSearch()
            is SearchState.ResultState.SuccessState -> showContentOfSearch(state.searchList)
            is SearchState.ResultState.EmptyResultState -> showEmptySearch(state.searchQuery)
            is SearchState.ResultState.ErrorState<*> -> showEmptySearch(state.searchQuery)
        }
    }

    companion object {
        private const val ARG_KEY_INITIAL_QUERY = "ARG_KEY_INITIAL_QUERY"
        private const val ARG_KEY_CALLER_TAG = "CALLER_TAG"
        /**
         * Stores both values that onCreate requires; if either were missing there, onCreate would
         * throw.
         */
        fun newInstance(callerTag: String, initialQuery: String):SearchTeamDialog {
            val fragment = SearchTeamDialog()
            val args = Bundle()
            args.putString(ARG_KEY_CALLER_TAG, callerTag)
            args.putString(ARG_KEY_INITIAL_QUERY, initialQuery)
            fragment.arguments = args
            return fragment
        }
    }

}
