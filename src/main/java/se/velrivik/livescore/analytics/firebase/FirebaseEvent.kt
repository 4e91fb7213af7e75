/*
 * Events that implement this are sent to Firebase, and each one chooses its own tracking call.
 */
package se.velrivik.livescore.analytics.firebase

import se.velrivik.livescore.analytics.events.Event

interface FirebaseEvent : Event {
  fun accept(firebaseTracker: FirebaseTracker)
}
