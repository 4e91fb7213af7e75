/*
 * A Kodein module that builds a new BaseBinding per request, with the activity cast to ThemeView
 * as its view.
 */
package se.velrivik.livescore.core

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider

fun BaseActivity.baseModule() = Kodein.Module("baseModule") {
    bind() from provider {
        BaseBinding(instance(), this@baseModule as ThemeView, instance())
    }
}
