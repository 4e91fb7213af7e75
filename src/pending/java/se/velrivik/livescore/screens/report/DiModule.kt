/*
 * Kodein module that wires goal-report dependencies around the match passed in the launching
 * intent. Storage and the view model take the match's id, and the repository takes the tagged
 * match itself.
 */
package se.velrivik.livescore.screens.report

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import se.velrivik.livescore.activities.match.LiveFeedRepository
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.storage.MatchStorage
import se.velrivik.livescore.storage.MatchStorageImpl

fun AddGoalScorerActivity.goalReportModule() = Kodein.Module(name = "goalReportModule") {
    // Read lazily on first resolution. The cast throws if the extra is absent or not a Match, and
    // every consumer then shares this one instance.
    bind(tag = "intent_match") with singleton { intent.getSerializableExtra("addGoalScorer.Match") as Match }
    bind<MatchStorage>() with singleton { MatchStorageImpl(instance<Match>("intent_match").id, instance()) }
    bind<LiveFeedRepository>() with singleton { LiveFeedRepository(instance(), instance(), instance(), instance(), instance(), instance("intent_match"), instance()) }
    bind<AddGoalScorersViewModel>() with singleton { AddGoalScorersViewModelImpl(instance<Match>("intent_match").id, instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
}
