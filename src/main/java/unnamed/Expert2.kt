/*
 * Serializable record of an id plus optional avatar URL, first and last name, whose toString
 * labels it Expert rather than Expert2.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Expert2(
    val id: Long,
    val avatarUrl: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
) {
    override fun toString(): String =
        "Expert(id=" + id + ", avatarUrl=" + avatarUrl + ", firstName=" + firstName + ", lastName=" + lastName + ")"
}
