/*
 * Builds the Kodein module that wires the edit screen's search tab, binding four interactors as
 * singletons. The get-items, remove and add interactors are search-tab classes whose constructor
 * dependencies are resolved by type from the enclosing container. Drag-and-drop is bound to an
 * inline object instead, so reordering leaves the state unchanged.
 */
package se.velrivik.livescore.screens.edit_screen.di

import io.reactivex.Observable
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditFragment
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.interactors.AddItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.DragAndDropInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.GetItemsInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.RemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchTabAddItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchTabItemsInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchTabRemoveItemInteractor

fun EditFragment.searchScreenSubmodule() = Kodein.Module(name = "searchScreenSubmodule") {

    bind<GetItemsInteractor>() with singleton {
        SearchTabItemsInteractor(instance())
    }

    bind<DragAndDropInteractor>() with singleton {
        object : DragAndDropInteractor {
            override fun updateItemsPrioritiesById(
                currentState: EditState.Content.FollowedItems,
                action: EditAction.DragAndDrop.End
            ): Observable<EditState> {
                // Ending a drag re-emits the current followed-items state once and ignores the
                // action, so no priorities change.
                return Observable.just(currentState)
            }
        }
    }

    bind<RemoveItemInteractor>() with singleton {
        SearchTabRemoveItemInteractor(instance())
    }

    bind<AddItemInteractor>() with singleton {
        // Each of the three constructor dependencies is resolved by type, and the lookup throws if
        // any is unbound.
        SearchTabAddItemInteractor(instance(), instance(), instance())
    }
}
