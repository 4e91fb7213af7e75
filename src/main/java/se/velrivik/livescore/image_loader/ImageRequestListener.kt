/*
 * Reports an image request's outcome without passing the image or error details.
 */
package se.velrivik.livescore.image_loader

interface ImageRequestListener {
    fun onSuccess()
    fun onError()
}
