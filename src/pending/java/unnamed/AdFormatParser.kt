/*
 * Maps an ad format string to a u8 value, matching "app_open_ad" in any letter case to APP_OPEN.
 */
package unnamed

import ads_mobile_sdk.u8
import java.util.Locale

object AdFormatParser {
    fun fromString(value: String): u8 {
        val normalized = value.lowercase(Locale.ROOT)
        return if (normalized == "app_open_ad") {
            u8.APP_OPEN
        } else {
            u8.valueOf(value)
        }
    }
}
