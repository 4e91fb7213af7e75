/*
 * Lists the possible app version states and maps a name back to one, falling back to UNDEFINED.
 */
package se.velrivik.livescore.activities.misc

enum class AppVersionStatus {
	OK,

	CAN_UPDATE,

	MUST_UPDATE,

	UNDEFINED;

	companion object {
		@JvmStatic
		fun fromName(name: String): AppVersionStatus {
			for (s in values()) {
				if (s.name == name) {
					return s
				}
			}
			return UNDEFINED
		}
	}
}
