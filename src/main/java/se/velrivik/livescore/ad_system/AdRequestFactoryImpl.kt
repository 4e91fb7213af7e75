/*
 * Turns each kind of ad request intent into a finished AdRequest for one screen placement.
 * getAdRequest switches on the intent's subtype and hands it to a per-placement method. Each of
 * those methods starts from buildGeneralParams, which fills an AdRequestBuilder with build info,
 * locale, followed ids, targeting, user and theme values. The method then adds its own template
 * ids, placement, optional banner sizes and screen-specific ids before calling build(). Nothing is
 * cached between calls, so the DAOs and settings are read afresh for each request.
 */
package se.velrivik.livescore.ad_system

import com.google.android.gms.ads.AdSize

import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargeting
import se.velrivik.livescore.ad_system.advertising_settings.AdvertisingSettings
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.GamTemplateId
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.locale.CountryHelper

import logging.Logger

/**
 * The injected collaborators are only read, never written. platform is a flag passed unchanged to
 * the builder.
 */
class AdRequestFactoryImpl(
	private val countryHelper: CountryHelper,
	private val buildInfo: BuildInfo,
	private val platform: Boolean,
	private val followedTeamDao: FollowedTeamDao,
	private val homeTeamDao: HomeTeamDao,
	private val tournamentDao: TournamentDao,
	private val appThemeServiceProxy: AppThemeServiceProxy,
	private val features: Features,
	private val advertTargeting: AdvertTargeting,
	private val userIdCache: UserIdCache,
	private val advertisingSettings: AdvertisingSettings
) : AdRequestFactory {

	/**
	 * Shared starting point for every placement: the builder is created with the gamDebugAds
	 * feature value, and the common fields are chained onto it. The three countryHelper values are
	 * forced with !!, so building any request throws NullPointerException if the locale, country
	 * code or language is null. Followed team and tournament ids are queried from the DAOs on
	 * every call.
	 */
	private fun buildGeneralParams(intent: AdRequestIntent): AdRequestBuilder =
		AdRequestBuilder(features.gamDebugAds.value)
			.apiVersion(buildInfo.adsApiVersion)
			.appVersion(buildInfo.versionName)
			.appVersionCode(buildInfo.versionCode)
			.platform(platform)
			.locale(countryHelper.localeString!!)
			.countryCode(countryHelper.countryCode!!)
			.language(countryHelper.languageCode!!)
			.followedTeamIds(followedTeamDao.getFollowedTeamsIds())
			.followedTournamentIds(tournamentDao.getFollowedTournamentsIds())
			.advertTargeting(advertTargeting)
			.apply {
				// Inside apply the setters' return values are discarded, so these calls only take
				// effect by changing this same builder. The advertising id and contextual entity
				// are set only when non-null and are otherwise left out.
				userKey(userIdCache.id)
				advertisingSettings.getAdvertisingId()?.let { advertiserId(it) }
				intent.contextualEntity?.let { contextualEntity(it) }
				// If reading the theme throws, the exception is logged at debug level and appTheme
				// is never called, so the request still builds without a theme.
				try {
					appTheme(appThemeServiceProxy.getTheme())
				} catch (ex: Exception) {
					Logger.d(ex)
				}
			}

	private fun getCalendarOddsFilterRequest(intent: AdRequestIntent.CalendarOddsFilter): AdRequest =
		buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.WEB_AD_NO_RELOAD)
			.adPlacement(AdPlacement.CalendarOddsFilter)
			.build()

	/**
	 * Uses the same two web templates as the odds post request plus IMAGE_AD, and passes along the
	 * intent's match properties.
	 */
	private fun getEventListHeaderBannerAdRequest(get: AdRequestIntent.EventListHeaderBanner): AdRequest {
		val templateIds = arrayOf(GamTemplateId.WEB_AD, GamTemplateId.WEB_AD_NO_RELOAD, GamTemplateId.IMAGE_AD)
		val builder = buildGeneralParams(get)

		return builder
			.templateIds(*templateIds)
			.adPlacement(AdPlacement.EventListHeaderBanner)
			.matchAdProperties(get.matchAdProperties)
			.build()
	}

	private fun getEventListOddsPostAdRequest(get: AdRequestIntent.EventListOddsPost): AdRequest {
		val templateIds = arrayOf(GamTemplateId.WEB_AD, GamTemplateId.WEB_AD_NO_RELOAD)

		val builder = buildGeneralParams(get)

		return builder
			.templateIds(*templateIds)
			.adPlacement(AdPlacement.EventListOddsPost)
			.matchAdProperties(get.matchAdProperties)
			.build()
	}

	/**
	 * Fixtures request: accepts programmatic banners in three sizes, and adds an optional age
	 * group and either a team or a tournament id depending on the screen type.
	 */
	private fun getFixturesAdRequest(intent: AdRequestIntent.Fixtures): AdRequest {
		val templateIds = arrayOf(GamTemplateId.WEB_AD, GamTemplateId.NATIVE_VIDEO_AD,
			GamTemplateId.IMAGE_AD)

		return buildGeneralParams(intent)
			.templateIds(*templateIds)
			.acceptProgrammaticAds()
			.acceptedBannerAdSizes(AdSize(300, 250), AdSize(320, 160), AdSize(320, 320))
			.adPlacement(AdPlacement.Fixtures)
			.apply {
				// A null age group is left out; otherwise it is converted with toInt() before
				// being set.
				intent.ageGroup?.let {
					ageGroup(it.toInt())
				}
				// intent.id is read according to the screen type: TEAM sends it as teamId,
				// TOURNAMENT sends it as tournamentId, and any other type sends neither, so the id
				// is dropped.
				when (intent.type) {
					FixturesScreenType.TEAM -> {
						teamId(intent.id)
					}
					FixturesScreenType.TOURNAMENT -> {
						tournamentId(intent.id)
					}
					else -> {}
				}
			}
			.build()
	}

	/**
	 * Takes the base intent type because it is reached through the Home match in getAdRequest.
	 * Only this request adds home team ids, and its size list is the only one with both 320x50 and
	 * 300x250.
	 */
	private fun getHomeAdRequest(intent: AdRequestIntent): AdRequest {
		val builder = buildGeneralParams(intent).homeTeamIds(homeTeamDao.getHomeTeamIds())
		return builder
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.IMAGE_AD)
			.adPlacement(AdPlacement.Home)
			.acceptProgrammaticAds()
			.acceptedBannerAdSizes(AdSize(300, 250), AdSize(320, 50), AdSize(320, 160), AdSize(320, 320))
			.build()
	}

	private fun getMatchEventGoalsAdRequest(intent: AdRequestIntent.MatchEventGoals): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD)
			.adPlacement(AdPlacement.MatchEventGoals)
			.matchEventGoalsProperties(intent.matchEventGoalsProperties)
			.build()
	}

	/**
	 * The footer accepts only the 320x50 banner size and sends the current tab name along with the
	 * match properties.
	 */
	private fun getMatchInfoFooterAdRequest(intent: AdRequestIntent.MatchInfoFooter): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.WEB_AD_NO_RELOAD, GamTemplateId.IMAGE_AD)
			.acceptProgrammaticAds()
			.acceptedBannerAdSizes(AdSize(320, 50))
			.adPlacement(AdPlacement.MatchInfoFooter)
			.matchAdProperties(intent.matchAdProperties)
			.tabName(intent.tabName)
			.build()
	}

	/**
	 * The placement comes from the intent rather than a fixed constant, so the caller decides
	 * which slot this request targets.
	 */
	private fun getMatchInfoWebAdRequest(intent: AdRequestIntent.MatchInfoWebAd): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.WEB_AD_NO_RELOAD)
			.adPlacement(intent.adPlacement)
			.matchAdProperties(intent.matchAdProperties)
			.build()
	}

	private fun getMatchListBannerRequest(intent: AdRequestIntent.MatchList): AdRequest {
		// Example: isOddsTab = true targets CalendarOddsTabHeader and false targets Matchlist.
		// Everything else in the request is the same for both.
		val adPlacement = if (intent.isOddsTab) AdPlacement.CalendarOddsTabHeader else AdPlacement.Matchlist

		// This is the only request that sets a list date and a retry count, here 1.
		return buildGeneralParams(intent)
			.matchListDate(intent.date)
			.templateIds(
				GamTemplateId.WEB_AD,
				GamTemplateId.WEB_AD_NO_RELOAD,
				GamTemplateId.NATIVE_VIDEO_AD,
				GamTemplateId.IMAGE_AD
			)
			.acceptProgrammaticAds()
			.acceptedBannerAdSizes(AdSize(300, 250), AdSize(320, 160), AdSize(320, 320))
			.adPlacement(adPlacement)
			.retriesCount(1)
			.build()
	}

	private fun getMatchListTournamentFooterAdRequest(intent: AdRequestIntent.MatchListTournamentFooter): AdRequest {
		return buildGeneralParams(intent)
			.tournamentId(intent.tournamentId)
			.templateIds(GamTemplateId.WEB_AD)
			.adPlacement(AdPlacement.MatchlistTournamentFooter)
			.build()
	}

	/**
	 * Like the match info web ad, this takes its placement from the intent instead of a constant.
	 */
	private fun getMatchOfTheDayAdRequest(intent: AdRequestIntent.MatchOfTheDay): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.WEB_AD_NO_RELOAD)
			.matchAdProperties(intent.matchAdProperties)
			.adPlacement(intent.adPlacement)
			.build()
	}

	private fun getPlayerInfoAdRequest(intent: AdRequestIntent.PlayerInfo): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD)
			.adPlacement(AdPlacement.PlayerInfo)
			.playerId(intent.playerId)
			.build()
	}

	/**
	 * Sends both the tournament id and the intent's team ids, plus the age group when it is
	 * present.
	 */
	private fun getPlayerOfTheMatchAdRequest(intent: AdRequestIntent.PlayerOfTheMatch): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD)
			.adPlacement(AdPlacement.PlayerOfTheMatch)
			.tournamentId(intent.tournamentId)
			.teamIds(intent.teamIds)
			.apply {
				intent.ageGroup?.let {
					ageGroup(it.toInt())
				}
			}
			.build()
	}

	/**
	 * Asks for the PLAYOFF_TREE template alone.
	 */
	private fun getPlayoffTreeAdRequest(intent: AdRequestIntent.PlayoffTree): AdRequest {
		return buildGeneralParams(intent)
			.tournamentId(intent.tournamentId)
			.templateIds(GamTemplateId.PLAYOFF_TREE)
			.adPlacement(AdPlacement.PlayoffTree)
			.build()
	}

	/**
	 * Takes the base intent type because it is reached through the Search match, and asks only for
	 * SEARCH_AD.
	 */
	private fun getSearchAdRequest(intent: AdRequestIntent): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.SEARCH_AD)
			.adPlacement(AdPlacement.Search)
			.build()
	}

	/**
	 * The table header always sends the literal table type "static".
	 */
	private fun getTableHeaderAdRequest(intent: AdRequestIntent.TournamentTableHeader): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD)
			.adPlacement(AdPlacement.TableHeader)
			.tournamentId(intent.tournamentId)
			.apply {
				intent.ageGroup?.let {
					ageGroup(it.toInt())
				}
			}
			.tableType("static")
			.build()
	}

	private fun getTeamAdRequest(intent: AdRequestIntent.TeamInfo): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.NATIVE_VIDEO_AD)
			.acceptProgrammaticAds()
			.acceptedBannerAdSizes(AdSize(320, 50), AdSize(320, 160))
			.adPlacement(AdPlacement.TeamInfo)
			.teamId(intent.teamId)
			.apply {
				intent.ageGroup?.let {
					ageGroup(it.toInt())
				}
			}
			.build()
	}

	/**
	 * Top scorers is the only placement that asks for NATIVE_AD.
	 */
	private fun getTopScorersAdRequest(intent: AdRequestIntent.TopScorers): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.NATIVE_AD)
			.adPlacement(AdPlacement.TopScorers)
			.tournamentId(intent.tournamentId)
			.apply {
				intent.ageGroup?.let {
					ageGroup(it.toInt())
				}
			}
			.build()
	}

	private fun getTournamentAdRequest(intent: AdRequestIntent.TournamentInfo): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.NATIVE_VIDEO_AD)
			.acceptProgrammaticAds()
			.acceptedBannerAdSizes(AdSize(320, 50), AdSize(320, 160))
			.adPlacement(AdPlacement.TournamentInfo)
			.tournamentId(intent.tournamentId)
			.apply {
				intent.ageGroup?.let {
					ageGroup(it.toInt())
				}
			}
			.build()
	}

	private fun getTvListingsBannerRequest(intent: AdRequestIntent.TvListingsBanner): AdRequest {
		return buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.WEB_AD_NO_RELOAD)
			.adPlacement(AdPlacement.TvListingsBanner)
			.build()
	}

	/**
	 * The when has no else branch, so AdRequestIntent must be a sealed hierarchy. Adding a subtype
	 * fails compilation until a branch for it is added here. Home and Search are matched by
	 * equality against those values rather than with is, so they reach their methods typed as the
	 * base intent.
	 */
	override fun getAdRequest(intent: AdRequestIntent): AdRequest = when (intent) {
		AdRequestIntent.Home -> getHomeAdRequest(intent)
		AdRequestIntent.Search -> getSearchAdRequest(intent)
		is AdRequestIntent.PlayerInfo -> getPlayerInfoAdRequest(intent)
		is AdRequestIntent.TeamInfo -> getTeamAdRequest(intent)
		is AdRequestIntent.MatchListTournamentFooter -> getMatchListTournamentFooterAdRequest(intent)
		is AdRequestIntent.MatchList -> getMatchListBannerRequest(intent)
		is AdRequestIntent.TournamentInfo -> getTournamentAdRequest(intent)
		is AdRequestIntent.TournamentTableHeader -> getTableHeaderAdRequest(intent)
		is AdRequestIntent.TopScorers -> getTopScorersAdRequest(intent)
		is AdRequestIntent.PlayerOfTheMatch -> getPlayerOfTheMatchAdRequest(intent)
		is AdRequestIntent.Fixtures -> getFixturesAdRequest(intent)
		is AdRequestIntent.MatchOfTheDay -> getMatchOfTheDayAdRequest(intent)
		is AdRequestIntent.TvListingsBanner -> getTvListingsBannerRequest(intent)
		is AdRequestIntent.CalendarOddsFilter -> getCalendarOddsFilterRequest(intent)
		is AdRequestIntent.MatchInfoFooter -> getMatchInfoFooterAdRequest(intent)
		is AdRequestIntent.MatchInfoWebAd -> getMatchInfoWebAdRequest(intent)
		is AdRequestIntent.EventListHeaderBanner -> getEventListHeaderBannerAdRequest(intent)
		is AdRequestIntent.EventListOddsPost -> getEventListOddsPostAdRequest(intent)
		is AdRequestIntent.MatchEventGoals -> getMatchEventGoalsAdRequest(intent)
		is AdRequestIntent.PlayoffTree -> getPlayoffTreeAdRequest(intent)
		// A promotion slot's web ad; a slot without an ad unit (NoPlacement) throws here.
		is AdRequestIntent.Promotion -> buildGeneralParams(intent)
			.templateIds(GamTemplateId.WEB_AD, GamTemplateId.WEB_AD_NO_RELOAD)
			.adPlacement(intent.placement)
			.build()
	}
}
