/*
 * Defines one shared BaseObserver instance with the id calendar_odds_filter_header and a
 * one-element list built from a production name and a debug name. Equality depends on type alone,
 * so every instance of this final class equals every other. The hash code is a matching constant,
 * and the string form is the class name.
 */
package unnamed;

/**
 * 日历赔率筛选头部广告
 */
public final class CalendarOddsFilterHeader extends BaseObserver {
    public static final CalendarOddsFilterHeader CALENDAR_ODDS_FILTER_HEADER;

    static {
        AdUnit2 unit = AdUnit2.DEFAULT;
        CALENDAR_ODDS_FILTER_HEADER = new CalendarOddsFilterHeader("calendar_odds_filter_header", ObjectLists.singletonListOf(ByteVariantHandler.buildWebAd("calendar_odds_filter_production", "calendar_odds_filter_debug")));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarOddsFilterHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1783459665;
    }

    @Override
    public final String toString() {
        return "CalendarOddsFilterHeader";
    }

    public CalendarOddsFilterHeader(Object id, Object servingSize) {
        super(id, servingSize);
    }
}
