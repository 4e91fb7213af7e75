package se.velrivik.livescore.screens.entity.kit

import android.view.View
import androidx.compose.runtime.Composable
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.domain.Analytics
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.Season
import se.velrivik.livescore.screens.entity.widget.CustomImageView
import se.velrivik.livescore.theme.Themeable

/**
 * Header contract for an entity screen. Being Themeable, it is re-themed through consumeTheme.
 */
interface EntityHeader : Themeable {
    /**
     * Redeclared so every header implementation must state whether its theming may run
     * asynchronously.
     */
    override val canBeAsync: Boolean

    var isMotionSceneTransitionEnabled: Boolean

    override fun consumeTheme(theme: AppTheme)

    /**
     * Failures go to onError rather than onFollow or onUnfollow, so callers can handle them
     * separately.
     */
    fun setUpFollowButtons(id: String, onFollow: () -> Unit, onUnfollow: () -> Unit, onError: () -> Unit)
    fun setFollowingVisibility(visible: Boolean)
    fun setFollowingStatus(isFollowing: Boolean)

    fun setForm(forms: List<Form>)

    fun setDates(season: Season)

    // Badge
    fun setBadge(url: String, name: String? = null, placeholder: Int, bgColor: Int? = null, textColor: Int? = null)

    // Banner
    fun setBanner(backgroundUrl: String, backgroundScaleType: CustomImageView.ScaleType? = null, backgroundVisibility: Boolean,
                  avatarUrl: String, avatarScaleType: CustomImageView.ScaleType? = null, avatarVisibility: Boolean,
                  badgeUrl: String, badgeScaleType: CustomImageView.ScaleType? = null, badgeVisibility: Boolean, placeholder: Int)

    fun setSecondaryBadges(visibility: Boolean, backgroundUrl: String, name: String? = null, placeholder: Int, bgColor: Int? = null,
                           backgroundClick: () -> Unit,
                           avatarVisibility: Boolean,
                           avatarUrl: String, avatarName: String? = null, avatarPlaceholder: Int, avatarColor: Int? = null,
                           avatarClick: () -> Unit)

    /**
     * Active and total counts are passed separately, so the header can show how many of the total
     * are active.
     */
    fun setNotificationsActive(activeNumber: Int, totalNumber: Int)
    fun setNotificationsVisibility(visibility: Boolean)

    fun setUpNotificationButton(onClick: (View) -> Unit)

    // Followers
    fun setFollowersCount(followers: Analytics)

    fun setName(title: String)

    fun setAd(ad: AdResult)

    fun setCustomContent(content: @Composable () -> Unit)

    fun collapseToolbar()
}
