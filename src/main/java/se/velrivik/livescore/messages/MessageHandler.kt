/*
 * Keeps popup messages in a priority-ordered set and shows the top one in a host container of the
 * activity. showNextMessage is the single place that fills, swaps or hides the popup, and pause
 * and resume follow the activity lifecycle while leaving the queue intact. A close or body click
 * runs the message's action, then removes that message and advances to the next.
 */
package se.velrivik.livescore.messages

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale
import java.util.TreeSet
import timber.log.Timber
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.AppNews
import se.velrivik.livescore.ads.getPromotionHash
import se.velrivik.livescore.ads.openAdLink
import se.velrivik.livescore.screens.app_news.details.AppNewsActivity
import se.velrivik.livescore.service.AppNewsRepositoryImpl
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.theme.ThemeService
import se.velrivik.livescore.utils.android.ContextUtil

class MessageHandler(private val activity: Activity, private val showView: ViewGroup?, private val themeService: ThemeService, private val settings: SharedPreferences, private val appNewsRepository: AppNewsRepositoryImpl) {

    /**
     * The message now on screen; showNextMessage compares against it by identity and removes it on
     * advance.
     */
    private var currentShowingMessage: PopupMessage? = null
    /**
     * Higher priority sorts first, and equal priorities sort by title. Two different messages with
     * the same priority and title also compare as 0, so the set keeps only the first of them.
     */
    private val messageQueue: TreeSet<PopupMessage> = TreeSet(kotlin.Comparator { message, message1 ->
        if (message.priority != message1.priority) {
            if (message.priority > message1.priority) -1 else 1
        } else {
            if (message == message1) 0
            else message.getTitle(activity).compareTo(message1.getTitle(activity))
        }
    })
    /**
     * True from the moment a popup is inflated until it is hidden or paused; it selects the branch
     * showNextMessage takes.
     */
    private var isShowing = false

    /**
     * Hides at once without animation but keeps the queue, so resume shows the top message again
     * with a fresh layout.
     */
    fun pause() {
        isShowing = false
        currentShowingMessage = null
        showView?.visibility = View.GONE
    }

    fun resume() {
        if (!isShowing) {
            showNextMessage(false)
        }
    }

    /**
     * Colours come from the current theme, with resource colours wherever the theme value is null.
     * Both click targets act on this message, then advance past it.
     */
    private fun setMessageContent(view: View, u: PopupMessage) {
        view.findViewById<TextView>(R.id.popup_title).text = u.getTitle(activity)
        view.findViewById<TextView>(R.id.popup_text).text = u.message
        view.findViewById<ImageView>(R.id.popup_icon).setImageResource(u.icon)

        val theme = themeService.currentTheme()
        val primaryColor = theme.primaryColor
        view.setBackgroundColor(primaryColor ?: ContextUtil.getColorCompat(activity, R.color.primary))

        val textColor = theme.textColor ?: ContextUtil.getColorCompat(activity, R.color.secondary_text)
        view.findViewById<TextView>(R.id.popup_title).setTextColor(textColor)
        view.findViewById<TextView>(R.id.popup_text).setTextColor(textColor)

        val accentColor = theme.textColor ?: ContextUtil.getColorCompat(activity, R.color.accent)
        view.findViewById<ImageView>(R.id.close_icon).setColorFilter(accentColor)
        view.findViewById<ImageView>(R.id.popup_icon).setColorFilter(accentColor)

        view.findViewById<View>(R.id.close_button).setOnClickListener {
            processOnCloseMessage(u)
            showNextMessage(true)
        }

        view.findViewById<View>(R.id.popup_background).setOnClickListener {
            processOnClickMessage(u, activity)
            showNextMessage(true)
        }
    }

    private fun processOnClickMessage(message: PopupMessage, activity: Activity) {
        // Opening a promotion also stores its hash for the default locale in settings.
        if (message is PopupMessage.PromotionMessage) {
            val promotionAd = message.promotionAd
            promotionAd.openAdLink(promotionAd.webViewUrl, activity)

            val locale = Locale.getDefault()
            SettingsHelper.setPromotionHash(settings, promotionAd.getPromotionHash(locale))

        } else if (message is PopupMessage.NewsMessage) {

            // The news page takes the domain form of the stored item.
            val news = message.appNews
            activity.startActivity(AppNewsActivity.intent(activity, AppNews(news.id, news.isRead, news.createdAt, news.updatedAt, news.html, news.headline)))
        } else {
            message.onClickMessage(activity)
        }
    }

    private fun processOnCloseMessage(message: PopupMessage) {
        if (message is PopupMessage.PromotionMessage) {
            val promotionAd = message.promotionAd

            val locale = Locale.getDefault()
            SettingsHelper.setPromotionHash(settings, promotionAd.getPromotionHash(locale))

        } else if (message is PopupMessage.NewsMessage) {

            appNewsRepository.setAppNewsRead(message.appNews)
        } else {
            message.onCloseMessage(activity)
        }
    }

    /**
     * Whether a message added while the popup shows takes its place at once (MainActivity turns it off
     * after queueing a promotion: later messages then wait for the next resume).
     */
    var showImmediately = true

    /**
     * A message that sorts ahead of the one on screen replaces it at once, and the replaced
     * message stays queued until the new one is dismissed. A message the set rejects is never
     * first, so it triggers nothing.
     */
    fun addMessage(message: PopupMessage) {
        messageQueue.add(message)
        if (showImmediately && message === messageQueue.first() && isShowing) {
            showNextMessage(false)
        }
    }

    /**
     * Hides the popup if nothing is left, switches to the new top message, or shows one if the
     * popup was hidden.
     */
    fun removePromotions() {
        messageQueue.removeAll { it is PopupMessage.PromotionMessage }
        showNextMessage(false)
    }

    fun showNextMessage(removeCurrent: Boolean) {
        // Without a host container nothing is ever shown.
        val container = showView ?: return

        if (isShowing) {
            if (removeCurrent) {
                // Removing the shown message here is what advances the queue after a close or
                // click.
                currentShowingMessage?.let { messageQueue.remove(it) }
            }

            if (messageQueue.size < 1) {
                isShowing = false

                // The fade and the delayed GONE share 150 ms. isShowing is already false, so a
                // call during that time inflates anew.
                container.animate().alpha(0f).setDuration(ANIM_DURATION).start()
                container.postDelayed({ container.visibility = View.GONE }, ANIM_DURATION)

                currentShowingMessage = null
            } else {
                val message = messageQueue.first()
                if (message === currentShowingMessage) {
                    return
                }

                currentShowingMessage = message
                // findViewById searches the container's children, so the layout inflated earlier
                // is refilled in place.
                setMessageContent(container, message)

            }
        } else {
            Timber.tag("promoisdqdw").d("SHOW %s", messageQueue.size)

            if (messageQueue.size < 1) {
                return
            }
            val message = messageQueue.first()

            Timber.tag("promoisdqdw").d("SHOW %s", message)

            if (message == null) {
                return
            }

            currentShowingMessage = message

            val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rootView = activity.findViewById<View>(android.R.id.content) as ViewGroup
            // The root only supplies layout parameters; the view is attached to the container
            // below.
            val messageView = layoutInflater.inflate(R.layout.popup_news_noti, rootView, false)

            setMessageContent(messageView, message)
            container.removeAllViews()
            container.addView(messageView)

            // Posted so it runs after the view is attached, and skipped when the activity is
            // finishing.
            container.post {

                if (!activity.isFinishing) {
                    try {
                        container.visibility = View.VISIBLE
                        container.alpha = 0f
                        container.animate().alpha(1f).setDuration(ANIM_DURATION).start()
                    } catch (e: WindowManager.BadTokenException) {
                        Timber.tag("Bad Token exception").e("Let just not crash here, ok?")
                    }
                }

            }
            // Set before the posted fade runs, so messages added meanwhile swap content instead of
            // inflating again.
            isShowing = true
        }
    }

    companion object {
        private const val ANIM_DURATION = 150L
    }
}
