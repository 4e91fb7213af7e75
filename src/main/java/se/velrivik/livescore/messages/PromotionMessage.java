package se.velrivik.livescore.messages;

import android.content.Context;

import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.controllers.PromotionAdController;

/**
 * Inbox entry for promotions. Opening it and marking it read are delegated to the ad controller.
 */
public class PromotionMessage implements InboxMessage, PopupMessage {
    private PromotionAdController adController;
    private int count;

    public PromotionMessage(PromotionAdController adController, int count) {
        this.adController = adController;
        this.count = count;
    }

    @Override
    public void open(Context ctx) {
        adController.openAdLink();
    }

    @Override
    public void markRead(Context ctx) {
        adController.markAsRead();
    }

    @Override
    public String getLabel(Context ctx) {
        // Any count of 1 or less, including 0, uses the singular string. The count is passed as a
        // format argument and never prefixed.
        // The unread-promotion strings are the ones MessageTitleFactoryImpl names.
        return ctx.getString(count > 1 ? R.string.unread_promotions_plural : R.string.unread_promotion_singular, count);
    }

    @Override
    public String getTitle() {
        return adController.getAd().getTitle();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_promotions_card; // the promotions icon the app holds
    }

    // As a popup (the older main screen queues it in MessageHandler): the unread count as its title, the
    // promotion's title as its text; a click opens it, a click or a close marks it read.
    @Override
    public int getPriority() {
        return getType();
    }

    @Override
    public void onClickMessage(Context ctx) {
        open(ctx);
        markRead(ctx);
    }

    @Override
    public String getTitle(Context ctx) {
        return getLabel(ctx);
    }

    @Override
    public String getMessage() {
        return getTitle();
    }

    @Override
    public int getIcon() {
        return getIconRes();
    }

    @Override
    public int getBackgroundColorId() {
        return R.color.primary;
    }

    @Override
    public void onCloseMessage(Context ctx) {
        markRead(ctx);
    }
}
