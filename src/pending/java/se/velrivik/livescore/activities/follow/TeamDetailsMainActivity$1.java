/*
 * Background task that runs loadTeamData for dataToLoad off the main thread, then, back on the UI
 * thread, rebuilds the page content and the follow toggle.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

class TeamDetailsMainActivity$1
  extends AsyncTask<Void, Void, Void> {

  final TeamDetailsMainActivity self;

  TeamDetailsMainActivity$1(TeamDetailsMainActivity self) {
    this.self = self;
  }

  protected Void refreshData(Void... params) {
    self.loadTeamData(self.dataToLoad);
    return null;
  }

  /**
   * Runs on the UI thread after the load. setupContent and loadFollowState run before setFollowed,
   * so the toggle is set from the follow state that was just read.
   */
  protected void updateViews(Void param) {
    super.onPostExecute(param);
    self.setupContent();
    self.loadFollowState();
    // Any status other than NOT_FOLLOWED counts as followed.
    self.setFollowed(self.followingStatus != FollowDetails$FollowingStatus.NOT_FOLLOWED);
    self.refreshContent();
  }

  @Override
  protected Void doInBackground(Void... params) {
    return refreshData(params);
  }

  @Override
  protected void onPostExecute(Void param) {
    updateViews(param);
  }
}
