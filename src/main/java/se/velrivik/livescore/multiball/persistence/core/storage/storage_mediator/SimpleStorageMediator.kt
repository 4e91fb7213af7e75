package se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption

import io.reactivex.Completable
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.Observable

import logging.Logger

import se.velrivik.livescore.multiball.persistence.core.cache_purging.LastShownDateStorage
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.StorageEntityMigration
import se.velrivik.livescore.multiball.persistence.core.storage.version.VersionStorage2
import se.velrivik.livescore.time.TimeProvider

/**
 * Wraps a storage with a per-key version record and an optional last-shown timestamp. Older saved
 * versions are migrated, and newer or missing ones are dropped.
 */
class SimpleStorageMediator<T:Any>(
    val version: Int,
    private val timeProvider: TimeProvider,
    private val storage: Storage<String, T>,
    override val versionStorage: VersionStorage2,
    override val lastShownDateStorage: LastShownDateStorage? = null,
    private val migrations: Map<Int, StorageEntityMigration<String, T>> = emptyMap()
) : StorageCleaner {

    /**
     * This flag covers the whole instance, not one key. After the first get or observe of any key,
     * no later key is checked.
     */
    @Volatile
    private var entityUpdated = false

    /**
     * Like entityUpdated, this is per instance. Once set, updateEntity writes no version again.
     */
    @Volatile
    private var versionSaved = false

    private val savedVersionKeys: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    private fun saveTimeStamp(key: String) {
        lastShownDateStorage?.saveTimeStamp(key, timeProvider.now().toOption())
    }

    /**
     * Deferred until subscription. Each subscription calls set again.
     */
    fun change(key: String, value: Option<T>): Completable = Completable.fromCallable {
        set(key, value)
    }

    fun clear(key: String): Option<Unit> {
        // The version is removed with the value, so a later set for this key saves it again.
        updateStorageVersion(key)
        versionStorage.remove(key)
        savedVersionKeys.remove(key)
        lastShownDateStorage?.removeTimeStamp(key)
        return storage.clear(key)
    }

    operator fun get(key: String): Option<T> {
        // Runs the migration check before reading, so the read sees the migrated or cleared value.
        updateEntity(key)
        val result = storage.get(key)
        saveTimeStamp(key)
        return result
    }

    fun set(key: String, value: Option<T>): Option<T> {
        updateStorageVersion(key)
        return storage.save(key, value)
    }

    /**
     * fromCallable defers the migration check until subscription. The timestamp is saved on every
     * emission, including the initial value.
     */
    fun observe(key: String): Observable<Option<T>> = Observable
        .fromCallable {
            updateEntity(key)
        }
        .switchMap {
            storage.observeValue(key)
        }
        .doOnNext {
            saveTimeStamp(key)
        }

    fun removeEntitiesByCustomKey(keys: List<String>) {
        // Takes the same lock as updateEntity and updateStorageVersion, so removal never
        // interleaves with a migration.
        synchronized(this) {
            keys.forEach { key ->
                storage.clear(key)
                removeByCustomKey(key)
            }
        }
    }

    // Checks the requested version and performs migrations when necessary
    private fun updateEntity(key: String) {
        // Double-checked: the volatile read skips the lock once done, and the second check stops
        // two threads that both passed the first from migrating twice.
        if (entityUpdated) return
        synchronized(this) {
            if (entityUpdated) return

            // Last version from the storage
            val storageVersion = versionStorage.getVersion(key)
                    .map { requestedVersion ->   // saved version

                        val saved = requestedVersion.toInt()
                        val required = version

                        // For example, saved 2 and required 3 runs migrate(2, 3), which applies
                        // migrations[2] only.
                        when {

                            // saved version is newer — downgrade, just dropping
                            saved > required -> {
                                Logger.debug("Version downgrade is not supported, state dropped")
                                None
                            }

                            // same version — do nothing
                            saved == required -> {
                                Logger.debug("Version is the same. All is fine.")
                                storage.get(key)
                            }

                            // saved version is older
                            else -> {

                                // Performing migration
                                migrate(saved, required)
                            }
                        }
                    }
                    // if there is no version (null), then dropping
                    .getOrElse { None }

            // Save migrated entity or remove old one on negative response
            when (storageVersion) {
                is Some -> {
                    // Some writes the value back. In the same-version case that is the value just
                    // read.
                    storage.save(key, storageVersion.t.toOption())
                }
                is None -> {
                    // Reached on a downgrade, a missing version record, or a migration with no
                    // step for some version.
                    storage.clear(key)
                }
            }

            entityUpdated = true

            // just in case — saving the version if it was not saved previously
            if (!versionSaved) {
                versionStorage.saveVersion(key, version.toOption())
                versionSaved = true
            }
        }
    }

    /**
     * Saving the current version to the version storage, once per key
     */
    private fun updateStorageVersion(key: String) {
        if (key in savedVersionKeys) return

        synchronized(this) {
            if (key in savedVersionKeys) return

            Logger.debug("StorageEntity updateStorageVersion() call. key=${storage.name}.")
            versionStorage.saveVersion(key, version.toOption())
            savedVersionKeys.add(key)
            versionSaved = true
        }
    }

    /**
     * Perform migration by sequentially applying migration objects
     */
    private fun migrate(startVersion: Int, endVersion: Int): Option<T> {

        Logger.debug("Migration starts. key=${storage.name}, startVersion=$startVersion, endVersion=$endVersion.")
        // Each step's result replaces the previous one, so only the last migration's value is
        // returned. For example, 1 until 4 runs migrations[1], [2] and [3]. A missing entry
        // returns None from migrate itself, because fold is inline.
        val migratedValue = (startVersion until endVersion).fold(Option.empty<T>()) { _, version ->

            // We have to migrate particular versions sequentially — take the migration object
            val migration = migrations[version] ?: return None

            migration.migrate(storage)
        }
        return migratedValue
    }
}
