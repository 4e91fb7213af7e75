/*
 * Implements Android SharedPreferences on top of a DAO whose records are grouped under a file
 * name. Each read queries the DAO again, with nothing cached. Edits are buffered in an Editor and
 * written on commit through deleteAndInsertRecords. After a successful write, each registered
 * listener is called once per touched key.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.WeakHashMap
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesTypes

class DbSharedPreferences(
    private val dao: DbSharedPreferencesDao,
    private val gson: Gson,
    private val buildInfo: BuildInfo,
    private val analyticsEngine: AnalyticsEngine,
    private val file: String
) : SharedPreferences {

    /**
     * Used only as the placeholder value in the listeners map.
     */
    private val lock = Any()
    /**
     * Keys are held weakly, so a listener that nothing else references can be collected and stop
     * being called without being unregistered.
     */
    private val listeners = WeakHashMap<SharedPreferences.OnSharedPreferenceChangeListener, Any>()

    private fun actualNotifyListeners(set: Set<String>) {
        for (s in set) {
            synchronized(this) {
                // Iterates over a copy so a listener may register or unregister during its
                // callback. The containsKey check skips one removed meanwhile. Callbacks run on
                // the committing thread while this monitor is held.
                HashSet(listeners.keys).forEach {
                    if (listeners.containsKey(it))
                        it?.onSharedPreferenceChanged(this, s)
                }
            }
        }
    }

    private fun notifyListeners(set: Set<String>) {
        actualNotifyListeners(set)
    }


    override fun contains(key: String): Boolean {
        // True whenever the DAO returns a row, even if its stored value is null.
        return dao.getRecordFromFile(file, key).isNotEmpty()
    }

    override fun edit(): SharedPreferences.Editor {
        return Editor()
    }

    override fun getAll(): MutableMap<String, *> = mutableMapOf<String, Any?>().also { map ->
        dao.getAllRecordsFromFile(file).forEach {
            // valueOf throws IllegalArgumentException if the stored type name matches no entry.
            val type = PreferencesTypes.valueOf(it.type)
            when (type) {
                PreferencesTypes.INT -> {
                    // Unlike getInt, malformed text throws NumberFormatException here instead of
                    // falling back.
                    map[it.key] = it.value?.toInt()
                }
                PreferencesTypes.LONG -> {
                    map[it.key] = it.value?.toLong()
                }
                PreferencesTypes.BOOLEAN -> {
                    map[it.key] = it.value?.toBoolean()
                }
                PreferencesTypes.STRING_SET -> {
                    map[it.key] = it.value?.let {
                        gson.fromJson(it, Set::class.java)
                    }
                }
                PreferencesTypes.FLOAT -> {
                    map[it.key] = it.value?.toFloat()
                }
                PreferencesTypes.STRING -> {
                    map[it.key] = it.value
                }
                PreferencesTypes.UNKNOWN -> {
                    map[it.key] = null
                }
            }
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // A missing key or a null stored value gives defValue. Any other text gives true only for
        // "true", ignoring case, so a stored "1" reads as false.
        return dao.getRecordFromFile(file, key).firstOrNull()?.let { it.toBoolean() } ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        // Text that does not parse also gives defValue, so a stored "abc" returns defValue.
        return dao.getRecordFromFile(file, key).firstOrNull()?.let { it.toFloatOrNull() } ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        return dao.getRecordFromFile(file, key).firstOrNull()?.let { it.toIntOrNull() } ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return dao.getRecordFromFile(file, key).firstOrNull()?.let { it.toLongOrNull() } ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        val data = dao.getRecordFromFile(file, key)
        return when {
            // A present key returns its first value even when it is null, so a key written with
            // putString(key, null) reads as null, not defValue.
            data.lastIndex >= 0 -> data[0]
            else -> defValue
        }
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        val result = dao.getRecordFromFile(file, key)
        return when {
            // An empty result gives defValues and a null stored value gives null; the cast to
            // MutableSet<String> is unchecked.
            result.isEmpty() -> defValues
            else -> result.first()?.let {
                gson.fromJson(it, Set::class.java) as MutableSet<String>
            }

        }
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        synchronized(this) {
            // Registering the same listener twice keeps a single entry, so it is called once per
            // key.
            listeners[listener] = lock
        }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        synchronized(this) {
            listeners.remove(listener)
        }
    }

    /**
     * Each call to edit() creates a new Editor, so pending changes are never shared between
     * editors.
     */
    private inner class Editor : SharedPreferences.Editor {

        /**
         * Guards only this editor's pending state, separately from the outer listener monitor.
         */
        private val lock = Any()

        @Volatile
        private var pendingChanges = mutableMapOf<String, Any?>()

        @Volatile
        private var pendingRemovals = mutableSetOf<String>()

        private var clearRequested = false

        private fun commitChanges(map: Map<String, Any?>, set: Set<String>) {
            dao.deleteAndInsertRecords(file, map, set)
        }

        /**
         * Example: puts for a and b with removals of b and c give the set {a, b, c}, so b is
         * reported once.
         */
        private fun mergeKeys(map: Map<String, Any?>, set: Set<String>): Set<String> = mutableSetOf<String>()
                .also {
                    it.addAll(set)
                    it.addAll(map.keys)
                }

        private fun put(key: String, value: Any?) {
            synchronized(lock) {
                // A later put of the same key replaces the earlier pending value. A null value is
                // still written as a record, not removed.
                pendingChanges[key] = value
            }
        }

        override fun apply() {
            // Runs the full write synchronously on the calling thread and discards the result.
            commit()
        }

        override fun clear(): SharedPreferences.Editor {
            synchronized(lock) {
                clearRequested = true
            }
            return this
        }

        override fun commit(): Boolean {
            val modifiedMap: Map<String, Any?>
            val toRemove: Set<String>
            val clear: Boolean
            synchronized(lock) {
                // Takes the current buffers and installs fresh ones under the lock, so edits made
                // during the DAO write go into the next commit.
                modifiedMap = pendingChanges
                toRemove = pendingRemovals
                clear = clearRequested
                pendingChanges = mutableMapOf()
                pendingRemovals = mutableSetOf()
                clearRequested = false
            }
            // A clear deletes the whole file first, then the puts and removals of the same commit
            // are applied. Listeners hear of those keys only, not of the cleared ones.
            if (clear) {
                // An exception from deleteFile is not caught here and reaches the caller in every
                // build type.
                dao.deleteFile(file)
            }
            try {
                commitChanges(modifiedMap, toRemove)
                val allKeysToNotify = mergeKeys(modifiedMap, toRemove)
                notifyListeners(allKeysToNotify)
            }
            catch (e: Exception) {
                val exetion = CommitDbSharedPreferencesException(
                    modifiedMap,
                    toRemove,
                    clear,
                    e
                )

                // Debug builds rethrow. Other builds report a non-fatal error and skip the
                // listener calls.
                when(buildInfo.isDebug) {
                    true -> throw exetion
                    else -> analyticsEngine.track(NonFatalError(exetion))
                }

            }
            // Whenever commit returns normally it returns true, including after a write that
            // failed and was reported.
            return true
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            put(key, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            put(key, value)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            put(key, value)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            put(key, value)
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            put(key, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?
        ): SharedPreferences.Editor {
            put(key, values)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            synchronized(lock) {
                // A key that is both removed and put in one commit keeps the put value in either
                // call order, because removals are applied first.
                pendingRemovals.add(key)
            }
            return this
        }

    }

}
