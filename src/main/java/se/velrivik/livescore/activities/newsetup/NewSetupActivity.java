/*
 * Runs the first-run setup. When the activity is first created, or resumes with no state, it
 * builds a fresh State from the launching intent's extras, launches the team-picking activity, and
 * finishes once that returns. State lives in a public static volatile field, so code outside this
 * activity can reach it. It holds the follow choices, the team holders, the tournament IDs to
 * auto-follow, interaction counters and per-step timers. populateSetupFromIntent fills an
 * international holder and then a national one, following the first few teams in each with default
 * notifications unless State is already marked preselected. onPause folds any running step timer
 * into its accumulated total.
 */
package se.velrivik.livescore.activities.newsetup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.activities.settings.NotificationItem;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.activities.setup.SetupFragment;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.utils.tracking.Value;

public class NewSetupActivity extends LsFragmentActivity {

    public enum SetupStep {
        PICK_TEAMS,
        PICK_NOTIFICATIONS
    }

    /**
     * Null until startSetup runs. Each startSetup replaces it with a new State, discarding earlier
     * choices, and volatile makes the new reference visible across threads.
     */
    public static volatile State currentState;

    public static class State implements Serializable {
        private AtomicInteger teamsInteractions = new AtomicInteger(0);
        private AtomicInteger notificationInteractions = new AtomicInteger(0);
        private HashMap<Team, Boolean> teamsFromSearch = new HashMap<>();
        private HashMap<Team, Boolean> teamsFromSuggestions = new HashMap<>();
        private Collection<Long> autoFollowTournamentIds;
        private boolean internationalTeamsExpanded;
        private boolean preselected;
        private Collection<SetupTeamItemHolder> setupTeamItemHolders;
        private int nationalTeamCount;
        public AtomicInteger exampleNotificationIndex = new AtomicInteger();
        public int exponentialRetryTime = 0;
        private boolean changesMadeInTeams;
        private Country country;
        private long teamStepAccumulatedTime;
        private long notificationStepAccumulatedTime;

        /**
         * Start times taken from System.nanoTime; each is null while its step is not being timed.
         */
        protected Long teamStepStartTime;
        protected Long notificationStepStartTime;

        private Context context;

        public void addNotificationsInteraction() {
            ForzaLogger.log("newsetuptracking", "notification interactions: " + notificationInteractions.incrementAndGet());
        }

        public void addTeamsInteraction() {
            ForzaLogger.log("newsetuptracking", "team interactions: " + teamsInteractions.incrementAndGet());
        }

        public Collection<Long> getAutoFollowTournamentIds() {
            return autoFollowTournamentIds;
        }

        /**
         * Returns the current value, then advances it. When the value returned is 5, the counter
         * is reset, giving the sequence 0, 1, 2, 3, 4, 5, 0, 1 and so on.
         */
        public int getExampleNotificationIndex() {
            int gotValue = exampleNotificationIndex.getAndIncrement();
            if (gotValue == 5) {
                exampleNotificationIndex.set(0);
            }
            return gotValue;
        }

        public int getNationalTeamCount() {
            return nationalTeamCount;
        }

        public AtomicInteger getNotificationInteractions() {
            return notificationInteractions;
        }

        public Collection<SetupTeamItemHolder> getSetupTeamItemHolders() {
            return setupTeamItemHolders;
        }

        public HashMap<Team, Boolean> getTeamsFromSearch() {
            return teamsFromSearch;
        }

        public HashMap<Team, Boolean> getTeamsFromSuggestions() {
            return teamsFromSuggestions;
        }

        public AtomicInteger getTeamsInteractions() {
            return teamsInteractions;
        }

        public boolean isChangesMadeInTeams() {
            return changesMadeInTeams;
        }

        /**
         * Suggestions take precedence over search results. A suggestion value is unboxed directly,
         * so a null stored there throws, whereas a null search value counts as not followed.
         */
        public boolean isFollowed(Team team) {
            if (teamsFromSuggestions.containsKey(team)) {
                return teamsFromSuggestions.get(team);
            }
            if (teamsFromSearch.containsKey(team)) {
                return Boolean.TRUE.equals(teamsFromSearch.get(team));
            }
            return false;
        }

        public boolean isInternationalTeamsExpanded() {
            return internationalTeamsExpanded;
        }

        public boolean isPreselected() {
            return preselected;
        }

        public State(Context context) {
            this.context = context;
            ForzaLogger.log("newsetup", "NEW STATE");
        }

        /**
         * Adds the time elapsed since each running start to its total and clears the start. A
         * second call therefore adds nothing more until a timer is restarted.
         */
        public void pauseAndSaveTimers() {
            if (notificationStepStartTime != null) {
                notificationStepAccumulatedTime += Util.elapsedSince(notificationStepStartTime);
                notificationStepStartTime = null;
            }

            if (teamStepStartTime != null) {
                teamStepAccumulatedTime += Util.elapsedSince(teamStepStartTime);
                teamStepStartTime = null;
            }

            ForzaLogger.log("newsetuptime",
                "teams: " + teamStepAccumulatedTime
                    + " notifications: " + notificationStepAccumulatedTime
            );
        }

        /**
         * Stopping whichever timer is running before starting the new one keeps at most one step
         * timed at a time; a view-load event for the page is then recorded.
         */
        public void onPageSelected(SetupStep step, Value value, String label) {
            pauseAndSaveTimers();
            switch (step) {
                case PICK_TEAMS:
                    teamStepStartTime = System.nanoTime();
                    break;
                case PICK_NOTIFICATIONS:
                    notificationStepStartTime = System.nanoTime();
                    break;
            }
            ((ForzaApplication) context.getApplicationContext()).getAmazonService().recordViewLoaded(value.getValue(), label);
        }

        /**
         * Keeps the caller's collection itself rather than a copy.
         */
        public void setAutoFollowTournaments(Collection<Long> autoFollowTournamentIds) {
            this.autoFollowTournamentIds = autoFollowTournamentIds;
        }

        public void setChangesMadeInTeams() {
            changesMadeInTeams = true;
        }

        public void setInternationalTeamsExpanded(boolean internationalTeamsExpanded) {
            this.internationalTeamsExpanded = internationalTeamsExpanded;
        }

        public void setNationalTeamCount(int nationalTeamCount) {
            this.nationalTeamCount = nationalTeamCount;
        }

        public void setPreselected(boolean preselected) {
            this.preselected = preselected;
        }

        public void setTeamItemHolders(Collection<SetupTeamItemHolder> setupTeamItemHolders) {
            this.setupTeamItemHolders = setupTeamItemHolders;
        }

        /**
         * Replaces the whole search map, unlike setTeamsFromSuggestions.
         */
        public void setTeamsFromSearch(HashMap<Team, Boolean> teamsFromSearch) {
            this.teamsFromSearch = teamsFromSearch;
        }

        /**
         * Merges into the existing map, so earlier suggestion entries remain unless the same team
         * is overwritten.
         */
        public void setTeamsFromSuggestions(HashMap<Team, Boolean> teamsFromSuggestions) {
            this.teamsFromSuggestions.putAll(teamsFromSuggestions);
        }
    }

    @Override
    protected boolean shouldTrackPageView() {
        return false;
    }

    /**
     * The State must exist before populateSetupFromIntent, which reads and writes currentState.
     * The request code 1 is not checked in onActivityResult.
     */
    private void startSetup() {
        ForzaLogger.log("newsetup", "INIT");
        currentState = new State(this);
        populateSetupFromIntent(getIntent());
        startActivityForResult(new Intent(this, SetupTeamsPickActivity.class), 1);
    }

    /**
     * The intent must carry the international_leagues, national_leagues, popular_leagues and
     * local_teams extras, plus popular_teams when not yet preselected. A missing extra yields
     * null, and the loop over it throws NullPointerException.
     */
    protected void populateSetupFromIntent(Intent intent) {
        // Extract data
        Collection<SetupTeamItemHolder> result = new ArrayList<>();
        @SuppressWarnings("unchecked") Collection<Team> popularTeams = (Collection<Team>) intent.getSerializableExtra("popular_teams");

        Collection<SetupTeamItem> followedTeamsList = new ArrayList<>();
        // When State is already preselected, popular_teams is not read and the international
        // holder gets an empty list.
        if (!currentState.isPreselected()) {
            int k = 0;
            boolean autofollow;
            for (Team popularTeam : popularTeams) {
                autofollow = false;
                // Only the first N popular teams are followed, where N is the international
                // category's preselect count. For example, with N = 3 and five teams, teams 0 to 2
                // are followed with default notifications and teams 3 and 4 are not.
                if (k < SetupFragment.TeamCategory.INTERNATIONAL.getNumOfPreselectedTeams()) {
                    autofollow = true;
                }
                SetupTeamItem teamItem = new SetupTeamItem(popularTeam, autofollow);
                if (autofollow) {
                    NotificationItem notificationItem = new NotificationItem(popularTeam);
                    notificationItem.setNotifications(SettingsHelper.getDefaultNotifications(getForzaApplication().getSettings()));
                    notificationItem.setStatus(NotificationStatus.DEFAULT);
                    teamItem.setNotificationItem(notificationItem);
                }
                followedTeamsList.add(teamItem);
                ++k;
            }
        }

        SetupTeamItemHolder international = new SetupTeamItemHolder();
        international.setCategory(SetupFragment.TeamCategory.INTERNATIONAL);
        international.setItems(followedTeamsList);

        result.add(international);

        //Setup leagues to follow
        Collection<Long> leaguesToFollow = new ArrayList<>();
        @SuppressWarnings("unchecked") Collection<UniqueTournament> internationalUniqueTournaments = (Collection<UniqueTournament>) intent.getSerializableExtra("international_leagues");
        // Each tournament list is capped and added in order: at most 20 international, 2 national
        // and 5 popular IDs. For example, lists of 25, 1 and 8 give 20 + 1 + 5 = 26 IDs;
        // duplicates across lists are kept.
        int i = 0;
        for (UniqueTournament tournament : internationalUniqueTournaments) {
            leaguesToFollow.add(tournament.getId());
            i++;
            if (i == 20) break;
        }
        @SuppressWarnings("unchecked") Collection<UniqueTournament> nationalUniqueTournaments = (Collection<UniqueTournament>) intent.getSerializableExtra("national_leagues");
        i = 0;
        for (UniqueTournament tournament : nationalUniqueTournaments) {
            leaguesToFollow.add(tournament.getId());
            i++;
            if (i == 2) break;
        }
        @SuppressWarnings("unchecked") Collection<UniqueTournament> popularUniqueTournaments = (Collection<UniqueTournament>) intent.getSerializableExtra("popular_leagues");
        i = 0;
        for (UniqueTournament tournament : popularUniqueTournaments) {
            leaguesToFollow.add(tournament.getId());
            i++;
            if (i == 5) break;
        }
        currentState.setAutoFollowTournaments(leaguesToFollow);

        //check how many local teams are national
        @SuppressWarnings("unchecked") Collection<Team> localTeams = (Collection<Team>) intent.getSerializableExtra("local_teams");
        // Counting stops at 3, so the stored value is between 0 and 3. For example, five national
        // local teams give 3.
        int nationalTeamCount = 0;
        for (Team localTeam : localTeams) {
            if (localTeam.isNational()) {
                nationalTeamCount++;
            }
            if (nationalTeamCount == 3) break;
        }
        currentState.setNationalTeamCount(nationalTeamCount);

        //Populate national teams
        Collection<SetupTeamItem> localTeamList = new ArrayList<>();
        // Every local team becomes an item, whether or not it is national.
        for (Team team : localTeams) {
            localTeamList.add(new SetupTeamItem(team));
        }
        SetupTeamItemHolder national = new SetupTeamItemHolder();
        national.setCategory(SetupFragment.TeamCategory.NATIONAL);
        national.setItems(localTeamList);

        // Preselect teams
        if (!currentState.isPreselected()) {
            int j = 0;
            for (SetupTeamItem teamItem : national.getItems()) {
                boolean isFollowed = false;
                // Mirrors the international pass, using the national category's preselect count.
                if (j < SetupFragment.TeamCategory.NATIONAL.getNumOfPreselectedTeams()) {
                    isFollowed = true;
                }
                teamItem.setFollowed(isFollowed);

                // Notifications
                if (isFollowed) {
                    NotificationItem notificationItem = new NotificationItem(teamItem.getTeam());
                    notificationItem.setNotifications(SettingsHelper.getDefaultNotifications(getForzaApplication().getSettings()));
                    notificationItem.setStatus(NotificationStatus.DEFAULT);
                    teamItem.setNotificationItem(notificationItem);
                }
                j++;
            }
        }

        result.add(national);

        // Update state
        currentState.setTeamItemHolders(result);
        // Any later call on this same State skips both preselection passes.
        currentState.setPreselected(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setup ends once the team-picking activity returns, whatever the result code.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation from saved state, setup is restarted only by onResume, and only if
        // currentState is null, as in a new process where the static field starts out null.
        if (savedInstanceState == null) {
            startSetup();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // currentState is non-null here, because onResume always runs before onPause and calls
        // startSetup when the state is null.
        currentState.pauseAndSaveTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentState == null) {
            startSetup();
        }
    }
}
