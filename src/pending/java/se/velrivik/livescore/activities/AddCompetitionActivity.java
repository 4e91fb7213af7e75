/*
 * Shows the sport's categories as groups of an expandable list and lets the user follow or
 * unfollow single competitions inside them. onCreate styles the window (a dimmed, fixed-size popup
 * on tablets, portrait-locked on phones), wires the list and starts a background load of all
 * categories with empty child lists. Clicking an empty group fetches that category's tournaments
 * in the background and expands the group once they arrive. Clicking a child persists the toggled
 * follow state off the UI thread, then updates the row, records an analytics event and shows a
 * toast. Typing two or more characters in the search view reloads the groups filtered by that
 * text.
 */
package se.velrivik.livescore.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.LiveScoreSearchView;
import se.velrivik.livescore.adapters.AddCompetitionsAdapter;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.common.AmazonHelper.AmazonAttribute;
import se.velrivik.livescore.common.AmazonHelper.AmazonEvent;
import se.velrivik.livescore.common.AmazonHelper.AmazonValue;
import se.velrivik.livescore.misc.HardCodedTournaments;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.UniqueTournamentAndFollowedHolder;
import se.velrivik.livescore.model.remote.Category;

public class AddCompetitionActivity extends LsFragmentActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    private AddCompetitionsAdapter adapter;

    private ExpandableListView list;

    private ForzaApplication app;

    private LiveScoreSearchView searchView;
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	// recreate() reruns onCreate, so on a tablet the popup is sized again from the dimension
    	// resources of the new configuration.
    	if (!Util.isPhone(this) && Build.VERSION.SDK_INT >= 11) {
    		recreate();
    	}
    }

    @SuppressLint("NewApi") @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Util.isPhone(this)) {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
        	// Window features and flags are set before super.onCreate and setContentView, because
        	// a feature cannot be requested once content has been added.
        	requestWindowFeature(Window.FEATURE_ACTION_BAR);	 
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
        	                     WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        	WindowManager.LayoutParams params = getWindow().getAttributes();
        	params.alpha = 1.0f;
        	params.dimAmount = 0.5f;
        	getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        	getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_add_competition);

        // The loader stays visible until loadCategories' onPostExecute hides it.
        findViewById(R.id.loader).setVisibility(View.VISIBLE);

        app = (ForzaApplication) getApplication();

        adapter = new AddCompetitionsAdapter(this, R.layout.list_item_1, R.layout.list_item_2, R.layout.list_header_1);

        list = (ExpandableListView) findViewById(android.R.id.list);
        list.setCacheColorHint(0);
        list.setDivider(null);
        list.setChildDivider(getResources().getDrawable(R.drawable.list_divider));
        list.setSelector(R.drawable.selector_transparent);

        list.setAdapter(adapter);
        list.setOnChildClickListener(this);
        list.setOnGroupClickListener(this);
        list.setOnGroupExpandListener(this);
        list.setGroupIndicator(null);
        
        list.setTextFilterEnabled(true);
        list.setFastScrollEnabled(true);
        
        // In right-to-left layouts the fast-scroll bar moves to the left edge. That setter exists
        // only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= 11 && getResources().getBoolean(R.bool.isRightToLeft)) {
        	list.setVerticalScrollbarPosition(ExpandableListView.SCROLLBAR_POSITION_LEFT);
        }

        // An empty query takes the unfiltered branch in loadCategories and loads every category.
        loadCategories("");

        setHeaderTitle(getString(R.string.addCompetitions));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	Util.hideKeyboard(this, searchView);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        boolean result = true;

        Category category = (Category) adapter.getGroup(groupPosition);
        // Groups start with no children, so zero children means "not fetched yet". The click is
        // then consumed (true) so the list does not expand an empty group, and the group is
        // expanded later by getTournamentsForCategory. Otherwise false lets the list expand or
        // collapse the group as usual.
        if (adapter.getChildrenCount(groupPosition) < 1) {
            adapter.addLoadingIndex(groupPosition);
            adapter.notifyDataSetChanged();
            getTournamentsForCategory(category, groupPosition);
            Util.hideKeyboard(this, searchView);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        UniqueTournamentAndFollowedHolder competition = (UniqueTournamentAndFollowedHolder) adapter.getChild(groupPosition, childPosition);
        // The new state is the inverse of the holder's current flag. The flag itself changes only
        // after the background save finishes.
        setFollowing(competition, !competition.isSelected());

        return true;
    }

    private void loadCategories(final CharSequence s) {
        new AsyncTask<Void, Void, Collection<Category>>() {
            @Override
            protected Collection<Category> doInBackground(Void... params) {
            	Collection<Category> allCategoriesWithFilter;
            	// A null or empty query loads all categories. If getAllCategories throws
            	// IOException the result stays null, and onPostExecute then shows an empty list.
            	if (s != null && s.length() > 0) {
            		allCategoriesWithFilter = app.getCategoryService().getAllCategoriesWithFilter(s);
            	} else {
	            	allCategoriesWithFilter = null;
					try {
						allCategoriesWithFilter = app.getCategoryService()
								.getAllCategories(false);
					} catch (IOException e) {
					}
            	}
            	return allCategoriesWithFilter;
            }

            @Override
            protected void onPostExecute(Collection<Category> result) {
                // Initially followed categories come first in their configured order, the rest alphabetically
                Map<Category, ArrayList<UniqueTournamentAndFollowedHolder>> data = new TreeMap<Category, ArrayList<UniqueTournamentAndFollowedHolder>>(new Comparator<Category>() {

                    // Example with initially followed ids [5, 9]: 9 vs 5 compares indexes 1 and 0,
                    // so 5 sorts first. 9 vs any unlisted id returns -1. Two unlisted categories
                    // compare by name. Because TreeMap treats 0 as equal keys, unlisted categories
                    // with identical names keep only one entry.
                    public int compare(Category lhs, Category rhs) {
                        List<Long> categoryIds = Arrays.asList(HardCodedTournaments.getInitiallyFollowedCategories());
                        return (categoryIds.contains(lhs.getId()) && categoryIds.contains(rhs.getId())) ? ((Integer)categoryIds.indexOf(lhs.getId())).compareTo(categoryIds.indexOf(rhs.getId())) : categoryIds.contains(lhs.getId()) ? -1 : categoryIds.contains(rhs.getId()) ? 1 : lhs.getName().compareTo(rhs.getName());
                    }
                });

                if (result != null) {
                    for (Iterator<Category> iterator = result.iterator(); iterator.hasNext();) {
                        Category cat = iterator.next();
                        // Each group starts with an empty child list. onGroupClick depends on this
                        // to trigger the lazy tournament fetch.
                        data.put(cat, new ArrayList<UniqueTournamentAndFollowedHolder>());
                    }
                }

                adapter.setData(data);

                findViewById(R.id.loader).setVisibility(View.GONE);
            }
        }.execute();
    };

    private void getTournamentsForCategory(final Category category, final int groupPosition) {
        new AsyncTask<Void, Void, Collection<UniqueTournamentAndFollowedHolder>>() {
            @Override
            protected Collection<UniqueTournamentAndFollowedHolder> doInBackground(Void... params) {
                // The service takes a list of categories, so a one-element list limits the fetch
                // to the clicked category.
                List<Category> categories = new ArrayList<Category>();
                categories.add(category);

                return app.getUniqueTournamentService().getTournamentsWithFollowedWithinCategories(
                        categories);
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(Collection<UniqueTournamentAndFollowedHolder> result) {
                if (result != null) {
                    // The cast requires the service to return an ArrayList at runtime. Clearing
                    // the loading index and notifying redraws the row without its spinner before
                    // the group is expanded.
                    adapter.setTournamentsForCategory(category, (ArrayList<UniqueTournamentAndFollowedHolder>)result);

                    adapter.removeLoadingIndex(groupPosition);
                    adapter.notifyDataSetChanged();
                    // Expanding here fires onGroupExpand, which scrolls the new children into
                    // view.
                    list.expandGroup(groupPosition);
                }
            }
        }.execute();
    }

    /**
     * The follow state is saved in doInBackground. onPostExecute runs on the UI thread, so it can
     * touch the holder, the adapter and the toast.
     */
    private void setFollowing(final UniqueTournamentAndFollowedHolder ut, final boolean follow) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                app.getUniqueTournamentService().setFollowStatus(ut.getUniqueTournament(), follow);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (follow) {
                    ut.setSelected(follow);
                    AmazonHelper.recordEvent(AddCompetitionActivity.this, AmazonEvent.FOLLOW, AmazonAttribute.COMPETITION, AmazonValue.EDIT_FLOW);
                    showToastShort(getString(R.string.followedCompetitionXXX, ut.getUniqueTournament().getName()));
                } else {
                    ut.setSelected(follow);
                    AmazonHelper.recordEvent(AddCompetitionActivity.this, AmazonEvent.UNFOLLOW, AmazonAttribute.COMPETITION, AmazonValue.EDIT_FLOW);
                    showToastShort(getString(R.string.unfollowedXXX, ut.getUniqueTournament().getName()));
                }
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // smoothScrollToPosition(target, bound) scrolls toward the group's last child but stops
        // before the group header would leave the screen. For example, group 2 with 4 children
        // targets the flat position of packed child (2, 3), bounded by the flat position of group
        // 2's header.
        list.smoothScrollToPosition(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, adapter
                .getChildrenCount(groupPosition) - 1)), list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)));
    }

    public void onBackPressed() {
	  	// Back first collapses an open search view. Only a second press leaves the activity.
	  	if (!searchView.isIconified()) {
			searchView.setIconified(true);
		} else {
			super.onBackPressed();
		}
    }

    protected void setHeaderTitle(final String title) {
    	setTitle(title);
    }
    
    @Override
    protected boolean isDialog() {
    	return true;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
  	  getMenuInflater().inflate(R.menu.add_follow_menu, menu);

  	  final MenuItem searchItem = menu.findItem(R.id.search);
  	  // searchView is assigned only here. onPause and onBackPressed read it, so it is null until
  	  // the options menu has been created.
  	  searchView = (LiveScoreSearchView) MenuItemCompat.getActionView(searchItem);
  	  searchView.setActivity(this);
  	  searchView.setOnQueryTextListener(this);
  	  searchView.setOnCloseListener(this);
  	  searchView.setQueryHint(getString(R.string.searchAnyTeam));

  	  return true;
    }

	public boolean onClose() {
		// The query is cleared on close. Returning false lets SearchView perform its default close
		// behaviour.
		searchView.setQuery("", false);
		return false;
	}

	public boolean onQueryTextChange(String s) {
		// Queries shorter than two characters fall back to the full list. For example, "a" reloads
		// everything and "ab" filters.
		if (s.length() >= 2) {
			loadCategories(s);
		} else {
			loadCategories("");
		}
		return true;
	}

	public boolean onQueryTextSubmit(String arg0) {
		// Returning false leaves submit handling to SearchView, since filtering already happens on
		// each text change.
		return false;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up navigates to the parent activity declared for this activity and finishes this
				// one.
				NavUtils.navigateUpFromSameTask(this);
				result = true;
				break;
	
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override
	protected boolean trackPageView() {
		return true;
	}

}
