/*
 * Fragment view lookup plus Bundle readers: each guardExtra function returns a key's value as an
 * Option and calls its block only when a value exists.
 */
package se.velrivik.livescore.utils.android

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment

import arrow.core.Option
import arrow.core.toOption

import java.io.Serializable

inline fun <reified T : View> Fragment.find(id: Int): T? {
    // Null when the view is not created yet or the id is absent; a view of another type makes the
    // cast throw.
    return view?.findViewById<View>(id) as T?
}

fun Bundle?.guardExtraBoolean(key: String, block: (Boolean) -> Unit = {}): Option<Boolean> {
    // The containsKey check makes a missing key give None instead of getBoolean's default false.
    val value = this?.takeIf { it.containsKey(key) }?.getBoolean(key)
    value?.let { block.invoke(it) }
    return value.toOption()
}

inline fun <reified T : Parcelable> Bundle?.guardExtraParcelable(key: String, block: (T) -> Unit = {}): Option<T> {
    val value = this?.takeIf { it.containsKey(key) }?.getParcelable<T>(key)
    value?.let { block.invoke(it) }
    return value.toOption()
}

inline fun <reified T : Serializable> Bundle?.guardExtraSerializable(key: String, block: (T) -> Unit = {}): Option<T> {
    val value = this?.takeIf { it.containsKey(key) }?.getSerializable(key) as T?
    value?.let { block.invoke(it) }
    return value.toOption()
}

fun Bundle?.guardExtraString(key: String, block: (String) -> Unit = {}): Option<String> {
    val value = this?.takeIf { it.containsKey(key) }?.getString(key)
    value?.let { block.invoke(it) }
    return value.toOption()
}
