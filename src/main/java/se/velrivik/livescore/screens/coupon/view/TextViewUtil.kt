package se.velrivik.livescore.screens.coupon.view

import android.content.Context
import se.velrivik.livescore.R
import se.velrivik.livescore.utils.android.ContextUtil

// Drops the two-character prefix and forces a fully opaque alpha channel.
fun String.parseTintColor(context: Context): Int = try {
    ("FF" + drop(2)
        .replace(" ", ""))
        .toLong(16)
        .toInt()
} catch (e: NumberFormatException) {
    // Falls back to the main text colour when the remainder is not valid hex, e.g. "#GG0000".
    ContextUtil.getColorCompat(context, R.color.main_text)
}
