/*
 * Builds the list pane of the two-pane settings screen and keeps its rows in step with
 * SettingsHelper preferences read through the application. onCreateView wires up the mute panel,
 * the followed-teams switch, the update-interval seek bar, and two rows that ask the attached
 * SettingsActivityLandscape to swap its content pane. The mute panel holds either three mute
 * choices or a single unmute button, chosen by setupMuteOptions from the current mute state, and
 * toggleMuteOptions opens or closes it with an animated height change. The interval is loaded in
 * onResume and written only in onPause, while the switches write their preferences as soon as they
 * change.
 */
package se.velrivik.livescore.activities.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.SettingsHelper.MuteDuration;
import se.velrivik.livescore.activities.settings.SettingsActivityLandscape.ListItemType;
import se.velrivik.livescore.animations.DropDownAnim;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.LsSwitchButton;

public class SettingsFragment extends Fragment {

    /**
     * Visible only while notifications are muted; otherwise the three mute choices below are
     * visible instead.
     */
    Button unmuteButton;
    TextView mute2HoursView;
    TextView mute4HoursView;
    TextView muteUntil8View;
    /**
     * Set in onAttach. The cast means any host other than SettingsActivityLandscape throws
     * ClassCastException on attach.
     */
    SettingsActivityLandscape activity;
    LinearLayout muteOptionsLayout;
    private TextView intervalLabel;
    private SeekBar seekBar;

    /**
     * Update interval in seconds. It is set from the stored preference in onResume, replaced on
     * each seek bar change and saved in onPause; values coming from the bar are multiples of 5
     * from 5 to 175.
     */
    int intervalSeconds;

    /**
     * Mirrors the followed-teams switch, so a tap on the row can flip it without reading the
     * switch.
     */
    boolean followedTeamsEnabled;
    LsSwitchButton showFollowedTeamsSwitch;

    /**
     * Stored sound preference as last read. The switch can show off while this is true, because a
     * mute overrides it on screen.
     */
    boolean soundEnabled;
    LsSwitchButton enableSoundSwitch;

    /**
     * Stored vibration preference as last read; like sound, its switch shows off during a mute.
     */
    boolean vibrationsEnabled;
    LsSwitchButton enableVibrationsSwitch;
    private View rootView;

    @Override
    public void onAttach(Activity activity)
    {
            super.onAttach(activity);

            this.activity = (SettingsActivityLandscape) activity;
            // Every preference read goes through getLiveScoreApplication, so this must be set
            // before onCreateView runs.
            application = (ForzaApplication)activity.getApplication();
    }
    private ForzaApplication application;


    /**
     * Cleared when toggleMuteOptions starts and set again 300 ms later.
     */
    boolean muteOptionsExpanded = true;


    /**
     * Height in pixels of one list row, read in onCreateView. The mute panel's animated height is
     * one or three of these.
     */
    private int itemHeight;

    /**
     * The seek bar runs from 0 to 35, and each step is 5 seconds of update interval (see
     * progressToSeconds).
     */
    private static int seekBarMax=35;

    /**
     * Returns the application captured in onAttach; this is null before the fragment is attached.
     */
    public ForzaApplication getLiveScoreApplication()
    {
            return application ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
            rootView=inflater.inflate(R.layout.settings_settings, container, false);

            itemHeight=(int) getResources().getDimension(R.dimen.list_item_height);

         //mute
            muteOptionsLayout = (LinearLayout) rootView.findViewById(R.id.mute_notifications_mute_options);
            unmuteButton = (Button) muteOptionsLayout.findViewById(R.id.mute_notifications_unmute_button);
            mute2HoursView = (TextView) muteOptionsLayout.findViewById(R.id.mute2Hours);
            mute4HoursView = (TextView) muteOptionsLayout.findViewById(R.id.mute4Hours);
            muteUntil8View = (TextView) muteOptionsLayout.findViewById(R.id.muteUntil8);

            // Runs before the expiry check further down, so it uses the mute state as reported at
            // this moment; updateMuteStatus runs again after clearExpiredMute.
            setupMuteOptions();

            // A tap on the mute header opens or closes the panel of mute choices.
            rootView.findViewById(R.id.mute_notifications_container).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v)
                                {
                                        toggleMuteOptions();
                                }
                });

            //	notifications

            followedTeamsEnabled = SettingsHelper.isFollowedTeamsUnderCompetitions(getLiveScoreApplication().getPreferences());

            showFollowedTeamsSwitch = (LsSwitchButton) rootView.findViewById(R.id.showFollowedTeams);
            showFollowedTeamsSwitch.setCheckedState(followedTeamsEnabled, false);
            showFollowedTeamsSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener()
                {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                                {
                                        followedTeamsEnabled = isChecked;
                                        // Writes only when the stored value differs, so setting
                                        // the switch to the value already saved leaves preferences
                                        // untouched.
                                        if (SettingsHelper.isFollowedTeamsUnderCompetitions(getLiveScoreApplication().getPreferences()) != isChecked)
                                                SettingsHelper.setFollowedTeamsUnderCompetitions(getLiveScoreApplication(), isChecked);

                                }
                });

            // Tapping the whole row flips the local flag (kept in step with the switch) and sets the switch to it with animation;
            // nothing is written here.
            rootView.findViewById(R.id.followedTeamsSetting).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                                {
                                        followedTeamsEnabled = !followedTeamsEnabled;
                                        showFollowedTeamsSwitch.setCheckedState(followedTeamsEnabled, true);
                                }
                });

            //	update interval

            intervalLabel = (TextView) rootView.findViewById(R.id.everyXdSeconds);
            seekBar = (SeekBar) rootView.findViewById(R.id.seekbar);
            seekBar.setMax(seekBarMax);
            seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar)
                                {

                                }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar)
                                {

                                }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                                {
                                        // Position 0 would mean 180 s, so it is raised to 1, which
                                        // caps the interval at 175 s. Nothing is saved here;
                                        // onPause does that.
                                        if (progress < 1)
                                                progress = 1;
                                        intervalSeconds = progressToSeconds(progress);
                                        updateIntervalLabel();

                                }
                });

            // Settings are validated by clearing a timed mute that has run out
            SettingsHelper.clearExpiredMute(getLiveScoreApplication().getPreferences());
            // Refreshes the status text and the sound and vibration rows from the mute state left
            // after the expiry check.
            updateMuteStatus(getLiveScoreApplication().getPreferences());

            soundSettingsView = rootView.findViewById(R.id.notificationsSoundSettings);
            priorityView = rootView.findViewById(R.id.leagueXCupsPriority);

            // Each of these rows clears the other's highlight, has the activity replace its
            // content pane, then highlights itself. show*Fragment sets the activity's selectedItem
            // but leaves pane visibility unchanged.
            priorityView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                                {

                                        highlightView(soundSettingsView, false);
                                        activity.showPriorityFragment();
                                        highlightView(priorityView, true);
                                }
                });

            soundSettingsView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                                {

                                        highlightView(priorityView, false);
                                        activity.showSoundsFragment();
                                        highlightView(soundSettingsView, true);
                                }
                });

            return rootView;
    }
    View soundSettingsView;
    View priorityView;

    /**
     * Posts the background change through the priority row's message queue, so it runs after the
     * current work on the UI thread rather than at once. The selected row gets menuitem_selected;
     * any other gets bg_list_item.
     */
    protected void highlightView(final View selectedSetting, final boolean selected)
    {
            rootView.findViewById(R.id.leagueXCupsPriority).post(new Runnable() {

                        @Override
                        public void run()
                                {
                                        selectedSetting.setBackgroundResource(selected ? R.drawable.menuitem_selected : R.drawable.bg_list_item);
                                }
                });

    }

    @Override
    public void onResume()
    {
            super.onResume();
            // NOTIFICATION_SOUNDS highlights the sound row, and any other non-null item highlights
            // the priority row. Null, meaning the list is shown alone, highlights nothing.
            ListItemType type = activity.getSelectedItem();
            if (type == ListItemType.NOTIFICATION_SOUNDS) {
                highlightView(soundSettingsView, true);
            } else if (type != null) {
                highlightView(priorityView, true);
            }

            // When setProgress moves the bar, it notifies the listener, which replaces
            // intervalSeconds with the value for that position. For example, a stored 32 becomes
            // position 30 and then 30 s.
            intervalSeconds = SettingsHelper.getUpdateInterval(getLiveScoreApplication().getPreferences());
            seekBar.setProgress(secondsToProgress(intervalSeconds));
            updateIntervalLabel();

    }

    @Override
    public void onPause()
    {
            super.onPause();
            // The interval reaches preferences only here, so a drag is kept only once the fragment
            // pauses.
            SettingsHelper.setUpdateInterval(getLiveScoreApplication(), intervalSeconds);
    }

    final void updateIntervalLabel()
    {
            // Fills the everyXdSeconds format with the current value; progress 30 shows 30
            // seconds.
            intervalLabel.setText(String.format(getResources().getString(R.string.everyXdSeconds), intervalSeconds));
    }

    /**
     * Returns seconds (5 - [limit]) for progress in seek bar
     */
    private int progressToSeconds(int progress)
    {
            // Higher progress means a shorter interval: 35 gives 5 s, 30 gives 30 s, and 1 gives
            // 175 s.
            return (seekBarMax - progress) * 5 + 5;
    }

    /**
     * Returns progress in seek bar
     */
    private int secondsToProgress(int seconds)
    {
            // Inverse of progressToSeconds rounded to the nearest step, which works out to 36 -
            // seconds/5. So 30 s gives 30.5, truncated to 30, and 32 s gives 30.1, truncated to
            // 30.
            return (int) ((1 - (double) (seconds - 5) / (seekBarMax * 5)) * seekBarMax + 0.5);
    }

    private void updateMuteStatus(SharedPreferences sp)
    {
            // A stored timestamp of 0 means no mute. Any other value is shown as the end time in
            // HH:mm, using the device's default time zone.
            long timestampNotificationsMuted = sp.getLong("settings.timeStampNotificationsMuted", 0L);
            if (timestampNotificationsMuted != 0L)
                {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        ((TextView) rootView.findViewById(R.id.mute_notifications_status)).setText(
                        		String.format(getString(R.string.offUntilXx), sdf.format(new Date(timestampNotificationsMuted))));
                        ((TextView) rootView.findViewById(R.id.mute_notifications_status)).setTextColor(getResources().getColor(R.color.LsColorRed));
                }
            else
                {
                        ((TextView) rootView.findViewById(R.id.mute_notifications_status)).setText(getString(R.string.On));
                        ((TextView) rootView.findViewById(R.id.mute_notifications_status)).setTextColor(getResources().getColor(R.color.LsColorGreen));
                }
            // The mute state also decides whether the sound and vibration rows can be used, so
            // both are rebuilt on every status refresh.
            updateSoundSetting();
            updateVibrationSetting();
    }

    private void updateSoundSetting()
    {
            soundEnabled = SettingsHelper.isSoundEnabled(getLiveScoreApplication().getPreferences());
            boolean muted = SettingsHelper.isNotificationsMuted(getLiveScoreApplication().getPreferences());
            enableSoundSwitch = (LsSwitchButton) rootView.findViewById(R.id.enableSound);
            // The listener is detached first, so setting the shown state from preferences has no
            // listener to write back through; it is attached again at the end.
            enableSoundSwitch.setOnCheckedChangeListener(null);
            // While muted, the switch shows off and is disabled, but the stored sound preference
            // is left as it is.
            enableSoundSwitch.setCheckedState(soundEnabled && !muted, false);
            rootView.findViewById(R.id.enableSoundText).setEnabled(!muted);
            enableSoundSwitch.setEnabled(!muted);
            // setOnClickListener replaces the earlier handler, so repeat calls do not stack
            // handlers. The tap re-reads the mute state and toggles only when not muted.
            rootView.findViewById(R.id.sound).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                                {
                                        if (!SettingsHelper.isNotificationsMuted(getLiveScoreApplication().getPreferences()))
                                                enableSoundSwitch.toggle();
                                }
                });
            enableSoundSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                                {
                                                // Each change of the switch is written to
                                                // preferences at once.
                                                SettingsHelper.setSoundEnabled(getLiveScoreApplication(), isChecked);

                                }
                });

    }

    private void updateVibrationSetting()
    {
            // Same steps as updateSoundSetting, applied to the vibration preference, its switch
            // and its row.
            vibrationsEnabled = SettingsHelper.isVibrationEnabled(getLiveScoreApplication().getPreferences());
            boolean muted = SettingsHelper.isNotificationsMuted(getLiveScoreApplication().getPreferences());
            enableVibrationsSwitch = (LsSwitchButton) rootView.findViewById(R.id.enableVibrations);
            enableVibrationsSwitch.setOnCheckedChangeListener(null);
            enableVibrationsSwitch.setCheckedState(vibrationsEnabled && !muted, false);
            rootView.findViewById(R.id.enableVibrationsText).setEnabled(!muted);
            enableVibrationsSwitch.setEnabled(!muted);
            rootView.findViewById(R.id.vibrations).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                                {
                                        if (!SettingsHelper.isNotificationsMuted(getLiveScoreApplication().getPreferences()))
                                                enableVibrationsSwitch.toggle();
                                }
                });
            enableVibrationsSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                                {
                                                SettingsHelper.setVibrationEnabled(getLiveScoreApplication(), isChecked);

                                }
                });

    }

    /**
     * Opens or closes the mute panel depending on whether it is visible right now. The height h is
     * taken from the mute state at the time of the call.
     */
    final void toggleMuteOptions()
    {
            final LinearLayout muteOptionsLayout = (LinearLayout) rootView.findViewById(R.id.mute_notifications_mute_options);

            int h=itemHeight;

            // When not muted, three mute options are shown instead of the single unmute button
            if (!SettingsHelper.isNotificationsMuted(getLiveScoreApplication().getPreferences())) h=h*3;

            muteOptionsExpanded=false;
            // Closing: DropDownAnim is built from h down to 0 with 300, and the panel is set GONE
            // only after the matching 300 ms delay, so the animation can be seen to the end.
            if (muteOptionsLayout.getVisibility() == View.VISIBLE)
                {
                        DropDownAnim animation = new DropDownAnim(muteOptionsLayout,h , 0, 300, 0, true);

                        muteOptionsLayout.startAnimation(animation);
                        rootView.findViewById(R.id.extraDivider1).setVisibility(View.VISIBLE);
                        muteOptionsLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run()
                                            {
                                                    muteOptionsLayout.setVisibility(View.GONE);
                                                    muteOptionsExpanded=true;
                                            }
                            }, 300);
                }
            else
                {
                        // Opening: the panel is set GONE, the animation is started, and the panel
                        // is made VISIBLE 200 ms later, part-way through the 300 given to
                        // DropDownAnim. extraDivider1 is hidden only when muted, where the unmute
                        // button stands alone.
                        DropDownAnim animation = new DropDownAnim(muteOptionsLayout, 0, h, 300, 0, true);
                        if (SettingsHelper.isNotificationsMuted(getLiveScoreApplication().getPreferences())) rootView.findViewById(R.id.extraDivider1).setVisibility(View.GONE);
                        muteOptionsLayout.setVisibility(View.GONE);
                        muteOptionsLayout.startAnimation(animation);
                        muteOptionsLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run()
                                            {
                                                    muteOptionsExpanded=true;
                                            }
                            }, 300);
                        muteOptionsLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run()
                                            {
                                                    muteOptionsLayout.setVisibility(View.VISIBLE);
                                            }
                            }, 200);
                }
    }

    /**
     * Picks which rows the mute panel holds from the current mute state, rebinds their handlers,
     * then refreshes the status. It runs when the view is created and after each mute or unmute.
     */
    final void setupMuteOptions()
    {

            int h=itemHeight;

            if (SettingsHelper.isNotificationsMuted(getLiveScoreApplication().getPreferences()))
                {
                        unmuteButton.setVisibility(View.VISIBLE);

                        muteOptionsLayout.findViewById(R.id.extraDivider2).setVisibility(View.GONE);
                        muteOptionsLayout.findViewById(R.id.extraDivider3).setVisibility(View.GONE);
                        mute2HoursView.setVisibility(View.GONE);
                        mute4HoursView.setVisibility(View.GONE);
                        muteUntil8View.setVisibility(View.GONE);

                        // WRAP_CONTENT lets the panel size itself to the rows just made visible.
                        muteOptionsLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

                        unmuteButton.setOnClickListener(new View.OnClickListener()
                            {

                                        @Override
                                        public void onClick(View v)
                                                {
                                                        // A null duration clears the mute. toggleMuteOptions
                                                        // runs here and again 500 ms later from
                                                        // onMuteDurationSelected.
                                                        onMuteDurationSelected(null, null);
                                                        toggleMuteOptions();
                                                }
                            });

                }
            else
                {
                        // Passed along with each mute choice to onMuteDurationSelected.
                        final DropDownAnim interpolation = new DropDownAnim(muteOptionsLayout, h * 3, 0, 300, 0, true);

                        unmuteButton.setVisibility(View.GONE);

                        rootView.findViewById(R.id.extraDivider1).setVisibility(View.VISIBLE);
                        muteOptionsLayout.findViewById(R.id.extraDivider2).setVisibility(View.VISIBLE);
                        muteOptionsLayout.findViewById(R.id.extraDivider3).setVisibility(View.VISIBLE);

                        mute2HoursView.setVisibility(View.VISIBLE);
                        // The two hour counts are filled into the muteForXxHours text.
                        mute2HoursView.setText(String.format(getString(R.string.muteForXxHours), 2));
                        mute4HoursView.setVisibility(View.VISIBLE);
                        mute4HoursView.setText(String.format(getString(R.string.muteForXxHours), 4));
                        muteUntil8View.setVisibility(View.VISIBLE);
                        // TODO format for currently selected locale
                        muteUntil8View.setText(String.format(getString(R.string.muteUntilXx), "08:00"));

                        muteOptionsLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

                        // Each choice mutes for its MuteDuration through onMuteDurationSelected,
                        // which rebuilds this panel and toggles it 500 ms later.
                        mute2HoursView.setOnClickListener(new View.OnClickListener()
                            {

                                        @Override
                                        public void onClick(View v)
                                                {
                                                        onMuteDurationSelected(MuteDuration.TWOHOURS, interpolation);
                                                }
                            });
                        mute4HoursView.setOnClickListener(new View.OnClickListener()
                            {

                                        @Override
                                        public void onClick(View v)
                                                {
                                                        onMuteDurationSelected(MuteDuration.FOURHOURS, interpolation);
                                                }
                            });
                        muteUntil8View.setOnClickListener(new View.OnClickListener()
                            {

                                        @Override
                                        public void onClick(View v)
                                                {
                                                        onMuteDurationSelected(MuteDuration.UNTILEIGHT, interpolation);
                                                }
                            });

                }

            updateMuteStatus(getLiveScoreApplication().getPreferences());
    }

    /**
     * A non-null duration is stored and the status refreshed at once; the rows toggle 500 ms
     * later. A null duration (the unmute button) clears the mute the same way.
     */
    protected void onMuteDurationSelected(MuteDuration muteDuration, final DropDownAnim interpolation)
    {
            if (muteDuration != null)
                {
                        // Stores the mute through SettingsHelper, with the activity as context and
                        // Value.SETTINGS, then rebuilds the panel for the new state.
                        SettingsHelper.muteNotifications(activity, getLiveScoreApplication().getPreferences(), muteDuration, Value.SETTINGS);
                        setupMuteOptions();
                }
            else
                {
                        SettingsHelper.unmuteNotifications(activity, getLiveScoreApplication().getPreferences(), Value.SETTINGS);
                        setupMuteOptions();
                }

            // Runs 500 ms after the rebuild. toggleMuteOptions then reads the panel's visibility
            // and the mute state as they are at that moment.
            muteOptionsLayout.postDelayed(new Runnable()
                {
                        @Override
                        public void run()
                                {
                                        toggleMuteOptions();

                                }
                }, 500);

    }
    private long animationDuration = 150;

    /**
     * Clears both row highlights; the activity calls this from hideListPanel when it shows the
     * list alone.
     */
    public void clearHighlights()
    {
            highlightView(soundSettingsView, false);
            highlightView(priorityView, false);

    }

}
