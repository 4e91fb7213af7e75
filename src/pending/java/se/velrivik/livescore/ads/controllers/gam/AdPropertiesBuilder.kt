/*
 * Gathers the key-value targeting properties sent with ad requests to the ad server. build is the
 * only public entry point: it always merges user, device, follow and theme properties, then adds
 * match-specific keys when a match is given. Each call reads settings, repositories, the DAO and
 * Wi-Fi state anew. Only the fallback colors and the tablet flag are fixed at construction.
 */
package se.velrivik.livescore.ads.controllers.gam

import android.app.Activity
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import se.velrivik.livescore.R
import se.velrivik.livescore.ads.gam.AdServer
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.UniqueTournamentRepository
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.sql.MatchDao
import se.velrivik.livescore.theme.ThemeService
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.country.CountryHelper

class AdPropertiesBuilder(
    activity: Activity,
    private val matchDao: MatchDao,
    private val countryHelper: CountryHelper,
    private val buildInfo: BuildInfo,
    private val settings: SharedPreferences,
    private val teamRepository: TeamRepository,
    private val uniqueTournamentRepository: UniqueTournamentRepository,
    private val themeService: ThemeService,
    private val wifiManager: WifiManager
) {

    /**
     * Fallback colors, read once from the activity, used when the current theme leaves its cell
     * text colors null.
     */
    private val defaultCellDisabledTextColor = ContextUtil.getColorCompat(activity, R.color.detail_text)
    private val defaultCellTextColor= ContextUtil.getColorCompat(activity, R.color.main_text)

    private val isTablet = Util.isTablet(activity)

    private fun buildGeneralProperties(): Map<String, Any> {
        return mutableMapOf<String, Any>().also {
            // A fixed placeholder is sent when no user key is stored, so the key is always
            // present.
            it["userKey"] = SettingsHelper.getUserKey(settings) ?: "noUserIdFound"
            it["ad_server"] = AdServer.GOOGLE_AD_MANAGER.value
            it["language"] = countryHelper.languageCode
            it["country"] = countryHelper.countryCode
            it["apiVersion"] = "19"
            it["appVersion"] = buildInfo.versionName
            it["buildNumber"] = buildInfo.versionCode
            it["platform"] = if (isTablet) "android_tablet" else "android_phone"
            it["locale"] = countryHelper.localeString

            val advertiserId = SettingsHelper.getAdvertiserId(settings)
            // The advertiserId key is left out entirely when none is stored, because the map
            // cannot hold null values.
            if (advertiserId != null)  it["advertiserId"] = advertiserId
            it["optOut"] = SettingsHelper.getOptOut(settings)

            // Null entries are dropped before taking ids, so the list may be shorter than the
            // repository's list.
            val favouriteTeams = teamRepository.followedTeams.filterNotNull().map { it.id }
            it["followedTeamIds"] = favouriteTeams

            // A null result from the repository is sent as an empty list rather than omitting the
            // key.
            val favouriteTournaments = uniqueTournamentRepository.getFollowedUniqueTournamentsSync()?.filterNotNull()?.map { it.id } ?: emptyList()
            it["followedTournamentIds"] = favouriteTournaments

            it.putAll(
                themeService.currentTheme().let {
                    val fontName = "Roboto"

                    // Colors are sent as RGB hex strings without the alpha channel
                    mapOf(
                        "theme" to it.identifier,
                        "font" to fontName,
                        "mainTextColor" to "%06X".format((it.cellTextColor ?: defaultCellTextColor) and 0xffffff),
                        "detailTextColor" to "%06X".format((it.cellDisabledTextColor ?: defaultCellDisabledTextColor) and 0xffffff)
                    )
                }
            )

            it["connectionType"] = if (isConnectedViaWifi()) "wifi" else "mobile"
        }
    }

    private fun buildMatchProperties(match: Match): Map<String, Any> {
        return mutableMapOf<String, Any>().also {
            it["matchId"] = match.id
            it["uniqueTournamentId"] = match.uniqueTournament.id
            it["tournamentId"] = match.tournament.id

            // The prediction is looked up in the DAO by match id on every build call.
            val prediction = matchDao.getMatchPrediction(match.id)
            it["prediction"] = prediction.string
            it["state"] = match.matchAdStatus.serverString
            // teamIds is only added when both teams are known; otherwise the key is absent.
            if (match.homeTeam != null && match.awayTeam != null) {
                it["teamIds"] = listOf(match.homeTeam.id, match.awayTeam.id)
            }
        }
    }

    private fun isConnectedViaWifi(): Boolean {
        return if (wifiManager.isWifiEnabled) {
            val wifiInfo = wifiManager.connectionInfo
            // A networkId of -1 means Wi-Fi is on but not associated with a network, so that case
            // reports "mobile".
            wifiInfo.networkId != -1
        } else {
            false
        }
    }

    fun build(match: Match?): HashMap<String, Any> {
        return hashMapOf<String, Any>().also {
            // General properties go in first, so a match key with the same name would overwrite
            // them. The current key names do not overlap.
            it.putAll(buildGeneralProperties())
            if (match != null) {
                it.putAll(buildMatchProperties(match))
            }
        }
    }

}
