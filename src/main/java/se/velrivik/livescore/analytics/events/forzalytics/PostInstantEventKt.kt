/*
 * Collects attributes through a temporary Builder, then puts its event type and a copy of those
 * attributes into a PostInstantEvent.
 */
package se.velrivik.livescore.analytics.events.forzalytics

inline fun createPostInstantEvent(eventType: String, init: Builder.() -> Unit = {}) = object : Builder {
  val attributes = mutableMapOf<String, String>()
  override fun withAttribute(key: String, value: String) {
    // A repeated key overwrites the earlier value, so the last value wins.
    attributes[key] = value
  }

  override val eventType: String = eventType
}.apply(init).run {
  PostInstantEvent(
      eventType = eventType,
      attributes = attributes.toMap()
  )
}
