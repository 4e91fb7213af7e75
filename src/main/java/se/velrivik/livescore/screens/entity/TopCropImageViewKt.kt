/*
 * Gives this file lazily fetched system display metrics, read once on first use.
 */
package se.velrivik.livescore.screens.entity

import android.content.res.Resources
import android.util.DisplayMetrics

private val displayMetrics: DisplayMetrics get() = displayMetricsDelegate.value

/**
 * The default lazy delegate is synchronized, so Resources.getSystem() runs only once.
 */
private val displayMetricsDelegate = lazy { Resources.getSystem().displayMetrics }
