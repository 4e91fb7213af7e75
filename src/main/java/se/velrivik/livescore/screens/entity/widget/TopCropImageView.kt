/*
 * Screen display metrics, read once on first use from system resources.
 */
package se.velrivik.livescore.screens.entity.widget

import android.content.res.Resources
import android.util.DisplayMetrics

internal val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }
