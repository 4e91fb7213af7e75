/*
 * Shows a match's lineup as a list and turns a tap on a player into a vote. The Kodein graph is
 * built lazily from the lineup module and the nearest KodeinAware context, and every injected
 * field resolves through it. onViewCreated connects the lineup live data to the adapter and the
 * adapter's clicks to vote. vote sends the vote, then stores it, off the main thread, and reports
 * back on the main thread. onDestroyView drops any request still running.
 */
package se.velrivik.livescore.screens.potm.view.vote

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.LineupViewModel
import se.velrivik.livescore.adapters.LineupAdapterWithHeaders
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository
import timber.log.Timber

/**
 * The older vote's lineup (VotePlayerOfTheMatchActivity): the match's players, as the lineup module
 * binds them (LineupViewModel into LineupAdapterWithHeaders); a tapped player gets the user's vote,
 * which is sent to the server and stored, and the activity is then told that voting is done.
 */
class VoteLineupFragment : Fragment(), KodeinAware {

    /**
     * Kodein.lazy builds the graph on first use. That first use must come after the fragment is
     * attached, because requireContext throws before then.
     */
    override val kodein = Kodein.lazy {
        var context: Context? = requireContext()
        // Climbs the ContextWrapper chain to the first KodeinAware context. A base that is not a
        // wrapper ends the loop with null, and the application context is then used.
        while (context != null && context !is KodeinAware) {
            context = (context as? ContextWrapper)?.baseContext
        }
        import(lineupModule())
        // The container binds the lineup cache too (built the same way); its binding stands over the module's.
        extend((context as? KodeinAware)?.kodein ?: (requireContext().applicationContext as KodeinAware).kodein,
            allowOverride = true)
    }

    private val lineupViewModel: LineupViewModel by instance()
    private val adapter: LineupAdapterWithHeaders by instance()
    private val repository: PlayerOfTheMatchRepository by instance()
    private val userIdCache: UserIdCache by instance()
    /**
     * Resolved by tag on its first read in vote. If neither the module nor the extended graph
     * binds this tag, that read throws.
     */
    private val matchId: Long by instance("intent_extra_match_id")
    /**
     * Holds the running vote so onDestroyView can stop it. This keeps a late reply from showing a
     * toast or calling the activity after the view is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            // Giving the list an id lets Android save and restore its state, such as the scroll
            // position, with the view hierarchy.
            id = android.R.id.list
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@VoteLineupFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // recreated view therefore gets exactly one observer.
        lineupViewModel.matchLineupLiveData.observe(viewLifecycleOwner) { players -> adapter.setData(players) }
        // getItem can return null, for example for a header row. A tap on such a row casts no
        // vote.
        adapter.setOnItemClickListener { _, _, position -> adapter.getItem(position)?.let { vote(it.id) } }
    }

    private fun vote(playerId: Long) {
        // The store step runs only after castVote succeeds. A failed cast skips storing and goes
        // straight to the error branch.
        disposables.add(repository.castVote(userIdCache.id ?: "", matchId, playerId)
            .flatMapCompletable { repository.storeVote(matchId, playerId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (activity as? VotePlayerListener)?.votingDone() }, {
                Timber.e(it)
                Toast.makeText(requireContext(), R.string.api_error_general, Toast.LENGTH_LONG).show()
            }))
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the composite usable. A later view's votes can still be added,
        // whereas after dispose they would be cancelled at once.
        disposables.clear()
        super.onDestroyView()
    }
}
