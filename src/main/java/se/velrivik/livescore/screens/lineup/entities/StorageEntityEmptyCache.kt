/*
 * Unchecked exception for an empty persistence cache, with the given entity's string form in its
 * message.
 */
package se.velrivik.livescore.screens.lineup.entities

import se.velrivik.livescore.multiball.persistence.core.storage.StorageEntity

class StorageEntityEmptyCache(entity: StorageEntity<*>) : RuntimeException("Empty persistence cache.\nEntity = $entity.")
