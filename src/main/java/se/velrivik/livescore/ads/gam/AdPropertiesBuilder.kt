/*
 * Collects the key-value targeting properties sent with ad requests. build always starts from the
 * general set: user, locale, build, device, advertising id, followed team and tournament ids,
 * theme colours, connection type and AdvertTargeting params. It then adds match ids and state when
 * a match is given. Later writes win on equal keys, so targeting params override earlier general
 * keys and match keys override general ones.
 */
package se.velrivik.livescore.ads.gam

import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.WifiManager

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargeting
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.theme.ThemeService
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.locale.CountryHelper

/**
* Class builds ad properties
*
*/
class AdPropertiesBuilder(context: Context,
						  private val followedTeamDao: FollowedTeamDao,
						  private val tournamentDao: TournamentDao,
						  private val schedulers: SchedulersFactory,
						  private val countryHelper: CountryHelper,
						  private val buildInfo: BuildInfo,
						  private val userIdCache: UserIdCache,
						  private val settings: SharedPreferences,
						  private val themeService: ThemeService,
						  private val wifiManager: WifiManager,
						  private val advertTargeting: AdvertTargeting) {

	/**
	 * Fallback text colours are read once at construction by resource id and used when the current
	 * theme gives no cell colour.
	 */
	private val defaultCellDisabledTextColor = context.getColor(2131099763)
	private val defaultCellTextColor = context.getColor(2131100208)
	private val isTablet = ContextUtil.isTablet(context)

	/**
	 * Returns a new map on each call; a null match yields only the general properties.
	 */
	fun build(match: Match?): HashMap<String, Any> {
		val properties = hashMapOf<String, Any>()
		properties += buildGeneralProperties()
		match?.let { properties += buildMatchProperties(it) }
		return properties
	}

	private fun buildGeneralProperties(): Map<String, Any> {
		val map = hashMapOf<String, Any>()
		map["userKey"] = userIdCache.id ?: "noUserIdFound"
		map["ad_server"] = "google_ad_manager"
		// These three codes must be non-null, because the !! throws NullPointerException otherwise
		// and fails the whole build.
		map["language"] = countryHelper.languageCode!!
		map["country"] = countryHelper.countryCode!!
		map["apiVersion"] = buildInfo.adsApiVersion
		map["appVersion"] = buildInfo.versionName
		map["buildNumber"] = buildInfo.versionCode
		map["platform"] = if (isTablet) "android_tablet" else "android_phone"
		map["locale"] = countryHelper.localeString!!
		SettingsHelper.getAndroidAdvertisingId(settings)?.let {
			map["advertiserId"] = it
		}
		map["optOut"] = SettingsHelper.isLimitAdTracking(settings)
		// Reads both followed-id lists on the io scheduler but blocks the calling thread until
		// they arrive; any error yields two empty lists, so the build still completes.
		Observable.fromCallable {
			followedTeamDao.getFollowedTeamsIds() to tournamentDao.getFollowedTournamentsIds()
		}.onErrorReturn { listOf<Long>() to listOf<Long>() }
				.subscribeOn(schedulers.io())
				.blockingFirst()
				.let { (teamIds, tournamentIds) ->
					map["v2_followedTeamIds"] = teamIds
					map["v2_flwdTournamentIds"] = tournamentIds
				}

		// add theme custom params
		themeService.currentTheme().let {
			val params = hashMapOf<String, Any>()
			params["theme"] = it.identifier
			params["font"] = "Roboto"
			// Keeps only the low 24 bits as six hex digits and drops alpha: 0xFF1A2B3C becomes
			// "1A2B3C", and 0xFF0000FF becomes "0000FF".
			params["mainTextColor"] = String.format("%06X", (it.cellTextColor ?: defaultCellTextColor) and 0xffffff)
			params["detailTextColor"] = String.format("%06X", (it.cellDisabledTextColor ?: defaultCellDisabledTextColor) and 0xffffff)
			map += params
		}
		map["connectionType"] = if (isConnectedViaWifi) "wifi" else "mobile"
		map += advertTargeting.params
		return map
	}

	private fun buildMatchProperties(match: Match): Map<String, Any> {
		val map = hashMapOf<String, Any>()
		// Team ids are set only when both teams exist, as a home-then-away pair.
		val teamIds = if (match.homeTeam != null && match.awayTeam != null) listOf(match.homeTeam?.id, match.awayTeam?.id) else null
		map["v2_matchId"] = match.id
		// A missing tournament is sent as -1.
		map["v2_tournamentId"] = match.tournament?.id ?: -1L
		teamIds?.let { map["v2_teamIds"] = it }
		map["state"] = match.matchStatus.stateValue
		return map
	}

	private val isConnectedViaWifi: Boolean
		get() {
			// Wifi counts only when it is enabled and the current connection has a network id
			// other than -1.
			return wifiManager.isWifiEnabled && wifiManager.connectionInfo.networkId != -1
		}
}
