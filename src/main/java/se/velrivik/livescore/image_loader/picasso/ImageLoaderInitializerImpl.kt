/*
 * Makes the injected Picasso the global singleton; Picasso rejects a second install.
 */
package se.velrivik.livescore.image_loader.picasso

import com.squareup.picasso.Picasso

class ImageLoaderInitializerImpl(private val picasso: Picasso) : ImageLoaderInitializer {

  override fun init() {
    Picasso.setSingletonInstance(picasso)
  }
}
