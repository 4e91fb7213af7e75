/*
 * Supplies RecyclerView's DiffUtil with the rules for comparing two snapshots of the match list,
 * so that only rows that really changed are rebound or animated. areItemsTheSame first rejects any
 * pair from different sections, then decides identity per item kind, using ids, positions or plain
 * type equality. DiffUtil calls areContentsTheSame only for pairs it already judged to be the same
 * item. That method sends each kind to a typed helper, and each helper repeats the type check and
 * then falls back on the item's own equals.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * Holds no state, so one instance can be shared by any adapter that lists MatchListItem rows.
 */
class MatchListDiffUtil : DiffUtil.ItemCallback<MatchListItem>() {

    /**
     * Returns true when newItem should be treated as the same row as oldItem. A false result makes
     * DiffUtil remove the old row and insert the new one, instead of moving or updating it in
     * place.
     */
    override fun areItemsTheSame(oldItem: MatchListItem, newItem: MatchListItem): Boolean {
        // Identity never crosses sections, so a match whose id appears in two sections counts as
        // two different rows. If it moves from one section to another, it is removed and
        // re-inserted rather than moved.
        if (oldItem.sectionMarker != newItem.sectionMarker) return false

        // Each branch checks the kind of newItem, because DiffUtil pairs arbitrary old and new
        // entries and the two may be of different subtypes. Where a kind carries no key, any two
        // items of that kind in the same section count as the same row, so at most one such row
        // per section can be tracked.
        return when (oldItem) {
            is MatchListItem.Advert.Coupon.Header -> newItem is MatchListItem.Advert.Coupon.Header && oldItem.id == newItem.id
            is MatchListItem.Advert.Coupon.Footer -> newItem is MatchListItem.Advert.Coupon.Footer && oldItem.id == newItem.id
            is MatchListItem.Advert.Coupon.Match -> newItem is MatchListItem.Advert.Coupon.Match && oldItem.id == newItem.id && oldItem.matchHolderAndIndex.first.id == newItem.matchHolderAndIndex.first.id && oldItem.matchHolderAndIndex.second == newItem.matchHolderAndIndex.second
            is MatchListItem.Advert.Coupon.NotificationsToggle -> newItem is MatchListItem.Advert.Coupon.NotificationsToggle
            is MatchListItem.Advert.MatchOddsFooter -> newItem is MatchListItem.Advert.MatchOddsFooter && oldItem.id == newItem.id
            is MatchListItem.Match -> newItem is MatchListItem.Match && oldItem.matchHolder.sortedOrder == newItem.matchHolder.sortedOrder && oldItem.matchHolder.id == newItem.matchHolder.id
            is MatchListItem.TvMatch ->  newItem is MatchListItem.TvMatch && oldItem.matchHolder.id == newItem.matchHolder.id
            // Branches without "is" compare oldItem to a singleton by equality, so these headers
            // have exactly one possible value each. Identity therefore reduces to newItem being
            // that same singleton.
            MatchListItem.SectionHeader.Teams -> newItem == MatchListItem.SectionHeader.Teams
            MatchListItem.SectionHeader.Competitions -> newItem == MatchListItem.SectionHeader.Competitions
            MatchListItem.SectionHeader.Match -> newItem == MatchListItem.SectionHeader.Match
            is MatchListItem.SectionHeader.AllCompetitions -> newItem is MatchListItem.SectionHeader.AllCompetitions
            MatchListItem.SectionHeader.Following -> newItem == MatchListItem.SectionHeader.Following
            MatchListItem.SectionHeader.TVMatches -> newItem == MatchListItem.SectionHeader.TVMatches
            is MatchListItem.SectionHeader.MatchOfTheDay -> newItem is MatchListItem.SectionHeader.MatchOfTheDay
            is MatchListItem.TournamentHeader ->  newItem is MatchListItem.TournamentHeader && oldItem.id == newItem.id
            is MatchListItem.SortByTimeHeader -> newItem is MatchListItem.SortByTimeHeader
            is MatchListItem.EmptyStub.SimpleMessage -> newItem is MatchListItem.EmptyStub.SimpleMessage
            is MatchListItem.EmptyStub.MessageWithParams -> newItem is MatchListItem.EmptyStub.MessageWithParams
            is MatchListItem.Advert.MatchListAd -> newItem is MatchListItem.Advert.MatchListAd
            is MatchListItem.Advert.MatchListTournamentFooterAd -> newItem is MatchListItem.Advert.MatchListTournamentFooterAd && newItem.tournamentId  == oldItem.tournamentId
            is MatchListItem.Advert.MatchOfTheDayWebView -> newItem is MatchListItem.Advert.MatchOfTheDayWebView && newItem.id == oldItem.id
            is MatchListItem.Advert.TvListingsBanner -> newItem is MatchListItem.Advert.TvListingsBanner && newItem.id == oldItem.id
            is MatchListItem.Advert.CalendarOddsFilter -> newItem is MatchListItem.Advert.CalendarOddsFilter && newItem.id == oldItem.id
            is MatchListItem.GenderHeader -> newItem is MatchListItem.GenderHeader
            is MatchListItem.Progress -> newItem is MatchListItem.Progress && oldItem.id == newItem.id
            is MatchListItem.FixturesMatchHeader -> newItem is MatchListItem.FixturesMatchHeader && oldItem.id == newItem.id
            // NoMatchesHeader is matched as a singleton on the old side but checked with "is" on
            // the new side. Either check accepts only that one header.
            MatchListItem.Team.NoMatchesHeader -> newItem is MatchListItem.Team.NoMatchesHeader
            is MatchListItem.Team.TeamNoMatches -> newItem is MatchListItem.Team.TeamNoMatches && newItem.team.id == oldItem.team.id
            is MatchListItem.Team.TeamHeader -> newItem is MatchListItem.Team.TeamHeader && newItem.team.id == oldItem.team.id
            is MatchListItem.FixturesShowAll -> newItem is MatchListItem.FixturesShowAll
            is MatchListItem.Filter -> newItem is MatchListItem.Filter
        }.exhaustive
    }

    /**
     * Called only after areItemsTheSame has returned true for the pair. False means the row is
     * rebound, and since getChangePayload is not overridden, the whole row is redrawn. Kinds
     * answered with a plain true, such as Progress, the singleton headers and MatchOfTheDay, are
     * never rebound once identity matches. Their display must not depend on any field that can
     * change.
     */
    override fun areContentsTheSame(oldItem: MatchListItem, newItem: MatchListItem): Boolean = when (oldItem) {
        is MatchListItem.Match -> areContentsTheSameForMatches(oldItem, newItem)
        is MatchListItem.TvMatch -> areContentsTheSameForTvMatches(oldItem, newItem)
        is MatchListItem.TournamentHeader -> areContentsTheSameForTournament(oldItem, newItem)
        is MatchListItem.Advert.Coupon.Match -> areContentsTheSameForCouponMatch(oldItem, newItem)
        is MatchListItem.Advert.Coupon.Header -> areContentsTheSameForCouponHeader(oldItem, newItem)
        is MatchListItem.Advert.Coupon.Footer -> areContentsTheSameForCouponFooter(oldItem, newItem)
        is MatchListItem.Advert.Coupon.NotificationsToggle -> areContentsTheSameForCouponNotificationsToggle(oldItem, newItem)
        is MatchListItem.Advert.MatchOddsFooter -> areContentsTheSameForMatchOddsFooter(oldItem, newItem)
        is MatchListItem.SectionHeader.AllCompetitions -> areContentsTheSameForAllCompetitions(oldItem, newItem)
        is MatchListItem.SortByTimeHeader -> areContentsTheSameForSortByTime(oldItem, newItem)
        is MatchListItem.EmptyStub.SimpleMessage -> areContentsTheSameForSimpleMessage(oldItem, newItem)
        is MatchListItem.EmptyStub.MessageWithParams -> areContentsTheSameForMessageWithParams(oldItem, newItem)
        is MatchListItem.GenderHeader -> areContentsTheSameForMessageWithParams(oldItem, newItem)
        is MatchListItem.Advert.MatchListAd -> areContentsTheSameForMatchListAd(oldItem, newItem)
        is MatchListItem.Advert.MatchListTournamentFooterAd -> areContentsTheSameForMatchListTournamentFooterAd(oldItem, newItem)
        is MatchListItem.Advert.MatchOfTheDayWebView -> areContentsTheSameForMatchOfTheDayAd(oldItem, newItem)
        is MatchListItem.Advert.TvListingsBanner -> areContentsTheSameForTvListingsBannerAd(oldItem, newItem)
        is MatchListItem.Advert.CalendarOddsFilter -> areContentsTheSameForCalendarFilterOddsAd(oldItem, newItem)
        is MatchListItem.Progress -> true
        is MatchListItem.FixturesMatchHeader -> areContentsTheSameForFixturesMatchHeader(oldItem, newItem)
        // The singleton kinds have nothing that could differ, so matching identity already implies
        // matching contents.
        MatchListItem.Team.NoMatchesHeader -> true
        is MatchListItem.Team.TeamNoMatches -> areContentsTheSameForTeamNoMatches(oldItem, newItem)
        is MatchListItem.Team.TeamHeader -> areContentsTheSameForTeamHeader(oldItem, newItem)
        MatchListItem.SectionHeader.Teams -> true
        MatchListItem.SectionHeader.Competitions -> true
        MatchListItem.SectionHeader.Match -> true
        is MatchListItem.SectionHeader.MatchOfTheDay -> true
        MatchListItem.SectionHeader.Following -> true
        MatchListItem.SectionHeader.TVMatches -> true
        is MatchListItem.FixturesShowAll -> areContentsTheSameForFixturesShowAll(oldItem, newItem)
        is MatchListItem.Filter -> areContentsTheSameForFilter(oldItem, newItem)
    }.exhaustive

    /**
     * Like every helper below, this repeats the type check that areItemsTheSame already made. It
     * then compares through the item's own equals, so any field included in that equals triggers a
     * rebind when it changes.
     */
    private fun areContentsTheSameForFixturesShowAll(
            fixturesShowAllItem: MatchListItem.FixturesShowAll,
            other: MatchListItem
    ): Boolean = other is MatchListItem.FixturesShowAll &&
            other == fixturesShowAllItem

    /**
     * Same pattern for Filter rows. Whatever Filter's equals covers decides whether a changed
     * filter state redraws the row.
     */
    private fun areContentsTheSameForFilter(
            fixturesShowAllItem: MatchListItem.Filter,
            other: MatchListItem
    ): Boolean = other is MatchListItem.Filter &&
            other == fixturesShowAllItem

    /**
     * Team headers are already paired by team id in areItemsTheSame. This check catches changes to
     * any other part of the header that takes part in equality.
     */
    private fun areContentsTheSameForTeamHeader(
            teamHeaderItem: MatchListItem.Team.TeamHeader,
            other: MatchListItem
    ): Boolean = other is MatchListItem.Team.TeamHeader &&
            other == teamHeaderItem

    /**
     * Same id-then-equals split as TeamHeader, applied to the rows for teams without matches.
     */
    private fun areContentsTheSameForTeamNoMatches(
            item: MatchListItem.Team.TeamNoMatches,
            other: MatchListItem
    ): Boolean = other is MatchListItem.Team.TeamNoMatches &&
            other == item

    /**
     * FixturesMatchHeader identity is its id. Any other field change surfaces here through equals.
     */
    private fun areContentsTheSameForFixturesMatchHeader(
            fixturesHeaderItem: MatchListItem.FixturesMatchHeader,
            other: MatchListItem
    ): Boolean = other is MatchListItem.FixturesMatchHeader &&
            other == fixturesHeaderItem

    /**
     * The tournament footer ad is identified by tournamentId. Its remaining fields are compared
     * through equals here.
     */
    private fun areContentsTheSameForMatchListTournamentFooterAd(
            matchListAd: MatchListItem.Advert.MatchListTournamentFooterAd,
            other: MatchListItem
        ): Boolean = other is MatchListItem.Advert.MatchListTournamentFooterAd &&
            other == matchListAd

    /**
     * MatchListAd has no identity key, so within one section this equality check is the only thing
     * that decides whether the ad row is redrawn.
     */
    private fun areContentsTheSameForMatchListAd(
            matchListAd: MatchListItem.Advert.MatchListAd,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.Advert.MatchListAd &&
            other == matchListAd

    /**
     * Paired by id in areItemsTheSame. A change to any other field in equality rebinds the web
     * view row.
     */
    private fun areContentsTheSameForMatchOfTheDayAd(
            matchListAd: MatchListItem.Advert.MatchOfTheDayWebView,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.Advert.MatchOfTheDayWebView &&
            other == matchListAd

    /**
     * Same id-then-equals handling for the calendar odds filter row.
     */
    private fun areContentsTheSameForCalendarFilterOddsAd(
            matchListAd: MatchListItem.Advert.CalendarOddsFilter,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.Advert.CalendarOddsFilter &&
            other == matchListAd

    /**
     * Same id-then-equals handling for the TV listings banner.
     */
    private fun areContentsTheSameForTvListingsBannerAd(
            matchListAd: MatchListItem.Advert.TvListingsBanner,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.Advert.TvListingsBanner &&
            other == matchListAd

    /**
     * Coupon header rows share the pattern: id for identity, full equals for contents.
     */
    private fun areContentsTheSameForCouponHeader(
            header: MatchListItem.Advert.Coupon.Header,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.Advert.Coupon.Header &&
            header == other

    /**
     * Coupon footer rows use the same split of id for identity and equals for contents.
     */
    private fun areContentsTheSameForCouponFooter(
            footer: MatchListItem.Advert.Coupon.Footer,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.Advert.Coupon.Footer &&
            footer == other

    /**
     * The toggle has no identity key. Any change within its equality, for example to the toggle
     * state if that is part of equals, shows up only here as a rebind.
     */
    private fun areContentsTheSameForCouponNotificationsToggle(
            toggle: MatchListItem.Advert.Coupon.NotificationsToggle,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.Advert.Coupon.NotificationsToggle &&
            toggle == other

    /**
     * Overloaded with the next method under the same name. Kotlin picks this overload for the
     * GenderHeader branch, because oldItem is smart-cast to GenderHeader there.
     */
    private fun areContentsTheSameForMessageWithParams(
            messageWithParams: MatchListItem.GenderHeader,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.GenderHeader &&
            messageWithParams == other

    /**
     * This overload serves the MessageWithParams branch. Both overloads reject any other item with
     * their own type check before comparing by equality.
     */
    private fun areContentsTheSameForMessageWithParams(
            messageWithParams: MatchListItem.EmptyStub.MessageWithParams,
            other: MatchListItem
    ): Boolean =  other is MatchListItem.EmptyStub.MessageWithParams &&
            messageWithParams == other

    /**
     * SimpleMessage has no key, so equals alone tells whether the message row must be redrawn.
     */
    private fun areContentsTheSameForSimpleMessage(
            simpleMessage: MatchListItem.EmptyStub.SimpleMessage,
            other: MatchListItem
    ): Boolean = other is MatchListItem.EmptyStub.SimpleMessage &&
            simpleMessage == other

    /**
     * The sort header has no key either. A change in anything its equals covers rebinds it in
     * place.
     */
    private fun areContentsTheSameForSortByTime(
            sortByTimeHeader: MatchListItem.SortByTimeHeader,
            other: MatchListItem
    ): Boolean = other is MatchListItem.SortByTimeHeader &&
            sortByTimeHeader == other

    /**
     * Identity already pinned coupon id, match holder id and index. For example, holder 42 at
     * index 0 and the same holder at index 1 are different rows. Equality here then catches
     * changes to any other field, such as odds or score, if equals covers them.
     */
    private fun areContentsTheSameForCouponMatch(
            match: MatchListItem.Advert.Coupon.Match,
            other: MatchListItem
    ): Boolean = other is MatchListItem.Advert.Coupon.Match &&
            other == match

    /**
     * AllCompetitions has no key, so its equality check here is the only signal for redrawing.
     */
    private fun areContentsTheSameForAllCompetitions(
            competitions: MatchListItem.SectionHeader.AllCompetitions,
            other: MatchListItem
    ): Boolean = other is MatchListItem.SectionHeader.AllCompetitions &&
            competitions == other

    /**
     * Paired by id earlier. The remaining fields are compared through equals.
     */
    private fun areContentsTheSameForMatchOddsFooter(
            footer: MatchListItem.Advert.MatchOddsFooter,
            other: MatchListItem
    ): Boolean = other is MatchListItem.Advert.MatchOddsFooter &&
            other == footer

    /**
     * Identity required both the same holder id and the same sortedOrder. For example, holder 7 at
     * order 3 and holder 7 at order 5 are different rows, removed and inserted rather than moved.
     * Once paired, any field change in equals, such as a live score, rebinds the row.
     */
    private fun areContentsTheSameForMatches(
            matchItems: MatchListItem.Match,
            other: MatchListItem
    ): Boolean = other is MatchListItem.Match &&
            other == matchItems

    /**
     * TV matches are paired by holder id only, so a reordered TV match can be moved. Its contents
     * are then compared through equals.
     */
    private fun areContentsTheSameForTvMatches(
            matchItems: MatchListItem.TvMatch,
            other: MatchListItem
    ): Boolean = other is MatchListItem.TvMatch &&
            other == matchItems

    /**
     * Tournament headers are paired by id. This equality check catches changes to any other field
     * of the header.
     */
    private fun areContentsTheSameForTournament(
            tournamentHeaderItem: MatchListItem.TournamentHeader,
            other: MatchListItem
    ): Boolean = other is MatchListItem.TournamentHeader &&
            tournamentHeaderItem == other
}
