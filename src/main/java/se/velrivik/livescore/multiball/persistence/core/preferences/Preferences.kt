package se.velrivik.livescore.multiball.persistence.core.preferences

import io.reactivex.Observable

/**
 * Key-value store where each getter with a defaultValue takes the fallback for a missing key;
 * writes can go one by one or batched through inTransaction.
 */
interface Preferences {

    interface Transaction {
        fun putString(key: String, value: String)
        fun remove(key: String)
        fun putInt(key: String, value: Int)
        fun putLong(key: String, value: Long)
        fun putBoolean(key: String, value: Boolean)
        fun putStringSet(key: String, value: Set<String>)
        fun putFloat(key: String, value: Float)
        fun clear()
    }

    fun putString(key: String, value: String?)
    fun getString(key: String, defaultValue: String?): String
    fun getString(key: String): String?
    fun remove(key: String)
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun putLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getBoolean(key: String): Boolean
    fun putStringSet(key: String, value: Set<String>?)
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>
    fun putFloat(key: String, value: Float)
    fun getFloat(key: String, defaultValue: Float): Float
    fun clear()
    /**
     * Batched writes go through the Transaction handed to block; PreferencesTransactionProxy is
     * one such Transaction, over a SharedPreferences.Editor.
     */
    fun inTransaction(block: (Preferences.Transaction) -> Unit)
    fun contains(key: String): Boolean
    fun getAll(): Map<String, Any?>
    fun getAsString(key: String): String?
    fun getKeyChangesObservable(): Observable<String>
}
