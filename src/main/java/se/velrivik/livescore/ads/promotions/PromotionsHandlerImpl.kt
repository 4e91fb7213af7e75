/*
 * Turns a batch of default web view ads into at most one promotion popup, filtering out ads whose
 * locale-based hash appears in the presented promotions stored in shared preferences.
 */
package se.velrivik.livescore.ads.promotions

import android.content.SharedPreferences
import java.util.Locale
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.getPromotionHash
import se.velrivik.livescore.messages.MessageHandler
import se.velrivik.livescore.messages.MessageTitleFactory
import se.velrivik.livescore.messages.PopupMessage
import se.velrivik.livescore.settings.SettingsHelper

class PromotionsHandlerImpl(
    private val messageHandler: MessageHandler,
    private val messageTitleFactory: MessageTitleFactory,
    private val settings: SharedPreferences
) : PromotionsHandler {
    override fun consumeAd(ads: List<ForzaAd.WebViewAd.DefaultWebViewAd>) {
        // An empty batch clears the stored presented promotions, even when promotion notifications
        // are disabled.
        if (ads.isEmpty()) {
            SettingsHelper.clearPresentedPromotions(settings)
            return
        }

        // shouldShowPromotions read as the user's promotions switch, isPromotionNotificationsEnabled
        if (SettingsHelper.isPromotionNotificationsEnabled(settings)) {
            val presentedPromotions = SettingsHelper.getPresentedPromotions(settings)
            // With three ads and one of their hashes already stored, two remain.
            val adsToPresent = ads.filter {
                !presentedPromotions.contains(it.getPromotionHash(Locale.getDefault()))
            }

            // Only the first unseen ad becomes a popup, but its title gets the full unseen count.
            adsToPresent.firstOrNull()?.let { ad ->
                val title = messageTitleFactory.getPromotionTitle(adsToPresent.size)
                val message = PopupMessage.PromotionMessage(ad, title)
                messageHandler.addMessage(message)
                messageHandler.showNextMessage(false)
            }
        }
    }
}
