/*
 * Builds a Kodein module for an activity, binding one ThemeView made from that activity, a
 * PicassoImageHelper and the given postThemeLoadedAction, which defaults to doing nothing.
 */
@file:JvmName("ThemeModuleKt")

package se.velrivik.livescore.theme

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.utils.images.PicassoImageHelper

fun <T : AppCompatActivity> T.themeModule(
    postThemeLoadedAction: T.(ForzaTheme) -> Unit = {}
): Kodein.Module = Kodein.Module("themeModule") {
    bind<ThemeView>() with singleton {
        ThemeViewImpl(
            this@themeModule,
            instance<PicassoImageHelper>(),
            postThemeLoadedAction
        )
    }
    // The bound type is inferred from the result, ThemeBinding, and its three arguments are
    // resolved from the container by type.
    bind() from singleton {
        ThemeBinding(instance(), instance(), instance())
    }

}
