/*
 * Acts as a Kodein builder function for an activity. It finds the nearest other KodeinAware
 * context by walking the ContextWrapper chain and falls back to the application context. It
 * extends that parent container and then imports the given modules.
 */
package se.velrivik.livescore.screens.navigation

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

class NavigationActivityLazyKodein(
    private val thisGetLazyKodein: AppCompatActivity,
    private val modules: Array<out Kodein.Module>
) : (Kodein.MainBuilder) -> Unit {
    override fun invoke(lazy: Kodein.MainBuilder) {
        val context: Context = thisGetLazyKodein
        // Walk up the base contexts to the closest other KodeinAware one.
        var current: Context? = context
        while (current != null) {
            // The starting context is skipped so the activity never extends its own container.
            if (current != context && current is KodeinAware) break
            current = (current as? ContextWrapper)?.baseContext
        }
        val parentKodein = (current as? KodeinAware)?.kodein
            ?: (context.applicationContext as KodeinAware).kodein
        lazy.extend(parentKodein)
        modules.forEach {
            // importOnce keeps a module that is already imported from being added a second time.
            lazy.importOnce(it)
        }
    }
}
