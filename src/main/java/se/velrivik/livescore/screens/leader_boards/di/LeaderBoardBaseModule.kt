/*
 * Kodein module for the leader board screen, built as a Fragment extension so that its bindings
 * can reach the fragment's activity, context and ViewModelProvider. The router is a factory that
 * takes a tournament name. The interactor and the view model are singletons within the container.
 * The adapter is a provider, so each request builds a new one. The view model is fetched from the
 * fragment's ViewModelProvider and is not constructed directly, so it keeps the fragment's
 * ViewModel lifecycle and starts in LeaderBoardState.Progress.
 */
package se.velrivik.livescore.screens.leader_boards.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.screens.leader_boards.LeaderBoardInteractor
import se.velrivik.livescore.screens.leader_boards.LeaderBoardInteractorImpl
import se.velrivik.livescore.screens.leader_boards.LeaderBoardRouter
import se.velrivik.livescore.screens.leader_boards.LeaderBoardRouterImpl
import se.velrivik.livescore.screens.leader_boards.LeaderBoardState
import se.velrivik.livescore.screens.leader_boards.LeaderBoardViewModel
import se.velrivik.livescore.screens.leader_boards.LeaderBoardViewModelImpl
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardAdapter
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager

fun Fragment.leaderBoardBaseModule(): Kodein.Module = Kodein.Module("leaderBoardBaseModule") {

    // Each call builds a new router for the given tournament name. requireActivity and
    // requireContext throw if the fragment is not attached at resolution time.
    bind<LeaderBoardRouter>() with factory { tournamentName: String ->
        LeaderBoardRouterImpl(requireActivity(), requireContext(), tournamentName, instance(), instance(), instance())
    }

    bind<LeaderBoardInteractor>() with singleton {
        LeaderBoardInteractorImpl(instance(), instance())
    }

    bind<LeaderBoardViewModel>() with singleton {
        val key: String? = null
        // The view model is obtained through the fragment's ViewModelProvider, which builds it with this factory
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LeaderBoardViewModelImpl(instance(), instance(), LeaderBoardState.Progress) as T
        }
        key?.let { ViewModelProvider(this@leaderBoardBaseModule, viewModelFactory).get(it, LeaderBoardViewModelImpl::class.java) }
            ?: ViewModelProvider(this@leaderBoardBaseModule, viewModelFactory).get(LeaderBoardViewModelImpl::class.java)
    }

    bind() from provider {
        // The context is read when the adapter is resolved, so the fragment must be attached then.
        LeaderBoardAdapter(requireContext(), instance(), DefaultAdapterDelegateManager())
    }
}
