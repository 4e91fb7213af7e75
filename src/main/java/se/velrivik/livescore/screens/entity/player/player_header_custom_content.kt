/*
 * Lays out extra player header content in a top-aligned, start-aligned column. Player details
 * always come first. Suspensions and then absences follow, each only when its list is non-null and
 * non-empty.
 */
package se.velrivik.livescore.screens.entity.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.screens.entity.player.availability.PlayerAbsences
import se.velrivik.livescore.screens.entity.player.availability.PlayerSuspensions
import se.velrivik.livescore.screens.entity.player.details.PlayerDetails

@Composable
fun PlayerHeaderCustomContent(
    modifier: Modifier = Modifier ,
    player: Player? ,
    suspensions: List<Suspension>? ,
    absences: List<Absence>? ,
) {
    Column(
        modifier = modifier ,
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start ,
    ) {
        PlayerDetails(player = player)

        // A null or empty list hides this section: the safe call gives null for a null list, and
        // null == true is false.
        if (suspensions?.isNotEmpty() == true) {
            PlayerSuspensions(
                suspensions = suspensions ,
                modifier = Modifier.padding(top = 16.dp) ,
            )
        }

        if (absences?.isNotEmpty() == true) {
            // The first list shown gets 16 dp of top spacing. Absences drop to 1 dp when
            // suspensions sit above them. For example, one suspension and two absences give 16 dp,
            // then 1 dp.
            PlayerAbsences(
                absences = absences ,
                modifier = Modifier.padding(
                    top = if (suspensions == null || suspensions.isEmpty()) 16.dp else 1.dp
                ) ,
            )
        }
    }
}
