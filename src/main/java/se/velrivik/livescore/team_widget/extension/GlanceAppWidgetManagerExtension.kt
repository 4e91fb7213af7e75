/*
 * Converts between Glance's GlanceId and the platform's integer widget id through reflection on
 * AppWidgetId: its class, its single-int constructor and its getAppWidgetId method. Each lookup is
 * wrapped in unsafeLazy, and a lookup that throws is logged through Timber and yields null. The
 * two public functions call error, which throws IllegalStateException, when a lookup is null or
 * the reflective result has an unexpected type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package se.velrivik.livescore.team_widget.extension

import java.lang.reflect.Constructor
import java.lang.reflect.Method

import androidx.glance.GlanceId
import androidx.glance.appwidget.AppWidgetId

import se.velrivik.livescore.utils.kotlin.unsafeLazy
import timber.log.Timber

// Glance's widget id type is reached through reflection.
private val appWidgetIdClassLazy = unsafeLazy {
    try {
        AppWidgetId::class.java
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}

/**
 * This depends on appWidgetIdClass, so a null class gives a null constructor through ?. rather
 * than an exception.
 */
private val appWidgetIdConstructorLazy = unsafeLazy {
    try {
        appWidgetIdClass?.getConstructor(Int::class.javaPrimitiveType!!)
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}

private val getAppWidgetIdMethodLazy = unsafeLazy {
    try {
        appWidgetIdClass?.getMethod("getAppWidgetId")
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}

internal val appWidgetIdClass: Class<*>?
    get() = appWidgetIdClassLazy.value

private val appWidgetIdConstructor: Constructor<*>?
    get() = appWidgetIdConstructorLazy.value

private val getAppWidgetIdMethod: Method?
    get() = getAppWidgetIdMethodLazy.value

/**
 * invoke returns a boxed Integer, which the safe cast accepts. A null method or a non-Int result
 * falls through to error.
 */
public fun GlanceId.getAppWidgetId(): Int =
    ((getAppWidgetIdMethod?.invoke(this)) as? Int)
        ?: error("Cannot retrieve appWidgetId.")

public fun getGlanceId(appWidgetId: Int): GlanceId =
    ((appWidgetIdConstructor?.newInstance(appWidgetId)) as? GlanceId)
        ?: error("Cannot retrieve GlanceId.")
