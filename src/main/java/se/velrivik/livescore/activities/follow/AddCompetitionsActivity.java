/*
 * Lists competition categories in an expandable list and lets the user follow or unfollow the
 * tournaments in them. Categories load once in the background into an ordered map with empty child
 * lists. A category's tournaments load only when its group is first tapped, after which the group
 * is expanded and scrolled into view. Tapping a tournament asks Util to change its followed state
 * and updates the row only when Util reports back. On phones the screen is locked to portrait;
 * elsewhere it is a dimmed, fixed-size popup window.
 */
package se.velrivik.livescore.activities.follow;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.adapters.AddCompetitionsAdapter;
import se.velrivik.livescore.misc.HardCodedTournaments;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.UniqueTournamentAndFollowedHolder;
import se.velrivik.livescore.legacy.api.model.entities.Category;

public class AddCompetitionsActivity extends LsFragmentActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener {

    private AddCompetitionsAdapter adapter;
    private ExpandableListView listView;
    private ForzaApplication application;
    
    public AddCompetitionsActivity() {
		super(R.layout.follow_add_competition);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window settings come before super.onCreate, since window features must be requested
		// before content is set. The layout given to the constructor is available once
		// super.onCreate returns, which the view lookups below depend on.
		if (Util.isPhone(this)) {			
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			requestWindowFeature(Window.FEATURE_ACTION_BAR);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
			layoutParams.alpha = 1f;
			// Keeps the popup opaque while dimming what lies behind it to half.
			layoutParams.dimAmount = 0.5f;
			getWindow().setAttributes(layoutParams);
			getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
		}
		
		super.onCreate(savedInstanceState);

		// Falls back to the application's theme when none is set; the popup title background is
		// tinted only when it is a GradientDrawable.
		if (currentTheme == null) {
			currentTheme = getForzaApplication().getCurrentTheme();
		}

		if (currentTheme != null) {
			Drawable background = findViewById(R.id.section_title_popup).getBackground();
			if (background instanceof GradientDrawable) {
				((GradientDrawable) background).setColor(currentTheme.getPrimaryColor());
			}
		}
		
		// The loader stays visible until the category task finishes, whether or not it succeeded.
		findViewById(R.id.loader).setVisibility(View.VISIBLE);
		application = (ForzaApplication) getApplication();
		
		listView = (ExpandableListView) findViewById(android.R.id.list);
		adapter = new AddCompetitionsAdapter(this, listView, R.layout.list_item_1, R.layout.list_item_2, R.layout.list_header_1);
		listView.setCacheColorHint(0);
		listView.setDivider(null);
		listView.setChildDivider(null);
		listView.setSelector(R.drawable.selector_transparent);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(this);
		listView.setOnGroupClickListener(this);
		listView.setOnGroupExpandListener(this);
		listView.setGroupIndicator(null);
		listView.setFastScrollEnabled(true);
		listView.setFastScrollAlwaysVisible(true);
		
		loadCategories();
		
		showTitle(getString(R.string.addCompetitions));
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,	int groupPosition, long id) {
		Category category = (Category) adapter.getGroup(groupPosition);
		// True when the group has no children yet, meaning its tournaments are not loaded.
		// Returning true then consumes the click, so the empty group is not expanded, and
		// expansion happens after loading. Groups with children return false and toggle as usual.
		boolean hasLoaded = adapter.getChildrenCount(groupPosition) < 1;
		if (hasLoaded) {
			adapter.setGroupLoading(groupPosition);
			adapter.notifyDataSetChanged();
			loadGroupTournaments(category, groupPosition);
		}
		return hasLoaded;
    }

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        final UniqueTournamentAndFollowedHolder holder = (UniqueTournamentAndFollowedHolder) adapter.getChild(groupPosition, childPosition);
        updateTournamentSelection(holder, !holder.isSelected());
		return true;
	}

    private void loadCategories() {
        new AsyncTask<Void, Void, Collection<Category>>() {
        	@Override
            protected Collection<Category> doInBackground(Void... unused) {
                try {
                    return application.getCategoryService().fetchAndStoreCategories();
                } catch (IOException e) {
                	// An IOException yields null, which leaves the list empty but still hides the
                	// loader.
                	return null;
                } 
        	}
        	
            protected void onPostExecute(Collection<Category> result) {
                // Orders categories for the TreeMap: those in the top-category ID list come first
                // in that list's order, and the rest follow by name. For example, with top IDs 5
                // then 2, category 5 sorts before 2, and both sort before any other category.
                Map<Category, ArrayList<UniqueTournamentAndFollowedHolder>> data = new TreeMap<Category, ArrayList<UniqueTournamentAndFollowedHolder>> (new Comparator<Category>() {
                    @Override
                    public int compare(Category lhs, Category rhs) {
                        return compareCategories(lhs, rhs);
                    }

                    public int compareCategories(Category lhs, Category rhs) {

                        List<Long> topCategories = Arrays.asList(HardCodedTournaments.getTopCategoryIds());
                        boolean lhsContainsTopCategory = topCategories.contains(lhs.getId());
                        boolean rhsContainsTopCategory = topCategories.contains(rhs.getId());
                        if (lhsContainsTopCategory && rhsContainsTopCategory) {
                            //If both are top categories then sort by list order
                            return Integer.valueOf(topCategories.indexOf(lhs.getId())).compareTo(topCategories.indexOf(rhs.getId()));
                        } else if (lhsContainsTopCategory) {
                            //If lhs is top category then show it first
                            return -1;
                        } else if (rhsContainsTopCategory){
                            //If rhs is top category then show it first
                            return 1;
                        } else {
                            //Else sort alphabetically
                            return lhs.getName().compareTo(rhs.getName());
                        }

                    }
                });

                if (result != null) {
                    for (final Category cat : result) {
                        // Each category starts with an empty child list, which onGroupClick reads
                        // as not loaded.
                        data.put(cat, new ArrayList<UniqueTournamentAndFollowedHolder>());
                    }
                }
                
                adapter.setData(data);
                findViewById(R.id.loader).setVisibility(View.GONE);
            }
        }.execute();
	}

    private void loadGroupTournaments(final Category category, final int groupPosition) {
        new AsyncTask<Void, Void, Collection<UniqueTournamentAndFollowedHolder>>() {
        	@Override
            protected Collection<UniqueTournamentAndFollowedHolder> doInBackground(Void... unused) {
        		List<Category> categories = new ArrayList<Category>();
        		categories.add(category);
        		// Fetches holders for this one category, wrapped in a single-element list.
        		return application.getUniqueTournamentService().getHoldersForCategories(categories);
        	}
        	
            protected void onPostExecute(Collection<UniqueTournamentAndFollowedHolder> result) {
            	if (result != null) {
            		// The cast requires the service to return an ArrayList. A null result leaves
            		// the group marked as loading and collapsed.
            		adapter.setChildren(category, (ArrayList<UniqueTournamentAndFollowedHolder>) result);
            		adapter.setGroupLoaded(groupPosition);
            		adapter.notifyDataSetChanged();
            		listView.expandGroup(groupPosition);
            	}
            }
        }.execute();
	}

	private void updateTournamentSelection(final UniqueTournamentAndFollowedHolder holder, final boolean isSelected) {
		// The holder and list are updated only in the callback, so a row's state changes once Util
		// reports the update.
		Util.setTournamentFollowed(this, holder.getUniqueTournament(), isSelected, "Match Info", new Util.OnUpdateListener() {

			@Override
			public void onUpdate() {
				holder.setSelected(isSelected);
				adapter.notifyDataSetChanged();
			}
		});
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
		// Scrolls toward the group's last child while keeping the group header on screen, since
		// the header's position is passed as the bound.
		listView.smoothScrollToPosition(
				listView.getFlatListPosition(
						ExpandableListView.getPackedPositionForChild(groupPosition, adapter.getChildrenCount(groupPosition) - 1)), 
						listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)));
	}
	
	protected void showTitle(String title) {
		setTitle(title);
	}
	
	protected boolean isDialog() {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up navigation goes to the declared parent activity within the same task.
				NavUtils.navigateUpFromSameTask(this);
				return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}
}
