/*
 * Builds the titles for unread news and unread promotion popups.
 */
package se.velrivik.livescore.messages

import se.velrivik.livescore.service.AppNewsRepository

interface MessageTitleFactory {

    fun getNewMessageTitle(appNewsService: AppNewsRepository): String

    fun getPromotionTitle(unreadPromotionsCount: Int): String
}
