/*
 * Runs the phone list-and-detail screen for followed teams: a team list, with the selected team's
 * details as a fragment in a content pane. In single-pane landscape only one pane is visible, and
 * emptyState marks the list showing with no team open. Clicks pass through onHolderSelected and
 * showTeam into showTeamFragment, which swaps fragments tagged by team id. The open team and
 * search mode survive recreation through the saved state. Tablets are redirected to
 * FollowTeamsActivity.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BaseActivity;
import se.velrivik.livescore.activities.settings.NotificationsActivity;
import se.velrivik.livescore.adapters.TeamAdapter;
import se.velrivik.livescore.misc.DeviceHelper;
import se.velrivik.livescore.misc.ViewAnimationUtils;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Team;

public class FollowTeamsActivityLandscape extends BaseActivity implements AdapterView.OnItemClickListener, FollowTeamsScreen {

	ListView listView;
	TeamAdapter adapter;
	EditText searchInput;
	private View searchContainer;
	/**
	 * The team whose detail fragment is shown; showTeamFragment relies on it to find and remove
	 * the previous fragment.
	 */
	Team currentTeam;
	boolean searchOpen = false;
	View listContainer;
	View contentContainer;

	/**
	 * True when single-pane landscape shows the list with no detail pane; it drives pane
	 * visibility in onCreate and the behaviour of Back.
	 */
	boolean emptyState = false;


	public FollowTeamsActivityLandscape() {
		super(R.string.team, R.layout.follow_main_landscape);
	}

	@Override
	public void onItemClick(final AdapterView parent, View view, final int position, long id) {
		onHolderSelected((ObjectAndCountHolder<Team>) parent.getItemAtPosition(position));
			// In the single-pane layout, a selection swaps the list out for the details after a
			// 100 ms delay.
			if (!DeviceHelper.isPortrait(this) && DeviceHelper.isLandscape(this)) {
				ViewAnimationUtils.fadeOut(listContainer);
				ViewAnimationUtils.fadeIn(contentContainer, 100);
				emptyState = false;
			}
	}
	private void onHolderSelected(ObjectAndCountHolder<Team> holder) {
		if(holder != null) {
			showTeam(holder.getObject());
		}
	}

	/**
	 * currentTeam is updated only after showTeamFragment runs, so the fragment still sees the old
	 * team and can remove its fragment. The adapter must already exist, which is why onCreate
	 * creates it before showEmptyState can reach here.
	 */
	private void showTeam(Team team) {
		if (team != null) {
			showTeamFragment(team);
			currentTeam = team;
			adapter.setSelected(team);
		} else {
			showTeamFragment(null);
			currentTeam = null;
			adapter.setSelected((Team) null);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(currentTeam != null){
			outState.putSerializable("team", currentTeam);
		}
		// The flag is written with putSerializable and read back with getBoolean under the same
		// key.
		outState.putSerializable("search_mode", searchOpen);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tablets go to FollowTeamsActivity, and the return skips setup of this finishing
		// instance.
		if(DeviceHelper.isTablet(this)) {	
			startActivity(new Intent(this, FollowTeamsActivity.class));
			finish();
			return;
		}
		findViewById(R.id.follow_add_button).setOnClickListener(new LandscapeAddListener(this));
		
		contentContainer = findViewById(R.id.content_container);
		listContainer = findViewById(R.id.list_container);
		
		// Created before the saved-state branch because showEmptyState goes through showTeam,
		// which uses the adapter without a null check.
		adapter = new TeamAdapter(this, createFilter(), new LandscapeTeamAdapterCallback(this));
		Team defaultTeam = null;
			
		if(savedInstanceState != null){
			defaultTeam = (Team) savedInstanceState.getSerializable("team");
			searchOpen= savedInstanceState.getBoolean("search_mode");
		} else {
			// A fresh single-pane landscape start opens on the empty list; the intent's team is
			// read only in other layouts.
			if(DeviceHelper.isLandscape(this) && !DeviceHelper.isPortrait(this)) {
				showEmptyState();
			} else {
				if(getIntent() != null){
					defaultTeam = (Team) getIntent().getSerializableExtra("team");
				}	
			}
		}
		Log.d("defaultTeam", "" + defaultTeam);
		// Only currentTeam is set and no fragment is added here. This lets showTeamFragment later
		// find and remove a fragment tagged with this team's id.
		if(defaultTeam != null){
			currentTeam = defaultTeam;
		}

		listView = (ListView) findViewById(R.id.follow_listview);
		listView.setOnItemClickListener(this);
		listView.setSelector(R.drawable.selector_transparent); 
		listView.setDivider(getResources().getDrawable(R.drawable.list_divider));
		
		listView.setAdapter(adapter);

		findViewById(R.id.searchBtn).setOnClickListener(new LandscapeSearchListener(this));
		searchInput = (EditText) findViewById(R.id.searchInput);
		searchInput.setHintTextColor(getResources().getColor(R.color.LsColorHeader));

		// The leading space becomes the search icon span, sized by setBounds to the drawable's
		// intrinsic dimensions.
		SpannableString ss = new SpannableString(" " + getString(R.string.searchAnyTeam));
		Drawable d = getResources().getDrawable(R.drawable.searchbar_icon);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(d);
		ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		searchInput.setHint(ss);

		searchContainer = findViewById(R.id.search_container);
		findViewById(R.id.close_button).setOnClickListener(new LandscapeCloseListener(this));
		findViewById(R.id.clear_edit).setOnClickListener(new LandscapeClearListener(this));
		
		// Portrait shows the list; single-pane landscape hides whichever pane emptyState marks as
		// not current.
		if(DeviceHelper.isPortrait(this)){
			listContainer.setVisibility(View.VISIBLE);
		} else {
			if(DeviceHelper.isLandscape(this)){
				if(emptyState){
					contentContainer.setVisibility(View.GONE);
				} else {
					listContainer.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.getFilter().filter(searchInput.getText());

		searchInput.addTextChangedListener(new LandscapeSearchWatcher(this));
		// Search mode restored from saved state is reopened here, after the views exist.
		if(searchOpen){
			showSearch();
		}
	}
	private void showTeamFragment(Team team) {
		// Choosing the team already shown skips all fragment transactions; a null team only
		// removes the current fragment.
		if (team == null || getSupportFragmentManager().findFragmentByTag("fragment-" + team.getId()) == null) {
			if (currentTeam != null) {
				if (getSupportFragmentManager().findFragmentByTag("fragment-" + currentTeam.getId()) != null) {
					getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("fragment-" + currentTeam.getId())).commitAllowingStateLoss();
				}
				
			}
			if (team != null) {
				TeamDetailsMainFragment mixedFragment = new TeamDetailsMainFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("TEAM_OBJECT", team);
				mixedFragment.setArguments(arguments);
				// The replace is skipped once the activity is finishing.
				if(!isFinishing()) {
					getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_container, mixedFragment, "fragment-" + team.getId())
					.commitAllowingStateLoss();					
				}
			}
		}
		
	}
	
	public final void openNotifications(Team team){
		Intent notificationsIntent = new Intent();
		notificationsIntent.setClass(this, NotificationsActivity.class);
		notificationsIntent.putExtra("idObject", team);
		startActivityForResult(notificationsIntent, 0);
		DeviceHelper.hideKeyboard(this, searchInput);
	}

	final void openAddTeam() {
		startActivity(new Intent(this, AddTeamsActivity.class));
		
	}

	private Filter createFilter() {
		return new LandscapeTeamFilter(this);
	}



	public final void followTeam(Team team) {
		new LandscapeFollowTask(this, team).execute();
	}

	public final void unfollowTeam(Team team) {
		new LandscapeUnfollowTask(this, team).execute();
	}

	/**
	 * Unlike the portrait version, there is no guard, so calling it again just repeats the same
	 * view changes.
	 */
	final void showSearch() {
		
		searchContainer.setVisibility(View.VISIBLE);
		findViewById(R.id.header_content).setVisibility(View.GONE);
		searchInput.requestFocus();
		DeviceHelper.showKeyboard(this);
		searchOpen = true;
	}


	final void hideSearch() {
		searchContainer.setVisibility(View.GONE);
		findViewById(R.id.header_content).setVisibility(View.VISIBLE);
		searchInput.setText("");
		DeviceHelper.hideKeyboard(this, searchInput);
		searchOpen = false;
	}

	/**
	 * Asks the detail fragment for this team to fetch its data again; this does nothing when that
	 * team is not the one displayed.
	 */
	final void refreshFragment(Team team){
		TeamDetailsMainFragment tempFrag = (TeamDetailsMainFragment) getSupportFragmentManager().findFragmentByTag("fragment-" + team.getId());
		if(tempFrag != null) {
			tempFrag.fetchTeam();
		}
	}

	private void showEmptyState() {
		emptyState = true;
		// A holder that wraps null goes through showTeam(null), which removes the current fragment
		// and clears the adapter selection.
		onHolderSelected(new ObjectAndCountHolder<Team>(null, 0));
	}
	
	@Override
	public void onBackPressed() {
		// In single-pane landscape with details open, Back returns to the list. Otherwise it
		// closes search first, then falls back to the default behaviour.
		if (!DeviceHelper.isPortrait(this) && DeviceHelper.isLandscape(this) && !emptyState) {
			showEmptyState();
			ViewAnimationUtils.fadeOut(contentContainer);
			ViewAnimationUtils.fadeIn(listContainer, 100);
		} else {
			if(searchOpen) {
				hideSearch();
			} else {
				super.onBackPressed();
			}
		}
	}
	
	/**
	 * Guards against being called before the adapter exists, and re-filters with the current
	 * search text.
	 */
	public void refreshFilter() {
		if(adapter!= null)
			adapter.getFilter().filter(searchInput.getText());
	}
}
