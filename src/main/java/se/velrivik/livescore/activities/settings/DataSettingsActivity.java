/*
 * Settings screen for the update interval and the show-photos choice. A seek bar maps its progress
 * to an interval level in steps of five, with progress and level running in opposite directions,
 * and currentLevel holds the value shown in the label. onResume loads the stored level and
 * positions the bar, the listener keeps currentLevel and the label in step while the bar moves,
 * and onPause writes currentLevel back. The photos toggle stores its setting as soon as it
 * changes.
 */
package se.velrivik.livescore.activities.settings;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taltator.addapptr.R;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.image_loader.ImageLoaderUtil;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.view.SettingsSwitchButton;

public class DataSettingsActivity extends LsFragmentActivity {
	
	TextView levelText;
	SeekBar seekBar;
    /**
     * Read from an integer resource in onCreate; both conversions scale by it, so they only give
     * sensible results after onCreate.
     */
    private int maxLevel;
    private int currentLevel;
	
	public DataSettingsActivity() {
		super(2131559579);
	}
	
	private void applyPhotoSetting(SettingsSwitchButton photosToggle, CompoundButton buttonView, boolean isEnabled){
        // Writes the setting first, then mirrors it on the toggle so the control matches what was
        // stored.
        SettingsHelper.setShowPhotosInTheApp(getForzaApplication(), isEnabled);
        photosToggle.setCheckedState(isEnabled);
    }
	
	/** Convert seekbar progress to "update interval" level */
	private int progressToLevel(int progress) {
		// Higher progress means a shorter interval: if maxLevel were 10, progress 0 gives 55,
		// progress 5 gives 30 and progress 10 gives 5.
		return (maxLevel - progress) * 5 + 5;
	}
	
	private void updateLevelText() {
		levelText.setText(String.format(getResources().getString(2131951809), currentLevel));
	}
	
	/** Convert "update interval" level to seekbar progress */
	private int levelToProgress(int level) {
		int w = maxLevel;
		// Inverse of progressToLevel, where +0.5 rounds to the nearest step; with maxLevel 10,
		// level 30 gives (1 - 25/50) * 10 + 0.5 = 5.5, cast down to 5, and level 5 gives 10.5,
		// cast down to 10.
		return (int) ((1 - (level - 5) / (double) (5 * w)) * w + 0.5);
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(2131951771);
		
		maxLevel = getResources().getInteger(2131427383);
		levelText = (TextView) findViewById(2131362367);
		
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Fires for user drags and for programmatic setProgress calls alike, so
				// currentLevel ends up matching the bar's stepped position.
				currentLevel = progressToLevel(progress);
				updateLevelText();
			}
		});
		
		boolean showPhotos = ImageLoaderUtil.isShowingPhotos(getForzaApplication().getSettings());

        SettingsSwitchButton photosToggle = (SettingsSwitchButton) findViewById(2131363079);
        // The stored state is applied before the listener is attached, so loading it does not
        // write the setting back.
        photosToggle.setCheckedState(showPhotos);
        photosToggle.setSubText(2131952603);

        photosToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                applyPhotoSetting(photosToggle, buttonView, isChecked));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
			case android.R.id.home:
				finish();
				return true;
				
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Saving on pause stores whatever level was last shown, whether or not the user moved the
		// bar.
		SettingsHelper.setUpdateInterval((ForzaApplication) getApplication(), currentLevel);
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentLevel = SettingsHelper.getUpdateInterval(((ForzaApplication) getApplication()).getSettings());
		seekBar.setProgress(levelToProgress(currentLevel));
		// setProgress only invokes the listener when the progress actually changes, so the label
		// is refreshed here for the case where it stayed the same.
		updateLevelText();
	}

	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}

	@Override
	protected void onThemeLoaded(ForzaTheme theme) {
		super.onThemeLoaded(theme);

		seekBar.setThumbTintList(ColorStateList.valueOf(theme.getAccentColor()));
		seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(theme.getAccentDarkColor()));
		seekBar.setProgressTintList(ColorStateList.valueOf(theme.getAccentDarkColor()));
	}
}
