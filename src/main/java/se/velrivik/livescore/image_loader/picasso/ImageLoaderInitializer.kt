/*
 * Declares a single init hook that takes no arguments and returns nothing.
 */
package se.velrivik.livescore.image_loader.picasso

interface ImageLoaderInitializer {

    fun init()

}
