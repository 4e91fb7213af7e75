/*
 * Adapts the callback-based ImageLoader into a Flow that emits at most one Bitmap for a URL. A
 * null URL gives an empty flow. Otherwise the request is started on the main dispatcher, and the
 * flow stays open until the target reports success or failure.
 */
package se.velrivik.livescore.team_widget.loader

import android.graphics.Bitmap

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.image_loader.CustomTarget
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.PlaceHolder

internal class BitmapLoader(
    private val dispatchers: CoroutineDispatchers,
    private val imageLoader: ImageLoader
) {
    suspend fun load(url: String?): Flow<Bitmap> {
        if (url == null) return emptyFlow()
        return callbackFlow {
            val target = object : CustomTarget {
                override fun onPrepareLoad(placeHolder: PlaceHolder) {
                    // Ignored
                }

                override fun onBitmapFailed(errorPlaceHolder: PlaceHolder) {
                    // Failure closes the flow without emitting, so collectors see normal
                    // completion with no value.
                    close()
                }

                override fun onBitmapLoaded(bitmap: Bitmap) {
                    trySend(bitmap)
                    close()
                }
            }
            withContext(dispatchers.main.immediate) {
                imageLoader.load(
                    ImageRequest.Builder()
                        .from(url)
                        .into(target)
                        .build()
                )
            }
            // Suspends the producer until a target callback calls close. Without it, callbackFlow
            // throws because its block would return before the callback fires.
            awaitClose { }
        }
    }
}
