/*
 * Builds a Kodein module that binds the Picasso-based image loading pieces, each as a singleton.
 * The pieces are a TimeOutLRU memory cache, a Picasso instance that uses it, the request factory,
 * the ImageLoader, its initializer and the legacy helper. Each binding pulls its arguments from
 * the container through instance(). This means Picasso depends on the Cache binding, and the
 * loader depends on Picasso, the factory and a "preferences" binding defined outside this module.
 * Singletons are created on first retrieval, so declaration order here does not matter.
 */
package se.velrivik.livescore.image_loader.di

import android.app.Application
import com.squareup.picasso.Cache
import com.squareup.picasso.Picasso
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.picasso.ImageLoaderInitializer
import se.velrivik.livescore.image_loader.picasso.ImageLoaderInitializerImpl
import se.velrivik.livescore.image_loader.picasso.PicassoImageLoader
import se.velrivik.livescore.image_loader.picasso.PicassoRequestFactory
import se.velrivik.livescore.image_loader.picasso.PicassoRequestFactoryImpl
import se.velrivik.livescore.image_loader.picasso.TimeOutLRU

fun Application.imageLoaderModule() = Kodein.Module("imageLoaderModule") {

    //Picasso
    bind<Cache>() with singleton { TimeOutLRU(instance()) }

    // The Context argument comes from the container. The memory cache is the Cache singleton
    // above, so every image Picasso loads shares one TimeOutLRU.
    bind<Picasso>() with singleton { Picasso.Builder(instance()).memoryCache(instance()).build() }

    bind<PicassoRequestFactory>() with singleton { PicassoRequestFactoryImpl() }

    // The two untagged arguments are resolved by parameter type. The third comes from the binding
    // tagged "preferences".
    bind<ImageLoader>() with singleton { PicassoImageLoader(instance(), instance(), instance("preferences")) }

    bind<ImageLoaderInitializer>() with singleton { ImageLoaderInitializerImpl(instance()) }

    // The older screens' Picasso helper (discover's cards): shows photos as the "preferences" setting says.
    bind<se.velrivik.livescore.image_loader.legacy.PicassoImageHelper>() with singleton {
        // Receives the DEBUG constant as a flag, alongside two container-resolved arguments and
        // the tagged preferences.
        se.velrivik.livescore.image_loader.legacy.PicassoImageHelper(instance(), instance(), se.velrivik.livescore.Constants.DEBUG, instance("preferences"))
    }

}
