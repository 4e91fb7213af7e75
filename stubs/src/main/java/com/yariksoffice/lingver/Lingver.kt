// Stand-in for com.github.YarikSOffice:lingver (not served): the app-wide locale switch. init applies
// the stored locale; setLocale stores a new one and applies it as the JVM default and to the
// resources of the application and of the given context.
package com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import com.yariksoffice.lingver.store.LocaleStore
import java.util.Locale

class Lingver private constructor(private val store: LocaleStore) {

    fun getLocale(): Locale = store.getLocale()

    fun setLocale(context: Context, locale: Locale) {
        store.persistLocale(locale)
        apply(context, locale)
        context.applicationContext?.let { if (it !== context) apply(it, locale) }
    }

    private fun apply(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        @Volatile
        private var instance: Lingver? = null

        @JvmStatic
        fun getInstance(): Lingver = instance ?: throw IllegalStateException("Lingver should be initialized first")

        @JvmStatic
        fun init(application: Application, store: LocaleStore): Lingver {
            // One init per process on a device; the host (Robolectric) starts a new Application per
            // test in one process, so a later init takes the place of the earlier one.
            val lingver = Lingver(store)
            lingver.apply(application, store.getLocale())
            instance = lingver
            return lingver
        }
    }
}
