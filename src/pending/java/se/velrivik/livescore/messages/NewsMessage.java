/*
 * Shows one app news item in the inbox: opening starts the news screen with the item as an extra,
 * and marking read goes through the application's news manager. The label counts unread items
 * across all app news, not just this one.
 */
package se.velrivik.livescore.messages;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.settings.AppNewsActivity;
import se.velrivik.livescore.model.remote.AppNews;

public class NewsMessage implements InboxMessage {
    private AppNews news;

    public NewsMessage(AppNews news) {
        this.news = news;
    }

    @Override
    public void open(Context ctx) {
        Intent i = new Intent(ctx, AppNewsActivity.class);
        i.putExtra(AppNewsActivity.EXTRA_APP_NEWS, news);
        ctx.startActivity(i);
    }

    @Override
    public void markRead(Context ctx) {
        ((ForzaApplication) ctx.getApplicationContext()).getAppNewsManager().setAppNewsRead(news);
    }

    @Override
    public String getLabel(Context ctx) {
        List<AppNews> appNewsList = ((ForzaApplication) ctx.getApplicationContext()).getAppNewsManager().getAllAppNews();
        int unreadNewsCount = 0;
        // The loop variable shadows the field, so this counts every unread item in the list.
        for (AppNews news : appNewsList) {
            if (!news.isRead()) {
                unreadNewsCount++;
            }
        }

        // Prefix the count when the translated text does not contain it
        if (unreadNewsCount > 1) {
            String s = ctx.getString(R.string.unreadNewsxplural, unreadNewsCount);
            // Example: 3 unread and a plural text with no digit gives "3 " + text; a text already
            // holding any digit is returned unchanged.
            if (!s.matches(".*\\d.*")) {
                s = unreadNewsCount + " " + s;
            }

            return s;
        } else {
            String s = ctx.getString(R.string.unreadNewsxsingular);
            if (!s.matches(".*\\d.*")) {
                s = "1 " + s;
            }

            return s;
        }
    }

    @Override
    public String getTitle() {
        return news.getHeadline();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Equality and hash depend only on the wrapped news item, so two messages for equal news
        // match; a null item hashes as 31.
        result = prime * result + ((news == null) ? 0 : news.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        NewsMessage other = (NewsMessage) obj;
        if (news == null) {
            if (other.news != null) return false;
        } else if (!news.equals(other.news)) return false;
        return true;
    }

    @Override
    public int getType() {
        // Type 1 marks a news entry; promotion messages return 0.
        return 1;
    }

    @Override
    public int getIconRes() {
        return R.drawable.more_news;
    }
}
