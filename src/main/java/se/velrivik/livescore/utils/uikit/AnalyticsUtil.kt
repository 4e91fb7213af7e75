/*
 * Formats a follower count as short text with a magnitude suffix.
 */
package se.velrivik.livescore.utils.uikit

import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.util.Locale
import se.velrivik.livescore.domain.Analytics

private val decimalFormat = DecimalFormat("#.#")

private val numberFormat
    get() = NumberFormat.getInstance(Locale.getDefault())

/**
 * Divides by 1000 until the value is under 1000, counting the steps to pick the suffix. 2,500,000
 * becomes 2.5 with "M", giving "2.5M", while 1,500 becomes 1.5 and is shown as "1k". Negative
 * values never enter the loop.
 */
private fun formatValue(value: Long): String {
    var floatValue = value.toFloat()
    val suffixes = arrayOf("", "k", "M", "B", "T", "P", "E")
    var suffixNum = 0
    while (floatValue / 1000 >= 1) {
        floatValue /= 1000
        suffixNum++
    }
    val format: Format = if (suffixNum > 1) decimalFormat else numberFormat
    // Below millions the value is shown as a whole number
    val number: Number = if (suffixNum > 1) floatValue else floatValue.toInt()
    return String.format("%s%s", format.format(number), suffixes[suffixNum])
}

fun Analytics?.getFormattedFollowersCount(): String? = this
    ?.followersCount
    ?.toLong()
    ?.let { formatValue(it) }
