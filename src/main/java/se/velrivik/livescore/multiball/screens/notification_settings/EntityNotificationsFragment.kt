/*
 * Shows an entity's notification settings as a fragment with its own lazily built Kodein
 * container. That container extends the parent's container and imports the screen's module. The
 * binding is taken from that container. It is added as a lifecycle observer only once the options
 * menu is prepared, so it starts after the menu exists.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.multiball.screens.notification_settings.di.entityNotificationsModule

internal class EntityNotificationsFragment : Fragment(R.layout.fragment_notification_settings_entity), KodeinAware {

    override val kodein: Kodein = run {
        val modules = arrayOf(
            this@EntityNotificationsFragment.entityNotificationsModule()
        )
        // The container is built on first use, so parentFragment and context are read after the
        // fragment is attached, not at construction.
        Kodein.lazy {
            val parentFragment = this@EntityNotificationsFragment.parentFragment
            val context = this@EntityNotificationsFragment.context
            // Extend the parent fragment's container, else the closest KodeinAware context, else the application's
            val parentKodein = if (parentFragment != null && parentFragment is KodeinAware) {
                parentFragment.kodein
            } else {
                context?.let { c ->
                    fun Context?.findKodein(): Kodein = when {
                        // The wrapper chain has ended, so the application context is used; its
                        // class must implement KodeinAware or this cast throws.
                        this == null -> (c.applicationContext as KodeinAware).kodein
                        (this as Any) != this@EntityNotificationsFragment && this is KodeinAware -> this.kodein
                        else -> (this as? ContextWrapper)?.baseContext.findKodein()
                    }
                    c.findKodein()
                }
            }
            parentKodein?.let { extend(it) }
            // Each module is imported once, with overriding turned off.
            modules.forEach { module -> importOnce(module, false) }
        }
    }

    /**
     * The first access resolves this from kodein, which also builds the lazy container.
     */
    private val binding: EntityNotificationsBinding by instance()
    lateinit var menu: Menu

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onPrepareOptionsMenu is never called and the binding is never attached.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        this.menu = menu
        // This can run more than once, but the lifecycle registry ignores an observer that is
        // already added.
        lifecycle.addObserver(binding)
    }
}
