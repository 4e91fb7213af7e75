/*
 * Holds one player's injury record; isInjury separates real injuries from absences for tournaments
 * or international duty.
 */
package se.velrivik.livescore.domain

data class Injury(
    val id: Long,
    val expectedReturn: ExpectedReturn?,
    val expectedReturnDate: CalendarDate?,
    val injuryType: InjuryType,
    val lastUpdateAt: String,
    val player: Player,
    val startDate: String
) {

    /**
     * Returns false only for the two absence types; every other InjuryType counts as an injury.
     */
    fun isInjury(): Boolean {
        return injuryType != InjuryType.AFRICA_CUP_OF_NATIONS
                && injuryType != InjuryType.INTERNATIONAL_DUTY
    }

}
