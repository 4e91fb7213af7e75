package se.velrivik.livescore.ad_system.api.model.mappers

import se.velrivik.livescore.ad_system.api.model.entities.Coupon
import se.velrivik.livescore.ad_system.api.model.entities.CouponRow
import se.velrivik.livescore.ad_system.api.model.entities.CouponRowSelection

/**
 * The domain types are written fully qualified because the imported entity classes share their
 * simple names; rows keep the order of the entity list.
 */
fun Coupon.toDomain() =
        se.velrivik.livescore.domain.ads.Coupon(id = id,
                                                       submitUrl = submitUrl,
                                                       combinationPrice = combinationPrice,
                                                       maxCombinations = maxCombinations,
                                                       endDate = endDate,
                                                       turnover = turnover,
                                                       rows = rows.map { it.toDomain() },
                                                       type = type)

/**
 * Arguments are positional, so their order must match the domain CouponRow constructor:
 * selections, outcome, matchId, then index.
 */
fun CouponRow.toDomain() =
        se.velrivik.livescore.domain.ads.CouponRow(rowSelections.map { it.toDomain() },
                                                          outcome,
                                                          matchId,
                                                          index)

/**
 * Copies id, label and detail positionally into the domain selection.
 */
fun CouponRowSelection.toDomain() =
        se.velrivik.livescore.domain.ads.CouponRowSelection(id, label, detail)
