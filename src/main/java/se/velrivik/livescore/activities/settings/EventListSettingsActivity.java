/*
 * Settings screen with six switches that turn kinds of match event on or off: missed goals,
 * injuries, substitutions, penalties, yellow cards and red cards. onCreate reads each stored flag,
 * shows it on its switch and then attaches a listener. Each listener calls a matching apply
 * method, which saves the new flag, mirrors it on the switch and records the change under a fixed
 * label. The recorded value string comes from Value.TRUE or Value.FALSE. The action bar's up
 * button closes the screen.
 */
package se.velrivik.livescore.activities.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.SettingsSwitchButton;

public class EventListSettingsActivity extends LsFragmentActivity {
    /**
     * Saves first, then updates the switch, then reports; the label passed to recordChangeSetting
     * is what tells this setting's change apart from the other five.
     */
    private void applyShowMissedGoals(SettingsSwitchButton button, CompoundButton buttonView, boolean isChecked) {
        SettingsHelper.setShowMissedGoalEvents(getForzaApplication().getSettings(), isChecked);
        button.setCheckedState(isChecked);
        // The boolean is turned into a Value, so the recorded string comes from Value.getValue
        // rather than from the boolean's own text.
        Value value = isChecked ? Value.TRUE : Value.FALSE;
        getAmazonService().recordChangeSetting("Show Missed Goals", value.getValue());
    }

    private void applyShowInjuries(SettingsSwitchButton button, CompoundButton buttonView, boolean isChecked) {
        // Reaches the settings by casting getApplication to ForzaApplication, whereas the
        // missed-goals method uses getForzaApplication; the remaining four apply methods use the
        // cast as well.
        SettingsHelper.setShowInjuryEvents(((ForzaApplication) getApplication()).getSettings(), isChecked);
        button.setCheckedState(isChecked);
        Value value = isChecked ? Value.TRUE : Value.FALSE;
        getAmazonService().recordChangeSetting("Show Injuries", value.getValue());
    }

    private void applyShowSubstitutions(SettingsSwitchButton button, CompoundButton buttonView, boolean isChecked) {
        SettingsHelper.setShowSubstitutionsEvents(((ForzaApplication) getApplication()).getSettings(), isChecked);
        button.setCheckedState(isChecked);
        Value value = isChecked ? Value.TRUE : Value.FALSE;
        getAmazonService().recordChangeSetting("Show Substitutions", value.getValue());
    }

    private void applyShowPenalties(SettingsSwitchButton button, CompoundButton buttonView, boolean isChecked) {
        SettingsHelper.setShowPenaltyEvents(((ForzaApplication) getApplication()).getSettings(), isChecked);
        button.setCheckedState(isChecked);
        Value value = isChecked ? Value.TRUE : Value.FALSE;
        getAmazonService().recordChangeSetting("Show Penalties", value.getValue());
    }

    private void applyShowYellowCards(SettingsSwitchButton button, CompoundButton buttonView, boolean isChecked) {
        SettingsHelper.setShowYellowCardEvents(((ForzaApplication) getApplication()).getSettings(), isChecked);
        button.setCheckedState(isChecked);
        Value value = isChecked ? Value.TRUE : Value.FALSE;
        getAmazonService().recordChangeSetting("Show Yellow Cards", value.getValue());
    }

    private void applyShowRedCards(SettingsSwitchButton button, CompoundButton buttonView, boolean isChecked) {
        SettingsHelper.setShowRedCardEvents(((ForzaApplication) getApplication()).getSettings(), isChecked);
        button.setCheckedState(isChecked);
        Value value = isChecked ? Value.TRUE : Value.FALSE;
        getAmazonService().recordChangeSetting("Show Red Cards", value.getValue());
    }

    public EventListSettingsActivity() {
        super(2131559583);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(2131952424));
        {
            boolean isToggleOn = SettingsHelper.isShowMissedGoalEvents(getForzaApplication().getSettings());
            SettingsSwitchButton toggle = (SettingsSwitchButton) findViewById(2131362772);
            // The stored state is applied before the listener is attached, so opening the screen
            // neither saves the flags again nor records a change.
            toggle.setCheckedState(isToggleOn);
            toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                    EventListSettingsActivity.this.applyShowMissedGoals(toggle, buttonView, isChecked));
        }

        {
            boolean isToggleOn = SettingsHelper.isShowInjuryEvents(getForzaApplication().getSettings());
            SettingsSwitchButton toggle = (SettingsSwitchButton) findViewById(2131362579);
            toggle.setCheckedState(isToggleOn);
            toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                    EventListSettingsActivity.this.applyShowInjuries(toggle, buttonView, isChecked));
        }

        {
            boolean isToggleOn = SettingsHelper.isShowSubstitutionsEvents(((ForzaApplication) getApplication()).getSettings());
            SettingsSwitchButton toggle = (SettingsSwitchButton) findViewById(2131363147);
            toggle.setCheckedState(isToggleOn);
            toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                    EventListSettingsActivity.this.applyShowSubstitutions(toggle, buttonView, isChecked));
        }

        {
            boolean isToggleOn = SettingsHelper.isShowPenaltyEvents(((ForzaApplication) getApplication()).getSettings());
            SettingsSwitchButton toggle = (SettingsSwitchButton) findViewById(2131362890);
            toggle.setCheckedState(isToggleOn);
            toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                    EventListSettingsActivity.this.applyShowPenalties(toggle, buttonView, isChecked));
        }

        {
            boolean isToggleOn = SettingsHelper.isShowYellowCardEvents(((ForzaApplication) getApplication()).getSettings());
            SettingsSwitchButton toggle = (SettingsSwitchButton) findViewById(2131363322);
            toggle.setCheckedState(isToggleOn);
            toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                    EventListSettingsActivity.this.applyShowYellowCards(toggle, buttonView, isChecked));
        }

        {
            boolean isToggleOn = SettingsHelper.isShowRedCardEvents(((ForzaApplication) getApplication()).getSettings());
            // Same read, show, then listen order as the blocks above, so the red-card flag is also
            // not re-saved on open.
            SettingsSwitchButton toggle = (SettingsSwitchButton) findViewById(2131362967);
            toggle.setCheckedState(isToggleOn);
            toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                    EventListSettingsActivity.this.applyShowRedCards(toggle, buttonView, isChecked));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow, enabled at the start of onCreate, just finishes this activity.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected boolean shouldTrackPageView() {
        return true;
    }
}
