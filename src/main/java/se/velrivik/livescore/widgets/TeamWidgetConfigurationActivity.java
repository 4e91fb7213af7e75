/*
 * Lets the user pick a team for a home-screen widget, then draws that widget's RemoteViews from
 * the team's match data. onCreate builds the team list and the search box and loads every team on
 * a background thread. Typing runs a Filter that swaps search hits into the shared adapter.
 * Tapping a team fetches its TeamInfo in the background, then updateWidget fills the views through
 * populateViews, pushes them to AppWidgetManager, stores the team id under the widget id, returns
 * RESULT_OK and finishes. The widget id comes from the launching intent in onResume and is read
 * later by updateWidget. In the layout, views with the n_ prefix show the current or next match,
 * and unprefixed views show the previous match.
 */
package se.velrivik.livescore.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RemoteViews;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.activities.follow.NewTeamPageActivity;
import se.velrivik.livescore.adapters.BasicForzaAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.screens.navigation.NavigationActivity;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.utils.tracking.Value;

/**
 * Acts as its own row click listener. Every row the adapter holds is a Team, because only
 * loadTeams and the search filter supply its data.
 */
public class TeamWidgetConfigurationActivity extends LsFragmentActivity implements RecyclerItemClickListener {

	RecyclerView recyclerView;
	/**
	 * Holds either the full team list or the latest search hits; the filter and loadTeams both
	 * replace its data.
	 */
	BasicForzaAdapter adapter;
	View progressBar;
	View messageView;
	/**
	 * Set in onCreate; updateWidget falls back to getForzaApplication() if it is still null.
	 */
	ForzaApplication application;

	/**
	 * Written by the background task in loadTeams and read on the UI thread by publishResults as
	 * the fallback list; it stays null until that load finishes.
	 */
	private Collection<Team> teams;
	private Filter searchFilter;

	/**
	 * Null until onResume copies it from the launching intent's extras; if the extras lack the
	 * key, it becomes AppWidgetManager.INVALID_APPWIDGET_ID.
	 */
	private Integer appWidgetId = null;

	private EditText searchInput;

	/**
	 * Builds the filter behind the search box. Its results replace the adapter data, and an empty
	 * result restores the full team list.
	 */
	private Filter createSearchFilter() {
		return new Filter() {

			// synchronous search - runs on worker thread
			private FilterResults search(final String searchTerm) {
				final FilterResults results = new FilterResults();

				// Terms shorter than two characters skip the search service and return an empty
				// result, which publishResults turns back into the full list; for example "a"
				// shows all teams, while "ar" queries findTeams.
				if (searchTerm != null && searchTerm.length() > 1) {
					results.values = ((ForzaApplication) getApplication()).getSearchService().findTeams(searchTerm);
					results.count = ((Collection<Team>) results.values).size();
				} else {
					results.values = new ArrayList<Team>();
					results.count = 0;
				}

				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected FilterResults performFiltering(final CharSequence constraint) {
				// The constraint is the CharSequence the text watcher passes to filter(), so an
				// empty box searches "" and falls into the short-term branch.
				return search(constraint.toString());
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(final CharSequence constraint, final FilterResults results) {
				// Runs on the UI thread. A search with zero hits falls back to the full list, so
				// the user never sees an empty list just because nothing matched.
				if (results != null && results.count > 0) {
					adapter.setData(new ArrayList<Object>((Collection<Team>) results.values));
					adapter.notifyDataSetChanged();
				} else {
					// The double cast goes through the raw Collection type because
					// Collection<Team> is not a Collection<Object> in Java generics.
					adapter.setData((Collection<Object>) (Collection) teams);
					adapter.notifyDataSetChanged();
				}
			}
		};
	}

	/**
	 * Fetches all teams off the main thread and also assigns the teams field there, so the search
	 * filter has a fallback list once the load is done.
	 */
	private void loadTeams() {
		new AsyncTask<Void, Void, Collection<Team>>() {
			@Override
			protected Collection<Team> doInBackground(Void... params) {
				teams = application.getTeamService().getAllTeams();
				return teams;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void onPostExecute(Collection<Team> result) {
				// A null result leaves the progress bar showing and the list hidden, with no
				// message.
				if (result != null) {
					progressBar.setVisibility(View.GONE);
					messageView.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
					adapter.setData((Collection<Object>) (Collection) result);
				}
			}
		}.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_team_match_config);
		application = (ForzaApplication) getApplication();

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.teamWidgetLabel);

		// Rows use the list_item_1 layout, and clicks are routed to onItemClick in this activity.
		adapter = new BasicForzaAdapter(this, R.layout.list_item_1);
		recyclerView = findViewById(android.R.id.list);
		adapter.setOnItemClickListener(this);
		recyclerView.setAdapter(adapter);
		progressBar = findViewById(R.id.progressBar1);
		messageView = findViewById(R.id.message);
		// Must be created before setupSearchInput registers the text watcher, because each text
		// change calls searchFilter.filter.
		searchFilter = createSearchFilter();

		// Starts moving the bundled asset themes into storage when the settings say this has not
		// happened. Both outcomes are ignored, so team loading goes ahead either way.
		if (!SettingsHelper.isThemesMovedFromAssets(application.getSettings())) {
			application.getThemeHelper().moveAssetThemesToStorage(new ThemeHelper.MoveAssetThemesToStorageCallback() {
				@Override
				public void onSuccess() {

				}

				@Override
				public void onError(Throwable exception) {

				}
			});
		}
		// Reads the application field for the theme accent colour, so it has to run after that
		// field is set above.
		setupSearchInput(application);
		loadTeams();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume from the intent that started the activity, which may be the
		// widget host's configure request or the widget's edit button.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		ForzaLogger.log("widgetz", "onresume: " + appWidgetId);
	}

	@Override
	protected void onThemeLoaded(ForzaTheme theme) {
		super.onThemeLoaded(theme);

	}

	private static RemoteViews showNoMatchViews(Context context, RemoteViews widgetView, TeamInfo teamInfo, ForzaApplication app) {
		widgetView.setViewVisibility(R.id.n_message, View.VISIBLE);
		widgetView.setTextViewText(R.id.n_message, context.getString(R.string.widgetNoUpcomingMatch));
		widgetView.setTextViewText(R.id.n_home_team_name, "");
		widgetView.setTextViewText(R.id.n_away_team_name, "");
		widgetView.setTextViewText(R.id.n_winner_home_team_name, "");
		widgetView.setTextViewText(R.id.n_winner_away_team_name, "");
		widgetView.setTextViewText(R.id.n_awaygoal, "");
		widgetView.setTextViewText(R.id.n_homegoal, "");
		widgetView.setTextViewText(R.id.n_winner_homegoal, "");
		widgetView.setTextViewText(R.id.n_winner_awaygoal, "");
		widgetView.setTextViewText(R.id.n_time, "");

		return widgetView;
	}

	private static Intent createTeamPageIntent(Context context, Team team) {
		try {
			Intent newMatchIntent = new Intent();
			newMatchIntent.setClass(context, NewTeamPageActivity.class);
			newMatchIntent.putExtra("intent_extra_team", team);
			newMatchIntent.putExtra("intent_extra_referral", Value.WIDGET.getValue());
			return newMatchIntent;
		} catch (Throwable e) {
			ForzaLogger.logException(null, "Could not create intent", e);
		}
		return new Intent(context, NavigationActivity.class);
	}

	@Override
	public void onItemClick(RecyclerView parent, View view, final int pos) {

		// The cast holds because the adapter only ever receives Team objects.
		final Team team = (Team) adapter.getItem(pos);
		new AsyncTask<Void, Void, TeamInfo>() {

			@Override
			protected TeamInfo doInBackground(Void... params) {
				try {
					// Runs on a worker thread. The fetched info gets the selected team's name with
					// its description as the display name.
					TeamInfo info = application.getTeamService().fetchAndStoreTeamInfo(team);
					info.setTeamDisplayName(team.getNameWithDescription(application));
					return info;
				} catch (IOException e) {
					// On an IOException the task returns null. updateWidget still runs, and
					// populateViews then stops after drawing the header.
					return null;
				}
			}

			@Override
			protected void onPostExecute(TeamInfo result) {
				ForzaLogger.log("widgetcl", result + "");
				// onPostExecute runs on the UI thread, so the widget update, setResult and finish
				// all happen there.
				updateWidget(result, team);
			}

		}.execute();

	}

	private void setupSearchInput(Context context) {
		searchInput = findViewById(R.id.searchInput);
		// Uses the current theme's accent colour when a theme is loaded; otherwise it uses the
		// app's default accent.
		searchInput.setHintTextColor(application.getCurrentTheme() != null ? application.getCurrentTheme().getAccentColor() : Util.getColor(context, R.color.accent));
		// The leading space is a placeholder that the ImageSpan at index 0 to 1 replaces, so the
		// hint reads as a search icon followed by the search label.
		SpannableString spannableString = new SpannableString(" " + context.getString(R.string.search));

		Drawable drawable = ContextCompat.getDrawable(this, R.drawable.navigation_searchinput);
		if (application != null) {
			final ForzaTheme currentTheme = application.getCurrentTheme();
			// SRC_ATOP tints the icon's opaque pixels with the accent colour and keeps its shape.
			drawable.setColorFilter((currentTheme != null ? currentTheme.getAccentColor() : Util.getColor(context, R.color.accent)),
					PorterDuff.Mode.SRC_ATOP);
		} else {
			drawable.setColorFilter(Util.getColor(context, R.color.accent), PorterDuff.Mode.SRC_ATOP);
		}
		// ImageSpan draws the drawable within its bounds, so without intrinsic-size bounds the
		// icon would take up no space.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

		spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		searchInput.setHint(spannableString);

		// Clearing the text fires onTextChanged, which re-filters with an empty term, restoring
		// the full list, and hides this button again.
		findViewById(R.id.clear_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchInput.setText("");
			}
		});
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				if (s != null) {
					searchFilter.filter(s);
					// The clear button is shown only while the box holds at least one character.
					if (s.length() > 0)
						findViewById(R.id.clear_edit).setVisibility(View.VISIBLE);
					else
						findViewById(R.id.clear_edit).setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		// Keeps the search box from starting focused when the screen opens.
		searchInput.clearFocus();

	}

	/**
	 * Steps, in order: build fresh RemoteViews, populate them, push them to the widget, save the
	 * team id under the widget id, schedule the widget alarm, return RESULT_OK, finish, then
	 * record the add-widget event.
	 */
	private void updateWidget(TeamInfo teamInfo, Team team) {
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		// A new RemoteViews is built on each call, so nothing from an earlier layout state carries
		// over.
		RemoteViews widgetView = new RemoteViews(getPackageName(), R.layout.widget_team_layout);

		if (application == null)
			application = getForzaApplication();
		TeamWidgetConfigurationActivity.populateViews(this, appWidgetId, widgetView, team, teamInfo, application);
		appWidgetManager.updateAppWidget(appWidgetId, widgetView);
		// Stores the chosen team under this widget id so later refreshes can tell which team the
		// widget shows.
		SettingsHelper.setWidgetTeamId(application.getSettings(), appWidgetId, team.getId());
		ForzaLogger.log("widgetcl", appWidgetId + "");
		WidgetAlarm.scheduleAlarm(application, 10000L, appWidgetId);

		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// The widget host treats RESULT_OK with EXTRA_APPWIDGET_ID as a finished configuration;
		// without it the host does not keep a newly placed widget.
		setResult(RESULT_OK, resultValue);
		finish();
		application.getAmazonService().recordAddWidget(Value.FAVORITE_TEAM_WIDGET.getValue());

	}

	/**
	 * Static, so it can run without an activity instance. It fills the header whenever a theme is
	 * found, fills the match rows and click handlers only when teamInfo is non-null, and returns
	 * the same RemoteViews it was given.
	 */
	public static RemoteViews populateViews(Context context, int appWidgetId, RemoteViews widgetView, Team team, TeamInfo teamInfo, ForzaApplication application) {

		ForzaTheme theme;
		// The theme is picked from the team's main colour when the team has one; otherwise the
		// default theme is used.
		if (team.getMainColor() != null) {
			theme = application.getThemeHelper().getThemeForColor(team.getMainColorRGB());
		} else
			theme = application.getThemeHelper().getDefaultTheme();

		// With no theme, nothing is set at all, including the header and every click handler.
		if (theme == null)
			return widgetView;

		widgetView.setInt(R.id.header, "setBackgroundColor", theme.getPrimaryColor());
		widgetView.setTextViewText(R.id.header_title, team.getNameWithDescription(context));
		widgetView.setTextColor(R.id.header_title, theme.getTextColor());

		// choose icons depending on text color for better visibility
		if (theme.getTextColor() == Color.WHITE) {
			// Compares the text colour with Color.WHITE exactly, so any other colour, even
			// near-white, gets the normal icons.
			widgetView.setViewVisibility(R.id.app_icon, View.INVISIBLE);
			widgetView.setViewVisibility(R.id.app_icon_invert, View.VISIBLE);
			widgetView.setViewVisibility(R.id.edit_icon, View.INVISIBLE);
			widgetView.setViewVisibility(R.id.edit_icon_invert, View.VISIBLE);
		} else {
			widgetView.setViewVisibility(R.id.app_icon, View.VISIBLE);
			widgetView.setViewVisibility(R.id.app_icon_invert, View.INVISIBLE);
			widgetView.setViewVisibility(R.id.edit_icon, View.VISIBLE);
			widgetView.setViewVisibility(R.id.edit_icon_invert, View.INVISIBLE);
		}

		// With no team info, the header and icons are drawn, but the progress bar stays visible
		// and no click handlers are attached.
		if (teamInfo == null)
			return widgetView;
		ForzaLogger.log("widget", "TEAMINFO NOT NULL");
		widgetView.setViewVisibility(R.id.progress_bar, View.GONE);
		widgetView.setViewVisibility(R.id.match_area, View.VISIBLE);
		// Both sides are reset to zero first so the red-card containers start hidden when there is
		// no current match. The previous-match block uses the same red-card views, so the current
		// match's counts are set only when there is no previous match.
		setRedCards(true, widgetView, 0);
		setRedCards(false, widgetView, 0);
		// Fills the n_ row from the match in progress. The live styling and its time label are
		// applied further down.
		if (teamInfo.getCurrentMatch() != null) {
			if (teamInfo.getPreviousMatch() == null) {
				setRedCards(true, widgetView, teamInfo.getCurrentMatch().getHomeTeamRedCards());
				setRedCards(false, widgetView, teamInfo.getCurrentMatch().getAwayTeamRedCards());
			}
			String homeTeamName;
			// A missing team shows the "unknown" string instead of a name.
			if (teamInfo.getCurrentMatch().getHomeTeam() != null) {
				homeTeamName = teamInfo.getCurrentMatch().getHomeTeam().getNameWithDescription(application);
			} else {
				homeTeamName = application.getString(R.string.unknown);
			}
			String awayTeamName;
			if (teamInfo.getCurrentMatch().getAwayTeam() != null) {
				awayTeamName = teamInfo.getCurrentMatch().getAwayTeam().getNameWithDescription(application);
			} else {
				awayTeamName = application.getString(R.string.unknown);
			}

			// With a score, the leading side uses the winner_ name and goal views and the other
			// side uses the plain views; the unused pair for each side is set to GONE.
			if (teamInfo.getCurrentMatch().getScore() != null) {
				int homeGoals = teamInfo.getCurrentMatch().getScore().getHomeTeamGoals();
				int awayGoals = teamInfo.getCurrentMatch().getScore().getAwayTeamGoals();

				// For example, at 2–1 the views n_winner_home_team_name, n_winner_homegoal,
				// n_away_team_name and n_awaygoal are visible, while n_home_team_name and
				// n_winner_awaygoal are gone.
				if (homeGoals > awayGoals) {
					widgetView.setViewVisibility(R.id.n_winner_home_team_name, View.VISIBLE);
					widgetView.setViewVisibility(R.id.n_away_team_name, View.VISIBLE);

					widgetView.setTextViewText(R.id.n_winner_home_team_name, homeTeamName);
					widgetView.setTextViewText(R.id.n_away_team_name, awayTeamName);

					widgetView.setViewVisibility(R.id.n_home_team_name, View.GONE);
					widgetView.setViewVisibility(R.id.n_winner_away_team_name, View.GONE);

					widgetView.setViewVisibility(R.id.n_winner_homegoal, View.VISIBLE);
					widgetView.setViewVisibility(R.id.n_awaygoal, View.VISIBLE);

					// Formatting with the default locale means the goal digits follow the device
					// locale's digits.
					widgetView.setTextViewText(R.id.n_winner_homegoal, String.format(Locale.getDefault(), "%d", homeGoals));
					widgetView.setTextViewText(R.id.n_awaygoal, String.format(Locale.getDefault(), "%d", awayGoals));

					widgetView.setViewVisibility(R.id.n_homegoal, View.GONE);
					widgetView.setViewVisibility(R.id.n_winner_awaygoal, View.GONE);
				} else if (homeGoals < awayGoals) {
					widgetView.setViewVisibility(R.id.n_home_team_name, View.VISIBLE);
					widgetView.setViewVisibility(R.id.n_winner_away_team_name, View.VISIBLE);

					widgetView.setTextViewText(R.id.n_home_team_name, homeTeamName);
					widgetView.setTextViewText(R.id.n_winner_away_team_name, awayTeamName);

					widgetView.setViewVisibility(R.id.n_winner_home_team_name, View.GONE);
					widgetView.setViewVisibility(R.id.n_away_team_name, View.GONE);

					widgetView.setViewVisibility(R.id.n_homegoal, View.VISIBLE);
					widgetView.setViewVisibility(R.id.n_winner_awaygoal, View.VISIBLE);

					widgetView.setTextViewText(R.id.n_homegoal, String.format(Locale.getDefault(), "%d", homeGoals));
					widgetView.setTextViewText(R.id.n_winner_awaygoal, String.format(Locale.getDefault(), "%d", awayGoals));

					widgetView.setViewVisibility(R.id.n_winner_homegoal, View.GONE);
					widgetView.setViewVisibility(R.id.n_awaygoal, View.GONE);
				} else {
					widgetView.setViewVisibility(R.id.n_home_team_name, View.VISIBLE);
					widgetView.setViewVisibility(R.id.n_away_team_name, View.VISIBLE);

					widgetView.setTextViewText(R.id.n_home_team_name, homeTeamName);
					widgetView.setTextViewText(R.id.n_away_team_name, awayTeamName);

					widgetView.setViewVisibility(R.id.n_winner_home_team_name, View.GONE);
					widgetView.setViewVisibility(R.id.n_winner_away_team_name, View.GONE);

					widgetView.setViewVisibility(R.id.n_homegoal, View.VISIBLE);
					widgetView.setViewVisibility(R.id.n_awaygoal, View.VISIBLE);

					widgetView.setTextViewText(R.id.n_homegoal, String.format(Locale.getDefault(), "%d", homeGoals));
					widgetView.setTextViewText(R.id.n_awaygoal, String.format(Locale.getDefault(), "%d", awayGoals));

					widgetView.setViewVisibility(R.id.n_winner_homegoal, View.GONE);
					widgetView.setViewVisibility(R.id.n_winner_awaygoal, View.GONE);
				}

			} else {
				// match has not started, no scores
				widgetView.setViewVisibility(R.id.n_winner_home_team_name, View.GONE);
				widgetView.setViewVisibility(R.id.n_winner_away_team_name, View.GONE);
				widgetView.setViewVisibility(R.id.n_home_team_name, View.GONE);
				widgetView.setViewVisibility(R.id.n_away_team_name, View.GONE);
				widgetView.setTextViewText(R.id.n_home_team_name, homeTeamName);
				widgetView.setTextViewText(R.id.n_away_team_name, awayTeamName);
				// Without a score, each plain goal view shows "-" and the winner goal views are
				// hidden.
				widgetView.setViewVisibility(R.id.n_homegoal, View.VISIBLE);
				widgetView.setViewVisibility(R.id.n_awaygoal, View.VISIBLE);
				widgetView.setViewVisibility(R.id.n_winner_homegoal, View.GONE);
				widgetView.setViewVisibility(R.id.n_winner_awaygoal, View.GONE);
				widgetView.setTextViewText(R.id.n_homegoal, "-");
				widgetView.setTextViewText(R.id.n_awaygoal, "-");
			}

		}
		// Fills the unprefixed row the same way from the previous match, and hides the
		// no-previous-match message. Its red-card counts take over the red-card views shared with
		// the current match. If there is no previous match, showNoPreviousMatch blanks this row
		// instead.
		if (teamInfo.getPreviousMatch() != null) {
			widgetView.setViewVisibility(R.id.message, View.GONE);
			setRedCards(true, widgetView, teamInfo.getPreviousMatch().getHomeTeamRedCards());
			setRedCards(false, widgetView, teamInfo.getPreviousMatch().getAwayTeamRedCards());
			String homeTeamName;
			if (teamInfo.getPreviousMatch().getHomeTeam() != null) {
				homeTeamName = teamInfo.getPreviousMatch().getHomeTeam().getNameWithDescription(application);
			} else {
				homeTeamName = application.getString(R.string.unknown);
			}
			String awayTeamName;
			if (teamInfo.getPreviousMatch().getAwayTeam() != null) {
				awayTeamName = teamInfo.getPreviousMatch().getAwayTeam().getNameWithDescription(application);
			} else {
				awayTeamName = application.getString(R.string.unknown);
			}

			if (teamInfo.getPreviousMatch().getScore() != null) {
				int homeGoals = teamInfo.getPreviousMatch().getScore().getHomeTeamGoals();
				int awayGoals = teamInfo.getPreviousMatch().getScore().getAwayTeamGoals();

				// Same winner rule as the current row; for example, at 0–3 the views
				// home_team_name, homegoal, winner_away_team_name and winner_awaygoal are visible.
				if (homeGoals > awayGoals) {
					widgetView.setViewVisibility(R.id.winner_home_team_name, View.VISIBLE);
					widgetView.setViewVisibility(R.id.away_team_name, View.VISIBLE);

					widgetView.setTextViewText(R.id.winner_home_team_name, homeTeamName);
					widgetView.setTextViewText(R.id.away_team_name, awayTeamName);

					widgetView.setViewVisibility(R.id.home_team_name, View.GONE);
					widgetView.setViewVisibility(R.id.winner_away_team_name, View.GONE);

					widgetView.setViewVisibility(R.id.winner_homegoal, View.VISIBLE);
					widgetView.setViewVisibility(R.id.awaygoal, View.VISIBLE);

					widgetView.setTextViewText(R.id.winner_homegoal, String.format(Locale.getDefault(), "%d", homeGoals));
					widgetView.setTextViewText(R.id.awaygoal, String.format(Locale.getDefault(), "%d", awayGoals));

					widgetView.setViewVisibility(R.id.homegoal, View.GONE);
					widgetView.setViewVisibility(R.id.winner_awaygoal, View.GONE);
				} else if (homeGoals < awayGoals) {
					widgetView.setViewVisibility(R.id.home_team_name, View.VISIBLE);
					widgetView.setViewVisibility(R.id.winner_away_team_name, View.VISIBLE);

					widgetView.setTextViewText(R.id.home_team_name, homeTeamName);
					widgetView.setTextViewText(R.id.winner_away_team_name, awayTeamName);

					widgetView.setViewVisibility(R.id.winner_home_team_name, View.GONE);
					widgetView.setViewVisibility(R.id.away_team_name, View.GONE);

					widgetView.setViewVisibility(R.id.homegoal, View.VISIBLE);
					widgetView.setViewVisibility(R.id.winner_awaygoal, View.VISIBLE);

					widgetView.setTextViewText(R.id.homegoal, String.format(Locale.getDefault(), "%d", homeGoals));
					widgetView.setTextViewText(R.id.winner_awaygoal, String.format(Locale.getDefault(), "%d", awayGoals));

					widgetView.setViewVisibility(R.id.winner_homegoal, View.GONE);
					widgetView.setViewVisibility(R.id.awaygoal, View.GONE);
				} else {
					widgetView.setViewVisibility(R.id.home_team_name, View.VISIBLE);
					widgetView.setViewVisibility(R.id.away_team_name, View.VISIBLE);

					widgetView.setTextViewText(R.id.home_team_name, homeTeamName);
					widgetView.setTextViewText(R.id.away_team_name, awayTeamName);

					widgetView.setViewVisibility(R.id.winner_home_team_name, View.GONE);
					widgetView.setViewVisibility(R.id.winner_away_team_name, View.GONE);

					widgetView.setViewVisibility(R.id.homegoal, View.VISIBLE);
					widgetView.setViewVisibility(R.id.awaygoal, View.VISIBLE);

					widgetView.setTextViewText(R.id.homegoal, String.format(Locale.getDefault(), "%d", homeGoals));
					widgetView.setTextViewText(R.id.awaygoal, String.format(Locale.getDefault(), "%d", awayGoals));

					widgetView.setViewVisibility(R.id.winner_homegoal, View.GONE);
					widgetView.setViewVisibility(R.id.winner_awaygoal, View.GONE);
				}

			} else {
				// match has not started, no scores
				widgetView.setViewVisibility(R.id.winner_home_team_name, View.GONE);
				widgetView.setViewVisibility(R.id.winner_away_team_name, View.GONE);
				widgetView.setViewVisibility(R.id.home_team_name, View.GONE);
				widgetView.setViewVisibility(R.id.away_team_name, View.GONE);
				widgetView.setTextViewText(R.id.home_team_name, homeTeamName);
				widgetView.setTextViewText(R.id.away_team_name, awayTeamName);
				widgetView.setViewVisibility(R.id.homegoal, View.VISIBLE);
				widgetView.setViewVisibility(R.id.awaygoal, View.VISIBLE);
				widgetView.setViewVisibility(R.id.winner_homegoal, View.GONE);
				widgetView.setViewVisibility(R.id.winner_awaygoal, View.GONE);
				widgetView.setTextViewText(R.id.homegoal, "-");
				widgetView.setTextViewText(R.id.awaygoal, "-");
			}
		} else
			showNoPreviousMatch(context, widgetView, teamInfo, application);

		// set click listeners

		widgetView.setOnClickPendingIntent(R.id.header_title_container, PendingIntent.getActivity(context, (int) teamInfo.getId(), createTeamPageIntent(context, team),
				PendingIntent.FLAG_UPDATE_CURRENT));

		// Falls back to the app's own package name when the context returns null or an empty name.
		String packageName = context.getPackageName();

		if (packageName == null || packageName.isEmpty())
			packageName = "se.velrivik.livescore";
		// Returns null when the package has no launcher activity; in that case neither app icon
		// gets a click handler.
		Intent startApp = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (startApp != null) {
			startApp.addCategory(Intent.CATEGORY_LAUNCHER);
			startApp.putExtra("intent_extra_referral", Value.WIDGET.getValue());
			// Both app icons use request code 0 and the same intent, so they share one
			// PendingIntent, and FLAG_UPDATE_CURRENT refreshes its referral extra.
			widgetView.setOnClickPendingIntent(R.id.app_icon, PendingIntent.getActivity(context, 0, startApp, PendingIntent.FLAG_UPDATE_CURRENT));
			widgetView.setOnClickPendingIntent(R.id.app_icon_invert, PendingIntent.getActivity(context, 0, startApp, PendingIntent.FLAG_UPDATE_CURRENT));
		}

		// The edit icons reopen this configuration screen with the from_edit_button flag and the
		// edit referral. NEW_TASK is set because the launch comes from the home screen rather than
		// from an activity.
		Intent intent = new Intent(application, TeamWidgetConfigurationActivity.class);
		// The widget id is attached only when it is valid; otherwise the reopened screen reads
		// INVALID_APPWIDGET_ID in onResume.
		if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
			ForzaLogger.log("widgetz", "put widgetid: " + appWidgetId);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		}
		intent.putExtra("from_edit_button", true);
		intent.putExtra("intent_extra_referral", Value.EDIT.getValue());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// the edit icons reopen this configuration screen for the widget
		int uniqueId = (int) System.currentTimeMillis();
		// The request code comes from the current time cut down to an int, so each call makes its
		// own edit PendingIntent instead of updating the extras of one stored for another widget.
		// Both edit icons share this one.
		widgetView.setOnClickPendingIntent(R.id.edit_icon, PendingIntent.getActivity(context, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		widgetView.setOnClickPendingIntent(R.id.edit_icon_invert, PendingIntent.getActivity(context, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT));

		// The match id cut down to an int is the request code, so the previous match's
		// PendingIntent differs from the next match's and from the header's.
		if (teamInfo.getPreviousMatch() != null)
			widgetView.setOnClickPendingIntent(R.id.previous_match, PendingIntent.getActivity(context, (int) teamInfo.getPreviousMatch().getId(),
					createMatchIntent(context, teamInfo.getPreviousMatch()), PendingIntent.FLAG_UPDATE_CURRENT));
		// Tapping the next-match area opens the current match if there is one, otherwise the next
		// match; with neither, the area gets no handler.
		if (teamInfo.getCurrentMatch() != null) {

			widgetView.setOnClickPendingIntent(R.id.next_match, PendingIntent.getActivity(context, (int) teamInfo.getCurrentMatch().getId(),
					createMatchIntent(context, teamInfo.getCurrentMatch()), PendingIntent.FLAG_UPDATE_CURRENT));
		} else if (teamInfo.getNextMatch() != null) {
			widgetView.setOnClickPendingIntent(R.id.next_match, PendingIntent.getActivity(context, (int) teamInfo.getNextMatch().getId(),
					createMatchIntent(context, teamInfo.getNextMatch()), PendingIntent.FLAG_UPDATE_CURRENT));
		}

		// The previous match's time label shows its short status text when one exists; otherwise
		// it shows the display minute from the remote service.
		if (teamInfo.getPreviousMatch() != null) {
			String matchStatusShortText = getMatchStatusText(teamInfo.getPreviousMatch(), context);
			widgetView.setTextViewText(R.id.time, matchStatusShortText == null ? teamInfo.getPreviousMatch().getDisplayMatchMinute(application.getRemoteService()) : matchStatusShortText);
		}
		// A current match gets live styling: the kickoff time container is hidden, the result and
		// ongoing-time containers are shown, and all four goal views are coloured widget_live.
		// With neither a current nor a next match, showNoMatchViews fills the row with the
		// no-upcoming-match message.
		if (teamInfo.getCurrentMatch() != null) {

			widgetView.setViewVisibility(R.id.n_message, View.GONE);
			String matchStatusShortText = getMatchStatusText(teamInfo.getCurrentMatch(), context);
			String matchMinute = matchStatusShortText == null ? teamInfo.getCurrentMatch().getDisplayMatchMinute(application.getRemoteService()) : matchStatusShortText;
			widgetView.setViewVisibility(R.id.n_time_container, View.INVISIBLE);
			widgetView.setViewVisibility(R.id.n_result_container, View.VISIBLE);
			widgetView.setViewVisibility(R.id.ongoing_time_container, View.VISIBLE);
			widgetView.setTextColor(R.id.n_awaygoal, Util.getColor(application, R.color.widget_live));
			widgetView.setTextColor(R.id.n_winner_awaygoal, Util.getColor(application, R.color.widget_live));
			widgetView.setTextColor(R.id.n_homegoal, Util.getColor(application, R.color.widget_live));
			widgetView.setTextColor(R.id.n_winner_homegoal, Util.getColor(application, R.color.widget_live));
			widgetView.setTextViewText(R.id.ongoing_time, matchMinute);

		} else if (teamInfo.getNextMatch() != null) {
			// Used only when there is no current match. Names go into the plain views, the goals
			// show dashes, and the winner views are INVISIBLE, so they keep their space in the
			// layout.
			widgetView.setViewVisibility(R.id.n_home_team_name, View.VISIBLE);
			widgetView.setViewVisibility(R.id.n_away_team_name, View.VISIBLE);
			Team homeTeam = teamInfo.getNextMatch().getHomeTeam();
			if (homeTeam == null) {
				widgetView.setTextViewText(R.id.n_home_team_name, application.getText(R.string.unknown));
			} else {
				widgetView.setTextViewText(R.id.n_home_team_name, homeTeam.getNameWithDescription(application));
			}

			Team awayTeam = teamInfo.getNextMatch().getAwayTeam();
			if (awayTeam == null) {
				widgetView.setTextViewText(R.id.n_away_team_name, application.getText(R.string.unknown));
			} else {
				widgetView.setTextViewText(R.id.n_away_team_name, awayTeam.getNameWithDescription(application));
			}

			widgetView.setViewVisibility(R.id.n_message, View.GONE);
			widgetView.setViewVisibility(R.id.n_time_container, View.VISIBLE);
			widgetView.setViewVisibility(R.id.ongoing_time_container, View.INVISIBLE);
			widgetView.setTextViewText(R.id.n_homegoal, "-");
			widgetView.setTextViewText(R.id.n_awaygoal, "-");
			widgetView.setViewVisibility(R.id.n_winner_homegoal, View.INVISIBLE);
			widgetView.setViewVisibility(R.id.n_winner_awaygoal, View.INVISIBLE);
			widgetView.setViewVisibility(R.id.n_winner_home_team_name, View.INVISIBLE);
			widgetView.setViewVisibility(R.id.n_winner_away_team_name, View.INVISIBLE);
			// Goal dashes use the normal text colour rather than the live colour used by the
			// current-match branch.
			widgetView.setTextColor(R.id.n_awaygoal, Util.getColor(application, R.color.main_text));
			widgetView.setTextColor(R.id.n_homegoal, Util.getColor(application, R.color.main_text));

			// A kickoff still in the future shows the formatted kickoff date. Once kickoff has
			// passed, the label falls back to the status text or the display minute, as for the
			// other rows.
			if (teamInfo.getNextMatch().getKickoffAt().after(new Date())) {
				widgetView.setTextViewText(R.id.n_time, Util.formatDate(context, teamInfo.getNextMatch().getKickoffAt()));
			} else {
				String matchStatusShortText = getMatchStatusText(teamInfo.getNextMatch(), context);
				widgetView.setTextViewText(R.id.n_time,
						matchStatusShortText == null ? teamInfo.getNextMatch().getDisplayMatchMinute(application.getRemoteService()) : matchStatusShortText);
			}
		} else
			showNoMatchViews(context, widgetView, teamInfo, application);

		return widgetView;
	}

	/**
	 * Returns the short text of the match's live status. With no status but a full-time score, it
	 * returns the text for ENDED; otherwise it returns null, and callers then show the display
	 * match minute.
	 */
	private static String getMatchStatusText(Match match, Context context) {
		String matchStatusShortText = null;
		MatchLiveStatus matchStatus = match.getMatchLiveStatus();
		Integer textRes = matchStatus == null ? (match.getFulltimeScore() != null ? MatchLiveStatus.ENDED.getTextResourceShort() : null)
				: matchStatus.getTextResourceShort();
		if (textRes != null) {
			matchStatusShortText = context.getResources().getString(textRes);
		}
		return matchStatusShortText;
	}

	/**
	 * The switch falls through, so a count n makes cards n down to 1 visible, plus the container;
	 * for example, 3 shows cards 3, 2 and 1. A count of 0 only hides the container. Counts above 4
	 * or below 0 change nothing, and no single card is ever set back to hidden here.
	 */
	private static void setRedCards(boolean homeTeam, RemoteViews widgetView, int redCards) {
		if (homeTeam) {
			switch (redCards) {
				case 4:
					widgetView.setViewVisibility(R.id.home_red_card4, View.VISIBLE);
				case 3:
					widgetView.setViewVisibility(R.id.home_red_card3, View.VISIBLE);
				case 2:
					widgetView.setViewVisibility(R.id.home_red_card2, View.VISIBLE);
				case 1:
					widgetView.setViewVisibility(R.id.home_red_card1, View.VISIBLE);
					widgetView.setViewVisibility(R.id.hometeam_redcard_container, View.VISIBLE);
					break;
				case 0:
					widgetView.setViewVisibility(R.id.hometeam_redcard_container, View.GONE);
					break;
				default:
					break;
			}
		} else {
			switch (redCards) {
				case 4:
					widgetView.setViewVisibility(R.id.away_red_card4, View.VISIBLE);
				case 3:
					widgetView.setViewVisibility(R.id.away_red_card3, View.VISIBLE);
				case 2:
					widgetView.setViewVisibility(R.id.away_red_card2, View.VISIBLE);
				case 1:
					widgetView.setViewVisibility(R.id.away_red_card1, View.VISIBLE);
					widgetView.setViewVisibility(R.id.awayteam_redcard_container, View.VISIBLE);
					break;
				case 0:
					widgetView.setViewVisibility(R.id.awayteam_redcard_container, View.GONE);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Shows the no-previous-match message and blanks every name, goal and time view in the
	 * previous-match row.
	 */
	private static RemoteViews showNoPreviousMatch(Context context, RemoteViews widgetView, TeamInfo teamInfo, ForzaApplication app) {
		widgetView.setViewVisibility(R.id.message, View.VISIBLE);
		widgetView.setTextViewText(R.id.message, context.getString(R.string.widgetNoPreviousMatch));
		widgetView.setTextViewText(R.id.away_team_name, "");
		widgetView.setTextViewText(R.id.home_team_name, "");
		widgetView.setTextViewText(R.id.winner_home_team_name, "");
		widgetView.setTextViewText(R.id.winner_away_team_name, "");
		widgetView.setTextViewText(R.id.homegoal, "");
		widgetView.setTextViewText(R.id.awaygoal, "");
		widgetView.setTextViewText(R.id.winner_homegoal, "");
		widgetView.setTextViewText(R.id.winner_awaygoal, "");
		widgetView.setTextViewText(R.id.time, "");

		return widgetView;
	}

	/**
	 * Opens NavigationActivity on the given match in a fresh task because of NEW_TASK plus
	 * CLEAR_TASK. If building the intent throws, the error is logged and a plain
	 * NavigationActivity intent is returned instead.
	 */
	private static Intent createMatchIntent(Context context, Match match) {
		try {

			Intent intent = new Intent(null, Uri.parse("content://match/" + match.getId()), context, NavigationActivity.class);
			intent.putExtra("launch_match_id", match.getId());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("intent_extra_referral", Value.WIDGET.getValue());
			return intent;
		} catch (Throwable e) {
			ForzaLogger.logException(null, "Could not create intent", e);
		}

		return new Intent(context, NavigationActivity.class);
	}
}
