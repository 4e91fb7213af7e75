/*
 * Hosts two prediction tables, the fans' table and the user's own, as pages of a view pager, and
 * serves their data to the page fragments through the FollowDetails methods. Everything it serves
 * arrives ready-made in intent extras read in onCreate: the tournament, theme, season and table
 * predictions, and the real and predicted tables. Nothing is loaded here, so isLoading reports
 * false. setupPager adds one page per PredictionViewPagerTab, and onResume jumps to the table the
 * intent asked for. showCountdown runs a timer towards the season prediction's pivot time until
 * the activity is destroyed.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsViewPagerActivity;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.misc.AppFeatures;
import se.velrivik.livescore.model.TournamentTablePrediction;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.theme.ForzaTheme;

public class FollowPredictionsActivity extends LsViewPagerActivity implements FollowDetails {

	private SeasonPrediction seasonPrediction;
	private TournamentTablePrediction tablePrediction;
	private Collection realTable;
	private Collection predictionTable;
	private UniqueTournament tournament;

	private ForzaTheme theme;
	private CountDownTimer pivotTimer;
	private boolean countdownRunning;

	private boolean openMyTable;

	public FollowPredictionsActivity() {
		super("predictions", R.layout.follow_viewpager_activity);

		// Turns off polling in the base class; every table here comes from the intent.
		pollEnabled = false;
	}
	
	protected boolean shouldShowHeader() {
		return !AppFeatures.isWideLayout(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// On popup layouts the window becomes a fixed-size box that dims what lies behind it by
		// half. This runs before super.onCreate because window features must be requested before
		// content is set.
		if (AppFeatures.isPopupLayout(this)) {
			requestWindowFeature(Window.FEATURE_ACTION_BAR);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 1.0f;
			lp.dimAmount = 0.5f;
			getWindow().setAttributes(lp);

			getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
		}

		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.predictions);

		final Intent intent = getIntent();
		if (intent != null) {
			openMyTable = getIntent().getBooleanExtra("intent_extra_go_to_my_table", false);
			// The competition extra must be present, since its name is used as the subtitle
			// straight away.
			tournament = (UniqueTournament) intent.getSerializableExtra("intent_extra_competition");
			setSubtitle(tournament.getName());

			// The same theme colours the toolbar, and getColorScheme hands it to the pages.
			theme = (ForzaTheme) intent.getSerializableExtra("intent_extra_palette");
			onThemeLoaded(theme);
			setToolbarColors(theme);

			seasonPrediction = (SeasonPrediction) intent.getSerializableExtra("intent_extra_season_prediction");
			tablePrediction = (TournamentTablePrediction) intent.getSerializableExtra("intent_extra_table_prediction");

			predictionTable = (Collection) intent.getSerializableExtra("intent_extra_prediction_table");
			realTable = (Collection) intent.getSerializableExtra("intent_extra_real_table");
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so returning here resets the pager. With
		// intent_extra_go_to_my_table true it shows page 1 (MY_TABLE); otherwise it shows page 0.
		viewPager.setCurrentItem(openMyTable ? PredictionViewPagerTab.MY_TABLE.ordinal() : PredictionViewPagerTab.FAN_TABLE.ordinal());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are inflated, so the up arrow is the only action handled below.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;

		switch (item.getItemId()) {
		case android.R.id.home:
			// Closing goes through finish, so the slide-out animation below applies.
			finish();
			consumed = true;
			break;
		default:
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	protected boolean usesFloatingTabs() {
		return false;
	}

	@Override
	public Collection getTournamentTables() {
		return realTable;
	}

	public Collection getMyTable() {
		return null;
	}

	public Collection getTable(boolean flag) {
		return null;
	}

	public IdObject getTournament() {
		return tournament;
	}

	@Override
	public Collection getFansTableTeams() {
		return predictionTable;
	}

	public boolean isLoading() {
		return false;
	}
	
	@Override
	public SeasonPrediction getSeasonPrediction() {
		return seasonPrediction;
	}

	public UniqueTournament getUniqueTournament() {
		return tournament;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	public void onTournamentSelected(IdObject selection, boolean execute) {
	}

	@Override
	public TournamentTablePrediction getMyPrediction() {
		return tablePrediction;
	}

	@Override
	public void showCountdown(TextView pivotDiplay) {
		// Time left until the pivot. For example, a pivot two days ahead gives 172,800,000 ms,
		// counted down in ticks of secondMillis (1000 ms).
		long millis = seasonPrediction.getPivotToWinnerPredictionAt().getTime() - System.currentTimeMillis();
		// Any earlier timer is cancelled so two timers never update displays at once when
		// showCountdown is called again.
		if (pivotTimer != null) {
			pivotTimer.cancel();
		}
		pivotTimer = new PivotCountdownTimer(this, millis, secondMillis, pivotDiplay);
		pivotTimer.start();
		countdownRunning = true;
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so it no longer ticks after the activity is gone.
		if (pivotTimer != null) {
			pivotTimer.cancel();
			pivotTimer = null;
		}
		countdownRunning = false;
		super.onDestroy();
	}

	/**
	 * These products are computed in int before widening to long; the largest, 86,400,000, fits
	 * well within int range.
	 */
	private final long dayMillis = 1000 * 60 * 60 * 24;
	private final long hourMillis = 1000 * 60 * 60;
	private final long minuteMillis = 1000 * 60;
	private final long secondMillis = 1000;

	@Override
	public void finish() {
		super.finish();
		// Wide layouts exit to the right and others to the bottom; the incoming screen gets no
		// animation (0).
		if (AppFeatures.isWideLayout(this)) {
			overridePendingTransition(0, R.anim.slide_out_right);
		} else {
			overridePendingTransition(0, R.anim.slide_out_to_bottom);
		}
	}

	@Override
	public ForzaTheme getColorScheme() {
		return theme;
	}

	protected boolean showsBottomBar() {
		return false;
	}

	@Override
	protected int getInitialTab() {
		// FAN_TABLE is page 0; onResume may still move to MY_TABLE afterwards.
		return PredictionViewPagerTab.FAN_TABLE.ordinal();
	}

	@Override
	protected void setupPager(ViewPager pager, TabsAdapter adapter) {
		// Adds pages in enum order, so each page position equals its ordinal, which onResume
		// relies on. Each page gets its PredictionTab ordinal under "PREDICTION_TYPE": 0 for the
		// fans' table, 1 for the user's.
		for (PredictionViewPagerTab predictionTab : PredictionViewPagerTab.values()) {
			Bundle args = new Bundle();
			args.putInt("PREDICTION_TYPE", predictionTab.getPredictionType().ordinal());
			adapter.addTab(getString(predictionTab.getNameResource()), predictionTab.getFragment(), args, false);
		}
	}

	/** The page shows predicted tables only: no older tables or fixtures. */
	@Override
	public Collection<se.velrivik.livescore.model.remote.old_entities.TournamentTable> getTable() {
		return null;
	}

	@Override
	public Collection<se.velrivik.livescore.model.holder.MatchHolder> getMatches() {
		return null;
	}

	/**
	 * Gives each pager page its title string, fragment class and the PredictionTab the fragment
	 * shows; the order of the constants fixes the page order.
	 */
	public enum PredictionViewPagerTab {
		FAN_TABLE(R.string.fansTable, FollowPredictionsTableFragment.class, FollowPredictionsFragment.PredictionTab.FANS_TABLE),
		MY_TABLE(R.string.myTable, FollowPredictionsTableFragment.class, FollowPredictionsFragment.PredictionTab.MY_TABLE);

		private int name;
		private Class fragment;
		private FollowPredictionsFragment.PredictionTab predictionType;

		PredictionViewPagerTab(int name, Class fragment, FollowPredictionsFragment.PredictionTab predictionType) {
			this.name = name;
			this.fragment = fragment;
			this.predictionType = predictionType;
		}

		public int getNameResource() {
			return name;
		}

		public Class getFragment() {
			return fragment;
		}
		
		public FollowPredictionsFragment.PredictionTab getPredictionType() {
			return predictionType;
		}
	}
}
