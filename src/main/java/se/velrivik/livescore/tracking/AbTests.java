package se.velrivik.livescore.tracking;

import android.content.Context;

import se.velrivik.livescore.ForzaApplication;

/**
 * The A/B test groups a user is in. The user's group of a test is stored in the app's settings;
 * no experiment assigns groups here (the A/B test service is a stand-in that runs none), so a user
 * with no stored group is in the test's control group.
 */
public final class AbTests {

    static final String POPULAR_TEAM_NEWS_GROUP = "abtests.popularTeamNewsUserGroup";

    private AbTests() {
    }

    public static PopularTeamNewsUserGroup getPopularTeamNewsUserGroup(Context context) {
        String stored = ((ForzaApplication) context.getApplicationContext()).getSettings().getString(POPULAR_TEAM_NEWS_GROUP, null);
        if (stored != null) {
            for (PopularTeamNewsUserGroup group : PopularTeamNewsUserGroup.values()) {
                if (group.name().equals(stored)) {
                    return group;
                }
            }
        }
        return PopularTeamNewsUserGroup.PopularTeamNewsUserGroupControl;
    }

    /** The setup guide's three variants, by the group value GuideChooserActivity stores for each (500: preselection). */
    public enum SetupGuide3VariantsUserGroup {
        SetupGuide3VariantsUserGroupNewSignupFlowPreselected(500);

        private final int group;

        SetupGuide3VariantsUserGroup(int group) {
            this.group = group;
        }

        public int getGroup() {
            return group;
        }
    }

    /** The groups of the popular team news test: the team page shows team news to the enabled group. */
    public enum PopularTeamNewsUserGroup {
        PopularTeamNewsUserGroupControl,
        PopularTeamNewsUserGroupTeamNewsEnabled
    }
}
