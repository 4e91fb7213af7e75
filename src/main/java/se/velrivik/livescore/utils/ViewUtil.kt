@file:JvmName("ViewUtil")

package se.velrivik.livescore.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.appcompat.view.ContextThemeWrapper

// Various things to reduce some boilerplate code

/**
 * Add a rectangular outline matching the view's bounds
 */
fun addRectangularOutlineProvider(view: View, res: Resources) {
    // The outline is read from the view's current size each time it is asked for, so it follows
    // later resizes.
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRect(0, 0, view.width, view.height)
        }
    }
}

/**
 * Adds view to a foster parent if not added yet
 */
@JvmOverloads
fun ViewGroup.addViewSafe(
    view: View,
    index: Int = -1
) {
 // Android throws if a view that already has a parent is added, so it is first detached from any
 // other ViewGroup parent.
 if ((view.parent != null) && (view.parent != this) && (view.parent is ViewGroup)) {
     (view.parent as ViewGroup).removeView(view)
 }
 // If this group is already the parent, nothing is added and the index is ignored; -1 appends at
 // the end.
 if (view.parent == null) {
     addView(view, index)
 }
}

fun getDialogThemeWrapper(context: Context): Context {
    // Dialog theme style resource id
    return ContextThemeWrapper(context, 2132017531)
}
