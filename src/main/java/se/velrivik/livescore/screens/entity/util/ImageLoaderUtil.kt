/*
 * Loads an image into an ImageView from one or more candidate URLs and settles on the first one
 * that loads. loadImages first requests the URLs without placeholders and stops once a success has
 * been reported. It then passes the URLs before that success to loadImagesInSequence, which loads
 * them one at a time through loadImage and moves to the next only from an error callback. onLoad
 * receives each reported result together with its URL.
 */
package se.velrivik.livescore.screens.entity.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest

private fun loadImage(
    view: ImageView,
    loader: ImageLoader,
    url: String,
    usePlaceholders: Boolean,
    placeholderId: Int?,
    onLoad: (loaded: Boolean) -> Unit
) {
    ImageRequest.Builder()
        .from(url)
        .into(view)
        .apply {
            // With placeholders on, only the error placeholder is set, and only for a non-null id;
            // with them off, both the placeholder and the error placeholder are removed.
            if (usePlaceholders) {
                placeholderId?.let { errorPlaceHolder(it) }
            } else {
                noPlaceHolder()
                noErrorPlaceHolder()
            }
        }
        .onSuccess {
            onLoad(true)
        }
        .onError {
            onLoad(false)
        }.build().let {
            loader.load(it)
        }
}

/**
 * loadImages loads images one-by-one until success to loads at least one
 * any subsequent images will be loaded in the background without placeholders so won't flicker
 */
fun ImageView.loadImages(imageLoader: ImageLoader, urls: List<String>, @DrawableRes errorPlaceholderId: Int, onLoad: (Boolean, String) -> Unit = { _, _ -> }) {
    // A single URL loads once with the error placeholder and reports either success or failure.
    if (urls.size == 1) {
        val url = urls.first()
        loadImage(this, imageLoader, url, true, errorPlaceholderId) { onLoad(it, url) }
        return
    }

    // loadIndex stays at urls.size unless a success callback runs before the loop ends; an empty
    // list gives 0, so the function returns without making any request.
    val noIndex = urls.size
    var loadIndex = noIndex
    var hasLoaded = false

    urls.forEachIndexed { index, u ->
        if (!hasLoaded) {
            loadImage(this, imageLoader, u, false, null) {
                if (it) {
                    loadIndex = index
                    hasLoaded = true
                    onLoad(true, u)
                }
            }
        }
    }

    if (loadIndex == 0) {
        return
    }

    // Example: three URLs with no success reported yet give loadIndex 3, so indices 0 to 2 load
    // again in order with placeholders on.
    return loadImagesInSequence(this, imageLoader, urls, 0, loadIndex - 1, !hasLoaded, errorPlaceholderId, onLoad)
}

/**
 * loadImagesInSequence loads images one-by-one until success returning after the first image is loaded
 * usePlaceholders is toggled based on whether any other image has already been loaded
 */
private fun loadImagesInSequence(
    view: ImageView,
    loader: ImageLoader,
    urls: List<String>,
    position: Int,
    endIndex: Int,
    usePlaceholders: Boolean,
    errorPlaceholderId: Int?,
    onLoad: (Boolean, String) -> Unit
) {
    val url = urls[position]


    // Only the last URL gets the error placeholder; with placeholders off, its failure is not
    // reported.
    if (position == endIndex) {
        return loadImage(view, loader, url, usePlaceholders, errorPlaceholderId) { loaded ->
            if (loaded || usePlaceholders) {
                onLoad(loaded, url)
            }
        }
    }

    return loadImage(view, loader, url, usePlaceholders, null) {
        if (it) {
            onLoad(true, url)
        } else {
            loadImagesInSequence(view, loader, urls, position + 1, endIndex, usePlaceholders, errorPlaceholderId, onLoad)
        }
    }
}
