/*
 * Wraps a platform KeyEvent so equality, hashing and toString all defer to the wrapped event; two
 * wrappers are equal exactly when their events are equal.
 */
package unnamed

import android.view.KeyEvent

public class KeyEventWrapper(public val nativeKeyEvent: KeyEvent) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyEventWrapper) return false
        return nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
