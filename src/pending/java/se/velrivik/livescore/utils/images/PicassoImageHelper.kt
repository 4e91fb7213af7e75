package se.velrivik.livescore.utils.images

/** The image loader helper under the name the newer files import; one class serves both names. */
typealias PicassoImageHelper = se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
