/*
 * Builds popup titles from string resources, choosing plural or singular forms by count.
 */
package se.velrivik.livescore.messages

import android.content.Context
import se.velrivik.livescore.R
import se.velrivik.livescore.service.AppNewsRepository

class MessageTitleFactoryImpl(private val context: Context) : MessageTitleFactory {

    /**
     * Counts unread news through the repository. With 3 unread, the plural string is formatted
     * with 3. With 0 or 1, the singular string is used and any digit prefix is 1.
     */
    override fun getNewMessageTitle(appNewsService: AppNewsRepository): String {
        val unreadAppNewsCount = appNewsService.getUnreadAppNews().size

        var message = if (unreadAppNewsCount > 1) {
            context.getString(R.string.unread_news_plural, unreadAppNewsCount)
        } else {
            context.getString(R.string.unread_news_singular)
        }

        // Prefix the count when the translated text does not already contain a number
        if (!message.matches(Regex(".*\\d.*"))) {
            message = "${if (unreadAppNewsCount > 1) unreadAppNewsCount else 1} $message"
        }

        return message

    }

    /**
     * Counts of 0 and 1 both take the singular string.
     */
    override fun getPromotionTitle(unreadPromotionsCount: Int): String = if (unreadPromotionsCount > 1) {
        context.getString(R.string.unread_promotions_plural, unreadPromotionsCount)
    } else {
        context.getString(R.string.unread_promotion_singular)
    }
}
