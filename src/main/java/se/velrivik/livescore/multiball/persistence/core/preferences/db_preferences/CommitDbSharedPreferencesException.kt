/*
 * Reports a failed preferences commit, putting the pending changes, removals and clear flag into
 * the message and keeping the cause.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences

class CommitDbSharedPreferencesException(
    modifiedMap: Map<String, Any?>,
    toRemove: Set<String>,
    clear: Boolean,
    exception: Exception
)
    : RuntimeException(
      "modifiedMap = $modifiedMap\ntoRemove = $toRemove\nclear = $clear",
    exception
     )
