/*
 * Shows one theme's name, description and screenshots, plus a single action card that downloads,
 * updates or applies the theme depending on its stored status. The theme holder comes from saved
 * state or a serializable intent extra and lives in themeHolder, which every action reads and
 * which reloadThemeStatus replaces after each action. Screenshots become pager pages of
 * ScreenshotFragment, each given its URL through arguments. Download and update run as AsyncTasks
 * behind managed dialog 0, whose ProgressDialog is built in onCreateDialog, and both end by
 * reloading the status so the card shows the next step.
 */
package se.velrivik.livescore.activities.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.appsflyer.R;
import com.squareup.picasso.Callback;

import se.velrivik.livescore.activities.LsViewPagerActivity;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.ThemeDownloadingUtil;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.view.BackgroundImageView;
import se.velrivik.livescore.view.ViewPagerCirclePageIndicator;

public class ThemeDetailsActivity extends LsViewPagerActivity {

	/**
	 * Holder for the shown theme: set in onCreate, replaced by reloadThemeStatus, and saved in
	 * onSaveInstanceState under THEME_DESCRIPTION.
	 */
	private ThemeDescriptionAndStatusHolder themeHolder;

	/**
	 * Built by onCreateDialog for id 0 and reused by both the download and the update progress.
	 */
	private ProgressDialog progressDialog2;

	private CardView themeCard;

	public ThemeDetailsActivity() {
		super("theme_details", R.layout.activity_theme_details_layout);
	}

	/**
	 * Hides the card when the theme is already current. Otherwise the status picks the label and
	 * click action: NOT_DOWNLOADED downloads, DOWNLOADED applies and NEED_UPDATE updates. A status
	 * that matches no case leaves both the text and the listener null.
	 */
	private void updateActionButton() {
		if (!themeHolder.isCurrentTheme()) {
			themeCard.setVisibility(View.VISIBLE);
			String text = null;
			View.OnClickListener onClickListener = null;
			switch (themeHolder.getThemeStatus()) {
				case NOT_DOWNLOADED: {
					text = getString(R.string.download_theme);
					onClickListener = view -> onDownloadThemeClick(view);
					break;
				}
				case DOWNLOADED: {
					text = getString(R.string.set_as_current_theme);
					onClickListener = view -> onApplyThemeClick(view);
					break;
				}
				case NEED_UPDATE: {
					text = getString(R.string.update_theme);
					onClickListener = view -> onUpdateThemeClick(view);
					break;
				}
			}
			((TextView) themeCard.findViewById(R.id.card_text)).setText(text);
			themeCard.setOnClickListener(onClickListener);
		} else {
			themeCard.setVisibility(View.GONE);
		}

	}

	private void onApplyThemeClick(View view) {
		setAsCurrentTheme();
	}

	private void onUpdateThemeClick(View view) {
		updateTheme2();
	}

	private void onDownloadThemeClick(View view) {
		downloadTheme();
	}

	private void reloadThemeStatus() {
		// Re-reads the holder by identifier off the UI thread, so changes written by a download,
		// update or apply show up. The card is then refreshed in onPostExecute, on the UI thread.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				themeHolder = getForzaApplication().getThemeHelper().getThemeDescriptionWithStatus(themeHolder.getThemeDescription().getIdentifier());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				updateActionButton();
			}


		}.execute();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state is checked before the intent, so a recreated activity keeps the holder it
		// last saved rather than the launch extra.
		if (savedInstanceState != null) {
			themeHolder = (ThemeDescriptionAndStatusHolder) savedInstanceState.getSerializable("THEME_DESCRIPTION");
		} else if (getIntent() != null) {
			themeHolder = (ThemeDescriptionAndStatusHolder) getIntent().getSerializableExtra("THEME_DESCRIPTION");
		}

		// Without a holder nothing on this screen can be shown, so the activity closes before
		// touching any views.
		if (themeHolder == null) {
			finish();
			return;
		}

		pollEnabled = false;

		setTitle(themeHolder.getThemeDescription().getName());
		((TextView) findViewById(R.id.title)).setText(themeHolder.getThemeDescription().getName());
		((TextView) findViewById(R.id.description)).setText(themeHolder.getThemeDescription().getDescription());
		// themeCard must be assigned before updateActionButton, which dereferences it.
		themeCard = ((CardView) findViewById(R.id.card));


		updateActionButton();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	private void updateTheme2() {
		new AsyncTask<Void, Integer, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				if (!isFinishing()) {
					// On first use for id 0, showDialog makes onCreateDialog build
					// progressDialog2. The progress is reset to 0 because the managed dialog is
					// reused between runs.
					showDialog(0);
				}
				progressDialog2.setProgress(0);
			}

			@Override
			protected String doInBackground(Void... params) {
				// Progress arrives as a string through the callback and is converted to an int, so
				// "40" sets the bar to 40.
				return ThemeDownloadingUtil.updateTheme(getForzaApplication().getThemeHelper(), themeHolder.getThemeDescription(), themeProgress -> {
					updateProgress(themeProgress);
				}, false);
			}

			private void updateProgress(String progress) {
				this.onProgressUpdate(Integer.parseInt(progress));
			}

			@Override
			protected void onProgressUpdate(Integer... progress) {
				progressDialog2.setProgress(progress[0]);
			}

			@Override
			protected void onPostExecute(String result) {
				// Dismisses the dialog whatever string was returned, then reloads the status so
				// the card switches to its next action.
				dismissDialog(0);
				reloadThemeStatus();

			}


		}.execute();

	}


	protected void downloadTheme() {
		new AsyncTask<Void, Integer, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				if (!isFinishing()) {
					showDialog(0);
				}
				progressDialog2.setProgress(0);
			}

			@Override
			protected String doInBackground(Void... params) {
				// Downloads the bundle from the theme's bundle URL under its identifier. The
				// returned string is not used by onPostExecute.
				return ThemeDownloadingUtil.downloadThemeAndSave(getForzaApplication().getThemeHelper(), themeHolder.getThemeDescription().getIdentifier(),
						themeHolder.getThemeDescription().getBundleUrl(), null, true);
			}

			@Override
			protected void onProgressUpdate(Integer... progress) {
				progressDialog2.setProgress(progress[0]);
			}

			@Override
			protected void onPostExecute(String result) {
				dismissDialog(0);
				reloadThemeStatus();

			}
		}.execute();

	}

	protected void setAsCurrentTheme() {
		new AsyncTask<Void, Void, ForzaTheme>() {
			@Override
			protected ForzaTheme doInBackground(Void... params) {
				// Loads the full theme by identifier off the UI thread. A null result means
				// nothing is applied and no notice is shown.
				return getForzaApplication().getThemeHelper().getThemeByIdentifier2(themeHolder.getThemeDescription().getIdentifier());
			}

			@Override
			protected void onPostExecute(ForzaTheme currentTheme) {
				if (currentTheme != null) {
					// The helper's current theme is set first, so the status reload that follows
					// sees this theme as current and hides the card. The background and accent
					// colors are then updated from the same theme.
					getForzaApplication().getThemeHelper().setCurrentTheme(currentTheme);
					reloadThemeStatus();
					showSnackbarShort(themeHolder.getThemeDescription().getName() + " set as new theme!");
					BackgroundImageView background = (BackgroundImageView) findViewById(R.id.background);
					updateBackgroundImage(background, currentTheme, true);

					// The application's current theme is the theme helper's, set above.
					onThemeLoaded(currentTheme);

				}
			}
		}.execute();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 is handled: the progress dialog used by download and update. It is not
		// cancelable, so the user waits for the task.
		switch (id) {
			case 0:
				progressDialog2 = new ProgressDialog(this);
				progressDialog2.setMessage("Downloading file..");
				progressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog2.setCancelable(false);
				progressDialog2.show();
				return progressDialog2;
			default:
				return null;
		}
	}

	@Override
	protected void onPageSelected(int position) {
		super.onPageSelected(position);
	}

	@Override
	protected int getInitialTab() {
		// Starts the pager on the first screenshot.
		return 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebinds the dot indicator to the pager on every resume.
		ViewPagerCirclePageIndicator titlePageIndicator = (ViewPagerCirclePageIndicator) findViewById(R.id.titles);
		titlePageIndicator.setViewPager(viewPager);
	}

	/**
	 * One pager page showing a single screenshot. The URL is passed in arguments under SCREENSHOT
	 * and kept across recreation in saved state.
	 */
	public static class ScreenshotFragment extends Fragment {
		private String screenshotUrl;

		private ImageView screenshotView;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Saved state is checked before arguments; with neither, the URL stays null.
			if (savedInstanceState != null) {
				screenshotUrl = savedInstanceState.getString("SCREENSHOT");
			} else if (getArguments() != null) {
				screenshotUrl = getArguments().getString("SCREENSHOT");

			}
		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putString("SCREENSHOT", screenshotUrl);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			screenshotView = new ImageView(getActivity());
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			screenshotView.setLayoutParams(params);
			return screenshotView;
		}

		@Override
		public void onResume() {
			super.onResume();
			if (getActivity() != null) {
				// Tries a high-resolution variant of the URL first. Loading waits until onResume
				// and is skipped when the fragment has no activity.
				String screenshotUrlScaled = Util.getHighResImageUrl(getActivity(), screenshotUrl);
				PicassoHelper.loadWithCallback(getActivity(), screenshotUrlScaled, screenshotView, new Callback() {
					@Override
					public void onSuccess() {

					}

					@Override
					public void onError(Exception e) {
						// Fall back to the original screenshot url
						PicassoHelper.load(getActivity(), screenshotUrl, screenshotView);
					}
				});
			}
		}


	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key onCreate reads, so the holder, possibly reloaded, survives recreation.
		outState.putSerializable("THEME_DESCRIPTION", themeHolder);
	}

	@Override
	protected void onThemeLoaded(ForzaTheme theme) {
		super.onThemeLoaded(theme);
		// Recolors the action card with the theme's accent colors, so after a theme is applied the
		// card matches it.
		themeCard.setCardBackgroundColor(theme.getAccentColor());
		((TextView) themeCard.findViewById(R.id.card_text)).setTextColor(theme.getAccentTextColor());


	}

	@Override
	protected void setupPager(ViewPager pager, TabsAdapter adapter) {
		// Adds one dot tab per screenshot URL, in list order. The URL goes under the SCREENSHOT
		// key that ScreenshotFragment reads, and an empty list gives no pages.
		for (String url : themeHolder.getThemeDescription().getScreenshotUrls()) {
			Bundle args = new Bundle();
			args.putString("SCREENSHOT", url);
			adapter.addDotTab(ScreenshotFragment.class, args);
		}

	}

}
