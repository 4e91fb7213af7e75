/*
 * Maps each ad slot to a tracking string and, for slots that show ads, two ad unit configs: one
 * returned when isDebug is true and one when it is false. Callers go through getAdUnitConfig,
 * which reads one of two protected properties that every subclass overrides. Concrete placements
 * build both configs once, when their object is first used, and return those same instances.
 * NoPlacement subclasses throw AdPlacementNotSupportedException from both properties. Because the
 * hierarchy is sealed, a `when` over AdPlacement can be exhaustive, and a new placement needs a
 * trackingValue plus either both configs or a NoPlacement parent.
 */
package se.velrivik.livescore.ad_system.model

import se.velrivik.livescore.ad_system.model.errors.AdPlacementNotSupportedException

/**
 * Every leaf is a Kotlin object, so there is one instance per placement and placements compare by
 * identity, which lets them serve as map keys or `when` branches.
 */
sealed class AdPlacement {
  /**
   * Set per placement, and it does not always follow the object's name: TournamentInfo gives
   * "competition_info" and NativeOdds gives "event_list_header_odds". Match on this string, not on
   * the class name, when relating it to other data.
   */
  abstract val trackingValue: String

  /**
   * One environment's ad unit. gamId is always a string. prebidId is nullable: in this file only
   * Home, Matchlist, Fixtures, TableHeader, TournamentInfo, MatchInfoFooter and TeamInfo set it,
   * in both environments, so callers must handle null. As a data class, two configs with equal
   * strings are equal.
   */
  data class AdUnitConfig(
    val gamId: String,
    val prebidId: String?,
  )

  /**
   * The only way to reach a config from outside a subclass, since both properties are protected.
   * For example, Home with isDebug false yields gamId "/NETWORK_CODE/home_prod". For App,
   * Promotion or ForzaChallenge the chosen getter throws for either flag, so check `is
   * NoPlacement` first or catch the exception.
   */
  internal fun getAdUnitConfig(isDebug: Boolean): AdUnitConfig {
    return when {
      isDebug -> debugAdUnitConfig
      else -> productionAdUnitConfig
    }
  }

  /**
   * Protected, so subclasses provide it while outside callers must pass the flag to
   * getAdUnitConfig instead of reading it directly.
   */
  protected abstract val debugAdUnitConfig: AdUnitConfig
  protected abstract val productionAdUnitConfig: AdUnitConfig

  object Search : AdPlacement() {
    override val trackingValue: String = "search"

    /**
     * Stored in a private field so the getters below hand back this one instance on every call
     * instead of building a new config. The same pattern is used by every concrete placement.
     */
    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Search_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Search_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * Home's production gamId ends in "_prod", while most production ids in this file end in
   * "_production". Code that matches ids by suffix has to allow for both.
   */
  object Home : AdPlacement() {
    override val trackingValue: String = "home"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/home_prod",
      prebidId = "PREBID_ID_HOME_PRODUCTION",
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/home_debug",
      prebidId = "PREBID_ID_HOME_DEBUG",
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * Both configs carry a prebidId, so callers get a non-null prebidId here whichever flag they
   * pass.
   */
  object Matchlist : AdPlacement() {
    override val trackingValue: String = "matchlist"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Matchlist_production",
      prebidId = "PREBID_ID_MATCHLIST_PRODUCTION",
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Matchlist_debug",
      prebidId = "PREBID_ID_MATCHLIST_DEBUG",
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * The tracking string matches the gamId stem, with only the environment suffix added to the
   * gamId.
   */
  object CalendarOddsTabHeader : AdPlacement() {
    override val trackingValue: String = "calendar_odds_tab_header"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/calendar_odds_tab_header_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/calendar_odds_tab_header_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object CalendarOddsFilter : AdPlacement() {
    override val trackingValue: String = "calendar_odds_filter"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/calendar_odds_filter_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/calendar_odds_filter_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * Sealed middle layer with no members of its own. Code can test `is MatchOfTheDay` to treat
   * Today, Yesterday and Tomorrow alike, while each keeps its own tracking string and ad units.
   */
  sealed class MatchOfTheDay : AdPlacement() {
    /**
     * Tracking strings in this group use the "matchlist_match_of_the_day_" prefix, but gamIds use
     * "calendar_dailymatch". Today's gamId has no day word, as in
     * "/NETWORK_CODE/calendar_dailymatch_production".
     */
    object Today : MatchOfTheDay() {
      override val trackingValue: String = "matchlist_match_of_the_day_today"

      private val productionConfig = AdUnitConfig(
        gamId = "/NETWORK_CODE/calendar_dailymatch_production",
        prebidId = null,
      )
      private val debugConfig = AdUnitConfig(
        gamId = "/NETWORK_CODE/calendar_dailymatch_debug",
        prebidId = null,
      )

      override val debugAdUnitConfig: AdUnitConfig
        get() = debugConfig

      override val productionAdUnitConfig: AdUnitConfig
        get() = productionConfig
    }

    /**
     * The gamId inserts "_yesterday" before the environment suffix.
     */
    object Yesterday : MatchOfTheDay() {
      override val trackingValue: String = "matchlist_match_of_the_day_yesterday"

      private val productionConfig = AdUnitConfig(
        gamId = "/NETWORK_CODE/calendar_dailymatch_yesterday_production",
        prebidId = null,
      )
      private val debugConfig = AdUnitConfig(
        gamId = "/NETWORK_CODE/calendar_dailymatch_yesterday_debug",
        prebidId = null,
      )

      override val debugAdUnitConfig: AdUnitConfig
        get() = debugConfig

      override val productionAdUnitConfig: AdUnitConfig
        get() = productionConfig
    }

    /**
     * The gamId inserts "_tomorrow" before the environment suffix.
     */
    object Tomorrow : MatchOfTheDay() {
      override val trackingValue: String = "matchlist_match_of_the_day_tomorrow"

      private val productionConfig = AdUnitConfig(
        gamId = "/NETWORK_CODE/calendar_dailymatch_tomorrow_production",
        prebidId = null,
      )
      private val debugConfig = AdUnitConfig(
        gamId = "/NETWORK_CODE/calendar_dailymatch_tomorrow_debug",
        prebidId = null,
      )

      override val debugAdUnitConfig: AdUnitConfig
        get() = debugConfig

      override val productionAdUnitConfig: AdUnitConfig
        get() = productionConfig
    }
  }

  /**
   * One of the placements with a prebidId in both environments.
   */
  object Fixtures : AdPlacement() {
    override val trackingValue: String = "fixtures"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Fixtures_production",
      prebidId = "PREBID_ID_FIXTURES_PRODUCTION",
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Fixtures_debug",
      prebidId = "PREBID_ID_FIXTURES_DEBUG",
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * The object name differs from both its tracking string and its gamId stem, which are
   * "event_list_header_odds".
   */
  object NativeOdds: AdPlacement() {
    override val trackingValue: String = "event_list_header_odds"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/event_list_header_odds_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/event_list_header_odds_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object EventListHeaderBanner: AdPlacement() {
    override val trackingValue: String = "event_list_header_banner"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/event_list_header_banner_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/event_list_header_banner_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * The tracking string starts with "eventlist_" (no underscore inside), unlike the "event_list_"
   * of the two placements above.
   */
  object EventListOddsPost: AdPlacement() {
    override val trackingValue: String = "eventlist_match_odds_post"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/eventlist_match_odds_post_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/eventlist_match_odds_post_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object MatchlistTournamentFooter: AdPlacement() {
    override val trackingValue: String = "matchlist_tournament_footer"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/matchlist_tournament_footer_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/matchlist_tournament_footer_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object TvListingsBanner: AdPlacement() {
    override val trackingValue: String = "tv_listings_banner"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/tv_listings_banner_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/tv_listings_banner_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * The gamId starts with a capital "Table_header", while the tracking string is lower-case
   * "table_header".
   */
  object TableHeader : AdPlacement() {
    override val trackingValue: String = "table_header"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Table_header_production",
      prebidId = "PREBID_ID_TABLE_HEADER_PRODUCTION",
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Table_header_debug",
      prebidId = "PREBID_ID_TABLE_HEADER_DEBUG",
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * Both the tracking string and the gamIds use "competition" naming, so searching for
   * "tournament" will not find this placement's ids.
   */
  object TournamentInfo : AdPlacement() {
    override val trackingValue: String = "competition_info"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Competition_info_production",
      prebidId = "PREBID_ID_COMPETITION_INFO_PRODUCTION",
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Competition_info_debug",
      prebidId = "PREBID_ID_COMPETITION_INFO_DEBUG",
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object MatchInfoFooter : AdPlacement() {
    override val trackingValue: String = "match_info_footer"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Match_info_footer_production",
      prebidId = "PREBID_ID_MATCH_INFO_FOOTER_PRODUCTION",
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Match_info_footer_debug",
      prebidId = "PREBID_ID_MATCH_INFO_FOOTER_DEBUG",
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * "/goals" comes after the environment-suffixed segment, so here the environment sits in the
   * middle of the gamId rather than at its end.
   */
  object MatchEventGoals : AdPlacement() {
    override val trackingValue: String = "match_event_goals"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/eventlist_match_events_production/goals",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/eventlist_match_events_debug/goals",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object PlayerInfo : AdPlacement() {
    override val trackingValue: String = "player_info"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Player_info_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Player_info_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object TeamInfo : AdPlacement() {
    override val trackingValue: String = "team_info"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Team_info_production",
      prebidId = "PREBID_ID_TEAM_INFO_PRODUCTION",
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Team_info_debug",
      prebidId = "PREBID_ID_TEAM_INFO_DEBUG",
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * The production gamId "/NETWORK_CODE/playoff_tree" has no environment suffix; only the debug
   * one carries "_debug".
   */
  object PlayoffTree : AdPlacement() {
    override val trackingValue: String = "playoff_tree"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/playoff_tree",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/playoff_tree_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object PlayerOfTheMatch : AdPlacement() {
    override val trackingValue: String = "player_of_the_match"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Player_of_the_match_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/Player_of_the_match_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  object TopScorers : AdPlacement() {
    override val trackingValue: String = "top_scorers"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/top_scorers_production",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/top_scorers_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * The match list's coupon card (screens/coupon/coupon_card CouponCardModule): its ad units are the
   * coupon's in ads.gam.AdUnitId (COUPON_PROD, COUPON_DEBUG).
   */
  object Coupon : AdPlacement() {
    /**
     * As with PlayoffTree, the production gamId has no suffix and the debug one ends in "_debug".
     */
    override val trackingValue: String = "coupon"

    private val productionConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/calendar_coupon",
      prebidId = null,
    )
    private val debugConfig = AdUnitConfig(
      gamId = "/NETWORK_CODE/calendar_coupon_debug",
      prebidId = null,
    )

    override val debugAdUnitConfig: AdUnitConfig
      get() = debugConfig

    override val productionAdUnitConfig: AdUnitConfig
      get() = productionConfig
  }

  /**
   * The Forza Challenge ad kept in the ad cache (screens/forza_challenge); tracking-only, like the
   * `NoPlacement` objects: it has no ad unit.
   */
  object ForzaChallenge : NoPlacement() {
    /**
     * Declared outside NoPlacement's body but extends it, so it inherits the throwing getters.
     * getAdUnitConfig on it throws for either flag, and `is NoPlacement` matches it.
     */
    override val trackingValue: String = "forza_challenge"
  }

  /**
   * Base for tracking-only placements. It implements both config properties by throwing with the
   * placement itself as the argument, so subclasses only set trackingValue.
   */
  sealed class NoPlacement: AdPlacement() {

    /**
     * A custom getter, not a stored value, so the exception is thrown on each read rather than
     * during object creation. Initialising App, Promotion or ForzaChallenge therefore succeeds.
     */
    override val debugAdUnitConfig: AdUnitConfig
      get() = throw AdPlacementNotSupportedException(this)

    override val productionAdUnitConfig: AdUnitConfig
      get() = throw AdPlacementNotSupportedException(this)

    /**
     * Placement at app level, with a tracking string only.
     */
    object App: NoPlacement() {
      override val trackingValue: String = "app"
    }
    /**
     * Its `all` list holds just this object. Because `all` is initialised within Promotion's own
     * initialiser, `this` already refers to the Promotion instance when the list is built.
     */
    object Promotion: NoPlacement() {
      override val trackingValue: String = "promotion"

      /**
       * The promotion slots an inbox asks for (ads/promotions PromotionAdInteractorImpl): this
       * version has the one promotion placement, without an ad unit.
       */
      val all: List<AdPlacement> = listOf(this)
    }
  }
}
