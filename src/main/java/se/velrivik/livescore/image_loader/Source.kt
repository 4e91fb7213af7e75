/*
 * Names where an image comes from: a Picture, a file, a Uri or a drawable resource.
 */
package se.velrivik.livescore.image_loader

import android.net.Uri
import java.io.File

sealed class Source {
    /**
     * Each of the four variants overrides this property, with null as the default when no size is
     * passed.
     */
    abstract val customSize: CustomSize?

    data class FromPicture(val picture: Picture, override val customSize: CustomSize? = null) :
        Source()

    data class FromFile(val file: File, override val customSize: CustomSize? = null) : Source()
    data class FromUri(val uri: Uri, override val customSize: CustomSize? = null) : Source()

    data class FromDrawableResource(
        val resId: Int,
        override val customSize: CustomSize? = null
    ) : Source()
}
