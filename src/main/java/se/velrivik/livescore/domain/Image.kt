/*
 * Holds optional tiny, thumbnail and full image strings, and stub() returns one with all three
 * null.
 */
package se.velrivik.livescore.domain

/**
 * Generic image model.
 */
data class Image(
  override val tiny: String?,
  override val thumbnail: String?,
  override val full: String?
) : ImageContract {
  companion object {
    fun stub() = Image(
      tiny = null,
      thumbnail = null,
      full = null
    )
  }
}
