/*
 * Shows the followed teams in a vertical list where each row can toggle notifications. A toggle is
 * sent to the view model as a ToggleNotifications action, and the list is refilled from
 * observeFollowingTeams each time it emits.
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
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.StartupGuideAction
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel
import se.velrivik.livescore.startup_guide.ui.adapters.TeamNotificationAdapter

class StartupNotificationsFragment : StartupGuideFragment() {

    override val startupGuideViewModel: StartupGuideViewModel by instance()
    override val disposable = CompositeDisposable()

    private val imageLoader: ImageLoader by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_startup_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // The lambda's argument, supplied by the adapter, becomes the ToggleNotifications payload.
        val adapter = TeamNotificationAdapter(context, imageLoader) {
            startupGuideViewModel.userActions.accept(StartupGuideAction.ToggleNotifications(it))
        }
        view.findViewById<RecyclerView>(R.id.rvNoticeTeams).apply {
            layoutManager = LinearLayoutManager(this@StartupNotificationsFragment.context)
            this.adapter = adapter
        }
        // Each emission replaces the adapter's items with the latest list. No observeOn is
        // applied, so updateItems runs on whichever thread the view model emits on. The
        // subscription is held in disposable.
        disposable += startupGuideViewModel.observeFollowingTeams().subscribe { followingTeams ->
            adapter.updateItems(followingTeams)
        }
    }

}
