/*
 * Background task that fetches a tournament by the id passed to execute. It then writes the injury
 * text for a player who misses count matches in that tournament into the injury_text view inside
 * injuryText.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.UniqueTournament;

class TeamDetailsMainActivity$2
extends AsyncTask<Long, Void, UniqueTournament> {

  final TeamDetailsMainActivity self;
  final Integer count;
  final View injuryText;

  TeamDetailsMainActivity$2(TeamDetailsMainActivity self, Integer count, View injuryText) {
    this.self = self;
    this.count = count;
    this.injuryText = injuryText;
  }

  protected UniqueTournament loadTournament(Long... params) {
    // Only the first id is used, so calling execute with no ids fails here with an index error.
    return self.app.getTournamentService().getTournament(params[0]);
  }

  protected void showInjuryText(UniqueTournament param) {
    super.onPostExecute(param);
    // A count of 1 picks the missesNextMatchInX string with the tournament name. Any other count,
    // such as 3, fills missesXMoreMatchesInX with the count and the name.
    if (count.intValue() == 1) {
      ((TextView) injuryText.findViewById(R.id.injury_text)).setText(self.getString(R.string.missesNextMatchInX, param.getName()));
    } else {
      ((TextView) injuryText.findViewById(R.id.injury_text)).setText(self.getString(R.string.missesXMoreMatchesInX, count, param.getName()));
    }
  }

  @Override
  protected UniqueTournament doInBackground(Long... params) {
    return loadTournament(params);
  }

  @Override
  protected void onPostExecute(UniqueTournament param) {
    showInjuryText(param);
  }
}
