package se.velrivik.livescore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper

/** The texts of this view and the views under it, depth first. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The screen's texts once they hold what is expected (its data comes on an io thread), or after 10 s. */
fun Activity.textsOnceShown(expected: (List<String>) -> Boolean): List<String> {
    var seen = emptyList<String>()
    repeat(100) {
        ShadowLooper.idleMainLooper()
        seen = window.decorView.texts()
        if (expected(seen)) return seen
        Thread.sleep(100)
    }
    return seen
}
