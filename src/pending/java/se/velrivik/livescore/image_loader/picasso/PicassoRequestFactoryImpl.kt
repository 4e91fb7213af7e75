package se.velrivik.livescore.image_loader.picasso

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.PlaceHolder
import se.velrivik.livescore.image_loader.Source
import se.velrivik.livescore.image_loader.Transformation
import se.velrivik.livescore.utils.kotlin.exhaustive

class PicassoRequestFactoryImpl : PicassoRequestFactory {

    private fun createRequestCreator(request: ImageRequest, picasso: Picasso): RequestCreator {
        // Pictures load by their uri, so they share cache entries with plain uri sources.
        return when (val source = request.source) {
            is Source.FromDrawableResource -> picasso.load(source.resId)
            is Source.FromFile -> picasso.load(source.file)
            is Source.FromUri -> picasso.load(source.uri)
            is Source.FromPicture -> picasso.load(source.picture.uri)
        }.exhaustive
    }

    private fun fillErrorPlaceHolder(creator: RequestCreator, request: ImageRequest) {
        when (val errorPlaceHolder = request.errorPlaceHolder) {
            is PlaceHolder.FromDrawableResource -> creator.error(errorPlaceHolder.resId)
            is PlaceHolder.FromDrawable -> creator.error(errorPlaceHolder.drawable)
            // No error drawable is set, so Picasso's own failure handling applies.
            PlaceHolder.Empty -> Unit
            PlaceHolder.NoPlaceHolder -> Unit
        }.exhaustive
    }

    private fun fillPlaceHolder(creator: RequestCreator, request: ImageRequest) {
        when (val placeHolder = request.placeHolder) {
            is PlaceHolder.FromDrawableResource -> creator.placeholder(placeHolder.resId)
            is PlaceHolder.FromDrawable -> creator.placeholder(placeHolder.drawable)
            // Empty leaves Picasso's default placeholder handling, while NoPlaceHolder calls
            // noPlaceholder() so an ImageView keeps its current image until the load ends.
            PlaceHolder.Empty -> Unit
            PlaceHolder.NoPlaceHolder -> creator.noPlaceholder()
        }.exhaustive
    }

    private fun resize(creator: RequestCreator, request: ImageRequest) {
        // Resizing happens only when the source has a custom size.
        request.source.customSize?.let {
            creator.resize(it.width, it.height)
        }
    }

    private fun transform(creator: RequestCreator, request: ImageRequest) {

        when (val transformation = request.transformation) {
            Transformation.RoundBitmap -> creator.transform(PicassoTransformation.RoundBitmapTransform())
            is Transformation.RoundBitmapWithBorder -> creator.transform(PicassoTransformation.RoundBitmapTransformWithBorder(
                    color = transformation.color,
                    strokeWidth = transformation.strokeWidth
            ))
            // An empty list adds no transformation; the call only keeps the branch an expression.
            Transformation.Default -> creator.transform(emptyList())
        }.exhaustive
    }

    /**
     * Each step mutates the same creator. Picasso resizes while decoding, so transformations
     * receive the resized bitmap.
     */
    override fun create(imageRequest: ImageRequest, picasso: Picasso): RequestCreator {
        return createRequestCreator(imageRequest, picasso).also {
            fillPlaceHolder(it, imageRequest)
            fillErrorPlaceHolder(it, imageRequest)
            transform(it, imageRequest)
            resize(it, imageRequest)
        }
    }
}
