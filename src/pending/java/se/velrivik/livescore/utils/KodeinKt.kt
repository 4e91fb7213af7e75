/*
 * Connects Kodein dependency injection to Android activities. getLazyKodein builds a lazy
 * container that extends the nearest enclosing one found by closestKodein, then imports baseModule
 * for BaseActivity subclasses and then the passed modules. viewModelSingleton routes a binding
 * through ViewModelProviders.
 */
@file:JvmName("KodeinKt")

package se.velrivik.livescore.utils

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.ContextWrapper
import android.support.v7.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic.singleton
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.baseModule

// Walks up the context chain to the nearest Kodein container other than thisRef,
// falling back to the application's container.
inline fun closestKodein(thisRef: Any?, rootContext: Context): Kodein {
    var context: Context? = rootContext
    while (context != null) {
        // Skipping thisRef stops an activity from resolving to its own container while that
        // container is still being built, since getLazyKodein passes the activity as both
        // arguments.
        if (context != thisRef && context is KodeinAware) {
            return context.kodein
        }
        context = if (context is ContextWrapper) context.baseContext else null
    }

    // Reached when no context in the wrapper chain is KodeinAware; the cast throws if the
    // application is not KodeinAware either.
    return (rootContext.applicationContext as KodeinAware).kodein
}

inline fun <T> T.getLazyKodein(vararg modules: Kodein.Module): LazyKodein where T : KodeinAware, T : AppCompatActivity =
    Kodein.lazy {
        extend(closestKodein(this@getLazyKodein, this@getLazyKodein))
        if (this@getLazyKodein is BaseActivity) {
            import(baseModule(this@getLazyKodein))
        }
        modules.forEach {
            import(it)
        }
    }

// Binds a view model that is created through the activity's ViewModelProvider.
inline fun <EC, BC, reified T : ViewModel> Kodein.BindBuilder.WithScope<EC, BC, Unit>.viewModelSingleton(
        ref: RefMaker? = null,
        activity: AppCompatActivity,
        crossinline creator: NoArgSimpleBindingKodein<BC>.() -> T
): Singleton<EC, BC, T> = singleton(ref) {
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel?> create(modelClass: Class<VM>): VM = creator.invoke(this@singleton) as VM
    }
    // The provider returns a ViewModel of class T that is already stored for this activity, so
    // creator runs only when none exists yet.
    ViewModelProviders.of(activity, factory)[T::class.java]
}
