/*
 * Holds the two tracking services that the analytics extension functions report each event to.
 */
package se.velrivik.livescore.nike_tab

import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class Analytics(
    val amazon: AmazonService,
    val firebaseTracker: FirebaseTracker,
) {
    companion object
}
