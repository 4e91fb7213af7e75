/*
 * Intent versions of the Bundle readers: each reads the key from the intent's extras, so null
 * extras or a missing key give None and skip the block.
 */
package se.velrivik.livescore.utils.android

import android.content.Intent
import android.os.Parcelable

import arrow.core.Option
import arrow.core.toOption

import java.io.Serializable

fun Intent.guardExtraBoolean(key: String, block: (Boolean) -> Unit = {}): Option<Boolean> {
    // Without containsKey, a missing key would read as Some(false).
    val value = extras?.takeIf { it.containsKey(key) }?.getBoolean(key)
    value?.let { block.invoke(it) }
    return value.toOption()
}

inline fun <reified T : Parcelable> Intent.guardExtraParcelable(key: String, block: (T) -> Unit = {}): Option<T> {
    val value = extras?.takeIf { it.containsKey(key) }?.getParcelable<T>(key)
    value?.let { block.invoke(it) }
    return value.toOption()
}

inline fun <reified T : Serializable> Intent.guardExtraSerializable(key: String, block: (T) -> Unit = {}): Option<T> {
    // With reified T the cast is checked, so a stored value of another type throws
    // ClassCastException.
    val value = extras?.takeIf { it.containsKey(key) }?.getSerializable(key) as T?
    value?.let { block.invoke(it) }
    return value.toOption()
}

fun Intent.guardExtraString(key: String, block: (String) -> Unit = {}): Option<String> {
    val value = extras?.takeIf { it.containsKey(key) }?.getString(key)
    value?.let { block.invoke(it) }
    return value.toOption()
}
