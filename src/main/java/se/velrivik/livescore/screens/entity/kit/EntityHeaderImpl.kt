/*
 * Fills in the entity screen header from the data the screen pushes in: toolbar, follow and
 * notifications buttons, main and secondary badges, banner, season dates, form cells, followers
 * count and optional Compose content. The constructor themes the buttons and registers a
 * MotionLayout listener. As the header moves between its expanded and collapsed states, that
 * listener recolours the toolbar and shows or hides the toolbar follow toggle. The current theme
 * lives in the mutable appTheme, which consumeTheme replaces, and followingVisible gates the
 * toolbar toggle. Secondary badge loads report to a BadgeAppearanceGate, so neither badge animates
 * in until both loads have called back.
 */
package se.velrivik.livescore.screens.entity.kit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import java.text.Format
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.domain.Analytics
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.Season
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.entity.EntityFragment
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.animateAppearance
import se.velrivik.livescore.screens.entity.databinding.EntityScreenBinding
import se.velrivik.livescore.screens.entity.showNotificationsRemovalDialogue
import se.velrivik.livescore.screens.entity.themeButton
import se.velrivik.livescore.screens.entity.updateContentPaddingConstraints
import se.velrivik.livescore.screens.entity.util.loadImages
import se.velrivik.livescore.screens.entity.widget.CustomImageView
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.Toasts
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeInvisible
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.mutateAndSetTint
import se.velrivik.livescore.utils.android.setOpacityForRGB
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.uikit.getFormattedFollowersCount

/**
 * Implements EntityHeader over an EntityScreenBinding whose root is a MotionLayout with expanded
 * and collapsed states; every setter writes straight into views of that binding.
 */
internal class EntityHeaderImpl(
    fragment: EntityFragment,
    private val binding: EntityScreenBinding,
    appTheme: AppTheme,
    useAltPlaceholder: Boolean,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val adViewHolder: AdViewHolder,
) : EntityHeader {

    private val context = binding.root.context

    /**
     * Replaced only by consumeTheme when the theme identifier changes; updateToolbarColor and
     * setFollowingStatus read the current value at call time.
     */
    private var appTheme = appTheme

    /**
     * Receives copies of appTheme whose text colour has been swapped by updateToolbarColor, never
     * appTheme unchanged.
     */
    private val toolbarThemeable = EntityToolbarThemeable(binding)

    private val badgeAppearanceGate = BadgeAppearanceGate()

    /**
     * Fixed once at construction; makeBannerOverlayVisible(true) shows this drawable over the
     * banner.
     */
    @DrawableRes
    private val bannerPlaceholderRes = if (useAltPlaceholder) R.drawable.banner_overlay_alt else R.drawable.banner_overlay

    /**
     * Stays false while the constructor wires the toolbar and listener, and becomes true only on
     * the constructor's last line; while false, followingToggleVisibility hides the toolbar
     * toggle.
     */
    private var followingVisible = false

    init {
        initToolbar(binding.toolbar, fragment, toolbarThemeable, appTheme)
        // Starts the toolbar colour from the state the MotionLayout is already in: collapsed gives
        // 1f (theme text colour), any other state gives 0f (white).
        updateToolbarColor(if (binding.root.currentState == R.id.collapsed) 1f else 0f)

        binding.firstButton.button.run {
            // Checkable so that isChecked carries the following state; a click toggles the check
            // before the click listener runs, and setUpFollowButtons relies on that.
            isCheckable = true
            themeButton(this)
            setText(R.string.follow)
        }

        // Not made checkable here; setNotificationsActive switches checkability on only while it
        // sets the checked state.
        binding.secondButton.button.run {
            themeButton(this)
            setText(R.string.notifications)
            setIconResource(R.drawable.ic_notifications)
        }

        binding.composeView.apply {
            // Ties disposal of any composition set by setCustomContent to the destruction of the
            // view tree's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        binding.root.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
                // While the header moves, both the toggle and the toolbar colour follow the live
                // progress, with the switch at the halfway point.
                followingToggleVisibility(progress, endId)
                updateToolbarColor(progress)
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // On completion the progress is forced to 1f, so the toggle is visible only if the
                // state reached is collapsed and followingVisible is true.
                followingToggleVisibility(1f, currentId)
                val progressToUpdate =
                    if (currentId == R.id.collapsed) 1f else 0f
                updateToolbarColor(progressToUpdate)
            }
        })
        followingVisible = true
    }

    /**
     * Builds one square form cell with a tinted background and a win, draw or loss letter; setForm
     * adds the result to formContainer.
     */
    private fun createFormCell(
        context: Context,
        form: Form,
        formCount: Int,
        formIndex: Int,
        cellSize: Int,
        cellSpacing: Int,
    ) = TextView(context).apply {
        setWidth(cellSize)
        setHeight(cellSize)
        gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(this, R.style.FormCellTextAppearance)
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(context.getColor(R.color.form_text))

        // Waits for the first layout with a non-zero size, when the cell has layout params from
        // its container, then removes itself so the margin is set once. With formCount 5, indices
        // 0 to 3 get cellSpacing as end margin and index 4 gets 0.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        updateMarginsRelative(end = if (formIndex == formCount - 1) 0 else cellSpacing)
                    }
                }
            }
        })

        setBackgroundResource(R.drawable.form_cell_background)
        // The when covers all three Form values, so every cell gets a tint.
        backgroundTintList = ColorStateList.valueOf(
            when (form) {
                Form.W -> context.getColor(R.color.form_win)
                Form.D -> context.getColor(R.color.form_draw)
                Form.L -> context.getColor(R.color.form_loss)
            }.exhaustive
        )

        @StringRes
        val letterRes = when (form) {
            Form.W -> R.string.form_win
            Form.D -> R.string.form_draw
            Form.L -> R.string.form_loss
        }
        setText(letterRes)
    }

    /**
     * Reads and writes the enabled flag of header_transition on the root MotionLayout.
     */
    override var isMotionSceneTransitionEnabled: Boolean
        get() = binding.root.getTransition(R.id.header_transition).isEnabled
        set(value) {
            with(binding.root) {
                val transition = getTransition(R.id.header_transition)
                // Only a real change acts, and any change also moves the header to the expanded
                // state. Setting the same value twice neither re-runs the transition nor moves the
                // header.
                if (transition.isEnabled != value) {
                    transition.isEnabled = value
                    transitionToState(R.id.expanded)
                }
            }
        }

    override val canBeAsync: Boolean
        get() = true

    /**
     * Hands the ad result to adViewHolder.
     */
    override fun setAd(adResult: AdResult) {
        adViewHolder.consumeAd(adResult)
    }

    /**
     * Applies the padding constraints, then loads mainUrl with altUrl as fallback when it is
     * non-null. The load callback ignores both of its arguments and animates the badge in only if
     * it is not already visible, so a later load does not replay the animation.
     */
    override fun setBadge(mainUrl: String, altUrl: String?, @DrawableRes placeholder: Int, badgeStartPadding: Int?, badgeEndPadding: Int?) {
        binding.root.updateContentPaddingConstraints(
            binding.badge.id,
            badgeStartPadding,
            badgeEndPadding,
        )

        binding.badge.loadImages(
            imageLoader,
            listOfNotNull(mainUrl, altUrl),
            placeholder,
        ) { _, _ ->
            if (binding.badge.visibility != View.VISIBLE) {
                binding.badge.animateAppearance()
            }
        }
    }

    /**
     * Tries the custom header, main and alt URLs in that order, dropping nulls. The loaded URL
     * picks which scale type and flag flag apply; a null scale type keeps the banner's current
     * crop type.
     */
    override fun setBanner(customHeaderUrl: String?, customHeaderScaleType: CustomImageView.ScaleType?, customHeaderIsFlag: Boolean, mainUrl: String, mainScaleType: CustomImageView.ScaleType?, mainIsFlag: Boolean, altUrl: String?, fallbackScaleType: CustomImageView.ScaleType?, fallbackIsFlag: Boolean, @DrawableRes placeholder: Int) {
        binding.banner.loadImages(
            imageLoader,
            listOfNotNull(customHeaderUrl, mainUrl, altUrl),
            placeholder,
        ) { success, loadedUrl ->
            if (success) {
                // URLs are compared by equality in order, so if customHeaderUrl equals mainUrl,
                // the custom header's scale type and flag win.
                when (loadedUrl) {
                    customHeaderUrl -> {
                        customHeaderScaleType?.let { binding.banner.setCropType(it) }
                        makeBannerOverlayVisible(customHeaderIsFlag)
                    }
                    mainUrl -> {
                        mainScaleType?.let { binding.banner.setCropType(it) }
                        makeBannerOverlayVisible(mainIsFlag)
                    }
                    else -> {
                        fallbackScaleType?.let { binding.banner.setCropType(it) }
                        makeBannerOverlayVisible(fallbackIsFlag)
                    }
                }
            } else {
                // A failed load clears the overlay drawable and shows the translucent background
                // colour instead.
                makeBannerOverlayVisible(false)
            }
        }
    }

    override fun setCustomContent(content: @Composable () -> Unit) {
        with(binding.composeView) {
            makeVisible()
            setContent(content)
        }
    }

    /**
     * A null season hides the season label, both dates and the progress bar; a non-null season
     * shows all four and fills them in.
     */
    override fun setDates(season: Season?) {
        if (season == null) {
            binding.matchDay.makeGone()
            binding.startDate.makeGone()
            binding.endDate.makeGone()
            binding.seasonProgress.makeGone()
        } else {
            binding.matchDay.setText(R.string.season)
            binding.matchDay.makeVisible()

            binding.startDate.makeVisible()
            binding.endDate.makeVisible()
            binding.seasonProgress.makeVisible()
            val startsOn = season.startsOn.run {
                timeProvider.parseDate(year, month, day)
            }
            val endsOn = season.endsOn.run { timeProvider.parseDate(year, month, day) }

            // The month name and digits follow the device's default locale.
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
            binding.startDate.text = formatter.format(startsOn)
            // Only the start date gets this colour here; the end date keeps the colour it already
            // has.
            binding.startDate.setTextColor(context.getColor(R.color.season_start_date))
            binding.endDate.text = formatter.format(endsOn)
            val today = timeProvider.nowDate()

            // Before the start gives 0, after the end gives 100, otherwise it is elapsed days over
            // total days. For a 200-day season, 50 days in gives 50 / 200 * 100 = 25.0. Any value
            // outside 0..100, including NaN when start and end are the same day (0 / 0), becomes
            // 100.
            val percentage = when {
                today.isBefore(startsOn) -> {
                    0.0
                }

                today.isAfter(endsOn) -> {
                    100.0
                }

                else -> {
                    (ChronoUnit.DAYS.between(startsOn, today).toDouble() / ChronoUnit.DAYS.between(startsOn, endsOn) * 100.0)
                        .takeIf { it in 0.0..100.0 } ?: 100.0
                }
            }
            // Rounded to the nearest whole percent and set with animation.
            binding.seasonProgress.setProgress(percentage.roundToInt(), true)
        }
    }

    /**
     * A null analytics hides the count. Otherwise the text is always set, but the view is visible
     * only when the formatted count is non-blank.
     */
    override fun setFollowersCount(analytics: Analytics?) {
        analytics?.run {
            val formattedFollowersCount = getFormattedFollowersCount()
            binding.followersNumber.text =
                context.getString(R.string.followers_count, formattedFollowersCount)

            binding.followersNumber.visibleIf(!formattedFollowersCount.isNullOrBlank())
        } ?: run {
            binding.followersNumber.makeGone()
        }
    }

    override fun setFollowingStatus(isFollowing: Boolean) {
        binding.firstButton.button.isChecked = isFollowing
        // Only the text resource is swapped; the icon set by the constructor is left as it is.
        binding.firstButton.button.setText(if (isFollowing) R.string.following else R.string.follow)
        binding.toolbar.menu.findItem(R.id.follow_toggle)?.apply {
            if (isFollowing) {
                setIcon(R.drawable.ic_following)
            } else {
                setIcon(R.drawable.ic_follow)
            }
            // Tinted with the theme's own text colour, not the white that updateToolbarColor may
            // be giving the toolbar.
            icon?.mutateAndSetTint(appTheme.textColor)
        }
    }

    /**
     * Ignores calls that repeat the current value. On a change it shows or hides the follow button
     * and re-evaluates the toolbar toggle as if the current state had just been reached.
     */
    override fun setFollowingVisibility(isVisible: Boolean) {
        if (followingVisible != isVisible) {
            followingVisible = isVisible
            val followingButton = binding.firstButton.button
            if (isVisible) {
                followingButton.makeVisible()
            } else {
                followingButton.makeGone()
            }
            followingToggleVisibility(1f, binding.root.currentState)
        }
    }

    /**
     * Dimensions are read as floats and truncated toInt when each cell is built; cells are
     * appended to whatever formContainer already holds.
     */
    override fun setForm(form: List<Form>) {
        val cellSize = context.resources.getDimension(R.dimen.form_cell_size)
        val cellSpacing = context.resources.getDimension(R.dimen.form_cell_spacing)

        form.forEachIndexed { index, formItem ->
            binding.formContainer.addView(
                createFormCell(
                    context = context,
                    form = formItem,
                    formCount = form.size,
                    formIndex = index,
                    cellSize = cellSize.toInt(),
                    cellSpacing = cellSpacing.toInt()
                )
            )
        }

        // An empty list makes the container invisible rather than gone, so it keeps its space.
        // Otherwise the container grows from zero scale and alpha to full over 200 ms.
        if (form.isEmpty()) {
            binding.formContainer.makeInvisible()
        } else {
            binding.formContainer.run {
                alpha = 0f
                scaleX = 0f
                scaleY = 0f
                makeVisible()
                animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200L)
                    .start()
            }
        }
    }

    /**
     * A null or blank name hides the title while keeping its space; the old text is left in place.
     */
    override fun setName(name: String?) {
        binding.pivotTitleText.apply {
            if (name.isNullOrBlank()) {
                makeInvisible()
            } else {
                text = name
                makeVisible()
            }
        }
    }

    override fun setNotificationsActive(nActive: Int, nTotal: Int) {
        val notificationsButton = binding.secondButton.button
        // Any active notification both checks the button and adds the counts. For example, 2
        // active of 5 appends " (2∕5)" with locale digits, while 0 active shows only the label,
        // unchecked.
        val diplayNumbers = nActive > 0
        notificationsButton.apply {
            // Checkable only while the checked state is applied
            isCheckable = true
            isChecked = diplayNumbers
            isCheckable = false
            val notificationsStats: String = when {
                diplayNumbers -> {
                    val numberFormat: Format = NumberFormat.getInstance(Locale.getDefault())
                    " (" + numberFormat.format(nActive) + "∕" + numberFormat.format(nTotal) + ")"
                }
                else -> ""
            }
            text = String.format(Locale.getDefault(), "%s%s", context.getString(R.string.notifications), notificationsStats)
        }
    }

    /**
     * Changes visibility only when the requested state differs from whether the button is
     * currently VISIBLE.
     */
    override fun setNotificationsVisibility(isVisible: Boolean) {
        val currentVisibility = binding.secondButton.button
        if (isVisible != (currentVisibility.visibility == View.VISIBLE)) {
            with(currentVisibility) {
                if (isVisible) {
                    makeVisible()
                } else {
                    makeGone()
                }
            }
        }
    }

    override fun setSecondaryBadges(
        showStart: Boolean,
        startUrl: String,
        badgeStartUrlAlt: String?,
        @DrawableRes badgeStartPlaceholder: Int,
        badgeStartPadding: Int?,
        onClickSecondaryBadgeStart: () -> Unit,
        showEnd: Boolean,
        endUrl: String,
        badgeEndUrlAlt: String?,
        @DrawableRes badgeEndPlaceholder: Int,
        badgeEndPadding: Int?,
        onClickSecondaryBadgeEnd: () -> Unit,
    ) {

        // Here the paddings are dimension resource ids converted to pixels, unlike setBadge, which
        // passes its paddings on to updateContentPaddingConstraints.
        badgeStartPadding?.let {
            binding.badgeSecondaryStart.setContentPadding(context.resources.getDimensionPixelSize(it))
        }

        badgeEndPadding?.let {
            binding.badgeSecondaryEnd.setContentPadding(context.resources.getDimensionPixelSize(it))
        }

        // The gate receives showStart and showEnd, not the load result, so whether a badge
        // animates in depends only on those flags once both loads have called back.
        binding.badgeSecondaryStart.loadImages(
            imageLoader,
            listOfNotNull(startUrl, badgeStartUrlAlt),
            badgeStartPlaceholder,
        ) { _, _ ->
            badgeAppearanceGate.onBadgeSecondaryStartLoaded(
                badge = binding.badgeSecondaryStart,
                success = showStart,
            )
        }

        binding.badgeSecondaryEnd.loadImages(
            imageLoader,
            listOfNotNull(endUrl, badgeEndUrlAlt),
            badgeEndPlaceholder,
        ) { _, _ ->
            badgeAppearanceGate.onBadgeSecondaryEndLoaded(
                badge = binding.badgeSecondaryEnd,
                success = showEnd,
            )
        }

        // Click handlers are attached whether or not the badges are shown.
        binding.badgeSecondaryStart.setOnClickListener {
            onClickSecondaryBadgeStart()
        }

        binding.badgeSecondaryEnd.setOnClickListener {
            onClickSecondaryBadgeEnd()
        }
    }

    override fun setUpFollowButtons(
        entityName: String,
        follow: () -> Unit,
        unfollow: () -> Unit,
        removeNotifications: () -> Unit
    ) {
        val followButton = binding.firstButton.button
        // The menu item reads the button state before any change, so an unchecked button means
        // follow; returning true consumes the click.
        binding.toolbar.menu.findItem(R.id.follow_toggle)?.apply {
            setOnMenuItemClickListener {
                // True while setNotificationsActive has checked the notifications button, meaning
                // at least one notification is active.
                val nActive = binding.secondButton.button.isChecked
                if (!followButton.isChecked) {
                    followEntity(follow, followButton, entityName)
                } else {
                    // The removal dialogue is shown only when notifications are active, and
                    // unfollow runs right away rather than waiting for it; the dialogue's action
                    // only triggers removeNotifications.
                    showDialogue(entityName, removeNotifications, followButton.context, nActive)
                    unfollowEntity(unfollow, followButton, entityName)
                }
                true
            }
        }
        followButton.setOnClickListener {
            val nActive = binding.secondButton.button.isChecked
            // The button has already toggled its own checked state by this point, so checked now
            // means the user just chose to follow.
            if (followButton.isChecked) {
                followEntity(follow, followButton, entityName)
            } else {
                showDialogue(entityName, removeNotifications, followButton.context, nActive)
                unfollowEntity(unfollow, followButton, entityName)
            }
        }
    }

    override fun setUpNotificationButton(onClickListener: (View) -> Unit) {
        val notificationsButton = binding.secondButton.button
        // Gives the notifications button a transition name for shared element transitions.
        notificationsButton.transitionName = "notifications_shared_element"
        notificationsButton.setOnClickListener { v ->
            onClickListener(v)
        }
    }

    override fun collapseToolbar() {
        // Skips the transition when the header is already collapsed.
        if (binding.root.currentState != R.id.collapsed) {
            binding.root.transitionToState(R.id.collapsed)
        }
    }

    override fun consumeTheme(theme: AppTheme) {
        // A theme with the same identifier is ignored, even if its other fields differ.
        if (this.appTheme.identifier == theme.identifier) {
            return
        } else {
            theme.apply {
                this@EntityHeaderImpl.appTheme = this

                // Recolours the toolbar for the current state at once, without waiting for the
                // next transition callback.
                updateToolbarColor(if (binding.root.currentState == R.id.collapsed) 1f else 0f)
            }
        }
    }

    /**
     * Looked up on first use and cached; stays null if the toolbar menu has no follow_toggle item,
     * and every use then does nothing.
     */
    private val followingToggle: MenuItem? by unsafeLazy { binding.toolbar.menu.findItem(R.id.follow_toggle) }

    /**
     * Either branch leaves the overlay visible. With true, the placeholder drawable is shown and
     * the background is cleared; with false, the drawable is cleared and banner_overlay_background
     * at 0.4 opacity is shown.
     */
    internal fun makeBannerOverlayVisible(visible: Boolean) {
        binding.iconImage.run {
            if (visible) {
                setImageResource(bannerPlaceholderRes)
                background = null
            } else {
                setImageDrawable(null)
                setBackgroundColor(setOpacityForRGB(context.getColor(R.color.banner_overlay_background), 0.4f))
            }
            makeVisible()
        }
    }

    /**
     * Runs the caller's follow action first, then shows a toast naming the entity.
     */
    private fun followEntity(onFollowEntity: () -> Unit, followButton: MaterialButton, name: String) {
        onFollowEntity()
        Toasts.showToast(
            followButton.context,
            followButton.context.getString(R.string.followed_xxx, name)
        )
    }

    private fun showDialogue(
        name: String,
        onClickRemoveNotifications: () -> Unit,
        context: Context,
        nActive: Boolean
    ) {
        // With no active notifications, nothing is shown and removal is never offered.
        if (nActive) {
            showNotificationsRemovalDialogue(context, name) {
                onClickRemoveNotifications()
            }
        }
    }

    private fun unfollowEntity(onUnFollowEntity: () -> Unit, followButton: MaterialButton, name: String) {
        onUnFollowEntity()
        Toasts.showToast(
            followButton.context,
            followButton.context.getString(
                R.string.unfollowed_xxx,
                name
            )
        )
    }

    // The toolbar toggle is shown only when the header is (or is becoming) collapsed
    private fun followingToggleVisibility(progress: Float, endId: Int) {
        followingToggle?.apply {
            // Below half progress, the toggle shows unless the transition ends at collapsed; at or
            // above half, it shows only if it ends there. For example, 0.3 toward collapsed hides
            // it and 0.7 shows it, and followingVisible false always hides it.
            isVisible = followingVisible &&
                    if (progress < 0.5f) {
                        endId != R.id.collapsed
                    } else {
                        endId == R.id.collapsed
                    }
        }
    }

    private fun updateToolbarColor(progress: Float) {
        // Below half progress, the toolbar uses white; from half on, it uses the theme's text
        // colour. Only a copy of appTheme goes to the toolbar, so the stored theme keeps its
        // colour.
        val textColor =
            if (progress < 0.5f) Color.WHITE else appTheme.textColor
        toolbarThemeable.consumeTheme(appTheme.copy(textColor = textColor))
    }
}

// Animates both secondary badges together once both of them have finished loading
private class BadgeAppearanceGate {
    /**
     * Each badge view is null until its load callback first reports.
     */
    private var startBadge: View? = null
    /**
     * Null means not yet reported; true or false is the show flag passed in, not the image load
     * result.
     */
    private var startLoaded: Boolean? = null
    private var endBadge: View? = null
    private var endLoaded: Boolean? = null

    fun onBadgeSecondaryStartLoaded(badge: View, success: Boolean) {
        startBadge = badge
        startLoaded = success
        animateAppearanceSynchronized()
    }

    fun onBadgeSecondaryEndLoaded(badge: View, success: Boolean) {
        endBadge = badge
        endLoaded = success
        animateAppearanceSynchronized()
    }

    private fun animateAppearanceSynchronized() {
        // Returns until both badges have reported. After that, every further callback runs this
        // again for both badges.
        val v1 = startBadge ?: return
        val v2 = endBadge ?: return

        // Only badges reported as true animate; a false one is left in whatever visibility it
        // already has.
        if (startLoaded == true) v1.animateAppearance()
        if (endLoaded == true) v2.animateAppearance()
    }
}
