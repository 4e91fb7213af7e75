/*
 * Implements the timestamp store on top of a Preferences object. It stores an absent timestamp as
 * -1 and reads any value of -1 or below back as None.
 */
package se.velrivik.livescore.multiball.persistence.core.cache_purging

import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption

import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences

import logging.Logger

class PrefLastShownDateStorage(
        private val preferences: Preferences
) : LastShownDateStorage {

  override fun getAllElements(): Map<String, Long> {
    @Suppress("UNCHECKED_CAST")
    return (preferences.getAll() as Map<String, Long>).also {
      Logger.log("getAllElements elements = $it")
    }
  }

  override fun getTimeStamp(key: String): Option<Long> {
    // A key that is missing from preferences also yields -1, so it becomes None just like a saved
    // None.
    val longValue = preferences.getLong(key, -1L)
            .takeIf { timeStamp -> timeStamp > -1L }

    return longValue.toOption()
  }

  override fun removeTimeStamp(key: String): Option<Unit> {
    preferences.remove(key)
    // Returns Some(Unit) every time, whether or not the key existed.
    return Unit.toOption()
  }

  override fun saveTimeStamp(key: String, timeStamp: Option<Long>) {
    Logger.log("Save date: key = $key, timeStamp = $timeStamp")
    // Saving None writes -1 instead of removing the key, so the key still appears in
    // getAllElements.
    preferences.putLong(key, timeStamp.getOrElse { -1L })
  }
}
