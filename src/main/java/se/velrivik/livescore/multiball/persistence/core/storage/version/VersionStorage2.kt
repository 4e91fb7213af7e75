package se.velrivik.livescore.multiball.persistence.core.storage.version

import arrow.core.Option

/**
 * The version record the storage mediators keep per key. None means no version is recorded.
 */
interface VersionStorage2 {
    fun getVersion(key: String): Option<Int>
    fun saveVersion(key: String, version: Option<Int>)
    fun remove(key: String)
}
