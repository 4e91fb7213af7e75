/*
 * Lists the available themes, lets the user download, update or select one, and offers a switch to
 * follow the system dark mode. onCreate resolves ThemeHelper and SchedulersFactory from the DI
 * container and may forward straight to ThemeDetailsActivity for a premium theme named in the
 * intent, then starts loading. Loading runs fetchThemes on the io scheduler, stores the result in
 * themeHolders on the main thread and redraws through refreshThemeList. Download and update stream
 * integer progress from the io scheduler into managed dialog 0 and reload the list when done.
 * Every subscription that returns a Disposable is kept in one CompositeDisposable that onDestroy
 * disposes.
 */
package se.velrivik.livescore.activities.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import logging.Logger;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.adapters.ThemeAdapter;
import se.velrivik.livescore.core.theme.DarkModeController;
import se.velrivik.livescore.misc.ThemeDownloadingUtil;
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder;
import se.velrivik.livescore.schedulers.SchedulersFactory;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ForzaThemeDescription;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.MessageBox;
import se.velrivik.livescore.view.SettingsSwitchButton;

public class ThemeSettingsActivity extends LsFragmentActivity {

	protected ThemeAdapter themeAdapter;

	protected MessageBox messageBox;

	protected ProgressBar progressBar;


	private ProgressDialog progressDialog3;

	private RecyclerView themeList;

	private DKodein kodein;

	private ThemeHelper themeHelper;

	private SchedulersFactory schedulers;

    /**
     * Last loaded holders. The field is null until the first load finishes, and populateThemeList
     * treats null as nothing to show yet.
     */
    private Collection<ThemeDescriptionAndStatusHolder> themeHolders;

	/**
	 * Holds the load, cache, download and update subscriptions so onDestroy can cancel them
	 * together.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Builds the launch intent with the name under THEME_NAME, which onCreate uses to open that
	 * theme's details when it is premium.
	 */
	public static Intent createIntent(Context context, String premiumTheme) {
		return new Intent(context, ThemeSettingsActivity.class).putExtra("THEME_NAME", premiumTheme);
	}

	/**
	 * Runs the lookup on the io scheduler but waits for it with blockingFirst, so the holder is
	 * returned synchronously. A premium theme opens ThemeDetailsActivity with the holder under
	 * THEME_DESCRIPTION and closes this screen, while a free theme leaves it open. An unknown name
	 * throws in loadThemeFromBundle and is only logged.
	 */
	private void openPremiumThemeDetails(Intent intent) {
		Bundle IntentBundle = intent.getExtras();
		if (IntentBundle != null && IntentBundle.containsKey("THEME_NAME")) {
			try {
				ThemeDescriptionAndStatusHolder themeDescriptionHolder = Observable.fromCallable(() -> loadThemeFromBundle(IntentBundle))
						.subscribeOn(schedulers.io())
						.blockingFirst();

				ForzaThemeDescription themeDescription = themeDescriptionHolder.getThemeDescription();
				if (themeDescription.isPremium()) {
					Intent i = new Intent(ThemeSettingsActivity.this, ThemeDetailsActivity.class);
					i.putExtra("THEME_DESCRIPTION", themeDescriptionHolder);
					startActivity(i);
					finish();
				}
			} catch (Exception e) {
				Logger.d(e);
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_theme_settings_layout);

		kodein = KodeinKt.getDirectKodein(this);
		// Both dependencies must be resolved before openPremiumThemeDetails and the loaders, which
		// use them.
		this.themeHelper = kodein.Instance(TypesKt.TT(ThemeHelper.class), null);
		this.schedulers = kodein.Instance(TypesKt.TT(SchedulersFactory.class), null);

		// This call may call finish, but onCreate still goes on to set up the views.
		openPremiumThemeDetails(getIntent());

		setTitle(R.string.theme_settings);

		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setupDarkModeSwitch();

		themeAdapter = new ThemeAdapter(this, 2131558443);
		messageBox = (MessageBox) findViewById(R.id.message);
		progressBar = (ProgressBar) findViewById(com.taltator.addapptr.R.id.progressBar);
		themeList = (RecyclerView) findViewById(android.R.id.list);

		themeList.setAdapter(themeAdapter);
		themeList.setTag("theme-settings-view");

		// Starts the first load, going through the cache step.
		clearCacheAndReload();
	}

	private void restartActivity() {
	    // Recreates the activity without animation by finishing and relaunching the same intent.
	    // Below Build.VERSION_CODES.S it does nothing.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
	        finish();
	        overridePendingTransition(0, 0);
	        startActivity(getIntent());
	        overridePendingTransition(0, 0);
        }
	}
	private void setupDarkModeSwitch() {
		SettingsSwitchButton switchButton = findViewById(R.id.dark_mode_switch);

		// The switch reflects whether the app follows the system setting, and toggling it goes
		// through onDarkModeToggled.
		if (DarkModeController.isDarkModeAvailable()) {
			switchButton.setVisibility(View.VISIBLE);
			switchButton.setSwitchChecked(DarkModeController.isFollowingSystem());
			switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
				onDarkModeToggled(buttonView, isChecked);
			});
		} else {
			switchButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private ThemeDescriptionAndStatusHolder loadThemeFromBundle(Bundle IntentBundle) throws Exception {
		String themeName = IntentBundle.getString("THEME_NAME");
		// Looks up the theme by the name passed in THEME_NAME. A null result becomes an exception,
		// so the caller's catch handles unknown names.
		ThemeDescriptionAndStatusHolder themeDescription = themeHelper.getThemeDescriptionWithStatus(themeName);
		if (themeDescription == null) {
			throw new RuntimeException(("Theme description is null. Abort!"));
		}
		return themeDescription;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After disposal, pending subscription callbacks no longer run against this activity's
		// views and dialog.
		this.disposables.dispose();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 exists: a non-cancelable horizontal progress dialog shared by download and
		// update. It is created on the first showDialog(0) and assigned to progressDialog3.
		switch (id) {
			case 0:
				progressDialog3 = new ProgressDialog(this);
				progressDialog3.setMessage(getString(R.string.downloading_file));
				progressDialog3.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog3.setCancelable(false);
				progressDialog3.create();
				return progressDialog3;
			default:
				return null;
		}
	}


	/**
	 * Closes the dialog, tells the user, then reloads so the statuses reflect whatever was saved.
	 */
	private void onDownloadError(Throwable throwable) throws Exception {
		dismissDialog(0);
		showSnackbarLong(R.string.error_loading_theme);
		loadThemes();
	}

	private void onDownloadComplete() throws Exception {
		dismissDialog(0);
		loadThemes();
	}

	private static void emitDownloadProgress(ObservableEmitter<Integer> emitter, String progress) {
		// Progress comes as a decimal string, so "75" is emitted as 75, which
		// updateDownloadProgress sets on the dialog on the main thread.
		emitter.onNext(Integer.parseInt(progress));
	}

	private void downloadThemeWithProgress(ThemeDescriptionAndStatusHolder themeHolder, ObservableEmitter<Integer> emitter) throws Exception {
		// Runs on the io scheduler. A null result from the download becomes an error, and any
		// other result completes the stream.
		String result = ThemeDownloadingUtil.downloadThemeAndSave(themeHelper, themeHolder.getThemeDescription().getIdentifier(), themeHolder.getThemeDescription().getBundleUrl(), (t) -> emitDownloadProgress(emitter, t), false);
		if (result == null) {
			emitter.onError(new Exception());
		} else {
			emitter.onComplete();
		}
	}

	private void updateDownloadProgress(Integer progress) throws Exception {
		progressDialog3.setProgress(progress);
	}

	private Collection fetchThemes() throws Exception {
		Collection<ThemeDescriptionAndStatusHolder> themeDescriptionHolders = themeHelper.getThemeDescriptionHolders();
		return themeDescriptionHolders;

	}

	private void onThemesLoaded(Collection value) throws Exception {
		// Stores the list before redrawing because populateThemeList reads it back through
		// getThemeHolders.
		themeHolders = value;
		refreshThemeList();
	}

	private void onDarkModeToggled(CompoundButton buttonView, boolean isChecked) {
		// Saves the follow-system choice, applies the resulting theme and redraws the list, then
		// restarts on newer Android versions.
		themeHelper.turnOnFollowSystem(isChecked);
		updateTheme();
		refreshThemeList();
		restartActivity();
	}

	private void loadThemes() {
		// The fetch runs on io and the result is delivered on the main thread, where views may be
		// touched.
		Disposable loadDisposable = Single.fromCallable(() -> fetchThemes())
				.subscribeOn(schedulers.io())
				.observeOn(schedulers.mainThread())
				.subscribe(value -> onThemesLoaded(value));
		disposables.add(loadDisposable);
	}

	/**
	 * Sorts premium themes before free ones, then by status in enum declaration order, then by
	 * name. For example, a premium theme sorts before any free one, and two free themes "B" and
	 * "A" with the same status sort as "A", "B".
	 */
	private static int compareThemes(ThemeDescriptionAndStatusHolder theme1, ThemeDescriptionAndStatusHolder theme2) {
		boolean theme1Premium = theme1.getThemeDescription().isPremium();
		boolean theme2Premium = theme2.getThemeDescription().isPremium();
		if (theme1Premium && !theme2Premium) return -1;
		if (!theme1Premium && theme2Premium) return 1;
		int result = theme1.getThemeStatus().compareTo(theme2.getThemeStatus());
		if (result == 0) return theme1.getThemeDescription().getName().compareTo(theme2.getThemeDescription().getName());
		return result;
	}

	private static void emitUpdateProgress(ObservableEmitter<Integer> emitter, String progress) {
		emitter.onNext(Integer.parseInt(progress));
	}

	private void updateThemeWithProgress(ThemeDescriptionAndStatusHolder themeHolder, ObservableEmitter<Integer> emitter) throws Exception {
		// The stream completes whenever updateTheme returns; only an exception thrown from it
		// reaches the error handler.
		ThemeDownloadingUtil.updateTheme(themeHelper, themeHolder.getThemeDescription(), (t) -> emitUpdateProgress(emitter, t), false);
		emitter.onComplete();
	}

	private void onUpdateProgress(Integer value) throws Exception {
		progressDialog3.setProgress(value);
	}

	private void onUpdateComplete() throws Exception {
		dismissDialog(0);
		loadThemes();
	}

	private void onUpdateError(Throwable e) throws Exception {
		// Reloads the list and logs the error. It does not dismiss the dialog, so a caller that
		// showed the dialog dismisses it first, as updateTheme3 does.
		loadThemes();
		Logger.d(e);
	}

	private Object clearThemeCache() throws Exception {
		// ThemeHelper keeps no cache today: the list is read from its storage each time.
		return Unit.INSTANCE;
	}

	private void populateThemeList() {
		// Works on a sorted copy, so the stored collection keeps its order.
		Collection<ThemeDescriptionAndStatusHolder> themeStatusHolders = getThemeHolders();
		String errorMessage = getString(R.string.error_theme_list_message);
		// There are three cases. A non-empty list shows the sorted themes, an empty list shows the
		// error message, and null (not loaded yet) changes nothing.
		if (themeStatusHolders != null && themeStatusHolders.size() > 0) {
			List<ThemeDescriptionAndStatusHolder> tmpHolders = new ArrayList<ThemeDescriptionAndStatusHolder>(themeStatusHolders);
			boolean hasPremiumThemes = false;
			Collections.sort(tmpHolders, (first, second) -> compareThemes(first, second));
			for (ThemeDescriptionAndStatusHolder holder : tmpHolders) {
				if (holder.getThemeDescription().isPremium()) {
					hasPremiumThemes = true;
				}
			}
			themeAdapter.setHasPremiumThemes(hasPremiumThemes);
			messageBox.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			themeList.setVisibility(View.VISIBLE);
			themeAdapter.setData(tmpHolders);
		} else if (themeStatusHolders != null) {
			messageBox.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			messageBox.setTitle(errorMessage);
		}
	}

	private void refreshThemeList() {
		// While the app follows the system setting, the list and the progress bar are hidden and
		// no themes are shown.
		if(DarkModeController.isFollowingSystem()) {
			themeList.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		} else {
			populateThemeList();
		}
	}

	private void clearCacheAndReload() {
		// The cache step runs on io, and its callbacks are not moved to the main thread.
		// loadThemes schedules its own delivery, so it can be called from there.
		Disposable cacheDisposable = Completable.fromCallable(() -> clearThemeCache())
				.subscribeOn(schedulers.io())
				.subscribe(() -> loadThemes(), e -> onUpdateError(e));
		disposables.add(cacheDisposable);
	}
	public void selectTheme(ForzaTheme theme, String successNotice) {
		// Selecting the theme that is already current does nothing. Moving from the night theme to
		// another calls turnOnDarkMode(false) and restarts, while moving between two non-night
		// themes only changes the current theme.
		String currentThemeIdentifier = themeHelper.getCurrentThemeIdentifier(false);
		String themeIdentifier = theme.getIdentifier();
		boolean isDarkModeEnabled = currentThemeIdentifier.equals(ThemeHelper.nightThemeIdentifier);
		boolean shouldEnableDarkMode = themeIdentifier.equals(ThemeHelper.nightThemeIdentifier);

		if (!currentThemeIdentifier.equals(themeIdentifier)) {
			// Switching to or from the night theme also toggles dark mode
			if(isDarkModeEnabled || shouldEnableDarkMode) {
				themeHelper.turnOnDarkMode(shouldEnableDarkMode);
				themeHelper.setCurrentTheme(theme);
				updateTheme();
				restartActivity();
			} else {
				themeHelper.setCurrentTheme(theme);
				updateTheme();
			}

			// The notice is optional, and null skips the snackbar.
			if (successNotice != null) {
				showSnackbarShort(getString(R.string.add_new_theme, successNotice));
			}
			loadThemes();
		}
	}

	public void downloadTheme(ThemeDescriptionAndStatusHolder themeHolder) {
		// Records the tap together with the theme identifier before the download starts.
		getAmazonService().recordButtonTap(Value.THEME_DOWNLOAD.getValue(), themeHolder.getThemeDescription().getIdentifier());
		// showDialog(0) must come first because it builds progressDialog3 through onCreateDialog
		// on first use. The reset to 0 clears the value left by an earlier run.
		showDialog(0);
		progressDialog3.setProgress(0);
		// Progress, error and completion are all observed on the main thread, where the dialog is
		// updated and dismissed.
		Disposable downloadDisposable = Observable.<Integer>create(p -> downloadThemeWithProgress(themeHolder, p))
				.subscribeOn(schedulers.io())
				.observeOn(schedulers.mainThread())
				.subscribe(t -> updateDownloadProgress(t), e -> onDownloadError(e), () -> onDownloadComplete());
		disposables.add(downloadDisposable);
	}

	public Collection<ThemeDescriptionAndStatusHolder> getThemeHolders() {
		return themeHolders;
	}

	private static void ignoreError(Throwable e) throws Exception {}

	/**
	 * Follows the same flow as downloadTheme but goes through updateThemeWithProgress. Completion
	 * dismisses the dialog and reloads the list.
	 */
	public void updateTheme3(ThemeDescriptionAndStatusHolder theme) {
		showDialog(0);
		progressDialog3.setProgress(0);
		// Update errors close the dialog and are passed to onUpdateError, which reloads the list.
		Disposable updateDisposable = Observable.<Integer>create(p -> updateThemeWithProgress(theme, p))
				.subscribeOn(schedulers.io())
				.observeOn(schedulers.mainThread())
				.subscribe(t -> onUpdateProgress(t), e -> { dismissDialog(0); onUpdateError(e); }, () -> onUpdateComplete());
		disposables.add(updateDisposable);
	}

}
