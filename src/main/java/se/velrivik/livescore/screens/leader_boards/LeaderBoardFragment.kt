/*
 * Hosts the leader board screen. It builds its own Kodein container on top of the closest parent
 * container, inflates the view binding, tracks a view-loaded analytics event and registers the
 * injected LeaderBoardBinding as a lifecycle observer. The container is lazy, so analyticsEngine
 * and binding are first resolved in onViewCreated, after the fragment is attached. viewBinding is
 * valid only between onCreateView and onDestroyView.
 */
package se.velrivik.livescore.screens.leader_boards

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardFragmentBinding
import se.velrivik.livescore.screens.leader_boards.di.leaderBoardAdModule
import se.velrivik.livescore.screens.leader_boards.di.leaderBoardModule
import se.velrivik.livescore.utils.tracking.Value

class LeaderBoardFragment : BaseFragment() {

    override val kodein by Kodein.lazy {
        val fragment = this@LeaderBoardFragment

        val parentFragment = fragment.parentFragment
        val ctx = fragment.context
        // A KodeinAware parent fragment wins over the context chain. With neither a parent
        // fragment nor a context, nothing is extended and only the two screen modules are
        // imported.
        if (parentFragment != null && parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else if (ctx != null) {
            // Walks the context chain up to the first KodeinAware context, falling back to the application.
            tailrec fun Context?.findClosestParentKodein(): Kodein {
                return when {
                    // The cast requires the application context to be KodeinAware; otherwise it
                    // throws a ClassCastException.
                    this == null -> (ctx.applicationContext as KodeinAware).kodein
                    (this as Any) != fragment && this is KodeinAware -> this.kodein
                    else -> (this as? ContextWrapper)?.baseContext.findClosestParentKodein()
                }
            }
            extend(ctx.findClosestParentKodein())
        }

        // importOnce skips a module that is already imported into this container.
        importOnce(fragment.leaderBoardModule())
        importOnce(fragment.leaderBoardAdModule())
    }

    private val analyticsEngine: AnalyticsEngine by instance()
    private val binding: LeaderBoardBinding by instance()

    private var viewBindingOrNull: LeaderBoardFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    internal val viewBinding get() = viewBindingOrNull!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBindingOrNull = LeaderBoardFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be freed while the fragment instance
        // stays alive.
        viewBindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsEngine.track(ViewLoadedEvent(Value.TOP_SCORERS.value, Value.TOURNAMENT_PAGE.value))
        // LifecycleRegistry replays the earlier events to an observer added late, so the binding
        // still receives ON_CREATE here.
        lifecycle.addObserver(binding)
    }

    companion object {
        /**
         * The tournament info is stored under "intent_extra_competition". bundleOf throws if
         * TournamentInfo is not a type a Bundle can hold.
         */
        fun newInstance(tournamentInfo: TournamentInfo): Fragment {
            val frag = LeaderBoardFragment()
            frag.arguments = bundleOf(
                    "intent_extra_competition" to tournamentInfo
            )

            return frag
        }
    }
}
