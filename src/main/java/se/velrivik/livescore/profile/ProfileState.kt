package se.velrivik.livescore.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import logging.Logger
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.profile.model.ProfileData
import se.velrivik.livescore.profile.model.getProfile
import se.velrivik.livescore.profile.model.updateProfile

/**
 * @property favoriteTeamId null if not loaded yet initially [Long]
 * @property favoritePlayerId null if not loaded yet initially [Long]
 */
interface ProfileState {

    /**
     * @return null if not loaded
     */
    val phoneNumber: String?

    /**
     * @return null if not loaded
     */
    val favoriteTeamId: Long?

    /**
     * @return null if not loaded
     */
    val favoritePlayerId: Long?

    suspend fun loadProfile(): Result<ProfileData>

    /**
     * All fields must be loaded before update. All not null fields will be used while update
     * @param favoritePlayerId The updated data. null keeps the current value
     * @param favoriteTeamId The updated data. null keeps the current value
     */
    suspend fun updateProfile(
        favoritePlayerId: Long? = null,
        favoriteTeamId: Long? = null,
    ): Result<ProfileData>

    /**
     * Test double with fixed field values; loadProfile and updateProfile throw
     * NotImplementedError, so use it only where neither is called.
     */
    companion object {
        fun mock(): ProfileState = object : ProfileState {
            override suspend fun loadProfile(): Result<ProfileData> {
                TODO("Not yet implemented")
            }
            override val phoneNumber: String = "5550101234"
            override val favoriteTeamId: Long? = 0
            override val favoritePlayerId: Long? = 0
            override suspend fun updateProfile(
                favoritePlayerId: Long?,
                favoriteTeamId: Long?
            ): Result<ProfileData> {
                TODO("Not yet implemented")
            }

        }
    }

    class Impl(
        private val client: ForzaClient,
        private val analytics: ProfileAnalytics,
    ) : ProfileState {

        /**
         * Backed by Compose state, so composables reading these fields recompose when loadProfile
         * or updateProfile assigns them; only this class can write them.
         */
        override var phoneNumber by mutableStateOf<String?>(null)
            private set

        override var favoritePlayerId: Long? by mutableStateOf(null)
            private set
        override var favoriteTeamId: Long? by mutableStateOf(null)
            private set

        /**
         * On success all three fields are overwritten from the response; on failure the previous
         * values stay as they were.
         */
        override suspend fun loadProfile() =
            getProfile(client)
                .also { println(">>> getProfile") }
                .onSuccess {
                    println(">>> get $it")
                    phoneNumber = it.phoneNumber
                    favoritePlayerId = it.favouritePlayerId
                    favoriteTeamId = it.favouriteTeamId
                }.onFailure {
                    analytics.logError(it)
                    Logger.e(it, "get profile error")
                }

        /**
         * phoneNumber, and any id passed as null, must already be loaded, or !! throws before the
         * request instead of returning a failed Result. For example, updateProfile(favoriteTeamId
         * = 5) sends team 5 with the stored player id.
         */
        override suspend fun updateProfile(
            favoritePlayerId: Long?,
            favoriteTeamId: Long?,
        ) = se.velrivik.livescore.profile.model.updateProfile(
            client,
            phoneNumber = phoneNumber!!,
            favoriteTeamId = favoriteTeamId ?: this.favoriteTeamId!!,
            favoritePlayerId = favoritePlayerId ?: this.favoritePlayerId!!,
        ).onSuccess {
            println(">>> upd $it")
            // Local values that differ from the server response are replaced by the server ones
            if (this.favoriteTeamId == null || this.favoriteTeamId != it.favouriteTeamId) {
                this.favoriteTeamId = it.favouriteTeamId
                println(">>> upd t ${this.favoriteTeamId}")
            }
            if (this.favoritePlayerId == null || this.favoritePlayerId != it.favouritePlayerId) {
                this.favoritePlayerId = it.favouritePlayerId
                println(">>> upd p ${this.favoritePlayerId}")
            }
        }.onFailure {
            analytics.logError(it)
            Logger.e(it, "update profile error")
        }
    }
}
