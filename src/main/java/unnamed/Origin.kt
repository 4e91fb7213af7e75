package unnamed

import kotlinx.serialization.Serializable

/**
 * Model for [name] and [url] of origin.
 *
 * @param name Origin name
 * @param url Origin url, if any
 */
@Serializable
internal data class Origin(val name: String, val url: String?)
