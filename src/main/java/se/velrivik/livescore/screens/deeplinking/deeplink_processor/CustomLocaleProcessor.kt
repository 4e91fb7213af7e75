/*
 * Handles a custom-locale deep link as a started service. onStartCommand reads the
 * CustomLocaleDeepLink extra put by intent() and checks the locale's shape. A valid locale is
 * saved into the "preferences" SharedPreferences through SettingsHelper on the io scheduler. The
 * outcome is then logged on the main thread, and the service stops itself for that start. The
 * Kodein container extends the nearest KodeinAware context reached from the application context,
 * in the same way as in ChangeThemeProcessor.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import se.velrivik.livescore.deeplinking.deeplink.CustomLocaleDeepLink
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.settings.SettingsHelper
import logging.Logger

/**
 * ChangeThemeProcessor uses this key too for its extra. FollowEntityProcessor declares its own
 * private key with the same string value.
 */
internal const val KEY_DEEP_LINK = "deep_link_key"

class CustomLocaleProcessor : Service(), KodeinAware {

    // Extends the closest KodeinAware context other than this service
    override val kodein by Kodein.lazy(false) {
        val parent = getApplicationContext()

        if (parent != null) {
            var context: Context? = parent
            while (true) {
                when {
                    context == null -> {
                        extend((parent.applicationContext as KodeinAware).kodein)
                        break
                    }
                    context !== this@CustomLocaleProcessor && context is KodeinAware -> {
                        extend(context.kodein)
                        break
                    }
                    else -> context = (context as? ContextWrapper)?.baseContext
                }
            }
        }
    }

    private val settings: SharedPreferences by instance("preferences")

    private val schedulers: SchedulersFactory by instance()

    private val disposables = CompositeDisposable()

    open override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    open override fun onBind(intent: Intent?): IBinder? = null

    open override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        disposables.add(Single.fromCallable<Either<Throwable?, CustomLocaleDeepLink>> {
            // Set either by a malformed locale or by a null intent. Once set it wins over the
            // link, so a link that was read but rejected still ends as a Left carrying this
            // exception.
            var exception: Throwable? = null
            val customLocaleLink = if (intent != null) {
                intent.extras?.takeIf { it.containsKey(KEY_DEEP_LINK) }
                    ?.let { it.getParcelable<CustomLocaleDeepLink>(KEY_DEEP_LINK) }
                    ?.also {
                        // Destructuring takes the deep link's first component. The check only
                        // counts parts: "sv_SE" gives two and is saved, while "sv" (one) and
                        // "sv_SE_x" (three) are rejected without touching the settings.
                        val (customLocale) = it
                        // A valid locale has a language and a country part
                        if (customLocale.split(Regex("_")).map { part -> part.trim() }.size == 2) {
                            SettingsHelper.setCustomLocale(settings, customLocale)
                        } else {
                            exception = RuntimeException("Trying to set invalid locale: $customLocale.")
                        }
                    }
                    .toOption()
            } else {
                null
            }

            // customLocaleLink is null only for a null intent. A missing extra gives None instead,
            // and that ends as Left(null) below.
            if (customLocaleLink == null) {
                exception = RuntimeException("Trying to set invalid locale: intent is null.")
            }

            // A missing deep link gives a left without an exception
            exception?.left() ?: when (val link = customLocaleLink!!) {
                is None -> exception.left()
                is Some -> link.t.right()
            }
        }
            .onErrorReturn { it.left() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe {
                when (it) {
                    is Either.Left -> Logger.error(it.a)
                    is Either.Right -> Logger.info("New locale = ${it.b.customLocale}")
                }

                // Runs for success and failure alike, so each start is stopped once its result is
                // logged, unless a newer start has arrived since.
                stopSelfResult(startId)
            }
        )

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        fun intent(context: Context, customLocaleDeepLink: CustomLocaleDeepLink): Intent =
            Intent(context, CustomLocaleProcessor::class.java).putExtra(KEY_DEEP_LINK, customLocaleDeepLink)
    }
}
