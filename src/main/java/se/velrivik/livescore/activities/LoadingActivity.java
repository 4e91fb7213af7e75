/*
 * Shows the startup loading screen while loader 0, an InitialDataLoader, fetches the initial data.
 * Each result delivered to handleLoaderResult updates the status text and advances the progress
 * bar. Once all eight loaded flags are true, it records the elapsed time, marks the initial fetch
 * done and opens either MainActivity or the intent from getNextIntent. A failed result shows an
 * error text, and a PermanentFailureException also swaps the bar for a retry button that restarts
 * the loader.
 */
package se.velrivik.livescore.activities;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.animations.ProgressBarAnimation;
import se.velrivik.livescore.loaders.InitialDataLoader;
import se.velrivik.livescore.loaders.InitialDataLoader.PermanentFailureException;
import se.velrivik.livescore.loaders.AsyncResult;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.tracking.AbTests;
import se.velrivik.livescore.tracking.AmazonHelper;

public class LoadingActivity extends LsFragmentActivity implements LoaderManager.LoaderCallbacks {

	ImageView logoImage;
	TextView statusText;
	ProgressBar loadingBar;
	View retryButton;

	volatile boolean loadFinished = false;
	volatile boolean hasWindowFocus = false;
	boolean initialized = false;

	public LoadingActivity() {
		super(R.layout.loading);
	}

	boolean useSetupGuide;

	private Intent setupGuideIntent;

	private long startTime;

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		handleLoaderResult(loader, (AsyncResult<Map<String, Boolean>>) data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
		logoImage = (ImageView) findViewById(R.id.logo_image);
		loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
		statusText = (TextView) findViewById(R.id.status_text);
		retryButton = findViewById(R.id.retryButton);
		// True only when the forceSetupGuide extra is absent or false and the setup guide is
		// already completed. It must be set before initLoader, because onCreateLoader passes it to
		// the loader.
		useSetupGuide = (!getIntent()
				.getBooleanExtra("forceSetupGuide", false) && SettingsHelper
				.isSetupGuideCompleted(getForzaApplication().getSettings()));

		retryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View mPreview) {
				retryLoading();
			}
		});

		// startTime is taken right after this, so the load time reported in handleLoaderResult is
		// measured from here.
		getSupportLoaderManager().initLoader(0, null, this);
		startTime = System.nanoTime();

	}

	@Override
	protected void onResume() {
		super.onResume();
		Window window = getWindow();
		// From API 21 the status bar colour is set directly. On API 19 and 20 the bar is made
		// translucent, and a placeholder view sized to the status bar height is painted in the
		// same colour behind it.
		if (Build.VERSION.SDK_INT >= 21) {
			ForzaLogger.log("sbcolor", "yup");
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(0xff181818);
		}
		// find the status bar background
		else if (Build.VERSION.SDK_INT >= 19) {
			View rSbv = this.findViewById(R.id.status_bar_background);
			if (rSbv != null) {
				window.setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				int height = getStatusBarHeight();
				LayoutParams lp = rSbv.getLayoutParams();
				lp.height = height;
				rSbv.setVisibility(View.VISIBLE);
				rSbv.setBackgroundColor(0xff181818);
			}
		}
	}

	@Override
	protected boolean usesCurrentTheme() {
		return false;
	}

	/**
	 * restartLoader discards the current loader and builds a new one through onCreateLoader, which
	 * reuses the cached next-screen intent.
	 */
	final void retryLoading() {
		retryButton.setVisibility(View.GONE);
		loadingBar.setVisibility(View.VISIBLE);
		getSupportLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

	/**
	 * Posting to the view's queue applies the text on the UI thread after the current message.
	 */
	private void setStatusText(final String newStatus) {
		statusText.post(new Runnable() {

			@Override
			public void run() {
				statusText.setText(newStatus);
			}
		});

	}

	/**
	 * Reports the first unfinished stage in a fixed order: teams, then colours, then
	 * leagues/players/lineups, then countries/tying. For example, with teams and colours done but
	 * players not, the leagues message is returned.
	 */
	private String getLoadingMessage(boolean countriesLoaded,
			boolean teamsLoaded, boolean leaguesLoaded, boolean playersLoaded,
			boolean tyingLoaded, boolean colorsLoaded, boolean venuesLoaded, boolean lineupsLoaded) {
		String message;
		if (!teamsLoaded)
			message = getString(R.string.loadingTeamsxxx);
		else if (!colorsLoaded)
			message = getString(R.string.loadingTeamColorsxxx);
		else if (!leaguesLoaded || !playersLoaded || !lineupsLoaded)
			message = getString(R.string.loadingLeaguesxxx);
		else if (!countriesLoaded || !tyingLoaded)
			message = getString(R.string.loadingCountriesxxx);
		else
			message = getString(R.string.tyingShoelacesxxx);

		return message;
	}

	private String getErrorMessage(Throwable exception) {
		return getString(R.string.canxtEstablishAConnectionToOur);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		hasWindowFocus = hasFocus;
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) {
			if (loadFinished) {
				finish();
			}
		}
	}

	protected void openMainActivity() {
		Intent intent = new Intent();
		intent.setClass(LoadingActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	private void openNextScreen() {
		startActivity(getNextIntent());
		finish();
	}

	private int progressSteps = 0;

	/**
	 * The intent is built once and cached, so onCreateLoader and openNextScreen use the same one.
	 * The forceNewSetupGuide extra pins a specific A/B group; otherwise Util picks the intent.
	 */
	private Intent getNextIntent() {
		if (setupGuideIntent == null) {
			if (getIntent().getBooleanExtra("forceNewSetupGuide", false)) {
				setupGuideIntent = Util.getSetupGuideIntentForGroup(this,
						AbTests.SetupGuide3VariantsUserGroup.SetupGuide3VariantsUserGroupNewSignupFlowPreselected);
			} else {
				setupGuideIntent = Util.getSetupGuideIntent(this);
			}
		}
		return setupGuideIntent;
	}

	/**
	 * Every finish, including those from openMainActivity and openNextScreen, sends the Complete
	 * event for the fast-initial-loading A/B test, keyed by user id.
	 */
	@Override
	public void finish() {
		super.finish();
		getAmazonService().trackAbTestEvent(String.valueOf(Util.getUserId(this)), AmazonHelper.AbTest.FAST_INITIAL_LOADING.getName(), "Complete");
	}

	// BEGIN LOADER

	@Override
	public Loader<AsyncResult<Map<String, Boolean>>> onCreateLoader(int id, Bundle args) {
		return new InitialDataLoader(this, getNextIntent(), useSetupGuide);
	}

	/**
	 * Each map value is unboxed to boolean, so the result map must hold a non-null entry for all
	 * eight keys, or this throws NullPointerException.
	 */
	public void handleLoaderResult(Loader<AsyncResult<Map<String, Boolean>>> loader, AsyncResult<Map<String, Boolean>> result) {
		if (result.getException() == null) {

			boolean countriesLoaded = result.getData().get(
					InitialDataLoader.COUNTRIES_LOADED);
			boolean teamsLoaded = result.getData().get(InitialDataLoader.TEAMS_LOADED);
			boolean leaguesLoaded = result.getData().get(
					InitialDataLoader.LEAGUES_LOADED);
			boolean venuesLoaded = result.getData().get(InitialDataLoader.VENUES_LOADED);
			
			boolean playersLoaded = result.getData().get(
					InitialDataLoader.PLAYERS_LOADED);
			boolean colorsLoaded = result.getData().get(InitialDataLoader.COLORS_LOADED);
			boolean tyingLoaded = result.getData().get(InitialDataLoader.TYING_LOADED);
			boolean lineupsLoaded = result.getData().get(InitialDataLoader.LINEUPS_LOADED);

			setStatusText(getLoadingMessage(countriesLoaded, teamsLoaded,
					leaguesLoaded, playersLoaded, tyingLoaded, colorsLoaded, venuesLoaded, lineupsLoaded));

			progressSteps++;
			
			// Uses integer division over nine steps: the third result gives 300 / 9 = 33, and the
			// ninth gives 100.
			animateProgress(progressSteps * 100 / 9);

			if (countriesLoaded && teamsLoaded && leaguesLoaded && venuesLoaded
					&& playersLoaded && colorsLoaded && tyingLoaded && lineupsLoaded) {
				// Despite the name, the value is milliseconds since onCreate, narrowed to int.
				Integer elapsedTimeInSeconds = (int) TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
				getAmazonService().trackInitialLoadingTime(elapsedTimeInSeconds);
				
				se.velrivik.livescore.settings.SettingsHelper.setInitialFetchDone(getForzaApplication().getSettings());
				// With useSetupGuide true, MainActivity opens; otherwise the cached intent from
				// getNextIntent is started.
				if (useSetupGuide) {
					openMainActivity();
				} else {
					openNextScreen();
				}
			}

		} else {
			// Only a permanent failure offers the retry button; other failures keep the progress
			// bar and just show the connection error text.
			if (result.getException() instanceof PermanentFailureException) {
				retryButton.setVisibility(View.VISIBLE);
				loadingBar.setVisibility(View.GONE);

			}
			setStatusText(getErrorMessage(result.getException()));
			result.getException().printStackTrace();
		}
	}
	
	/**
	 * Each animation starts from loadingBar.getProgress() and ends at the target, with 1000 passed
	 * to ProgressBarAnimation as the duration.
	 */
	private void animateProgress(int progress) {
		ForzaLogger.log("progreesz", "TARGET: " + progress);
		ProgressBarAnimation anim = new ProgressBarAnimation(loadingBar, loadingBar.getProgress(), progress, 1000);
		loadingBar.startAnimation(anim);
	}
	

	/**
	 * Clears the bar to zero when the loader's data is released.
	 */
	@Override
	public void onLoaderReset(Loader loader) {
		ForzaLogger.log("loader", "reset");
		loadingBar.setProgress(0);
		
	}

	// END LOADER

}
