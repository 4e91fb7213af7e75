/*
 * Handles a pick in the language dialog. It stores the chosen language, shows it on the held
 * TextView, closes the activity's dialog, then reloads transfer news.
 */
package se.velrivik.livescore.activities.follow;

import android.content.DialogInterface;
import android.widget.TextView;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.model.TeamNewsLanguage;

class TeamDetailsMainActivity$8 implements DialogInterface.OnClickListener {

    final TeamDetailsMainActivity activity;

    final TextView view;

    TeamDetailsMainActivity$8(TeamDetailsMainActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the picked item, used straight as an index into
        // TeamNewsLanguage.values(). The dialog items must list the languages in enum declaration
        // order. For example, which 0 selects the first declared constant.
        TeamNewsLanguage language = TeamNewsLanguage.values()[which];
        // The choice is saved first, so it is stored before the label changes and the reload
        // starts.
        SettingsHelper.setTeamNewsLanguage((this.activity).getForzaApplication(), language);
        this.view.setText(language.getStringResource());
        (this.activity).dialog.dismiss();
        (this.activity).reloadTransferNews();
    }
}
