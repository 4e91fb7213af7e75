/*
 * Builds a Kodein module tied to one activity. It binds a singleton StartupRepository assembled
 * from bindings resolved elsewhere in the container, and binds the startup-guide view model
 * through a ViewModelProvider scoped to that activity. The provider's factory builds the
 * implementation from the repository and other container bindings, so the view model depends on
 * the repository binding above. The shared followed-items submodule is pulled in as well.
 */
package se.velrivik.livescore.screens.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.*
import se.velrivik.livescore.multiball.persistence.core.database.di.followedItemsSubmodule
import se.velrivik.livescore.startup_guide.data.model.StartupSelectionState
import se.velrivik.livescore.startup_guide.data.repository.StartupRepository
import se.velrivik.livescore.startup_guide.data.repository.StartupRepositoryImpl
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModelImpl

fun startupGuideModule(activity: StartupGuideActivity) = Kodein.Module(
    name = "startupGuideModule",
    init = {

        bind<StartupRepository>() with singleton {
            StartupRepositoryImpl(
                api = instance(),
                schedulers = instance(),
                homeTeamDao = instance(),
                followedItemsDataSource = instance(),
                notificationSubscriptionService = instance(),
                dataSettings = instance(),
                teamNameWithSexProvider = factory("team_name_with_sex_provider"),
                analyticsEngine = instance(),
                networkConnectivityDataSource = instance(),
            )
        }

        // The view model is kept in the activity's ViewModelStore
        bind<StartupGuideViewModel>() with singleton(sync = false) {
            ViewModelProvider(activity, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds StartupGuideViewModelImpl.
                    // The unchecked cast holds only because get below requests exactly that class.
                    // The view model starts from a state with nothing selected and an empty map.
                    return StartupGuideViewModelImpl(
                        schedulers = instance(),
                        startupRepository = instance(),
                        initialDefaultNotificationCategories = instance(tag = "initial_default_notifications"),
                        initialState = StartupSelectionState(null, emptyMap()),
                        analyticsEngine = instance(),
                        networkConnectivityDataSource = instance()
                    ) as T
                }
            }).get(StartupGuideViewModelImpl::class.java)
        }

        importOnce(followedItemsSubmodule())
    }
)
