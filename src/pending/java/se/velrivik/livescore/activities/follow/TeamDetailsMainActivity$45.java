/*
 * Posted with one TeamDataType once that kind of data has loaded, and draws the matching section
 * of the team page. Squad data also draws the manager and hides the loading view that $34 shows.
 * For fixtures, notifications, transfer news and team news, it also checks the launch request held
 * in viewParam and active.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

class TeamDetailsMainActivity$45 implements Runnable {
    final TeamDetailsMainActivity activity;
    final TeamDetailsMainActivity.TeamDataType type;

    TeamDetailsMainActivity$45(TeamDetailsMainActivity activity, TeamDetailsMainActivity.TeamDataType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // Shows the loaded section; a section requested on launch is opened once
        switch (this.type) {
            // The loading view is hidden only here, so it stays up until squad data arrives,
            // whatever order the other sections finish in.
            case SQUAD:
                this.activity.showSquad();
                this.activity.showManager();
                this.activity.loadingView.setVisibility(View.GONE);
                break;
            case APPROVAL:
                this.activity.showApproval();
                break;
            case FIXTURES:
                this.activity.showFixtures();
                // Example: when launched with viewParam "fixtures", the first FIXTURES run opens
                // the sub-page and clears active, and a later FIXTURES run only redraws the
                // section.
                if ((this.activity.active) && ("fixtures".equals(this.activity.viewParam))) {
                    this.activity.openSubActivity(TeamDetailsMainActivity.SubActivity.FIXTURES);
                    this.activity.active = false;
                }
                break;
            case INFO:
                this.activity.showInfo();
                break;
            case NOTIFICATIONS:
                this.activity.showNotifications();
                if ((this.activity.active) && ("notifications".equals(this.activity.viewParam))) {
                    this.activity.openSubActivity(TeamDetailsMainActivity.SubActivity.NOTIFICATIONS);
                    this.activity.active = false;
                }
                break;
            case TRANSFER_NEWS:
                this.activity.showHottestRumour();
                // The launch value is hyphenated, "transfer-news", while the enum constant uses an
                // underscore.
                if ((this.activity.active) && ("transfer-news".equals(this.activity.viewParam))) {
                    this.activity.openSubActivity(TeamDetailsMainActivity.SubActivity.TRANSFER_NEWS);
                    this.activity.active = false;
                }
                break;
            case TEAM_NEWS:
                this.activity.showTeamNews();
                if ((this.activity.active) && ("team-news".equals(this.activity.viewParam))) {
                    this.activity.openSubActivity(TeamDetailsMainActivity.SubActivity.TEAM_NEWS);
                    this.activity.active = false;
                }
                break;
            case INJURIES_AND_SUSPENSIONS:
                this.activity.showInjuriesAndSuspensions();
                break;
            case AD:
                this.activity.showAd();
                break;
            // A type with no case here is ignored.
            default:
                break;
        }
    }
}
