/*
 * Base class for one migration step over a Storage; component1 and component2 let callers
 * destructure it as (startVersion, endVersion).
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import arrow.core.Option

abstract class StorageEntityMigration<K, V>(private val startVersion: Int, private val endVersion: Int) {
    operator fun component1(): Int = startVersion

    operator fun component2(): Int = endVersion

    abstract fun migrate(storage: Storage<K, V>): Option<V>
}
