/*
 * Three suspension types, each serialized under the lower-case name in its SerialName.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.client.Suspension.Type")
enum class SuspensionType {
	@SerialName("period") Period,
	@SerialName("tournaments") Tournaments,
	@SerialName("other") Other
}
