/*
 * Applies a ForzaTheme to an activity's window and views, finding each view by its resource name
 * at runtime. consumeTheme is the single entry point and runs three steps in order: tab and status
 * bar colouring followed by the caller's hook, toolbar tinting, then the main background. Tinting
 * the toolbar icons waits for the first global layout in which the root view has a non-zero size,
 * and that listener then removes itself. A view that cannot be found is skipped.
 */
package se.velrivik.livescore.theme

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import g.a.b_2
import java.io.File
import se.velrivik.livescore.R
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.getStatusBarHeight
import se.velrivik.livescore.utils.images.PicassoImageHelper
import se.velrivik.livescore.view.BackgroundImageView

/**
 * The activity is the receiver of postThemeLoadedAction, so the lambda can call the activity's own
 * members. It defaults to a no-op.
 */
class ThemeViewImpl<T : AppCompatActivity>(
        private val activity: T,
        private val picassoImageHelper: PicassoImageHelper,
        private val postThemeLoadedAction: T.(ForzaTheme) -> Unit = {}
) : ThemeView {

    private fun onThemeLoaded(theme: ForzaTheme) {
        val res = activity.getResources()

        // The id is looked up by name through getIdentifier, so this class needs no compile-time
        // id for the tabs. The as? cast gives null when the view is absent or is not Themeable,
        // and the tabs are then left unchanged.
        val pagerTabs = activity.findViewById<View>(res.getIdentifier("tabs", "id", activity.getPackageName())) as? Themeable
        b_2.a(TAG).a("OnThemeLoaded() pagerTabs = $pagerTabs")

        pagerTabs?.changeTheme(theme)

        val window = activity.window

        // From API 21 the window colours the status bar directly. On older APIs a translucent
        // status bar is used instead, with a background view sized to the status bar behind it.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // A primary color of 0x0FFFFFFF falls back to the app's own dark color
            if (theme.primaryColor == null || theme.primaryColor != 0x0FFFFFFF) {
                window.statusBarColor = theme.primaryDarkColor
            } else
                window.statusBarColor = ContextUtil.getColorCompat(activity, R.color.primary_dark)

            b_2.a(TAG).a("\"Status bar color in hex = ${Integer.toHexString(window.statusBarColor)}\"")
        } else {
            // If this view is absent on an older API, the status bar is left untouched.
            val statusBarBackground = activity.findViewById<View>(res.getIdentifier("status_bar_background", "id", activity.getPackageName()))

            if (statusBarBackground != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                // The height comes from getStatusBarHeight, so the view covers exactly the area
                // under the translucent bar.
                statusBarBackground.layoutParams.height = getStatusBarHeight(activity);
                statusBarBackground.visibility = View.VISIBLE

                if (theme.primaryColor == null || theme.primaryColor != 0x0FFFFFFF) {
                    statusBarBackground.setBackgroundColor(theme.primaryDarkColor)
                } else
                    statusBarBackground.setBackgroundColor(ContextUtil.getColorCompat(activity, R.color.primary_dark))
            }
        }

        // The hook runs last, after the tabs and status bar are themed, so it can override either.
        postThemeLoadedAction(activity, theme)
    }

    private fun setToolbarColors(theme: ForzaTheme) {
        // The cast gives null only when no view is found. A view of another type makes the cast
        // throw.
        val toolbar = activity.findViewById<View>(activity.resources.getIdentifier("toolbar", "id", activity.getPackageName())) as Toolbar?

        toolbar?.setForzaTheme(theme)

        // These content descriptions are the strings used to find the up and overflow buttons in
        // the view tree.
        val topDescription = activity.getString(R.string.abc_action_bar_up_description)
        val overflowDescription = activity.getString(R.string.abc_action_menu_overflow_description)

        val window = activity.window
        val decorView = window.decorView
        val rootView = decorView as? ViewGroup
        if (rootView != null) {
            // The listener returns early while the root still measures zero in either dimension.
            // It removes itself only once the size is non-zero, so the tinting runs exactly once.
            rootView!!.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (rootView!!.getMeasuredWidth() <= 0 || rootView!!.getMeasuredHeight() <= 0) {
                        return
                    }
                    rootView!!.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                    val outViews = ArrayList<View>()
                    // Both searches add their results to the same list, so the up and overflow
                    // icons are tinted in a single pass.
                    rootView!!.findViewsWithText(outViews, topDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
                    rootView!!.findViewsWithText(outViews, overflowDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)

                    b_2.a(TAG).a("count of outViews array: ${outViews.size}")
                    for (i in outViews) {
                        val imageButton = i as? ImageButton
                        val imageView = i as? ImageView
                        if (imageButton != null) {
                            // SRC_IN keeps the icon's shape and replaces its colour with the
                            // theme's text colour.
                            imageButton.setColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN)
                        } else if (imageView != null) {
                            imageView.setColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN)
                        }
                    }
                }
            })
        }
    }

    private fun updateBackgroundImage(mainBackgroundView: BackgroundImageView, theme: ForzaTheme) {
        // The theme's mainBackgroundColor, when set, overrides the default main_bg_alt.
        var backgroundColor = ContextUtil.getColorCompat(activity, R.color.main_bg_alt)
        if (theme.mainBackgroundColor != null) {
            backgroundColor = theme.mainBackgroundColor;
        }

        if (theme.backgroundImagePath != null) {
            // The trailing lambda clears the image and paints the plain colour instead. The same
            // fallback is used in the branch with no image path.
            picassoImageHelper.loadInto(File(theme.backgroundImagePath), mainBackgroundView, true) {
                mainBackgroundView.setImageDrawable(null);

                mainBackgroundView.setBackgroundColor(backgroundColor!!);
            }
        } else {
            mainBackgroundView.setImageDrawable(null);

            mainBackgroundView.setBackgroundColor(backgroundColor!!);
        }

        // The crop type is applied on both branches, whether or not an image is loaded.
        mainBackgroundView.setCropType(BackgroundImageView.CropType.CENTER_TOP);
    }

    override fun consumeTheme(theme: ForzaTheme) {
        b_2.a(TAG).a("consumeTheme() current theme identifier = ${theme.identifier}")

        onThemeLoaded(theme)
        setToolbarColors(theme)

        val res = activity.getResources()
        val mainBackgroundView = activity.findViewById<View>(res.getIdentifier("main_background", "id", activity.getPackageName())) as? BackgroundImageView

        // The background is only set while the view has no drawable. On a second call after an
        // image is already shown, the step is skipped.
        if (mainBackgroundView != null && mainBackgroundView.getDrawable() == null) {
            updateBackgroundImage(mainBackgroundView, theme)
        }
    }

    companion object {
        private const val TAG = "ThemeView"
    }
}
