/*
 * Alias for a collection of subscriptions of any IdObject subtype.
 */
package se.velrivik.livescore.model

import se.velrivik.livescore.legacy.api.model.entities.IdObject

typealias Subscriptions = Collection<Subscription<out IdObject>>
