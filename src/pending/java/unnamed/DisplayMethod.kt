/*
 * Lists display methods whose serial name and toString text are kept identical, so a decoded value
 * prints as the same string it was read from.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized with the lowercase names below; toString returns the same names.
@Serializable
@SerialName("com.zenromex.client.Media.Data.DisplayMethod")
enum class DisplayMethod {
    @SerialName("in-app")
    InApp,

    @SerialName("onefootball")
    OneFootball,

    @SerialName("system")
    System,

    @SerialName("wsc-sdk")
    @EntryMarker
    WscSdk;

    /**
     * The when covers every constant, so a new constant fails to compile here until its string is
     * added in step with its SerialName.
     */
    override fun toString(): String {
        return when (this) {
            InApp -> "in-app"
            OneFootball -> "onefootball"
            System -> "system"
            WscSdk -> "wsc-sdk"
        }
    }
}
