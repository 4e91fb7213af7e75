package se.velrivik.livescore.activities.follow;

import android.view.View;
import android.widget.AdapterView;

/** The squad card's sort spinner: the chosen order sorts the team page's squad. */
class SquadSortSelectedListener implements AdapterView.OnItemSelectedListener {

    private final TeamDetailsMainActivity activity;

    SquadSortSelectedListener(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.sortSquad(TeamDetailsMainActivity$SORT_SQUAD_BY.values()[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
