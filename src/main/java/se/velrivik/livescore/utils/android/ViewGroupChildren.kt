package se.velrivik.livescore.utils.android

import android.view.View
import android.view.ViewGroup

/** The direct child views, in layout order. */
val ViewGroup.children: List<View> get() = List(childCount) { getChildAt(it) }
