package se.velrivik.livescore.messages;

import android.content.Context;

import se.velrivik.livescore.R;
import se.velrivik.livescore.ad_system.model.ForzaAd;
import se.velrivik.livescore.model.remote.old_entities.AppNews;

/**
 * A message shown as a popup: title, text, icon and background colour, with a priority and
 * callbacks for a click on the message and for its closing.
 */
public interface PopupMessage {

	int getPriority();

	void onClickMessage(Context ctx);

	String getTitle(Context ctx);

	String getMessage();

	int getIcon();

	int getBackgroundColorId();

	void onCloseMessage(Context ctx);

	/**
	 * The two messages MessageHandler queues besides errors (from its callers: PromotionsHandlerImpl gives a
	 * promotion with its title, MessageTitleFactory the titles). MessageHandler opens, and marks read, each by
	 * its type, so their own click and close callbacks do nothing. Priorities are the older inbox entries'
	 * type codes (promotion 0, news 1), below an error's 10.
	 */
	final class PromotionMessage implements PopupMessage {
		private final ForzaAd.WebViewAd.DefaultWebViewAd promotionAd;
		private final String title;

		public PromotionMessage(ForzaAd.WebViewAd.DefaultWebViewAd promotionAd, String title) {
			this.promotionAd = promotionAd;
			this.title = title;
		}

		public ForzaAd.WebViewAd.DefaultWebViewAd getPromotionAd() { return promotionAd; }
		@Override public int getPriority() { return 0; }
		@Override public void onClickMessage(Context ctx) { }
		@Override public String getTitle(Context ctx) { return title; }
		@Override public String getMessage() { return promotionAd.getText(); }
		@Override public int getIcon() { return R.drawable.ic_promotions_card; }
		@Override public int getBackgroundColorId() { return R.color.primary; }
		@Override public void onCloseMessage(Context ctx) { }
	}

	final class NewsMessage implements PopupMessage {
		private final AppNews appNews;
		private final String title;

		public NewsMessage(AppNews appNews, String title) {
			this.appNews = appNews;
			this.title = title;
		}

		public AppNews getAppNews() { return appNews; }
		@Override public int getPriority() { return 1; }
		@Override public void onClickMessage(Context ctx) { }
		@Override public String getTitle(Context ctx) { return title; }
		@Override public String getMessage() { return appNews.getHeadline(); }
		@Override public int getIcon() { return R.drawable.ic_news; }
		@Override public int getBackgroundColorId() { return R.color.primary; }
		@Override public void onCloseMessage(Context ctx) { }
	}
}
