/*
 * Declares default methods that read and remove per-key entries across a version storage and an
 * optional last-shown-date storage.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import se.velrivik.livescore.multiball.persistence.core.cache_purging.LastShownDateStorage
import se.velrivik.livescore.multiball.persistence.core.storage.version.VersionStorage2

interface StorageCleaner {

    val lastShownDateStorage: LastShownDateStorage?
    val versionStorage: VersionStorage2

    /**
     * Gives None when lastShownDateStorage is null or when getAllElements returns null.
     */
    fun getAllLastShownTimeElements(): Option<Map<String, Long>> {
        return lastShownDateStorage?.getAllElements().toOption()
    }

    /**
     * The key is always removed from versionStorage, but from last-shown dates only if that
     * storage exists. The method returns None in both cases.
     */
    fun removeByCustomKey(key: String): Option<Unit> {
        versionStorage.remove(key)
        lastShownDateStorage?.removeTimeStamp(key)
        return None
    }
}
