/*
 * Builds Kodein containers for activities, fragments and services, and supplies binding helpers
 * for ViewModels. Each builder finds a parent container with closestKodein, or for fragments a
 * KodeinAware parent fragment first. It extends that parent inside a new container, then imports
 * any extra modules with importOnce. The viewModelSingleton overloads bind a ViewModel type so
 * that Kodein caches one instance, while the instance itself is obtained through ViewModelProvider
 * from the given activity's or fragment's store.
 */
@file:JvmName("KodeinKt")

package se.velrivik.livescore.utils.di

import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.direct
import org.kodein.di.erased

// Walks the context chain for the nearest KodeinAware other than this, falling back to the application's Kodein.
fun Any.closestKodein(rootContext: Context): Kodein {
    var targetContext: Context? = rootContext
    while (targetContext != null) {
        val target = targetContext
        // Skipping the receiver keeps a KodeinAware activity or service from getting its own
        // container back, which would make that container extend itself.
        if (target != this && target is KodeinAware) {
            return target.kodein
        }

        // Contexts that are not ContextWrappers end the walk here, because the next step is null.
        targetContext = (target as? ContextWrapper)?.baseContext
    }
    // The cast throws ClassCastException if nothing in the chain matched and the application does
    // not implement KodeinAware.
    return (rootContext.applicationContext as KodeinAware).kodein
}

fun getDKodein(kodein: Kodein): DKodein = kodein.direct

/**
 * The container is built immediately, and the activity is both the receiver and the context where
 * the search starts.
 */
fun <T : AppCompatActivity> T.getDirectKodein(vararg modules: Kodein.Module): DKodein {
    return Kodein.direct {
        extend(this@getDirectKodein.closestKodein(this@getDirectKodein))
        modules.forEach { importOnce(it) }
    }
}

/**
 * Nothing is searched or imported until the returned LazyKodein is first used.
 */
fun <T> T.getLazyKodein(vararg modules: Kodein.Module): LazyKodein where T : AppCompatActivity, T : KodeinAware {
    return Kodein.lazy {
        extend(this@getLazyKodein.closestKodein(this@getLazyKodein))
        modules.forEach { importOnce(it) }
    }
}


fun <T : Fragment> T.getDirectKodein(vararg modules: Kodein.Module): DKodein {
    return Kodein.direct {
        // activity!! throws NullPointerException if the fragment is not attached when this is
        // called.
        extend(this@getDirectKodein.closestKodein(this@getDirectKodein.activity!!))
        modules.forEach { importOnce(it) }
    }
}

/**
 * A KodeinAware parent fragment wins over the context chain. If the fragment has neither a parent
 * fragment nor a context at first access, the container holds only the given modules. Both values
 * are read inside the lazy block, so they reflect first use, not the call.
 */
fun <T> T.getLazyKodein(modules: Array<Kodein.Module>, allowOverride: Boolean = false): LazyKodein where T : Fragment, T : KodeinAware {

    return Kodein.lazy {
        val parentFragment = this@getLazyKodein.parentFragment
        val context = this@getLazyKodein.context

        if (parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else if (context != null) {
            extend(this@getLazyKodein.closestKodein(context))
        }
        // allowOverride is passed to importOnce, so these modules may replace bindings inherited
        // from the parent.
        modules.forEach { importOnce(it, allowOverride) }
    }
}

fun <T> T.getLazyKodein(vararg modules: Kodein.Module): LazyKodein where T : Service, T : KodeinAware {

    return Kodein.lazy {
        // The search starts at the application context, and a null application context leaves the
        // container without a parent.
        this@getLazyKodein.applicationContext?.let { extend(this@getLazyKodein.closestKodein(it)) }
        modules.forEach { importOnce(it) }
    }
}

fun <T> T.getLazyKodein(context: Context, modules: Array<Kodein.Module>, allowSilentOverride: Boolean = false): LazyKodein where T : KodeinAware {
    // Read eagerly, but only checked for null. The search itself starts from the given context.
    val applicationContext = context.applicationContext
    return Kodein.lazy {
        if (applicationContext != null) {
            extend(this@getLazyKodein.closestKodein(context))
        }
        modules.forEach { importOnce(it, allowSilentOverride) }
    }
}

inline fun <C, reified T : ViewModel> Kodein.BindBuilder.WithScope<C>.viewModelSingleton(ref: RefMaker? = null, key: String? = null, activity: AppCompatActivity, noinline creator: NoArgSimpleBindingKodein<C>.() -> T): Singleton<C, T> {
    // The Singleton block runs at most once per scope context. On that run, the factory runs only
    // if the store has no instance yet for the key or class, so an existing ViewModel is reused.
    return Singleton(scope, contextType, erased<T>(), ref) {
        val viewModel: T

        if (key != null) {
            // The factory ignores modelClass and returns the creator's result through an unchecked
            // cast.
            viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    return creator(this@Singleton) as VM
                }
            }).get(key, T::class.java)
        } else {
            viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    return creator(this@Singleton) as VM
                }
            }).get(T::class.java)
        }

        return@Singleton viewModel
    }
}

/**
 * This overload matches the AppCompatActivity one except for the owner type.
 */
inline fun <C, reified T : ViewModel> Kodein.BindBuilder.WithScope<C>.viewModelSingleton(ref: RefMaker? = null, key: String? = null, activity: FragmentActivity, noinline creator: NoArgSimpleBindingKodein<C>.() -> T): Singleton<C, T> {
    return Singleton(scope, contextType, erased<T>(), ref) {
        val viewModel: T

        if (key != null) {
            viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    return creator(this@Singleton) as VM
                }
            }).get(key, T::class.java)
        } else {
            viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    return creator(this@Singleton) as VM
                }
            }).get(T::class.java)
        }

        return@Singleton viewModel
    }
}

/**
 * The ViewModel comes from the fragment's own store, so it lives as long as that store, not the
 * activity's.
 */
inline fun <C, reified T : ViewModel> Kodein.BindBuilder.WithScope<C>.viewModelSingleton(ref: RefMaker? = null, key: String? = null, fragment: Fragment, noinline creator: NoArgSimpleBindingKodein<C>.() -> T): Singleton<C, T> {
    return Singleton(scope, contextType, erased<T>(), ref) {
        val viewModel: T

        if (key != null) {
            viewModel = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    return creator(this@Singleton) as VM
                }
            }).get(key, T::class.java)
        } else {
            viewModel = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    return creator(this@Singleton) as VM
                }
            }).get(T::class.java)
        }

        return@Singleton viewModel
    }
}
