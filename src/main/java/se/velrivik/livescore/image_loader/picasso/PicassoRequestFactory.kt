/*
 * Turns an ImageRequest into a configured RequestCreator bound to the given Picasso instance.
 */
package se.velrivik.livescore.image_loader.picasso

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import se.velrivik.livescore.image_loader.ImageRequest

interface PicassoRequestFactory {
    fun create(imageRequest: ImageRequest, picasso: Picasso): RequestCreator
}
