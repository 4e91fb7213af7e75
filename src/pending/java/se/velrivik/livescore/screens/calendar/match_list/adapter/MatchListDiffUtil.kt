/*
 * Tells RecyclerView's DiffUtil how to match old and new MatchListItem rows and when a matched row
 * must be redrawn. areItemsTheSame first splits rows by sectionMarker, then decides identity per
 * subtype: some compare ids, some compare only the type, and the singleton section headers compare
 * by equality. DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame accepted.
 * That method hands each subtype to a private helper, and most helpers compare the whole item with
 * equals. Neither callback keeps any state, and both throw for a subtype they do not list.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter

import androidx.recyclerview.widget.DiffUtil
import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * Holds no fields, so every result depends only on the two items passed in.
 */
class MatchListDiffUtil : DiffUtil.ItemCallback<MatchListItem>() {

    /**
     * Any MatchListItem subtype not matched here throws instead of returning false, so a new
     * subtype needs a branch in both callbacks.
     */
    override fun areItemsTheSame(oldItem: MatchListItem, newItem: MatchListItem) = when {
        // Items in different sections are never the same, even with equal ids, so moving between
        // sections animates as a removal plus an insertion.
        oldItem.sectionMarker != newItem.sectionMarker -> false
        // Any Progress row matches any other Progress row in the same section, so a section that
        // keeps its spinner keeps the same row rather than replacing it.
        oldItem is MatchListItem.Progress -> newItem is MatchListItem.Progress
        // Coupon rows go before the plain Match branch, so a coupon match is never judged by the
        // plain match rule below.
        oldItem is MatchListItem.Advert.Coupon.Header ->
            newItem is MatchListItem.Advert.Coupon.Header && oldItem.id == newItem.id

        oldItem is MatchListItem.Advert.Coupon.Footer ->
            newItem is MatchListItem.Advert.Coupon.Footer && oldItem.id == newItem.id

        // Both the coupon id and the id of matchHolder.second must match.
        oldItem is MatchListItem.Advert.Coupon.Match -> newItem is MatchListItem.Advert.Coupon.Match  &&
                oldItem.id == newItem.id &&
                oldItem.matchHolder.second.id == newItem.matchHolder.second.id

        // sortedOrder is part of identity, so a match whose sortedOrder changes counts as a new
        // item, not a moved one.
        oldItem is MatchListItem.Match -> newItem is MatchListItem.Match &&
            oldItem.matchHolder.sortedOrder == newItem.matchHolder.sortedOrder &&
            oldItem.matchHolder.id == newItem.matchHolder.id

        // These headers are tested with == against fixed values instead of with is, so only an
        // item equal to that value takes the branch.
        oldItem == MatchListItem.SectionHeader.Teams -> newItem == MatchListItem.SectionHeader.Teams
        oldItem == MatchListItem.SectionHeader.Competitions -> newItem == MatchListItem.SectionHeader.Competitions
        oldItem == MatchListItem.SectionHeader.Match -> newItem == MatchListItem.SectionHeader.Match
        // Unlike the headers above, AllCompetitions matches by type alone, because its data is
        // compared later in areContentsTheSameForAllCompetitions.
        oldItem is MatchListItem.SectionHeader.AllCompetitions -> {
            newItem is MatchListItem.SectionHeader.AllCompetitions
        }
        oldItem == MatchListItem.SectionHeader.Following -> newItem == MatchListItem.SectionHeader.Following

        oldItem is MatchListItem.TournamentHeader ->
            newItem is MatchListItem.TournamentHeader && oldItem.id == newItem.id

        // Identity rests on the type alone, so a change in this header's data rebinds the existing
        // row instead of replacing it.
        oldItem is MatchListItem.SortByTimeHeader ->
            newItem is MatchListItem.SortByTimeHeader

        // The two EmptyStub kinds never match each other, so switching between them swaps the row
        // out.
        oldItem is MatchListItem.EmptyStub.SimpleMessage ->
            newItem is MatchListItem.EmptyStub.SimpleMessage
        oldItem is MatchListItem.EmptyStub.MessageWithParams ->
            newItem is MatchListItem.EmptyStub.MessageWithParams
        // Any MatchListAd matches any other, and the concrete class is only checked in
        // areContentsTheSameForMatchListAd.
        oldItem is MatchListItem.Advert.MatchListAd -> newItem is MatchListItem.Advert.MatchListAd
        else -> throw NoWhenBranchMatchedException()
    }.exhaustive

    /**
     * Branches test oldItem only, and each helper then checks that newItem has the same type
     * before it compares anything.
     */
    override fun areContentsTheSame(oldItem: MatchListItem, newItem: MatchListItem) = when {
        // For a Match, id and sortedOrder already agree at this point, so any difference equals
        // finds comes from the other fields.
        oldItem is MatchListItem.Match -> areContentsTheSameForMatches(oldItem, newItem)
        oldItem is MatchListItem.TournamentHeader -> areContentsTheSameForTournament(oldItem, newItem)
        // Unlike the coupon header, a coupon match compares every field through equals.
        oldItem is MatchListItem.Advert.Coupon.Match -> areContentsTheSameForCouponMatch(oldItem, newItem)
        oldItem is MatchListItem.Advert.Coupon.Header -> areContentsTheSameForCouponHeader(oldItem, newItem)
        oldItem is MatchListItem.Advert.Coupon.Footer -> areContentsTheSameForCouponFooter(oldItem, newItem)
        oldItem is MatchListItem.SectionHeader.AllCompetitions -> areContentsTheSameForAllCompetitions(oldItem, newItem)
        oldItem is MatchListItem.SortByTimeHeader -> areContentsTheSameForSortByTime(oldItem, newItem)
        oldItem is MatchListItem.EmptyStub.SimpleMessage -> areContentsTheSameForSimpleMessage(oldItem, newItem)
        oldItem is MatchListItem.EmptyStub.MessageWithParams -> areContentsTheSameForMessageWithParams(oldItem, newItem)
        // These items carry no fields to compare, so same identity means same content.
        oldItem is MatchListItem.Progress
            || oldItem == MatchListItem.SectionHeader.Teams
            || oldItem == MatchListItem.SectionHeader.Competitions
            || oldItem == MatchListItem.SectionHeader.Match
            || oldItem == MatchListItem.SectionHeader.Following -> true
        // This comes after the field-less branch, which cannot catch an ad, so the order of these
        // two branches does not matter.
        oldItem is MatchListItem.Advert.MatchListAd -> areContentsTheSameForMatchListAd(oldItem, newItem)
        else -> throw NoWhenBranchMatchedException()
    }.exhaustive

    /**
     * Uses the equals of MatchListItem.Match, so whatever that equals covers decides whether the
     * row is redrawn.
     */
    private fun areContentsTheSameForMatches(
        match: MatchListItem.Match,
        item: MatchListItem
    ) = item is MatchListItem.Match && item == match

    /**
     * A header whose id is unchanged but whose other fields differ is redrawn in place.
     */
    private fun areContentsTheSameForTournament(
        header: MatchListItem.TournamentHeader,
        item: MatchListItem
    ) = item is MatchListItem.TournamentHeader && header == item

    private fun areContentsTheSameForCouponMatch(
        match: MatchListItem.Advert.Coupon.Match,
        item: MatchListItem
    ) = item is MatchListItem.Advert.Coupon.Match && item == match

    /**
     * Only these fields decide a rebind; a change in any other couponAd field leaves the header
     * view as it was.
     */
    private fun areContentsTheSameForCouponHeader(
        header: MatchListItem.Advert.Coupon.Header,
        item: MatchListItem
    ): Boolean = when (item) {
        is MatchListItem.Advert.Coupon.Header -> header.id == item.id &&
            header.showAd == item.showAd &&
            header.endTime == item.endTime &&
            header.couponAd.adName == item.couponAd.adName &&
            header.couponAd.tintColor == item.couponAd.tintColor

        else -> false
    }

    /**
     * Compares the whole footer, while the header helper compares only a few chosen fields.
     */
    private fun areContentsTheSameForCouponFooter(
        footer: MatchListItem.Advert.Coupon.Footer,
        item: MatchListItem
    ) = item is MatchListItem.Advert.Coupon.Footer && footer == item

    private fun areContentsTheSameForAllCompetitions(
        competitions: MatchListItem.SectionHeader.AllCompetitions,
        item: MatchListItem
    ) = item is MatchListItem.SectionHeader.AllCompetitions && competitions == item

    private fun areContentsTheSameForSortByTime(
        header: MatchListItem.SortByTimeHeader,
        item: MatchListItem
    ) = item is MatchListItem.SortByTimeHeader && header == item

    /**
     * With no fields beyond the type compared in areItemsTheSame, equality here decides whether
     * the message is redrawn.
     */
    private fun areContentsTheSameForSimpleMessage(
        message: MatchListItem.EmptyStub.SimpleMessage,
        item: MatchListItem
    ) = item is MatchListItem.EmptyStub.SimpleMessage && message == item

    /**
     * Same as the simple message, but any difference in the parameters also forces a rebind.
     */
    private fun areContentsTheSameForMessageWithParams(
        params: MatchListItem.EmptyStub.MessageWithParams,
        item: MatchListItem
    ) = item is MatchListItem.EmptyStub.MessageWithParams && params == item

    /**
     * Only the concrete class is compared, so two ads of the same class never trigger a rebind,
     * whatever data they hold.
     */
    private fun areContentsTheSameForMatchListAd(
        ad: MatchListItem.Advert.MatchListAd,
        item: MatchListItem
    ) = item is MatchListItem.Advert.MatchListAd && ad::class.java.isInstance(item)
}
