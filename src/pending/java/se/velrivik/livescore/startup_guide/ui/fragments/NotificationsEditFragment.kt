/*
 * Startup-guide screen that lists followed teams in a RecyclerView. When the host activity's
 * toolbar reports Finish, it asks the view model to load tournaments for the teams currently in
 * the list. The list is fed by the view model's followingTeamsStream, and the toolbar stream comes
 * from StartupGuideActivity, so the fragment must be attached to that activity. Both subscriptions
 * are collected in disposableContainer.
 */
package se.velrivik.livescore.startup_guide.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.erased.instance

import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ToolbarState
import se.velrivik.livescore.startup_guide.ui.StartupGuideActivity
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel
import se.velrivik.livescore.startup_guide.ui.adapters.TeamNotificationAdapter

class NotificationsEditFragment : StartupGuideFragment() {

    override val startupGuideViewModel: StartupGuideViewModel by instance()
    override val screenName: String = "NotificationFragment"

    override val disposableContainer: CompositeDisposable = CompositeDisposable()
    private val schedulers: SchedulersFactory by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifiy_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvNoticeTeams = view.findViewById<RecyclerView>(R.id.rvNoticeTeams)
        val adapter = TeamNotificationAdapter(requireContext())
        rvNoticeTeams.layoutManager = LinearLayoutManager(context)
        rvNoticeTeams.adapter = adapter

        // There is no observeOn here, so updates reach the adapter on whatever thread
        // followingTeamsStream emits on.
        disposableContainer += startupGuideViewModel.followingTeamsStream
                .subscribe {
                    adapter.updateItems(it)
                }

        // This check runs after the team subscription is already added; any other host throws, and
        // the cast below depends on it.
        if (activity !is StartupGuideActivity) {
            throw IllegalStateException("it needs attach to StartupGuideActivity")
        }

        // When the toolbar reports finish, load tournaments for the teams shown in the list
        disposableContainer += (activity as StartupGuideActivity)
                .toolbarState
                .observeOn(schedulers.mainThread())
                .subscribe { state ->
                if (state is ToolbarState.Finish) {
                    // Reads the items the adapter holds when Finish arrives, which are the last
                    // followed-teams emission it received.
                    startupGuideViewModel.getTournamentsForFavoriteTeams(adapter.getItems())
                }
        }
    }

    /**
     * Adds nothing beyond the base-class behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
