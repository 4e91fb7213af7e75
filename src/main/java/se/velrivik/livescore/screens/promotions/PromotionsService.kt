/*
 * Exposes promotion state as flows: read-only offers and legal text, mutable sets of read and
 * opened offer IDs, a mutable badge flag, and a derived unread count.
 */
package se.velrivik.livescore.screens.promotions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.velrivik.livescore.features.model.Promotions

interface PromotionsService {
    val promotions: StateFlow<Promotions>
    val promotionsLegalsText: StateFlow<String?>
    val readOfferIds: MutableStateFlow<Set<Long>>
    val openedOfferIds: MutableStateFlow<Set<Long>>
    val unreadOffersCount: Flow<Int>
    val showBadge: MutableStateFlow<Boolean>
}
