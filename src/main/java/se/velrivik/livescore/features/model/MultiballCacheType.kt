/*
 * Names three cache kinds; each one prints as its declared constant name.
 */
package se.velrivik.livescore.features.model

enum class MultiballCacheType {
    DB,
    PREF,
    NOODLE;

    override fun toString(): String {
        return name
    }
}
