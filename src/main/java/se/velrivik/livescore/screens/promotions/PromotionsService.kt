package se.velrivik.livescore.screens.promotions

import kotlinx.coroutines.flow.Flow as e_2
import kotlinx.coroutines.flow.MutableStateFlow as j_2
import kotlinx.coroutines.flow.StateFlow as t_2
import se.velrivik.livescore.features.model.Promotions

/**
 * Exposes promotion offers, their legal text and which offer ids were read or opened.
 */
interface PromotionsService {
    val promotions: t_2<Promotions>
    val promotionsLegalsText: t_2<String?>
    val readOfferIds: j_2<Set<Long>>
    val openedOfferIds: j_2<Set<Long>>
    val unreadOffersCount: e_2<Int>
    val showBadge: j_2<Boolean>
}
