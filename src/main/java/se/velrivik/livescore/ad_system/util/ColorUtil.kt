package se.velrivik.livescore.ad_system.util

fun String.parseTintColor(defaultColor: Int): Int {
    return try {
        // E.g. "0x12 34 56" becomes 0xFF123456; any parse failure returns defaultColor.
        val color = this.drop(2).replace(" ", "")
        // prefix the remaining hex digits with FF and parse them in base 16
        ("FF$color").toLong(16).toInt()
    } catch (e: Exception) {
        defaultColor
    }
}
