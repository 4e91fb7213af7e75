/*
 * Lists three kinds of absence, each serialized under its lowercase name, such as Injury as
 * "injury".
 */
package unnamed

import kotlinx.serialization.Serializable

import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.zenromex.client.Absence.Type")
enum class AbsenceType {
    @SerialName("injury")
    Injury,

    @SerialName("sickness")
    Sickness,

    @SerialName("other")
    Other
}
