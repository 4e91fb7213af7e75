/*
 * Reads and writes the calendar's display settings from two stores. The sort order and the
 * show-all-competitions flag go through the calendar repository, while the followed-competition
 * sort order and the followed-teams flag live in SharedPreferences under fixed keys. Only the
 * followed-teams setter also reports the change to the analytics service, as "1" or "0".
 */
package se.velrivik.livescore.settings;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.SortSpinnerAdapter;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.multiball.persistence.calendar_settings.CalendarRepository;

public class CalendarSettings {
    private final AmazonService analyticsService;
    private final SharedPreferences preferences;
    private final CalendarRepository repository;

    public CalendarSettings(SharedPreferences preferences, AmazonService analyticsService, CalendarRepository repository) {
        this.analyticsService = analyticsService;
        this.preferences = preferences;
        this.repository = repository;
    }

    public SortOrder getSortOrder() {
        return repository.getSortOrder();
    }

    public FollowSortOrder getFollowSortOrder() {
        // The sort order is kept as the enum ordinal and defaults to PRIO's ordinal 0. Reordering
        // the constants of FollowSortOrder therefore changes what stored values mean: a stored 2
        // reads as COUNTRY today.
        int index = preferences.getInt("settings.sortorder.fav.competitions", FollowSortOrder.PRIO.ordinal());
        Timber.tag("SortOrder").d("GET: " + FollowSortOrder.values()[index]);
        return FollowSortOrder.values()[index];
    }

    public boolean isFollowedTeamsUnderCompetitions() {
        // Defaults to true when the key was never written. It shares its key with
        // setShowFollowedTeamSectionInMatchList.
        return preferences.getBoolean("settings.followedTeamsUnderCompetitions", true);
    }

    public boolean isShowAllCompetitions() {
       return repository.getAllCompetitionsFlag();
    }

    public void setShowAllCompetitions(boolean newValue) {
        repository.setAllCompetitionsFlag(newValue);
    }

    public void setShowFollowedTeamSectionInMatchList(boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("settings.followedTeamsUnderCompetitions", value);
        // apply() writes to disk asynchronously, but the next getBoolean on these preferences sees
        // the new value at once.
        edit.apply();
        analyticsService.recordChangeSetting("Show Favorite Teams Section", value ? "1" : "0");
    }

    public void setSortOrder(SortOrder sortOrder) {
        repository.setSortOrder(sortOrder);
    }

    /**
     * Sort choices for followed competitions, shown in a sort spinner. The dropdown entry and the
     * selected label both use the same string resource.
     */
    public static enum FollowSortOrder implements SortSpinnerAdapter.SortBy {
        PRIO(R.string.priority), A_Z(R.string.aToZ), COUNTRY(R.string.country), TIME(R.string.time);

        private int textResource;

        private FollowSortOrder(int textResource) {
            this.textResource = textResource;
        }

        @Override
        public String getDropDownLabel(Context context) {
            return context.getString(textResource);
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(textResource);
        }

        public int getTextResource() {
            return textResource;
        }
    }
}
