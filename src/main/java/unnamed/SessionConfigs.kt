/*
 * Carries nullable session and cache settings as a kotlinx.serialization class, compared by value
 * across all five fields. equals, hashCode and toString each walk the fields in the same order, so
 * a field added to the constructor has to be added to all three to keep equal instances hashing
 * alike.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class SessionConfigs(
    val sessionsEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionTimeoutSeconds: Int?,
    val cacheDurationSeconds: Int?,
    val cacheUpdatedTimeSeconds: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfigs) return false

        if (sessionsEnabled != other.sessionsEnabled) return false
        if (sessionSamplingRate != other.sessionSamplingRate) return false
        if (sessionTimeoutSeconds != other.sessionTimeoutSeconds) return false
        if (cacheDurationSeconds != other.cacheDurationSeconds) return false
        if (cacheUpdatedTimeSeconds != other.cacheUpdatedTimeSeconds) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0. For example, when only sessionsEnabled is true, the hash
        // is true.hashCode(), which is 1231, times 31 four times: 1231 * 923521 = 1136854351.
        var result = sessionsEnabled?.hashCode() ?: 0
        result = 31 * result + (sessionSamplingRate?.hashCode() ?: 0)
        result = 31 * result + (sessionTimeoutSeconds?.hashCode() ?: 0)
        result = 31 * result + (cacheDurationSeconds?.hashCode() ?: 0)
        result = 31 * result + (cacheUpdatedTimeSeconds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SessionConfigs(" +
            "sessionsEnabled=$sessionsEnabled, " +
            "sessionSamplingRate=$sessionSamplingRate, " +
            "sessionTimeoutSeconds=$sessionTimeoutSeconds, " +
            "cacheDurationSeconds=$cacheDurationSeconds, " +
            "cacheUpdatedTimeSeconds=$cacheUpdatedTimeSeconds" +
            ")"
    }

    /**
     * The empty companion object lets extension members be declared on SessionConfigs.Companion.
     */
    companion object
}
