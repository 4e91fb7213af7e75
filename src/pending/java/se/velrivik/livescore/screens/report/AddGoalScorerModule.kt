/*
 * Wires the goal-scorer report screen for one AddGoalScorerActivity as a Kodein module. The match
 * carried by the launching intent is bound under the "intent_match" tag, and the storage,
 * repository and view model bindings all read it from there. Each binding is a singleton within
 * the module.
 */
package se.velrivik.livescore.screens.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.activities.match.LiveFeedRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.multiball.persistence.reporting.ReporterSettings
import se.velrivik.livescore.reporting.ReporterService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.service.LiveFeedService
import se.velrivik.livescore.service.MatchService
import se.velrivik.livescore.service.MediaService
import se.velrivik.livescore.storage.MatchStorage
import se.velrivik.livescore.storage.MatchStorageImpl

fun AddGoalScorerActivity.goalReportModule() = Kodein.Module("goalReportModule", false) {
    bind<Match>("intent_match") with singleton {
        // Runs lazily on first request. It throws if the intent lacks this extra, since the cast
        // to non-null Match fails on null.
        this@goalReportModule.intent.getSerializableExtra("addGoalScorer.Match") as Match
    }

    bind<MatchStorage>() with singleton {
        // Storage is keyed by the intent match's id, so the view model and repository share one
        // per-match store.
        MatchStorageImpl(instance<Match>("intent_match").id, instance<AnalyticsEngine>())
    }

    bind<LiveFeedRepository>() with singleton {
        LiveFeedRepository(
            instance<ReporterService>(), instance<LiveFeedService>(), instance<MediaService>(),
            instance<SchedulersFactory>(), instance<Match>("intent_match"), instance<MatchStorage>()
        )
    }

    // The view model is created through the activity's ViewModelProvider so it survives configuration changes
    bind<AddGoalScorersViewModel>() with singleton {
        ViewModelProviders.of(this@goalReportModule, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds the implementation, so the
                // unchecked cast to T holds only because get asks for AddGoalScorersViewModelImpl.
                return AddGoalScorersViewModelImpl(instance<Match>("intent_match").id,
                    instance<MatchService>(), instance<MatchStorage>(), instance<LiveFeedRepository>(), instance<ReporterService>(),
                    instance<SchedulersFactory>(), instance<ReporterSettings>(), instance<AnalyticsEngine>()) as T
            }

        }).get(AddGoalScorersViewModelImpl::class.java)
    }

}
