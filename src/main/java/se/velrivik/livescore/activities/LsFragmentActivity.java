/*
 * Base activity that themes a screen, watches connectivity and manages its dialogs and a
 * full-screen overlay. Each resume reads the application's current theme and applies it to the
 * status bar, tab strip, toolbar and background image, then shows or hides an indefinite "no data
 * connection" snackbar. A connectivity receiver registered in onResume repeats that check, and
 * onPause unregisters it and dismisses any open dialog. Screens stay locked to portrait unless a
 * subclass enables rotation, and while an overlay is shown the back button removes it instead of
 * leaving.
 */
package se.velrivik.livescore.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger;

import org.kodein.di.TypesKt;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.common.PagerSlidingTabStrip;
import se.velrivik.livescore.core.BaseActivityKt;
import se.velrivik.livescore.core.theme.DarkModeController;
import se.velrivik.livescore.domain.AppTheme;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.mapper.AppThemeMapperKt;
import se.velrivik.livescore.theme.themeables.StatusBarThemeable;
import se.velrivik.livescore.theme.themeables.ToolbarThemeable;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.font.TypefaceSpan;
import se.velrivik.livescore.view.BackgroundImageView;
import se.velrivik.livescore.view.OverlayView;

/**
 * Base class for fragment activities.
 */
@Deprecated
public abstract class LsFragmentActivity extends TrackedFragmentActivity {



	/**
	 * Created in onResume and unregistered and cleared in onPause, so at most one is registered
	 * while the screen is resumed.
	 */
	private BroadcastReceiver connectivityReceiver;
	/**
	 * Set by showOverlayFragment and showOverlayView; onBackPressed clears it after removing the
	 * overlay frame.
	 */
	private boolean showingOverlay = false;

	/**
	 * Kept so dismissProgressDialog and onPause can close it; null when no dialog is open.
	 */
	private ProgressDialog progressDialog;
	/**
	 * The dialog last shown by showAlertDialog, dismissed and cleared in onPause.
	 */
	private AlertDialog alertDialog;

	/**
	 * The no-connection snackbar; checkNetworkStatus checks whether it is still shown so a second
	 * one is never stacked on top.
	 */
	private Snackbar snackbar;

	/**
	 * Boxed so null can mean "no layout"; onCreate only calls setContentView when the int
	 * constructor supplied one.
	 */
	private Integer layoutResId;
	/**
	 * May be null until the theme has loaded; checkNetworkStatus reads its primary and accent
	 * colours.
	 */
	protected ForzaTheme currentTheme;
	/**
	 * Set once the screen's first view has been recorded with the intent's referral (the match
	 * screen records it on its first tab selection); later views are recorded as the default.
	 */
	protected boolean initialViewTracked;
	/**
	 * True when updateTheme finds the theme identifier differs from the one used last time; it
	 * forces the background image to reload.
	 */
	protected boolean themeChanged;
	/** A screen that opts out of the base activity's defaults sets this to false. */
	protected boolean baseFeatureEnabled = true;

	/**
	 * Leaves layoutResId null, so the subclass must set its own content view.
	 */
	public LsFragmentActivity() {
	}

	public LsFragmentActivity(int layoutResId) {
		super();
		this.layoutResId = layoutResId;
	}

	/**
	 * When the isLanguageRTL resource is false for the current configuration, the whole window is
	 * laid out left-to-right whatever the system locale's direction.
	 */
	private void forceLTRIfLanguageNotSupported(){
		if (!getResources().getBoolean(R.bool.isLanguageRTL)) {
			this.getWindow().getDecorView()
					.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
	}

	/**
	 * After attaching, fetches the DarkModeController through Kodein and passes it a callback that
	 * recreates this activity when it decides the theme must change; the font scale is then
	 * capped.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		DarkModeController controller = KodeinKt.
				getDirectKodein(this).Instance(TypesKt.TT(DarkModeController.class), null);
		controller.updateThemeIfNecessary(new Function0<Unit>() {
			@Override
			public Unit invoke() {
				LsFragmentActivity.this.recreate();
				return Unit.INSTANCE;
			}
		});
		BaseActivityKt.forceMaxFontScale(this);
	}

	/**
	 * True only when more than two minutes (120000 ms) have passed since the message was last
	 * closed; e.g. closed 90 seconds ago gives 90000 ms, which is not greater, so false.
	 */
	protected boolean canShowMessage() {
		Date lastTimeNoConnectionMessageWasShown = SettingsHelper.getLastTimeClosedNoConnectionMessage(getForzaApplication().getSettings());
		long diffFromLastTime = new Date().getTime() - lastTimeNoConnectionMessageWasShown.getTime();
		return diffFromLastTime > TimeUnit.MINUTES.toMillis(2);
	}

	/**
	 * With no connection, shows the indefinite snackbar at most once and only outside the
	 * two-minute quiet period; with a connection, dismisses it.
	 */
	protected void checkNetworkStatus() {
		boolean connected = isNetworkConnected();
		if (!connected) {
			if (canShowMessage()) {
				if (snackbar == null || !snackbar.isShown()) {
					View parentView = null;
					// The parent is chosen in this order: a dedicated attach_toast_to view, the
					// content view, the pager, and finally the decor view.
					if (findViewById(R.id.attach_toast_to) != null) {
						parentView = findViewById(R.id.attach_toast_to);
					} else if (findViewById(android.R.id.content) != null) {
						parentView = findViewById(android.R.id.content);
					} else if (findViewById(R.id.pager) != null) {
						parentView = findViewById(R.id.pager);
					} else {
						parentView = getWindow().getDecorView();
					}
					snackbar = Snackbar.make(parentView,
							R.string.no_data_connection, Snackbar.LENGTH_INDEFINITE);
					View snackbarView = snackbar.getView();
					ViewGroup.LayoutParams lp = snackbarView.getLayoutParams();
					// Moves the snackbar up by the snackbar_margin dimension, using whichever
					// layout params type the parent gave it.
					if (lp instanceof CoordinatorLayout.LayoutParams) {
						((CoordinatorLayout.LayoutParams) lp).bottomMargin = getResources().getDimensionPixelSize(R.dimen.snackbar_margin);
					} else {
						((FrameLayout.LayoutParams) lp).bottomMargin = getResources().getDimensionPixelSize(R.dimen.snackbar_margin);
					}
					snackbarView.setLayoutParams(lp);
					snackbarView.setBackgroundColor(currentTheme.getPrimaryColor());
					snackbar.setAction(R.string.close, v -> {
						if (snackbar != null) {
							snackbar.dismiss();
						}
					});
					snackbar.setActionTextColor(currentTheme.getAccentColor());
					// Runs on any dismissal, including the automatic one when the connection
					// returns, so each dismissal restarts the two-minute quiet period read by
					// canShowMessage.
					snackbar.addCallback(new Snackbar.Callback() {

						@Override
						public void onDismissed(Snackbar snackbar, int event) {
							SettingsHelper.setLastTimeClosedNoConnectionMessage(getForzaApplication().getSettings(), new Date());
						}
					});
					snackbar.show();
				}
			}
		} else {
			// Connection is back, so any showing message is removed; its callback records the
			// close time.
			if (snackbar != null) {
				snackbar.dismiss();
			}
		}
	}

	/**
	 * Finishing after starting the target removes this screen from the back stack, and the
	 * overridden finish plays the slide-out animation.
	 */
	public void dismissProgressAndOpenActivity(Class<?> klass) {
		dismissProgressDialog();
		startActivity(new Intent(this, klass));
		finish();
	}

	/**
	 * Skipped while finishing; an IllegalStateException from dismiss is only printed, and the
	 * reference is cleared either way.
	 */
	protected void dismissProgressDialog() {
		if (progressDialog != null && !isFinishing()) {
			try {
				progressDialog.dismiss();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			progressDialog = null;
		}
	}

	/**
	 * Replaces the default exit animation with a slide out to the bottom and no entering
	 * animation.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.abc_slide_out_bottom);
	}

	public ForzaTheme getCurrentTheme() {
		return currentTheme;
	}

	public ForzaApplication getForzaApplication() {
		return (ForzaApplication) getApplication();
	}

	/**
	 * Looks up the system status_bar_height dimension by name; gives 0 when the identifier is not
	 * found.
	 */
	protected int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources()
				.getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * True only when an active network exists and reports itself connected.
	 */
	protected boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null && ni.isConnected()) {
			ForzaLogger.logDebug("Internet connection is alive!");
			return true;
		} else {
			ForzaLogger.logDebug("Check internet connections!");
			return false;
		}
	}

	public boolean isShowingOverlay() {
		return showingOverlay;
	}

	/**
	 * While an overlay is shown, back removes the overlay frame from the content view and returns
	 * to portrait instead of leaving the screen.
	 */
	@Override
	public void onBackPressed() {
		if (showingOverlay) {
			ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
			container.removeView(findViewById(R.id.frame));
			showingOverlay = false;
			// The orientation is requested only when it differs; any failure is logged and
			// ignored.
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				try {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} catch (Throwable th) {
					Logger.logError(th);
				}
			}
		} else {
			super.onBackPressed();
		}
	};

	/**
	 * Re-applies the portrait lock on every configuration change when rotation is disabled.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (!isScreenRotationEnabled()) {
			try {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} catch (Throwable th) {
				Logger.logError(th);
			}
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The portrait lock comes before the layout is set, and the layout direction is forced
	 * afterwards.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!isScreenRotationEnabled()) {
			try {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} catch (Throwable th) {
				Logger.logError(th);
			}
		}
		if (layoutResId != null) {
			setContentView(layoutResId);
		}

		forceLTRIfLanguageNotSupported();
	}

	/**
	 * Dialogs are dismissed here so none stays attached to a paused window; unregistering a
	 * receiver that is not registered throws IllegalArgumentException, which is only printed.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		if (connectivityReceiver != null) {
			try {
				unregisterReceiver(connectivityReceiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			connectivityReceiver = null;
		}
	}

	/**
	 * The theme is updated first so currentTheme is set before checkNetworkStatus reads its
	 * colours; the receiver then repeats the check on every connectivity broadcast.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		updateTheme();
		checkNetworkStatus();
		connectivityReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				checkNetworkStatus();
			}
		};
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, filter);
	}

	/**
	 * Maps the theme to an AppTheme and applies it to the status bar, and to the tab strip when
	 * the layout has one; a null theme does nothing.
	 */
	protected void onThemeLoaded(ForzaTheme theme) {
		if (theme != null) {

			AppTheme appTheme = AppThemeMapperKt.toAppTheme(theme);
			new StatusBarThemeable(getWindow()).consumeTheme(appTheme);

			PagerSlidingTabStrip tabProvider = (PagerSlidingTabStrip) findViewById(R.id.tabs);
			if (tabProvider != null)
				tabProvider.consumeTheme(appTheme);
		}
	}

	/**
	 * An ACTION_OUTSIDE touch, reported when the window is set to receive outside touches, closes
	 * the screen.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
			finish();
			return true;
		}
		return super.onTouchEvent(event);
	}


	/**
	 * Defaults to false, so every screen is locked to portrait unless it overrides this.
	 */
	protected boolean isScreenRotationEnabled() {
		return false;
	};

	/**
	 * After inflating, adopts the layout's toolbar as the support action bar only if no action bar
	 * is set yet.
	 */
	@Override
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		if (myToolbar != null && getSupportActionBar() == null) {
			setSupportActionBar(myToolbar);
		}
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		if (myToolbar != null && getSupportActionBar() == null) {
			setSupportActionBar(myToolbar);
		}
	}

	/**
	 * Wraps the text in a sans-serif span; does nothing when there is no support action bar.
	 */
	protected void setSubtitle(CharSequence title) {
		if (getSupportActionBar() != null) {
			SpannableString subtitle = new SpannableString(title);
			subtitle.setSpan(new TypefaceSpan("sans-serif"), 0, subtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			getSupportActionBar().setSubtitle(subtitle);
		}
	}

	protected void setSubtitle(int titleResource) {
		setSubtitle(getText(titleResource));
	}

	/**
	 * Styles the platform action_bar_title view if the layout has one, then sets the title on the
	 * support action bar only, wrapped in a sans-serif-medium span.
	 */
	@Override
	public void setTitle(CharSequence title) {
		TextView titleTextView = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
		if (titleTextView != null) {
			titleTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.action_bar_text_grey_bg));
		}
		SpannableString s = new SpannableString(title);
		s.setSpan(new TypefaceSpan("sans-serif-medium"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(s);
		}
	}

	/**
	 * Themes the toolbar, then waits for the next layout pass, when the Up and overflow buttons
	 * exist, to find them by content description and tint them with the theme's text colour.
	 */
	protected void setToolbarColors(final ForzaTheme theme) {
		if (theme == null)
			return;

		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		if (myToolbar != null) {
			new ToolbarThemeable(myToolbar).consumeTheme(AppThemeMapperKt.toAppTheme(theme));
		}

		final String upDescription = getString(R.string.abc_action_bar_up_description);
		final String overflowDescription = getString(R.string.abc_action_menu_overflow_description);
		final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		decorView.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						ArrayList<View> outViews = new ArrayList<View>();
						decorView.findViewsWithText(outViews, upDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
						decorView.findViewsWithText(outViews, overflowDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
						ForzaLogger.logDebugWithTag("overflowzxc", outViews.size() + "");
						for (View v : outViews) {
							if (v instanceof ImageButton) {
								((ImageButton) v).setColorFilter(theme.getTextColor(), PorterDuff.Mode.SRC_IN);
							} else if (v instanceof ImageView) {
								((ImageView) v).setColorFilter(theme.getTextColor(), PorterDuff.Mode.SRC_IN);
							}
						}
						// The listener removes itself, so each call tints the buttons only once.
						decorView.getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);
					}
				});
	}

	/**
	 * A null title or button is left out; the dialog is kept so onPause can dismiss it.
	 */
	protected void showAlertDialog(String title, String message, ButtonInfo buttonOne, ButtonInfo buttonTwo) {
		AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
		lBuilder.setMessage(message);
		if (title != null)
			lBuilder.setTitle(title);
		if (buttonOne != null)
			lBuilder.setPositiveButton(buttonOne.text, buttonOne.listener);
		if (buttonTwo != null)
			lBuilder.setNegativeButton(buttonTwo.text, buttonTwo.listener);
		alertDialog = lBuilder.show();
	}

	/**
	 * Inflates the overlay layout into the content view and adds the fragment to its frame under
	 * the tag "ttFrag"; commit is asynchronous, so the fragment attaches after this returns.
	 */
	public void showOverlayFragment(Fragment fragment, boolean landscape) {
		ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
		getLayoutInflater().inflate(R.layout.overlay_layout, container);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.frame, fragment, "ttFrag");
		transaction.commit();
		((OverlayView) findViewById(R.id.frame)).setLandscape(landscape);
		showingOverlay = true;
	}

	/**
	 * The view is placed in the overlay frame and stretched to fill it with MATCH_PARENT
	 * RelativeLayout params.
	 */
	public void showOverlayView(View view, boolean landscape) {
		ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
		getLayoutInflater().inflate(R.layout.overlay_layout, container);
		OverlayView frame = (OverlayView) findViewById(R.id.frame);
		frame.addView(view);
		frame.setLandscape(landscape);
		view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		showingOverlay = true;
	}

	protected void showProgressDialog(int messageResource) {
		showProgressDialog(getString(messageResource));
	}

	/**
	 * Skipped once the screen is finishing or destroyed; the dialog cannot be cancelled by the
	 * user and replaces any earlier reference.
	 */
	protected void showProgressDialog(String message) {
		if (isFinishing() || isDestroyed())
			return;
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	protected void showSnackbarLong(int messageResource) {
		Util.showLongSnackbar(findViewById(android.R.id.content), messageResource);
	}

	public void showSnackbarShort(int messageResource) {
		Util.showShortSnackbar(findViewById(android.R.id.content), messageResource);
	}

	public void showSnackbarShort(String message) {
		showSnackbarShort(findViewById(android.R.id.content), message);
	}

	public void showSnackbarShort(View v, String msg) {
		Util.showShortSnackbarText(v, msg);
	}

	/**
	 * Defaults to true; a screen returning false gets none of the theming done by updateTheme.
	 */
	protected boolean usesCurrentTheme() {
		return true;
	};

	protected void updateBackgroundImage(final BackgroundImageView backgroundImageView, final ForzaTheme currentTheme) {
		updateBackgroundImage(backgroundImageView, currentTheme, false);
	}

	/**
	 * themeChanged is recomputed only when both the old and the new theme are non-null, otherwise
	 * it keeps its value; e.g. old "dark" and new "light" set it to true, so the background
	 * reloads even if it already has an image.
	 */
	public void updateTheme() {
		if (currentTheme != null && getForzaApplication().getCurrentTheme() != null) {
			themeChanged = !currentTheme.getIdentifier()
					.equals(getForzaApplication().getCurrentTheme().getIdentifier());
		}
		currentTheme = getForzaApplication().getCurrentTheme();
		if (currentTheme != null) {
			if (usesCurrentTheme()) {
				ForzaLogger.logDebugWithTag("standardwat", "onresume LsFragment: " + currentTheme.getIdentifier());
				onThemeLoaded(currentTheme);
				setToolbarColors(currentTheme);
				BackgroundImageView backgroundImageView = (BackgroundImageView) findViewById(R.id.background);
				// A null background view passes here only when themeChanged is set, and
				// updateBackgroundImage then returns at once.
				if ((backgroundImageView != null && backgroundImageView.getDrawable() == null) || themeChanged)
					updateBackgroundImage(backgroundImageView, currentTheme);
			}
		} else {
			// With no theme available yet, it is read on a background thread and applied on the
			// main thread when the task finishes; this path does not call setToolbarColors.
			new AsyncTask<Void, Void, ForzaTheme>() {

				@Override
				protected ForzaTheme doInBackground(Void... args) {
					return getForzaApplication().getCurrentTheme();
				}

				@Override
				protected void onPostExecute(ForzaTheme result) {
					super.onPostExecute(result);
					currentTheme = result;
					if (currentTheme != null && usesCurrentTheme()) {
						onThemeLoaded(currentTheme);
						BackgroundImageView backgroundImageView = (BackgroundImageView) findViewById(R.id.background);
						if ((backgroundImageView != null && backgroundImageView.getDrawable() == null) || themeChanged)
							updateBackgroundImage(backgroundImageView, currentTheme);
					}
				}
			}.execute();
		}
	}

	/**
	 * The fallback colour is the theme's main background colour or background_grey; the image is
	 * loaded from the theme's file path, and a load error or a missing path clears the image and
	 * fills the fallback colour.
	 */
	protected void updateBackgroundImage(final BackgroundImageView backgroundImageView, final ForzaTheme currentTheme, boolean palette) {
		if (backgroundImageView == null)
			return;
		if (currentTheme == null) {
			backgroundImageView.setImageDrawable(null);
			int fallbackColor = getColor(R.color.background_grey);
			backgroundImageView.setBackgroundColor(fallbackColor);
		} else {
			int fallbackColor = getColor(R.color.background_grey);
			if (currentTheme.getMainBackgroundColor() != null)
				fallbackColor = currentTheme.getMainBackgroundColor();
			if (currentTheme.getBackgroundImagePath() != null) {
				final int ffallbackColor = fallbackColor;
				PicassoHelper
						.loadWithFlagAndCallback(this, new File(currentTheme.getBackgroundImagePath()), backgroundImageView, true, new Callback() {

							@Override
							public void onError(Exception arg0) {
								backgroundImageView.setImageDrawable(null);
								backgroundImageView.setBackgroundColor(ffallbackColor);
							}

							@Override
							public void onSuccess() {
							}
						});
			} else {
				backgroundImageView.setImageDrawable(null);
				backgroundImageView.setBackgroundColor(fallbackColor);
			}
		}
	}

	/**
	 * Pairs a button label with its click listener for showAlertDialog, which reads both fields
	 * directly.
	 */
	protected static class ButtonInfo {
		private String text;
		private DialogInterface.OnClickListener listener;

		public ButtonInfo(String text, DialogInterface.OnClickListener listener) {
			this.text = text;
			this.listener = listener;
		}
	}

}
