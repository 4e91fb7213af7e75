/*
 * Defines the constant NEWS_INFEED with key "news_infeed" and a unit collection from
 * as1.c(AdUnit2.MATCHLIST). Equality is by type alone, so any two NewsInFeedType instances are
 * equal, which is consistent with the fixed hash code.
 */
package unnamed;

public final class NewsInFeedType extends BaseObserver {
    public static final NewsInFeedType NEWS_INFEED = new NewsInFeedType("news_infeed", as1.c(AdUnit2.MATCHLIST));

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            return obj instanceof NewsInFeedType ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2083535618;
    }

    @Override
    public final String toString() {
        return "NewsInFeed";
    }

    public NewsInFeedType(Object key, Object units) {
        super(key, units);
    }
}
