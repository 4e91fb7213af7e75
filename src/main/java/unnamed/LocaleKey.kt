/*
 * Wraps a Locale so that equality, hashing and toString all go by its language tag, so locales
 * with the same tag match as map or set keys.
 */
package unnamed

import java.util.Locale

class LocaleKey(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LocaleKey) {
            return false
        }
        return this === other || locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
