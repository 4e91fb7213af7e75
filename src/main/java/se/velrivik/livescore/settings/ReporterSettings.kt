/*
 * Keeps a score reporter's username, reporter status, join choice, score-reporting switch and the
 * IDs of matches already reported, all in one SharedPreferences instance. Both enums are stored by
 * ordinal and read back by indexing values(), so reordering JoinStatus or ReporterStatus constants
 * changes what stored data means. Match IDs are stored as decimal strings in a string set and
 * parsed back to Long on read.
 */
package se.velrivik.livescore.settings

import android.content.SharedPreferences
import se.velrivik.livescore.reporting.JoinStatus
import se.velrivik.livescore.reporting.ReporterStatus
import se.velrivik.livescore.utils.getStrSet
import java.util.HashSet

class ReporterSettings(private val settings: SharedPreferences) {

    private val usernameKey = "settings.reporterUserName"
    private val reportedMatchesKey = "settings.reportedMatches"
    private val userStatusKey = "settings.reporterUserStatus"
    private val agreedToJoinKey = "settings.reporterAgreedToJoin"
    private val enableReportScoresKey = "settings.enableReportScores"

    fun addReportedMatch(matchId: Long) {
        // Uses commit(), which writes synchronously, while every other setter here uses apply().
        settings.edit().putStringSet(reportedMatchesKey, settings.getStrSet(reportedMatchesKey).apply { add(matchId.toString()) }).commit()
    }

    fun getReportedMatches(): Set<Long> = HashSet<Long>().apply {
        settings.getStrSet(reportedMatchesKey).forEach { this.add(it.toLong()) }
    }

    /**
     * With nothing stored, ordinal 2 is used; any stored index outside the enum's range throws.
     */
    fun getReporterJoinStatus(): JoinStatus = JoinStatus.values()[settings.getInt(agreedToJoinKey, 2)]

    /**
     * The default "" means a missing key cannot yield null, which the !! relies on.
     */
    fun getReporterUsername(): String = settings.getString(usernameKey, "")!!

    fun getUserStatus(): ReporterStatus {
        val index = settings.getInt(userStatusKey, 0)
        return ReporterStatus.values()[index]
    }

    fun reportScoresEnabled(): Boolean = settings.getBoolean(enableReportScoresKey, false)

    fun setReportScoresEnabled(enabled: Boolean) {
        settings.edit().putBoolean(enableReportScoresKey, enabled).apply()
    }

    fun setReporterJoinStatus(joinStatus: JoinStatus) = settings.edit().putInt(agreedToJoinKey, joinStatus.ordinal).apply()

    fun setReporterUsername(username: String) {
        settings.edit().putString(usernameKey, username).apply()
    }

    fun setUserStatus(reporterStatus: ReporterStatus) {
        settings.edit().putInt(userStatusKey, reporterStatus.ordinal).apply()
    }
}
