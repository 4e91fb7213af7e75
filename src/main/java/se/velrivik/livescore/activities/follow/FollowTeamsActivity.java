/*
 * Shows the followed-teams list on tablets, with a search bar. Any other device is redirected to
 * FollowTeamsActivityLandscape, which in turn sends tablets back here. Tapping a team opens
 * TeamDetailsMainActivity. Follow, unfollow and notification actions are exposed so the adapter
 * callback and listeners can call back into this screen.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Team;

public class FollowTeamsActivity extends BaseActivity implements AdapterView.OnItemClickListener, FollowTeamsScreen {

	ListView listView;
	TeamAdapter adapter;
	EditText searchInput;
	private View searchContainer;
	AdapterView.OnItemClickListener itemClickListener;
	/**
	 * True while the search bar replaces the header; it guards showSearch and decides what Back
	 * does.
	 */
	boolean searchOpen = false;

	
	public FollowTeamsActivity() {
		super(R.string.Teams, R.layout.follow_main);
	}

	
	@Override
	public void onItemClick(final AdapterView parent, View view, final int position, long id) {
		// Adapter items are ObjectAndCountHolder wrappers, and the wrapped Team is what gets
		// opened.
		openTeam(((ObjectAndCountHolder<Team>) parent.getItemAtPosition(position)).getObject());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All view setup happens only on tablets; on other devices the activity starts the
		// landscape variant and finishes.
		if(DeviceHelper.isTablet(this)){
			findViewById(R.id.follow_add_button).setOnClickListener(new TeamAddListener(this));
			itemClickListener = this;
			adapter = new TeamAdapter(this, createFilter(), new TeamAdapterCallback(this));
	
			listView = (ListView) findViewById(R.id.follow_listview);
			listView.setCacheColorHint(0);
			listView.setDivider(getResources().getDrawable(R.drawable.list_divider));
			listView.setOnItemClickListener(this);
			listView.setSelector(R.drawable.selector_transparent);
			listView.setAdapter(adapter);
	
			findViewById(R.id.searchBtn).setOnClickListener(new TeamSearchListener(this));
			searchInput = (EditText) findViewById(R.id.searchInput);
			searchInput.setHintTextColor(getResources().getColor(R.color.LsColorHeader));
	
			// The leading space is replaced by the search icon span, and setBounds gives the
			// drawable the size the span draws it at.
			SpannableString ss = new SpannableString(" " + getString(R.string.searchAnyTeam));
			Drawable d = getResources().getDrawable(R.drawable.searchbar_icon);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			ImageSpan span = new ImageSpan(d);
			ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			searchInput.setHint(ss);
	
			searchContainer = findViewById(R.id.search_container);
			findViewById(R.id.close_button).setOnClickListener(new TeamCloseListener(this));
			findViewById(R.id.clear_edit).setOnClickListener(new TeamClearListener(this));
		} else {
			startActivity(new Intent(this, FollowTeamsActivityLandscape.class));
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-applies the current search text to the adapter filter on every resume, so the list is
		// rebuilt when the user returns.
		adapter.getFilter().filter(searchInput.getText());
		searchInput.addTextChangedListener(new TeamSearchWatcher(this));
	}

	/**
	 * The keyboard is hidden before leaving, and the team travels to the details screen as the
	 * TEAM_OBJECT extra.
	 */
	final void openTeam(Team team) {
		DeviceHelper.hideKeyboard(this, searchInput);
		Intent intent = new Intent(this, TeamDetailsMainActivity.class);
		intent.putExtra("TEAM_OBJECT", team);
		startActivity(intent);
	}
	
	public final void openNotifications(Team team){
		Intent notificationsIntent = new Intent();
		notificationsIntent.setClass(this, NotificationsActivity.class);
		notificationsIntent.putExtra("idObject", team);
		// Uses request code 0 and passes the team under the idObject key.
		startActivityForResult(notificationsIntent, 0);
		DeviceHelper.hideKeyboard(this, searchInput);
	}

	final void openAddTeam() {
		startActivity(new Intent(this, AddTeamsActivity.class));
	}

	private Filter createFilter() {
		return new TeamFilter(this);
	}

	/**
	 * The work runs in FollowTeamTask, which gets this screen and the team.
	 */
	public final void followTeam(Team team) {
		new FollowTeamTask(this, team).execute();
	}

	public final void unfollowTeam(Team team) {
		new UnfollowTeamTask(this, team).execute();
	}

	/**
	 * Does nothing if search is already open; otherwise it hides the header, focuses the input and
	 * raises the keyboard.
	 */
	final void showSearch() {
		if (!searchOpen) {
			searchContainer.setVisibility(View.VISIBLE);
			findViewById(R.id.header_content).setVisibility(View.GONE);
			searchInput.requestFocus();
			DeviceHelper.showKeyboard(this);
			searchOpen = true;
		}
	}

	final void hideSearch() {
		searchContainer.setVisibility(View.GONE);
		findViewById(R.id.header_content).setVisibility(View.VISIBLE);
		// Clearing the text resets the query, so the next search starts empty.
		searchInput.setText("");
		DeviceHelper.hideKeyboard(this, searchInput);
		searchOpen = false;
	}

	@Override
	public void onBackPressed() {

		// Back closes an open search before it leaves the screen.
		if (searchOpen == true)
			hideSearch();
		else
			super.onBackPressed();
	}
}
