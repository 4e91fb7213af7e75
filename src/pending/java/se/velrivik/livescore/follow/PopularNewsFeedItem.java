package se.velrivik.livescore.follow;

import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.TeamNewsItem;

/**
 * Feed item of type POPULAR_NEWS titled by R.string.news. Its news items and listener stay null
 * until they are set.
 */
public class PopularNewsFeedItem extends TeamFeedItem {
    private Collection<TeamNewsItem> teamNewsItems;
    private OnNewsLanguageChangedListener onNewsLanguageChangedListener;

    public PopularNewsFeedItem() {
        super(R.string.news);
    }

    public Collection<TeamNewsItem> getTeamNewsItems() {
        return teamNewsItems;
    }

    /**
     * Keeps the caller's collection by reference, so later changes by the caller show here.
     */
    public void setTeamNews(Collection<TeamNewsItem> teamNewsItems) {
        this.teamNewsItems = teamNewsItems;
    }

    @Override
    public TeamFeedItemType getType() {
        return TeamFeedItemType.POPULAR_NEWS;
    }

    public OnNewsLanguageChangedListener getOnNewsLanguageChangedListener() {
        return onNewsLanguageChangedListener;
    }

    public void setOnNewsLanguageChangedListener(
            OnNewsLanguageChangedListener onNewsLanguageChangedListener) {
        this.onNewsLanguageChangedListener = onNewsLanguageChangedListener;
    }

}
