/*
 * Builds a Kodein module that wires the odds screen for one OddsFragment: a fresh OddsBinding per
 * lookup, one OddsView over the fragment's view binding, and one OddsViewModel kept in the
 * fragment's ViewModelStore. Other dependencies are resolved through instance() lookups in the
 * surrounding container.
 */
package se.velrivik.livescore.screens.match_info.odds.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.features.model.ExtendedOddsService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedStateInteractor
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire
import se.velrivik.livescore.screens.match_info.odds.OddsBinding
import se.velrivik.livescore.screens.match_info.odds.OddsFragment
import se.velrivik.livescore.screens.match_info.odds.OddsView
import se.velrivik.livescore.screens.match_info.odds.OddsViewModel
import se.velrivik.livescore.theme.AppThemeServiceProxy

fun OddsFragment.oddsModule(): Kodein.Module =
    Kodein.Module("oddsModule") {
        // Captures the receiver, since inside the module lambda `this` is the module builder.
        val fragment = this@oddsModule

        // provider builds a new OddsBinding on every retrieval, with its three arguments inferred
        // from the constructor's parameter types.
        bind<OddsBinding>() with provider { OddsBinding(instance(), instance(), instance()) }
        // The singleton is created on first retrieval, so fragment.viewBinding must already exist
        // by then.
        bind<OddsView>() with singleton { OddsView(fragment.viewBinding, instance<MessageJsInterface.Factory>(), instance<MatchInfoStatusWire>()) }
        // Skips Kodein's creation lock, because ViewModelProvider returns any OddsViewModel
        // already held in the store.
        bind<OddsViewModel>() with singleton(sync = false) {
            val factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory ignores modelClass and always builds
                // an OddsViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    OddsViewModel(
                        instance<ExtendedOddsService>(),
                        instance<SchedulersFactory>(),
                        instance<AppThemeServiceProxy>(),
                        instance<MatchInfoSharedStateInteractor>()
                    ) as T
            }
            // The view model is scoped to the fragment's ViewModelStore
            ViewModelProvider(fragment, factory).get(OddsViewModel::class.java)
        }
    }
