/*
 * Fetches the player for the wrapped entity's id. getOrThrow turns a failed lookup into a thrown
 * exception.
 */
package se.velrivik.livescore.nike_tab

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.platform.components.player.player
import se.velrivik.livescore.platform.network.ForzaClient

private suspend fun loadPlayer(
    client: ForzaClient,
    wrapper: NikeCard.EntityWrapper
): Player = player(client, wrapper.entity.id).getOrThrow()
