/*
 * Provides one shared GlanceAppWidgetManager, built with the Application as its context, to the
 * Kodein container.
 */
package se.velrivik.livescore.di

import android.app.Application
import androidx.glance.appwidget.GlanceAppWidgetManager
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.singleton

fun Application.glanceModule() = Kodein.Module("glanceModule") {
    bind() from singleton { GlanceAppWidgetManager(this@glanceModule) }
}
