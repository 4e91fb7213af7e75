/*
 * Serializable three-value sex enum with lowercase serial names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.client.Sex")
enum class Gender {
    @SerialName("male")
    Male,

    @SerialName("female")
    Female,

    @SerialName("mixed")
    Mixed;

    /**
     * Yields the bare serial name by stripping the JSON quotes, e.g. Male gives male.
     */
    override fun toString(): String {
        return JsonConfig.DEFAULT.encodeToString(serializer(), this).trim('"')
    }
}
