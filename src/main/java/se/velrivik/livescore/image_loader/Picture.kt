/*
 * Anything that can give an image location as a Uri; SimplePicture and LocalPicture implement it.
 */
package se.velrivik.livescore.image_loader

import android.net.Uri

interface Picture {

    val uri: Uri

}
