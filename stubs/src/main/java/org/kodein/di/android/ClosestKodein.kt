// Stand-in for org.kodein.di:kodein-di-framework-android-core 6.5.5 (not served): closestKodein(), the
// property delegate an Android component (here a Service) uses to take the Kodein of the nearest
// KodeinAware context around it, falling back to the application's Kodein.
package org.kodein.di.android

import android.content.Context
import android.content.ContextWrapper
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.reflect.KProperty

fun closestKodein(): ClosestKodeinProvider = ClosestKodeinProvider()

class ClosestKodeinProvider {
    // Looked up lazily: a component's base context is attached only after it is constructed.
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>?): Lazy<Kodein> = lazy { find(thisRef) }

    private fun find(thisRef: Any?): Kodein {
        val start = thisRef as? Context ?: throw IllegalStateException("closestKodein() needs a Context, got $thisRef")
        var context: Context? = start
        while (context != null) {
            if (context !== thisRef && context is KodeinAware) return context.kodein
            context = (context as? ContextWrapper)?.baseContext
        }
        val app = start.applicationContext
        return (app as? KodeinAware)?.kodein ?: throw IllegalStateException("No KodeinAware context or application around $thisRef")
    }
}
