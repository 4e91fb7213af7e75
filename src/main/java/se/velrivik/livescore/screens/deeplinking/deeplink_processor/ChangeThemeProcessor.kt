/*
 * Handles a change-theme deep link as a started service. onStartCommand reads the
 * ChangeThemeDeepLink extra put by intent() and applies its identifier through the injected
 * ThemeChanger on the io scheduler. It then logs the outcome on the main thread and stops itself
 * for that start. The Kodein container is built lazily by extending the nearest KodeinAware
 * context reached from the application context, and it supplies the schedulers and theme changer.
 * Work in flight sits in one CompositeDisposable that onDestroy disposes.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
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
import se.velrivik.livescore.deeplinking.deeplink.ChangeThemeDeepLink
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.ThemeChanger
import logging.Logger

class ChangeThemeProcessor : Service(), KodeinAware {

    // Extends the closest KodeinAware context other than this service
    override val kodein by Kodein.lazy(false) {
        // The walk starts at the application context and follows ContextWrapper base contexts. A
        // context that is not a wrapper ends the walk with null, and the application context is
        // then cast to KodeinAware, which throws if it is not one.
        val parent = getApplicationContext()

        if (parent != null) {
            var context: Context? = parent
            while (true) {
                when {
                    context == null -> {
                        extend((parent.applicationContext as KodeinAware).kodein)
                        break
                    }
                    context !== this@ChangeThemeProcessor && context is KodeinAware -> {
                        extend(context.kodein)
                        break
                    }
                    else -> context = (context as? ContextWrapper)?.baseContext
                }
            }
        }
    }

    private val schedulers: SchedulersFactory by instance()

    private val themeChanger: ThemeChanger by instance()

    private val disposables = CompositeDisposable()

    open override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    open override fun onBind(intent: Intent?): IBinder? = null

    open override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The callable gives Left(RuntimeException) for a null intent and Left(null) when the
        // extras, the key or the parcelable is missing. It gives Right(link) only after
        // changeToTheme has run on the io thread. Anything thrown inside, such as by
        // changeToTheme, becomes a Left through onErrorReturn.
        disposables.add(Single.fromCallable<Either<Throwable?, ChangeThemeDeepLink>> {
            val changeThemeLink = if (intent != null) {
                intent.extras?.takeIf { it.containsKey(KEY_DEEP_LINK) }
                    ?.let { it.getParcelable<ChangeThemeDeepLink>(KEY_DEEP_LINK) }
                    ?.also { themeChanger.changeToTheme(it.identifier) }
                    .toOption()
            } else {
                null
            }
            val exception = if (changeThemeLink == null) RuntimeException("Trying to change theme. Intent is null!") else null
            // A missing deep link gives a left without an exception
            exception?.left() ?: when (val link = changeThemeLink!!) {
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
                    is Either.Right -> Logger.info("Changed to theme = ${it.b.identifier}")
                }

                // stopSelfResult stops the service only while startId is still its latest start,
                // so an earlier request finishing does not cut off a newer one.
                stopSelfResult(startId)
            }
        )

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        fun intent(context: Context, changeThemeDeepLink: ChangeThemeDeepLink): Intent =
            Intent(context, ChangeThemeProcessor::class.java).putExtra(KEY_DEEP_LINK, changeThemeDeepLink)
    }
}
