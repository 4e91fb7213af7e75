package se.velrivik.livescore.multiball.persistence.data_settings

import org.threeten.bp.ZonedDateTime

import se.velrivik.livescore.features.UserInfo

class UserInfoImpl(
    private val userIdCache: UserIdCache,
    private val dataSettings: DataSettings
) : UserInfo {

    /**
     * Reads through on every access. Nothing is cached here, so the value always follows
     * UserIdCache.
     */
    override val id: String
        get() = userIdCache.id

    override val signupZonedDateTime: ZonedDateTime
        get() = dataSettings.signUpZonedDateTime!!

}
