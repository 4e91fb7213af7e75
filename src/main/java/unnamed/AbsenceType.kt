package unnamed

import kotlinx.serialization.Serializable as cca

import kotlinx.serialization.SerialName

@cca
@SerialName("com.zenromex.client.Absence.Type")
enum class AbsenceType {
    @SerialName("injury")
    Injury,

    @SerialName("sickness")
    Sickness,

    @SerialName("other")
    Other
}
