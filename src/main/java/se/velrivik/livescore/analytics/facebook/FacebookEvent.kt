/*
 * Marks events that report themselves by calling back into a FacebookTracker.
 */
package se.velrivik.livescore.analytics.facebook

import se.velrivik.livescore.analytics.events.Event

interface FacebookEvent : Event {
  fun accept(facebookTracker: FacebookTracker)
}
