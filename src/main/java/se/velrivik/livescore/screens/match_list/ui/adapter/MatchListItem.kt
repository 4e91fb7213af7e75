/*
 * Defines the row models of the match list as one sealed hierarchy, so code that turns rows into
 * views can branch over every row kind with an exhaustive `when`. Every row carries an `id` and a
 * `sectionMarker`. Rows are grouped into plain rows, empty stubs, team rows, adverts, coupon rows
 * and section headers. Many subtypes fix one or both values in their body, so callers pass only
 * the data that varies. Since those body properties sit outside the primary constructors, they are
 * left out of the generated `equals`, `hashCode` and `copy`.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

import androidx.annotation.StringRes

import kotlinx.datetime.Instant

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.domain.odds.Outcome
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.tv_listings.model.TvListing
import se.velrivik.livescore.utils.adapter_delegate.generateSequentialIdForItem
import se.velrivik.livescore.utils.uikit.models.MatchHolder

/**
 * Rows are compared by the data-class `equals` of each subtype, which covers only constructor
 * parameters; ids declared in a body add nothing to equality.
 */
sealed class MatchListItem {
    /**
     * Row identity; some subtypes take it from their data, some assign a fixed negative constant,
     * and one assigns it at construction.
     */
    abstract val id: Long
    /**
     * Tells which list section a row belongs to; subtypes tied to one section override it with a
     * constant.
     */
    abstract val sectionMarker: SectionMarker

    /**
     * The id is -3 whatever the gender, so two headers for different genders share an id but are
     * still unequal through `gender`.
     */
    data class GenderHeader(val gender: Sex, override val sectionMarker: SectionMarker) : MatchListItem() {
        override val id: Long = -3L
    }

    data class Progress(override val sectionMarker: SectionMarker) : MatchListItem() {
        /**
         * Assigned once per instance when it is built, yet left out of `equals`, so two `Progress`
         * rows with the same marker compare equal even if their ids differ.
         */
        override val id: Long = generateSequentialIdForItem()
    }

    data class Match(val matchHolder: MatchHolder, override val sectionMarker: SectionMarker) : MatchListItem() {
        /**
         * Reuses the holder's id, so a match keeps the same row id across rebuilt lists.
         */
        override val id: Long = matchHolder.id
    }

    /**
     * Unlike `Match`, the caller passes no marker; these rows always fall in the TV section.
     */
    data class TvMatch(val matchHolder: MatchHolder, val tvListings: List<TvListing>) : MatchListItem() {
        override val id: Long = matchHolder.id
        override val sectionMarker = SectionMarker.TV
    }

    data class TournamentHeader(
        override val id: Long, val tournament: Tournament, val isFollowed: Boolean, override val sectionMarker: SectionMarker
    ) : MatchListItem() {
        /**
         * Both values are read from `tournament` once, at construction, and are not part of
         * equality beyond `tournament` itself.
         */
        val title = tournament.name
        val flagUrl = tournament.region.flagImage.thumbnail
    }

    /**
     * Placeholder rows for empty sections; each subtype fixes its own id.
     */
    sealed class EmptyStub : MatchListItem() {
        abstract val titleRes: Int

        data class SimpleMessage(@StringRes override val titleRes: Int, override val sectionMarker: SectionMarker) : EmptyStub() {
            override val id = -1L
        }

        /**
         * Same as `SimpleMessage` but also carries `params` for the string; the id is -2 rather
         * than -1, so the two stub kinds never share an id.
         */
        data class MessageWithParams(
            @StringRes override val titleRes: Int,
            val params: List<String>,
            override val sectionMarker: SectionMarker
        ) : EmptyStub() {
            override val id = -2L
        }
    }

    /**
     * Inside this class the simple name `Team` means this nested class, so the domain team type is
     * written with its full package path.
     */
    sealed class Team : MatchListItem() {
        data class TeamHeader(
            override val id: Long, override val sectionMarker: SectionMarker, val team: se.velrivik.livescore.domain.Team
        ) : Team()

        data class TeamNoMatches(
            override val id: Long, override val sectionMarker: SectionMarker, val team: se.velrivik.livescore.domain.Team
        ) : Team()

        /**
         * A singleton with a fixed id and the TEAMS marker; it carries no team.
         */
        object NoMatchesHeader : Team() {
            override val id = -1L
            override val sectionMarker = SectionMarker.TEAMS
        }
    }

    /**
     * Advert-like rows; `showAd` is fixed to true in several subtypes and passed in by the caller
     * in others.
     */
    sealed class Advert : MatchListItem() {
        abstract val showAd: Boolean


        /**
         * Each outcome is paired with a flag; the source ids may be null, and the caller supplies
         * id and marker.
         */
        data class MatchOddsFooter(
            override val id: Long,
            override val sectionMarker: SectionMarker,
            val homeOutcome: Pair<Outcome, Boolean>,
            val awayOutcome: Pair<Outcome, Boolean>,
            val drawOutcome: Pair<Outcome, Boolean>,
            val oddsFormat: OddsFormat,
            val matchSourceId: String?,
            val marketSourceId: String?
        ) : Advert() {
            override val showAd = true
        }

        /**
         * Pinned to the FILTER section with id -1.
         */
        data class CalendarOddsFilter(
            val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
            val impressionIsTracked: Boolean,
        ) : Advert() {
            override val id: Long = -1L
            override val showAd = true
            override val sectionMarker = SectionMarker.FILTER
        }

        /**
         * The only advert with both marker and `showAd` given by the caller; the id is fixed at
         * -1.
         */
        data class MatchListTournamentFooterAd(
            override val sectionMarker: SectionMarker,
            override val showAd: Boolean,
            val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
            val tournamentId: Long,
            val tournamentName: String
        ) : Advert() {
            override val id: Long = -1L
        }


        data class TvListingsBanner(val ad: ForzaAd.WebViewAd.DefaultWebViewAd) : Advert() {
            override val sectionMarker = SectionMarker.TV_LISTINGS_BANNER
            override val id: Long = -1L
            override val showAd = true
        }

        /**
         * Every coupon row takes the COUPON_MATCHES marker from this class, so none of the
         * subtypes accepts one.
         */
        sealed class Coupon : Advert() {
            override val sectionMarker = SectionMarker.COUPON_MATCHES

            /**
             * The `Int` half of the pair travels with the match holder in the row.
             */
            data class Match(
                override val id: Long,
                override val showAd: Boolean,
                val matchHolderAndIndex: Pair<MatchHolder, Int>
            ) : Coupon()

            data class Header(
                override val id: Long,
                override val showAd: Boolean,
                val couponId: String,
                val title: String?,
                val iconUrl: String?,
                val closesAt: Instant,
            ) : Coupon()

            /**
             * `hoursAndMinutesLeft` is nullable, as are both legal fields, so the row can be built
             * without them.
             */
            data class Footer(
                override val id: Long,
                override val showAd: Boolean,
                val hoursAndMinutesLeft: Pair<Long, Int>?,
                val legalText: String?,
                val legalImageUrl: String?,
            ) : Coupon()

            /**
             * Only the coupon id and the toggle state vary; the id is fixed at -1 and `showAd` at
             * true.
             */
            data class NotificationsToggle(
                val couponId: String,
                val areNotificationsEnabled: Boolean
            ) : Coupon() {
                override val id = -1L
                override val showAd = true
            }
        }

        /**
         * The caller supplies the id; the marker and `showAd` are fixed.
         */
        data class MatchOfTheDayWebView(
            override val id: Long,
            val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
            val impressionIsTracked: Boolean,
        ) : Advert() {
            override val sectionMarker = SectionMarker.MATCH_OF_THE_DAY
            override val showAd = true
        }

        /**
         * Every feed ad shares id -1 and the FOLLOWING marker from this class; each subtype
         * narrows `forzaAd` to one ad type.
         */
        sealed class MatchListAd : Advert() {
            abstract val forzaAd: ForzaAd
            override val id: Long = -1L
            override val sectionMarker = SectionMarker.FOLLOWING

            data class ProgrammaticAd(
                override val showAd: Boolean, override val forzaAd: ForzaAd.ProgrammaticAd
            ) : MatchListAd()

            data class AatBannerAd(
                override val showAd: Boolean, override val forzaAd: ForzaAd.AatInFeedBanner
            ) : MatchListAd()

            /**
             * `impressionIsTracked` defaults to false, so a new row starts untracked unless the
             * caller sets it.
             */
            data class WebAd(
                override val showAd: Boolean,
                override val forzaAd: ForzaAd.WebViewAd.DefaultWebViewAd,
                val impressionIsTracked: Boolean = false,
            ) : MatchListAd()

            data class BannerAd(
                override val showAd: Boolean, override val forzaAd: ForzaAd.BannerAd
            ) : MatchListAd()

            data class VideoAd(
                override val showAd: Boolean, override val forzaAd: ForzaAd.VideoAd
            ) : MatchListAd()

            data class ImageAd(
                override val showAd: Boolean, override val forzaAd: ForzaAd.ImageAd
            ) : MatchListAd()
        }
    }

    /**
     * Section headers have fixed ids from -1 to -7, one per header kind, and a string resource
     * title.
     */
    sealed class SectionHeader : MatchListItem() {
        abstract val title: Int
        abstract val showSwitch: Boolean

        object Competitions : SectionHeader() {
            override val title: Int = R.string.b
            override val sectionMarker: SectionMarker = SectionMarker.FOLLOWED_COMPETITIONS
            override val id = -2L
            override val showSwitch = false
        }

        object Teams : SectionHeader() {
            override val title: Int = R.string.m
            override val sectionMarker: SectionMarker = SectionMarker.FOLLOWED_TEAMS
            override val id = -1L
            override val showSwitch = false
        }

        object Match : SectionHeader() {
            override val title: Int = R.string.f
            override val sectionMarker: SectionMarker = SectionMarker.FOLLOWED_MATCHES
            override val id = -3L
            override val showSwitch = false
        }

        object Following : SectionHeader() {
            override val title: Int = R.string.c
            override val sectionMarker: SectionMarker = SectionMarker.FOLLOWING
            override val id = -5L
            override val showSwitch = false
        }

        /**
         * A data class rather than an object because each instance carries an `iconUrl`.
         */
        data class MatchOfTheDay(
            val iconUrl: String
        ) : SectionHeader() {
            override val title: Int = R.string.e
            override val sectionMarker: SectionMarker = SectionMarker.MATCH_OF_THE_DAY
            override val id = -6L
            override val showSwitch = false
        }

        object TVMatches : SectionHeader() {
            override val title: Int = R.string.g
            override val sectionMarker: SectionMarker = SectionMarker.TV
            override val id = -7L
            override val showSwitch = false
        }

        /**
         * The only header whose `showSwitch` can be true, and it is true unless the caller passes
         * false.
         */
        data class AllCompetitions(
            val showAllCompetitions: Boolean,
            override val showSwitch: Boolean = true
        ) : SectionHeader() {
            override val title: Int = R.string.a
            override val sectionMarker: SectionMarker = SectionMarker.ALL_COMPETITIONS
            override val id = -4L
        }
    }

    /**
     * The id is fixed at -1 and the title resource is set in the body, so equality depends only on
     * the marker.
     */
    data class SortByTimeHeader(override val sectionMarker: SectionMarker) : MatchListItem() {
        override val id = -1L
        val titleResId = R.string.l
    }

    data class Filter(val filters: List<MatchListFilter>) : MatchListItem() {
        /**
         * The id -100 is set apart from the small negative ids used by other rows.
         */
        override val id = -100L
        override val sectionMarker: SectionMarker = SectionMarker.FILTER
    }

    /**
     * Both `tournament` and `team` default to null, so a row may carry either one, both or
     * neither.
     */
    data class FixturesShowAll(
        val isTournament: Boolean,
        val tournament: Tournament? = null,
        val team: se.velrivik.livescore.domain.Team? = null
    ) : MatchListItem() {
        override val sectionMarker: SectionMarker = SectionMarker.FOLLOWING
        override val id = -1L
    }

    data class FixturesMatchHeader(
        override val id: Long,
        val isTournament: Boolean,
        val match: MatchContract
    ) : MatchListItem() {
        /**
         * Always in the FOLLOWING section; the caller supplies the id and the match.
         */
        override val sectionMarker: SectionMarker = SectionMarker.FOLLOWING
    }
}
