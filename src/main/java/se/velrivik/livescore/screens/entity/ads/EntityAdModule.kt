/*
 * Wires the ad part of an entity screen into a Kodein module built from a fragment and the
 * entity's type, id and age group. It binds an adapter as a lazy singleton that needs the
 * fragment's context, the view model as a singleton taken from the fragment's ViewModelProvider,
 * and a table header ad interactor as a provider. The view model factory resolves its interactors
 * and contextual entity from this container when the view model is first created.
 */
package se.velrivik.livescore.screens.entity.ads

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton

import se.velrivik.livescore.ads.table.TableHeaderAdInteractor
import se.velrivik.livescore.ads.table.TableHeaderAdInteractorImpl
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.screens.entity.EntityType
import se.velrivik.livescore.screens.entity.ads.adapter.EntityAdAdapter
import se.velrivik.livescore.screens.entity.ads.adapter.EntityAdItem
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager

fun Fragment.entityAdModule(
    entityType: EntityType,
    entityId: Long,
    ageGroup: Int?
) = Kodein.Module("entityAdModule") {
    // Kodein singletons are built on first request, so the adapter must first be asked for after
    // the fragment is attached, or requireContext throws.
    bind() from singleton {
        val context = this@entityAdModule.requireContext()

        EntityAdAdapter(
            context = context,
            delegateManager = DefaultAdapterDelegateManager<EntityAdItem>(),
            webClientFactory = instance(),
            adTracker = instance(),
            deepLinkActionsCallbackFactory = instance(),
            adLinkRouter = instance(),
            analyticsEngine = instance()
        )
    }

    bind() from singleton {
        // The view model is obtained through the fragment's ViewModelProvider so it is scoped to the fragment
        val factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory always builds an EntityAdViewModel,
            // whatever class is asked for; it holds only because get is called with that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EntityAdViewModel(instance(), instance(), entityType, entityId, ageGroup, instance()) as T
        }
        // ViewModelProvider returns the stored instance if one exists, so the factory and its
        // captured type, id and age group are used only when the view model is first created.
        ViewModelProvider(this@entityAdModule, factory).get(EntityAdViewModel::class.java)
    }

    // A provider builds a new interactor on each resolution, so every view model gets its own
    // instance.
    bind<TableHeaderAdInteractor>() with provider {
        TableHeaderAdInteractorImpl(
            adRepository = instance(),
            schedulers = instance(),
            tableOddsService = instance(),
            adRequestFactory = instance(),
            analyticsEngine = instance(),
            isDebug = instance<BuildInfo>().isDebug,
            isMultiball = true,
            contextualEntity = instance()
        )
    }
}
