/*
 * Copies a domain Match field by field into a new CouponMatch that carries the match's position on
 * the coupon. The JvmName annotation sets the Java class name of this file's top-level functions
 * to CouponMatchInteractorKt.
 */
@file:JvmName("CouponMatchInteractorKt")

package se.velrivik.livescore.screens.coupon.interactors

import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.screens.coupon.model.CouponMatch

internal fun Match.toCouponMatch(index: Int) =
    CouponMatch(index).also {
        it.id = id
        it.homeTeam = homeTeam
        it.awayTeam = awayTeam
        it.tournament = tournament
        it.kickoffAt = kickoffAt
        it.halftimeScore = halftimeScore
        it.fulltimeScore = fulltimeScore
        it.round = round
        it.isCancelled = isCancelled
        it.isPostponed = isPostponed
        it.currentScore = currentScore
        it.livePeriodStart = livePeriodStart
        it.matchLiveStatus = matchLiveStatus
        it.overtimeScore = overtimeScore
        it.normaltimeScore = normaltimeScore
        it.winner = winner
        it.aggregatedWinner = aggregatedWinner
        it.roundNameId = roundNameId
        it.redCardCounts = redCardCounts
        it.uniqueTournament = uniqueTournament
        it.status = status
        it.specialCoverageType = specialCoverageType
    }
