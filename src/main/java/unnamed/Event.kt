/*
 * Serializable event of a type, platform and string attributes; the second constructor sets
 * platform to "ANDROID".
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Event(val eventType: String,
                 val platform: String,
                 val attributes: Map<String, String>) {

    constructor(eventType: String, attributes: LinkedHashMap<String, String>) : this(eventType, "ANDROID", attributes)
}
