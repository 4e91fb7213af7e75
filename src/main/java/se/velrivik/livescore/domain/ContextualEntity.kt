/*
 * Names an entity by id, and keeps its type and state private behind companion getters that accept
 * null.
 */
package se.velrivik.livescore.domain

data class ContextualEntity(
    val id: Long,
    val name: String?,
    private val type: ContextEntityType,
    private val state: ContextEntityState,
) {
    companion object {
        fun getNameForMatch(homeTeamName: String, awayTeamName: String) =
            "$homeTeamName vs. $awayTeamName"

        /**
         * Returns NONE for a null entity instead of failing.
         */
        fun getType(entity: ContextualEntity?): ContextEntityType =
            entity?.type ?: ContextEntityType.NONE

        fun getState(entity: ContextualEntity?): ContextEntityState =
            entity?.state ?: ContextEntityState.NONE
    }
}
