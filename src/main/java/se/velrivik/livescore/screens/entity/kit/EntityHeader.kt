/*
 * Declares what an entity screen's header must offer. As a Themeable it takes an AppTheme through
 * consumeTheme and reports canBeAsync. Everything else arrives from the caller as plain data or
 * lambdas: follow state and actions, form, season dates, badge and banner image URLs with
 * fallbacks, notification counts, followers, name, an ad result and Compose content. No call order
 * among the setters is declared here.
 */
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

interface EntityHeader : Themeable {
    override val canBeAsync: Boolean

    var isMotionSceneTransitionEnabled: Boolean

    override fun consumeTheme(theme: AppTheme)

    /**
     * The header is handed the follow, unfollow and notification-removal actions as lambdas rather
     * than performing them itself.
     */
    fun setUpFollowButtons(entityName: String, follow: () -> Unit, unfollow: () -> Unit, removeNotifications: () -> Unit)
    fun setFollowingVisibility(isVisible: Boolean)
    fun setFollowingStatus(isFollowing: Boolean)

    fun setForm(form: List<Form>)

    /**
     * Season is nullable, so an implementation must handle a missing season.
     */
    fun setDates(season: Season?)

    // Badge
    fun setBadge(mainUrl: String, altUrl: String? = null, placeholder: Int, badgeStartPadding: Int? = null, badgeEndPadding: Int? = null)

    // Banner
    fun setBanner(customHeaderUrl: String?, customHeaderScaleType: CustomImageView.ScaleType? = null, customHeaderIsFlag: Boolean,
                  mainUrl: String, mainScaleType: CustomImageView.ScaleType? = null, mainIsFlag: Boolean,
                  altUrl: String?, fallbackScaleType: CustomImageView.ScaleType? = null, fallbackIsFlag: Boolean, placeholder: Int)

    /**
     * Both sides must supply a URL, placeholder and click handler even when their show flag is
     * false, while the alternative URLs and paddings default to null.
     */
    fun setSecondaryBadges(showStart: Boolean, startUrl: String, badgeStartUrlAlt: String? = null, badgeStartPlaceholder: Int, badgeStartPadding: Int? = null,
                           onClickSecondaryBadgeStart: () -> Unit,
                           showEnd: Boolean,
                           endUrl: String, badgeEndUrlAlt: String? = null, badgeEndPlaceholder: Int, badgeEndPadding: Int? = null,
                           onClickSecondaryBadgeEnd: () -> Unit)

    /**
     * Active and total counts arrive as separate integers, and how they are shown is left to the
     * implementation.
     */
    fun setNotificationsActive(nActive: Int, nTotal: Int)
    fun setNotificationsVisibility(isVisible: Boolean)

    fun setUpNotificationButton(onClickListener: (View) -> Unit)

    // Followers
    fun setFollowersCount(analytics: Analytics?)

    fun setName(name: String?)

    fun setAd(adResult: AdResult)

    fun setCustomContent(content: @Composable () -> Unit)

    fun collapseToolbar()
}
