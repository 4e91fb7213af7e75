/*
 * Holds an A/B test name and group, both nullable, and passes them as-is to the Amazon tracker
 * once the returned Completable is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class AbTestCohortEvent(
    private val abTestName: String?,
    private val abTestGroup: String?
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordAbTestCohort(abTestName, abTestGroup)
    }
}
