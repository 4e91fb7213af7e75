/*
 * Holds a URL string as a Picture. As a data class, two instances with the same url are equal.
 */
package se.velrivik.livescore.image_loader

import android.net.Uri

data class SimplePicture(private val url: String) : Picture {

    /**
     * The string is parsed again on each read.
     */
    override val uri: Uri
        get() = Uri.parse(url)

}
