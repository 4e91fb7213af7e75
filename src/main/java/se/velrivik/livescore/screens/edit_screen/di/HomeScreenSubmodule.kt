/*
 * Builds a Kodein module that binds the same four edit-screen interactor interfaces as the
 * followed submodule, but to home-screen implementations. Which of the two modules the container
 * imports decides how the edit screen loads, reorders, removes and adds items. Each binding is a
 * singleton, created lazily on first request, that reads EditRepository from the container.
 */
package se.velrivik.livescore.screens.edit_screen.di

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.screens.edit_screen.EditFragment
import se.velrivik.livescore.screens.edit_screen.interactors.AddItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.DragAndDropInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.GetItemsInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.RemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.home.GetHomeItemsInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.home.HomeAddItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.home.HomeDragAndDropInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.home.HomeRemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository

fun EditFragment.homeScreenSubmodule() = Kodein.Module("homeScreenSubmodule") {
    bind<GetItemsInteractor>() with singleton {
        GetHomeItemsInteractor(
            instance<EditRepository>()
        )
    }
    bind<DragAndDropInteractor>() with singleton {
        HomeDragAndDropInteractor(
            instance<EditRepository>()
        )
    }
    // Unlike the get and drag-and-drop bindings, removal and addition also take an
    // AnalyticsEngine. The container importing this module must bind one as well, or resolving
    // either interactor fails at its first request.
    bind<RemoveItemInteractor>() with singleton {
        HomeRemoveItemInteractor(
            instance<EditRepository>(),
            instance<AnalyticsEngine>()
        )
    }
    bind<AddItemInteractor>() with singleton {
        HomeAddItemInteractor(
            instance<EditRepository>(),
            instance<AnalyticsEngine>()
        )
    }
}
