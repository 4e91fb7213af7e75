/*
 * A click listener that holds an activity, a news language and a TextView. On each click it passes
 * the language and view to the activity's showLanguagePicker.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;
import android.widget.TextView;

import se.velrivik.livescore.model.TeamNewsLanguage;

class TeamDetailsMainActivity$6 implements View.OnClickListener {

    final TeamDetailsMainActivity activity;

    /**
     * Fixed when the listener is built, so the picker always opens with this value, not a later
     * one.
     */
    final TeamNewsLanguage language;

    final TextView view;

    TeamDetailsMainActivity$6(TeamDetailsMainActivity activity, TeamNewsLanguage language, TextView view) {
        this.activity = activity;
        this.language = language;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        (this.activity).showLanguagePicker(this.language, this.view);
    }
}
