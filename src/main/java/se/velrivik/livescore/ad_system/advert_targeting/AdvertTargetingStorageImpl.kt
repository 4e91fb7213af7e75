/*
 * Keeps targeting parameters as one JSON string in SharedPreferences under a single key. Every
 * read parses that string again, and every write serialises a whole map back.
 */
package se.velrivik.livescore.ad_system.advert_targeting

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson

class AdvertTargetingStorageImpl(
    val settings: SharedPreferences,
    val gson: Gson
) : AdvertTargetingStorage {

    override val data: AdvertTargetingUserData
        get() {
            @Suppress("UNCHECKED_CAST")
            val params = gson.fromJson<Map<String, Any>>(jsonData, Map::class.java) ?: emptyMap()

            return AdvertTargetingUserData(params)
        }

    override val jsonData: String
        get() = settings.getString(dataKey, "") ?: ""

    @SuppressLint("ApplySharedPref")
    override fun setData(data: AdvertTargetingUserData, commit: Boolean) {
        // commit writes synchronously and returns success, while apply writes in the background.
        if (commit) {
            settings.edit().putString(dataKey, gson.toJson(data.params)).commit()
        } else {
            settings.edit().putString(dataKey, gson.toJson(data.params)).apply()
        }
    }

    private val dataKey: String
        get() = "advert_targeting_data"

    /**
     * Merges only list values: each stored list is joined with the new one, keeping first-seen
     * order and dropping nulls and duplicates. Non-list entries in newParams are ignored. For
     * example, stored teams [a, b] plus new teams [b, c] gives [a, b, c].
     */
    override fun updateParams(newParams: Map<String, Any>) {
        val currentParams = data.params.toMutableMap()
        newParams.forEach {
            if (it.value is List<*>) {
                @Suppress("UNCHECKED_CAST")
                val values = currentParams[it.key] as? List<Any> ?: emptyList()
                val mutableValues = values.toMutableSet()
                mutableValues.addAll((it.value as List<*>).filterNotNull())
                currentParams[it.key] = mutableValues.toList()
            }
        }
        settings.edit().putString(dataKey, gson.toJson(currentParams)).apply()
    }

    override fun dropAllAdvertTargeting() {
        settings.edit().remove(dataKey).apply()
    }
}
