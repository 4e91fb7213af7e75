/*
 * Immutable season record implementing SeasonContract; its start and end dates are typed as
 * CalendarDateContract, so any implementation fits.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.CalendarDateContract
import se.velrivik.livescore.domain.SeasonContract

data class Season(
    override val id: Long,
    override val name: String,
    override val startsOn: CalendarDateContract,
    override val endsOn: CalendarDateContract,
) : SeasonContract
