/*
 * Applies sans-serif typeface spans to toolbar titles and subtitles.
 */
package se.velrivik.livescore.utils.android

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.appcompat.widget.Toolbar

import se.velrivik.livescore.utils.font.TypefaceSpan

fun Toolbar.setStyledSubtitle(subTitle: String) {
    val s = SpannableString(subTitle)
    s.setSpan(TypefaceSpan("sans-serif"), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    subtitle = s
}

fun Toolbar.setStyledTitle(title: String, @DimenRes textSizeRes: Int) {
    // Child 0 is taken as the title view; any other type skips the typeface and size change.
    with(getChildAt(0) as? TextView) {
        this?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        // getDimension already yields pixels, so the size is set in PX units to avoid scaling it
        // twice.
        this?.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@setStyledTitle.resources.getDimension(textSizeRes))
    }

    val s = SpannableString(title)
    s.setSpan(TypefaceSpan("sans-serif-medium"), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setTitle(s)
}
