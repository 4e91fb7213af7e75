/*
 * Creates an encrypted SharedPreferences store and a property delegate that reads and writes
 * values by key. The delegate picks its accessor from the reified type argument. Only String is
 * handled, so a property of any other type fails with an error on its first read or write.
 */
package se.velrivik.livescore.profile.platform

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun Context.createEncryptedStorage(name: String): SharedPreferences {
    val keyGenParameterSpec = MasterKey.Builder(this)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()
    return EncryptedSharedPreferences.create(
        this,
        name,
        keyGenParameterSpec,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}

inline fun <reified T : Any> SharedPreferences.preference(key: String, defVal: T? = null) = object :
    ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return when (T::class) {
            String::class -> getString(key, defVal as? String)
            else -> error("Not supported type")
        } as T?
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        with(edit()) {
            // The trailing Kotlin apply block calls commit, so every write is synchronous. The
            // editor's own asynchronous apply is never used.
            when (T::class) {
                String::class -> putString(key, value as? String)
                else -> error("Not supported type")
            }.apply { commit() }
        }
    }
}
