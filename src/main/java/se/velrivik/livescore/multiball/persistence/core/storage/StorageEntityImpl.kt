/*
 * Guards one key in a Storage with a saved version and migrates or drops old data lazily before
 * the first read. Reads (get, observe) run updateEntity, which compares the version in
 * VersionStorage with this entity's version, rewrites or clears the stored value, then saves the
 * current version. Writes (set, change) only save the version, through updateStorageVersion. Two
 * volatile flags with double-checked locking on this instance keep these steps from repeating;
 * clear resets only the version flag.
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.fasterxml.jackson.core.JsonProcessingException
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.multiball.persistence.core.storage.version.VersionStorage
import logging.Logger

internal class StorageEntityImpl<T>(
        private val key: String,
        override val version: Int,
        private val versionStorage: VersionStorage,
        private val storage: Storage<String, T>,
        private val migrations: Map<Int, StorageEntityMigration<String, T>> = emptyMap()
) : StorageEntity<T> {


    /**
     * Set once updateEntity has finished and never reset, so clear does not cause a second
     * migration.
     */
    @Volatile
    private var isMigrated = false
    /**
     * True after the current version has been saved; clear sets it back to false.
     */
    @Volatile
    private var isVersionUpdated = false

    /**
     * Runs the migration keyed by each version from startVersion up to, but not including,
     * endVersion, and keeps only the last result. Example: stored 1, entity 3 runs migrations[1]
     * then migrations[2]. A missing step returns empty at once, and updateEntity then clears the
     * value.
     */
    private fun migrate(startVersion: Int, endVersion: Int): Option<T> {
        Logger.log("Migration starts. key=$key, startVersion=$startVersion, endVersion=$endVersion.")
        var result: Option<T> = Option.empty()
        for (v in startVersion until endVersion) {
            val migration = migrations[v]
            result = if (migration != null) {
                migration.migrate(storage)
            } else
                return Option.empty()
        }
        return result
    }

    private fun updateEntity() {
        if (isMigrated) {
            return
        }
        // The volatile check outside skips the lock once the work is done; the check again inside
        // the lock stops two threads from both migrating.
        synchronized(this) {
            if (!isMigrated) {
                val currentEntityVersion = versionStorage.getVersion(key)
                // Stored version newer drops the data, equal keeps the stored value, older
                // migrates. With no stored version the state is empty, so any value already
                // present is cleared.
                val currentState = when (currentEntityVersion) {
                    is Some -> {
                        when {
                            // Stored data is newer than this entity's version
                            currentEntityVersion.t > version -> {
                                Logger.log("Version downgrade is not supported, state dropped")
                                Option.empty()
                            }
                            currentEntityVersion.t == version -> {
                                Logger.log("Version is the same. All is fine.")
                                storage[key]
                            }
                            else -> migrate(currentEntityVersion.t, version)
                        }
                    }
                    is None -> Option.empty()
                }

                // The chosen state is written back, so a migrated value replaces the old one and
                // an empty state removes the key; in the equal case the value just read is saved
                // again.
                when (currentState) {
                    is Some -> storage.save(key, currentState.t.toOption())
                    is None -> storage.clear(key)
                }

                isMigrated = true

                // Saves the version unless an earlier set already did, so later reads find the
                // entity up to date.
                if (!isVersionUpdated) {
                    versionStorage.saveVersion(key, version.toOption())
                    isVersionUpdated = true
                }
            }
        }
    }

    /**
     * Marks the key with this entity's version before a write, at most once until clear.
     */
    private fun updateStorageVersion() {
        if (isVersionUpdated) {
            return
        }
        synchronized(this) {
            if (!isVersionUpdated) {
                Logger.log("StorageEntity updateStorageVersion() call. key=$key.")
                versionStorage.saveVersion(key, version.toOption())
                isVersionUpdated = true
            }
        }
    }

    @Throws(JsonProcessingException::class)
    override fun set(value: Option<T>): Option<T> {
        Logger.log("StorageEntity set() call. key=$key.")
        // The version is saved before the value; set runs no migration and overwrites whatever was
        // stored.
        updateStorageVersion()
        return storage.save(key, value)
    }

    override fun change(value: Option<T>): Completable {
        Logger.log("StorageEntity change() call. key=$key.")
        // fromCallable delays set until subscription, and a thrown exception reaches the
        // subscriber as onError.
        return Completable.fromCallable {
            set(value)
        }
    }

    @Throws(JsonProcessingException::class)
    override fun get(): Option<T> {
        Logger.log("StorageEntity get() call. key=$key.")
        // Runs migration first, so the value read is already in the current version's form.
        updateEntity()
        return storage[key]
    }

    override fun observe(): Observable<Option<T>> {
        Logger.log("StorageEntity observe() call. key=$key.")
        // updateEntity runs on each subscription before switchMap moves on to the storage's live
        // stream for this key.
        return Observable.fromCallable { updateEntity() }
                .switchMap { storage.observeValue(key) }
    }

    override fun clear(): Option<Unit> {
        Logger.log("StorageEntity clear() call. key=$key.")
        updateStorageVersion()
        // Any saved version is removed; resetting the flag makes the next set save it again.
        versionStorage.remove(key)
        isVersionUpdated = false
        return storage.clear(key)
    }

    override fun toString(): String {
        return "StorageEntityImpl(key='$key', version=$version, versionStorage=$versionStorage, storage=$storage" +
                ", migrations=$migrations, isMigrated=$isMigrated, isVersionUpdated=$isVersionUpdated)"
    }
}
