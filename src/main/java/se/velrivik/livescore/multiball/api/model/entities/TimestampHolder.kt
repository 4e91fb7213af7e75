package se.velrivik.livescore.multiball.api.model.entities

/**
 * A MessagePack timestamp (extension type -1) as read by ExtTimestampDeserializer: whole seconds
 * since the epoch plus the nanoseconds within that second.
 */
data class TimestampHolder(
    val seconds: Long,
    val nanos: Long
) {
    val millis: Long
        get() = seconds * 1000 + nanos / 1_000_000
}
