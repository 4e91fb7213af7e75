/*
 * Unchecked exception for a storage entity whose persistence cache held nothing; its message
 * includes the entity's string form.
 */
package se.velrivik.livescore.screens.calendar.datasource

import se.velrivik.livescore.multiball.persistence.core.storage.StorageEntity

class StorageEntityEmptyCache(entity: StorageEntity<*>) : RuntimeException("Empty persistence cache.\nEntity = $entity.")
