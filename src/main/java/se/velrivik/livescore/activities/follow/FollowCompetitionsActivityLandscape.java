/*
 * Runs the phone list-and-detail screen for followed competitions: a list of competitions, with
 * one competition's details shown as a fragment in a content pane. In single-pane landscape
 * (landscape and not portrait), only one pane is visible at a time, and emptyState records that
 * the list is showing with no competition open. Item clicks either open a competition through
 * showItem and showCompetition, or, in pin mode, start a CompetitionPinTask. Search mode and pin
 * mode exclude each other, and both are restored across recreation along with the open
 * competition. Tablets are redirected to FollowCompetitionsActivity.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BaseActivity;
import se.velrivik.livescore.adapters.CompetitionAdapter;
import se.velrivik.livescore.misc.DeviceHelper;
import se.velrivik.livescore.misc.ViewAnimationUtils;
import se.velrivik.livescore.model.holder.FlagKey;
import se.velrivik.livescore.model.remote.UniqueTournament;

/**
 * The Class FollowCompetitionsActivityLandscape.
 */
public class FollowCompetitionsActivityLandscape extends BaseActivity implements AdapterView.OnItemClickListener, FollowListScreen<CompetitionAdapter> {

	ListView listView;
	CompetitionAdapter adapter;
	EditText searchInput;
	private View searchContainer;
	UniqueTournament currentCompetition;
	private CompetitionDetailsMainFragment competitionFragment;
	private View contentContainer;
	private View listContainer;
	/**
	 * True while the search bar replaces the header; showSearch uses it so that opening search
	 * twice does nothing.
	 */
	boolean searchOpen = false;
	private boolean pinMode = false;

	/**
	 * True when the single-pane layout shows the list and no detail pane; onBackPressed and
	 * onCreate read it to decide which pane is visible.
	 */
	boolean emptyState = false;

	public FollowCompetitionsActivityLandscape() {
		super(R.string.competitions, R.layout.follow_main_landscape);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// In pin mode a click toggles pinning rather than opening details; clicks are dropped
		// while the adapter reports a pin task is still running.
		if(pinMode) {
			if(!adapter.isBusy()) {
				adapter.markSelected(parent, view, position);
				new CompetitionPinTask(this, position).execute();
			}
		} else {
			showItem(adapter.getItem(position));
		}
		// Only outside pin mode, and only in the single-pane layout, a click swaps the list out
		// for the detail pane after a 100 ms delay and leaves the empty state.
		if (!pinMode && !DeviceHelper.isPortrait(this) && DeviceHelper.isLandscape(this)) {
			ViewAnimationUtils.fadeOut(listContainer);
			ViewAnimationUtils.fadeIn(contentContainer, 100);
			emptyState = false;
		}
	}

	/**
	 * Accepts the raw adapter item: null clears the detail pane, and a FlagKey is unwrapped to its
	 * tournament. Items of any other type are ignored.
	 */
	private void showItem(Object o) {
		if (o == null) {
			showCompetition(null);
		} else if (o instanceof UniqueTournament) {
			showCompetition((UniqueTournament) o);
		} else if (o instanceof FlagKey) {
			showCompetition((UniqueTournament) ((FlagKey) o).getObject());
		}
	}

	private void showCompetition(UniqueTournament competition) {
		// Fragments are tagged "fragment-" plus the competition id, so choosing the competition
		// already shown skips both transactions. Only the adapter selection is refreshed.
		if (competition == null || getSupportFragmentManager().findFragmentByTag("fragment-" + competition.getId()) == null) {
			// currentCompetition still holds the previous choice here because it is assigned only
			// at the end; this is what lets the old fragment be removed before the new one is
			// added.
			if (currentCompetition != null && getSupportFragmentManager().findFragmentByTag("fragment-" + currentCompetition.getId()) != null) {
				// commitAllowingStateLoss lets this run even after the state has been saved,
				// without throwing IllegalStateException.
				getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("fragment-" + currentCompetition.getId())).commitAllowingStateLoss();
			}
			if (competition != null) {
				competitionFragment = new CompetitionDetailsMainFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("COMPETITION_OBJECT", competition);
				competitionFragment.setArguments(arguments);
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_container, competitionFragment, "fragment-" + competition.getId())
				.commitAllowingStateLoss();
			}
		}
		// The null check is needed because showEmptyState reaches this method from onCreate before
		// the adapter has been created.
		if (adapter != null) {
			adapter.setSelected(competition);
			adapter.notifyDataSetChanged();
		}
		currentCompetition = competition;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tablets get FollowCompetitionsActivity instead; the return skips all view setup for this
		// finishing instance.
		if(DeviceHelper.isTablet(this)) {	
			startActivity(new Intent(this, FollowCompetitionsActivity.class));
			finish();
			return;
		}

		contentContainer = findViewById(R.id.content_container);
		listContainer = findViewById(R.id.list_container);
		
		UniqueTournament defaultCompetition = null;
		// On recreation, the keys match those written in onSaveInstanceState. emptyState stays
		// false here, so landscape shows the content pane.
		if(savedInstanceState != null){
			defaultCompetition = (UniqueTournament) savedInstanceState.getSerializable("competition");
			searchOpen = savedInstanceState.getBoolean("searchMode");
			pinMode = savedInstanceState.getBoolean("pinnedMode");
		} else {
			// A fresh single-pane landscape start opens on the list with nothing selected; any
			// competition passed in the intent is used only in other layouts.
			if(DeviceHelper.isLandscape(this) && !DeviceHelper.isPortrait(this)) {
				showEmptyState();
			} else {
				if(getIntent()!=null && getIntent().getExtras()!=null) {
					defaultCompetition = (UniqueTournament) getIntent().getExtras().getSerializable("competition");				
				}
			}
		}
		if (defaultCompetition != null) {
			showItem(defaultCompetition);
		}

		adapter = new CompetitionAdapter(this, createFilter());

		listView = (ListView) findViewById(R.id.follow_listview);
		listView.setCacheColorHint(0);
		listView.setDivider(getResources().getDrawable(R.drawable.list_divider));
		listView.setOnItemClickListener(this);
		listView.setSelector(R.drawable.selector_transparent);
		listView.setAdapter(adapter);

		setupButtons();
		searchInput = (EditText) findViewById(R.id.searchInput);
		searchInput.setHintTextColor(getResources().getColor(R.color.LsColorHeader));

		// The leading space is a placeholder that the ImageSpan below replaces with the search
		// icon, so the hint reads as icon plus text. setBounds is required because the span draws
		// the drawable at its bounds, which start out empty.
		SpannableString ss = new SpannableString(" " + getString(R.string.searchAnyCompetition));
		Drawable d = getResources().getDrawable(R.drawable.searchbar_icon);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(d);
		ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		searchInput.setHint(ss);
		
		searchContainer = findViewById(R.id.search_container);
		
		findViewById(R.id.close_button).setOnClickListener(new CompetitionCloseListener(this));
		findViewById(R.id.clear_edit).setOnClickListener(new CompetitionClearListener(this));
		
		findViewById(R.id.pinnedBtn).setVisibility(View.VISIBLE);
		findViewById(R.id.pinnedBtn).setOnClickListener(new PinnedButtonListener(this));
		
		// Portrait shows the list; single-pane landscape hides whichever pane emptyState says is
		// not current.
		if(DeviceHelper.isPortrait(this)){
			listContainer.setVisibility(View.VISIBLE);
		} else {
			if(DeviceHelper.isLandscape(this)){
				if(emptyState) {
					contentContainer.setVisibility(View.GONE);
				} else {
					listContainer.setVisibility(View.GONE);
				}
			}
		}
		// The flags are cleared first because showSearch and togglePinned act on their current
		// value. Search takes precedence, and pin mode is then dropped. For pin mode, togglePinned
		// flips the flag back to true and updates the adapter and the icon.
		if(searchOpen) {
			searchOpen = false;
			showSearch();
			pinMode = false;
		} else if(pinMode) {
			pinMode = false;
			togglePinned();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The competition is written only when one is open, so the restore path in onCreate gets
		// null and shows nothing.
		if(currentCompetition != null){
			outState.putSerializable("competition", currentCompetition);
		}
		outState.putBoolean("searchMode", searchOpen);
		outState.putBoolean("pinnedMode", pinMode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void setupButtons() {
		findViewById(R.id.searchBtn).setOnClickListener(new CompetitionSearchListener(this));
		findViewById(R.id.follow_add_button).setOnClickListener(new CompetitionAddListener(this));
	}
	
	/**
	 * Flips pin mode and pushes it to the adapter, then swaps the pin button icon to match.
	 */
	protected void togglePinned() {
		pinMode = !pinMode;
		adapter.setPinMode(pinMode);
		if(pinMode){
			((ImageView)findViewById(R.id.pinnedBtn)).setImageResource(R.drawable.pin_icon_on);
		} else {
			((ImageView)findViewById(R.id.pinnedBtn)).setImageResource(R.drawable.pin_icon);
		}
	}

	final void openAddCompetition() {
		startActivity(new Intent(this, AddCompetitionsActivity.class));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("We are onResuming", "YAY!");
		// Re-runs the adapter filter with the current search text each time the screen comes back
		// to the foreground.
		adapter.getFilter().filter(searchInput.getText());

		searchInput.addTextChangedListener(new CompetitionSearchWatcher(this));
	}

	private Filter createFilter() {
		return new CompetitionFilter(this);
	}

	final void showSearch() {
		// Search is refused with a toast while pin mode is on.
		if(pinMode) {
			Toast.makeText(this, R.string.cantSearchWhileIn, Toast.LENGTH_SHORT).show();
			return;
		}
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
		// Clearing the text means the next search starts from an empty query.
		searchInput.setText("");
		DeviceHelper.hideKeyboard(this, searchInput);
		searchOpen = false;
	}
	
	private void showEmptyState() {
		emptyState = true;
		showItem(null);
	}
	
	/**
	 * The adapter can be null if this is called before onCreate has built it.
	 */
	public void refreshFilter() {
		if(adapter!= null)
			adapter.getFilter().filter(searchInput.getText());
	}
	
	@Override
	public void onBackPressed() {
		// In single-pane landscape with details open, Back returns to the list and clears the
		// selection instead of leaving. Otherwise it closes search first, then falls back to the
		// default behaviour.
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

}
