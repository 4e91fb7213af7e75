/*
 * Presents a drawable resource id as a Picture. Its uri has scheme "res" and the id's decimal text
 * as the path.
 */
package se.velrivik.livescore.image_loader

import android.net.Uri
import androidx.annotation.DrawableRes

class LocalPicture(@DrawableRes private val resourceId: Int) : Picture {

    /**
     * A new Uri is built on every read; nothing is cached.
     */
    override val uri: Uri
        get() = Uri.Builder()
            .scheme("res").path(resourceId.toString())
            .build()
}
