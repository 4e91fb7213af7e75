/*
 * Builds a Kodein module that binds the four edit-screen interactor interfaces to their
 * followed-list implementations, as an extension on EditFragment. Each binding reads
 * EditRepository from the container this module is imported into, so that container must provide
 * it. Because the home submodule binds the same four interfaces, importing both into one container
 * clashes unless overriding is allowed.
 */
package se.velrivik.livescore.screens.edit_screen.di

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.screens.edit_screen.EditFragment
import se.velrivik.livescore.screens.edit_screen.interactors.AddItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.DragAndDropInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.GetItemsInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.RemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.followed.FollowedAddItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.followed.FollowedDragAndDropInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.followed.FollowedRemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.followed.GetFollowedItemsInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository

fun EditFragment.followedScreenSubmodule() = Kodein.Module("followedScreenSubmodule") {
    // With singleton, the container builds one GetFollowedItemsInteractor on the first request for
    // GetItemsInteractor and reuses it after that. Callers only see the interface.
    bind<GetItemsInteractor>() with singleton {
        GetFollowedItemsInteractor(
            instance<EditRepository>()
        )
    }
    bind<DragAndDropInteractor>() with singleton {
        FollowedDragAndDropInteractor(
            instance<EditRepository>()
        )
    }
    bind<RemoveItemInteractor>() with singleton {
        FollowedRemoveItemInteractor(
            instance<EditRepository>()
        )
    }
    bind<AddItemInteractor>() with singleton {
        FollowedAddItemInteractor(
            instance<EditRepository>()
        )
    }
}
