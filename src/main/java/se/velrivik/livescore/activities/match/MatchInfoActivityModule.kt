/*
 * Builds a Kodein module for one MatchInfoActivity that wires the collaborators of the match-info
 * screen. Each singleton binding is created once per container that imports the module and is then
 * shared by every lookup there. The deep link processor is rebuilt on each request. The
 * shared-state interactor is seeded from the activity's matchBundle on its first lookup, so the
 * bundle must be ready by then.
 */
package se.velrivik.livescore.activities.match

import com.jakewharton.rxrelay2.PublishRelay
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.MatchDeepLinkProcessor
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedState
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedStateInteractor
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire
import se.velrivik.livescore.screens.match_info.core.TabSwitchTracker
import se.velrivik.livescore.screens.match_info.media.MediaAction
import se.velrivik.livescore.utils.uikit.models.toContextualEntity

fun MatchInfoActivity.matchInfoActivityModule(): Kodein.Module {
    return Kodein.Module(name = "matchInfoActivityModule") {

        // A provider creates a new processor on every request, resolving its three dependencies by
        // type from the enclosing container.
        bind<MatchDeepLinkProcessor>() with provider {
            MatchDeepLinkProcessor(instance(), instance(), instance())
        }

        // This binding is tagged, so consumers must request the same tag string to get this relay
        // rather than an untagged one.
        bind<PublishRelay<MediaAction>>("match_info_network_requests") with singleton {
            PublishRelay.create<MediaAction>()
        }

        bind<MatchInfoSharedStateInteractor>() with singleton {
            // Runs lazily on the first request, reading the matchBundle status and contextual
            // entity at that moment.
            MatchInfoSharedStateInteractor.create(
                MatchInfoSharedState(
                    this@matchInfoActivityModule.matchBundle.matchStatus,
                    this@matchInfoActivityModule.matchBundle.toContextualEntity()
                )
            )
        }

        bind<TabSwitchTracker>() with singleton {
            TabSwitchTracker.create()
        }

        bind<MatchInfoStatusWire>() with singleton {
            MatchInfoStatusWire.create()
        }
    }
}
