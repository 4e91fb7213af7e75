/*
 * Property delegate that saves a set of Long ids as decimal strings in SharedPreferences under the
 * given key, falling back to defaultValue when nothing is stored.
 */
package se.velrivik.livescore.screens.app_news

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReadAppNewsIdsPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Set<Long>
) : ReadWriteProperty<Any, Set<Long>> {
    /**
     * The Long branch is the one matched, so each saved string is converted back with toLong,
     * throwing on a non-numeric entry.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Set<Long> = when (Long::class) {
        String::class -> @Suppress("UNCHECKED_CAST") (preferences.getStringSet(key, null) as Set<Long>?) ?: defaultValue

        Long::class -> preferences
            .getStringSet(key, null)
            ?.mapTo(HashSet()) { it.toLong() }
            ?: defaultValue

        else -> error("Not supported type")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<Long>) {
        val edit = preferences.edit()

        when (Long::class) {
            String::class -> @Suppress(
                "UNCHECKED_CAST"
            ) edit.putStringSet(key, value as Set<String>)

            Long::class -> edit.putStringSet(
                key,
                value.mapTo(HashSet()) { it.toString() }
            )

            else -> error("Not supported type")
        }
        // commit blocks until the write finishes, so AppNewsServiceImpl only assigns this property
        // from the io dispatcher.
        edit.commit()
    }
}
