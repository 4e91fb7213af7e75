/*
 * Holds the Amazon and Firebase trackers that onboarding analytics extensions report through.
 */
package se.velrivik.livescore.wc_onboarding

import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class Analytics(val amazon: AmazonService, val firebase: FirebaseTracker) {
    companion object
}
