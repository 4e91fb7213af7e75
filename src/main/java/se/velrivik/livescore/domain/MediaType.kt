package se.velrivik.livescore.domain

/**
 * The kind of a media item; UNKNOWN for kinds this version does not know.
 */
enum class MediaType {
    UNKNOWN,
    VIDEO,
    ARTICLE,
    PODCAST,
    COMMENTARY,
    STREAM,
    OTHER
}
