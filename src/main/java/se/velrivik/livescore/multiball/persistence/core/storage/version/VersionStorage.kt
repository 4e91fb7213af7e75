package se.velrivik.livescore.multiball.persistence.core.storage.version

import arrow.core.Option

/**
 * The version a stored entry was written with, per key. None means no version is recorded.
 */
interface VersionStorage {
    fun getVersion(key: String): Option<Int>
    fun saveVersion(key: String, version: Option<Int>)
    fun remove(key: String)
}
