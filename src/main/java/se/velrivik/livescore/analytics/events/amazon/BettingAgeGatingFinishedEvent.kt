/*
 * Reports the end of betting age gating. Firebase gets a bucketed age-group user property, while
 * Amazon gets only whether gating was needed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class BettingAgeGatingFinishedEvent(
    private val age: Int,
    private val ageLimit: Int,
    private val ageGatingNeeded: Boolean
) : FirebaseEvent, AmazonEvent {

    override fun accept(firebaseTracker: FirebaseTracker) {
        firebaseTracker.setUserProperty(
            "age_group",
            when {
                // Ages under 18 give "17-", and 24 or more give "24+". For ages 18 to 23, ageLimit
                // decides: age 20 with ageLimit 18 gives "18-23", and with ageLimit 25 it gives
                // "18+".
                age < 18 -> "17-"
                age >= 18 && age < 24 -> if (ageLimit < 24) "18-23" else "18+"
                else -> "24+"
            }
        )
    }

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordAgeGatingFinished(ageGatingNeeded)
    }
}
