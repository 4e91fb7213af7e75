package se.velrivik.livescore.multiball.persistence.core.storage.msgpack

/**
 * A record pairing a file and a key with raw bytes; since it is not a data class, equality is by
 * identity.
 */
class BlobStorageTable(
    val id: Long = 0,
    val file: String,
    val key: String,
    val value: ByteArray
)
