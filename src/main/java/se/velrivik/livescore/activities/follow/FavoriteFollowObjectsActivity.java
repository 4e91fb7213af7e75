/*
 * Shows the user's followed items in a list that a subclass fills, with a sort spinner in a header
 * and a search box that swaps in a second result list. Subclasses supply loading, searching,
 * saving, sort options and texts through the abstract hooks, while this class owns the views and
 * the current sort order. refreshList loads either the search results or the favorites for the
 * current order on a background thread, then chooses which list, the empty message and the header
 * are visible. Rows can be dragged only under PRIO order, and the resulting order is saved after
 * each move and again on pause.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.actionbar.MatchListSearchView;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.adapters.FavoriteFollowObjectsAdapter;
import se.velrivik.livescore.adapters.FavoriteFollowObjectsSearchAdapter;
import se.velrivik.livescore.adapters.SortSpinnerAdapter;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.view.DragSortRecycler;
import se.velrivik.livescore.view.MessageBox;

/**
 * The activity is its own sort spinner listener, so spinner choices arrive in onItemSelected and
 * are applied through changeSortOrder.
 */
public abstract class FavoriteFollowObjectsActivity <V extends IdObject> extends LsFragmentActivity implements AdapterView.OnItemSelectedListener {
	
	private FavoriteFollowObjectsAdapter adapter;
	private FavoriteFollowObjectsSearchAdapter searchAdapter;
	private DragSortRecycler dragSortRecycler;
	private MatchListSearchView searchView;
	/**
	 * The current order. It is read from the subclass's saved value in onCreate and changed by the
	 * spinner, and it is read by refreshList, saveObjectOrder and the drag toggle.
	 */
	private FavoriteSortOrder sortOrder;
	private FloatingActionButton addButton;
	
	public FavoriteFollowObjectsActivity() {
		// The layout must contain the list, search_list, header, message, progress and add_button
		// views, because onCreate and refreshList look them up and use them without null checks.
		super(R.layout.favourite_objects);
	}
	
	protected PopupWindow popupWindow;
	
	/**
	 * Called on a background thread from refreshList whenever the search box holds text. The
	 * result fills the search list, not the draggable one.
	 */
	protected abstract Collection<ObjectAndCountHolder<V>> searchObjects(String query);
	
	/**
	 * Called on a background thread with the current order when no search is active. The result
	 * fills the draggable list.
	 */
	protected abstract Collection<ObjectAndCountHolder<V>> getObjects(FavoriteSortOrder sortOrder);
	
	protected abstract void openAddScreen(); 
	
	/**
	 * Receives the bare objects in the list's current order on a background thread, and only while
	 * the order is PRIO.
	 */
	protected abstract void saveObjects(Collection<V> objects);
	
	protected abstract String getScreenTitle();
	
	protected abstract void saveSortOrder(FavoriteSortOrder sortOrder);
	
	protected abstract FavoriteSortOrder[] getSortOptions();
	
	/**
	 * Read once in onCreate. It decides whether dragging starts enabled and which spinner entry is
	 * selected.
	 */
	protected abstract FavoriteSortOrder getSavedSortOrder();
	
	/**
	 * String resource for the snackbar shown the first time the user switches to PRIO order.
	 */
	protected abstract int getDragHintResource();
	
	/**
	 * These are default message texts, and subclasses may override them.
	 */
	protected int getEmptySearchMessage() { return  R.string.noTeamsFound;}
	
	protected int getEmptyListMessage() { return  R.string.noTeamsFollowed;}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Phones stay in portrait; elsewhere the screen is shown as a dimmed popup window
		if (Util.isPhone(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			requestWindowFeature(Window.FEATURE_ACTION_BAR);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	        WindowManager.LayoutParams params = getWindow().getAttributes();  
	        params.alpha = 1.0f; 
	        params.dimAmount = 0.5f;  
	        getWindow().setAttributes(params);
	        getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
		}
		sortOrder = getSavedSortOrder();
		super.onCreate(savedInstanceState);
		adapter = new FavoriteFollowObjectsAdapter(this);
		RecyclerView recyclerView = (RecyclerView)findViewById(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		dragSortRecycler = new DragSortRecycler(this);
		dragSortRecycler.setViewHandleId(R.id.content);
		dragSortRecycler.setOnItemMovedListener(new DragSortRecycler.OnItemMovedListener() {
            @Override
            public void onItemMoved(int from, int to) {
            	adapter.moveItem(from, to);
            	saveObjectOrder();
            }
        });
		dragSortRecycler.setHasHeader(true);
		// PRIO is the only order the user arranges by hand, so dragging is allowed only for it.
		dragSortRecycler.setDragIsEnabled(sortOrder == FavoriteSortOrder.PRIO);
		recyclerView.addItemDecoration(dragSortRecycler);
		recyclerView.addOnItemTouchListener(dragSortRecycler);
		recyclerView.addOnScrollListener(dragSortRecycler.getScrollListener());
		searchAdapter = new FavoriteFollowObjectsSearchAdapter(this);
		final RecyclerView searchRecyclerView = (RecyclerView)findViewById(R.id.search_list);
		searchRecyclerView.setAdapter(searchAdapter);
		adapter.setSortOrder(sortOrder);
		popupWindow = new PopupWindow(this);
        setupSortSpinner();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getScreenTitle());
		addButton = (FloatingActionButton)findViewById(R.id.add_button);
    	addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAddScreen();
			}
		});
    	// The drawable is kept so onThemeLoaded can tint it and onCreateOptionsMenu can set it on
    	// the search item.
    	searchIcon =ContextCompat.getDrawable(this, R.drawable.navigation_searchinput);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The list reloads each time the screen returns, so items added on the add screen appear.
		refreshList();
	}
	
	private Drawable searchIcon;
	
	/**
	 * Each call starts its own task; for example, every keystroke in the search box starts one.
	 */
	public void refreshList() {
		new AsyncTask<Void, Void, Object>() {
			
			String query;
			boolean searching = false;
			
			@Override
			protected Object doInBackground(Void... params) {
				return loadData(params);
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The query is read on the UI thread before the background work starts. A missing
				// or empty query means the favorites are loaded instead of a search.
				query = (searchView != null && searchView.getQuery() != null && searchView.getQuery().length() > 0) ? searchView.getQuery().toString() : null;
			}
			
			protected Object loadData(Void... params) {
				// This is set on the background thread and read again in onPostExecute, which runs
				// after this method finishes.
				searching = (query != null);
				// Views may only be changed on the UI thread, so the header toggle is posted from
				// the background step.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (searching) {
							findViewById(R.id.header_layout).setVisibility(View.GONE);
						} else {
							findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
						}
					}
				});
				// For example, the text "ars" leads to searchObjects("ars"), while an empty box
				// leads to getObjects with the current order.
				return (searching) ? searchObjects(query) : getObjects(sortOrder);
			}
			
			@Override
			protected void onPostExecute(Object result) {
				MessageBox messageBox = (MessageBox)findViewById(R.id.message);
				boolean empty;
				if (searching) {
					findViewById(R.id.header_layout).setVisibility(View.GONE);
					// The raw cast works because result is whichever collection loadData returned
					// for this same branch.
					searchAdapter.setData((Collection)result);
					empty = searchAdapter.getData().isEmpty();
					findViewById(R.id.header_layout).setVisibility(View.GONE);
					messageBox.setTitle(getEmptySearchMessage());
				} else {
					findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
					// The order is passed again because the spinner may have changed it since
					// onCreate.
					adapter.setSortOrder(sortOrder);
					adapter.setData((Collection)result);
					empty = adapter.getItems().isEmpty();
					findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
					messageBox.setTitle(getEmptyListMessage());
				}
				// With no rows, both lists are hidden and the message box is shown instead, titled
				// above for the search case or the list case.
				if (empty) {
					findViewById(R.id.list).setVisibility(View.GONE);
					findViewById(R.id.search_list).setVisibility(View.GONE);
					messageBox.setVisibility(View.VISIBLE);
					findViewById(R.id.progress).setVisibility(View.GONE);
				} else {
					// Otherwise exactly one list shows: the search list while searching, or the
					// favorites list when not.
					findViewById(R.id.list).setVisibility(searching ? View.GONE : View.VISIBLE);
					findViewById(R.id.search_list).setVisibility(searching ? View.VISIBLE : View.GONE);
					messageBox.setVisibility(View.GONE);
					findViewById(R.id.progress).setVisibility(View.GONE);
				}
			}

		}.execute();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The order is saved when the screen is left; saveObjectOrder does nothing unless the
		// order is PRIO.
		saveObjectOrder();
	}
	
	private void saveObjectOrder() {
		if (sortOrder == FavoriteSortOrder.PRIO) {
			// The adapter's items are taken on the UI thread, and the background task then
			// iterates this collection.
			final Collection<ObjectAndCountHolder<V>> objects = (Collection) adapter.getItems();
			new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(Void... params) {
					return collectObjects(params);
				}

				@Override
				protected void onPostExecute(Void v) {
					onSaved(v);
				}
				
				protected Void collectObjects(Void... params) {
					// Each holder is unwrapped to its object in list order, and the ArrayList is
					// passed to saveObjects.
					Collection<V> allObjects = new ArrayList<V>();
					for (ObjectAndCountHolder<V> objectAndCountHolder : objects) {
						allObjects.add(objectAndCountHolder.getObject());
					}
					saveObjects(allObjects);
					return null;
				}
				
				protected void onSaved(Void v) {
					
				}
				
			}.execute();
		}
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getMenuInflater().inflate(R.menu.object_priority_menu, menu);
    	// The search view exists only after the menu is inflated. Until then refreshList finds no
    	// query and loads the favorites.
    	searchView = (MatchListSearchView)MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
    	searchView.setOnSearchViewStatusChangeListener(new MatchListSearchView.SearchViewStatusChangeListener() {
			@Override
			public void statusChange(boolean collapsed) {
				if (!collapsed) {
					searchView.setQuery("", false);
				}
			}
		});
    	searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit to the default handling; results already update on
				// every change.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Every text change reloads. Clearing the text brings back the favorites list and
				// header.
				refreshList();
				return true;
			}
		});
    	menu.findItem(R.id.action_search).setIcon(searchIcon);
        return true;
    }
    
    @Override
    protected void onThemeLoaded(ForzaTheme theme) {
    	super.onThemeLoaded(theme);
    	// The menu item uses this same drawable, so this tint also shows on the search action.
    	searchIcon.setColorFilter(theme.getTextColor(), PorterDuff.Mode.SRC_ATOP);
    	addButton.setBackgroundTintList(ColorStateList.valueOf(theme.getAccentColor()));
    	addButton.setColorFilter(theme.getAccentTextColor(), PorterDuff.Mode.SRC_ATOP);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		// The up arrow closes this screen instead of navigating to a parent.
		if (item.getItemId() == android.R.id.home) {
			finish();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);	
		}
		return handled;
	}
	
	@Override
	public void finish() {
		super.finish();
		if (Util.isPhone(this)) {
			// The exit animation matches how the screen was shown: a slide right on phones and a
			// slide down for the popup window elsewhere.
			overridePendingTransition(0, R.anim.slide_out_right);
		} else {
			overridePendingTransition(0, R.anim.slide_out_to_bottom);
		}
	}
	
	/**
	 * Each order holds one string resource, which serves as both its spinner label and its
	 * drop-down label.
	 */
	public enum FavoriteSortOrder implements SortSpinnerAdapter.SortBy {
		
		PRIO(R.string.priority), A_Z(R.string.aToZ), COUNTRY(R.string.country), TIME(R.string.time);
		
		/**
		 * Tournament screens offer three orders, and TIME is not among them.
		 */
		public static FavoriteSortOrder[] getTournamentOptions() {
			return new FavoriteSortOrder[] {
				PRIO, A_Z, COUNTRY
			};
		}
		
		/**
		 * Team screens offer only PRIO and TIME.
		 */
		public static FavoriteSortOrder[] getTeamOptions() {
			return new FavoriteSortOrder[] {
				PRIO, TIME
			};
		}
		
		private int textResource;
		
		private FavoriteSortOrder(int textResource) {
			this.textResource = textResource;
		}
		
		public int getTextResource() {
			return textResource;
		}

		@Override
		public String getLabel(Context context) {
			return context.getString(textResource);
		}
		
		@Override
		public String getDropDownLabel(Context context) {
			return context.getString(textResource);
		} 
        
    }
	
	/**
	 * These are the options shown by the spinner, and a spinner position indexes this array
	 * directly.
	 */
	private FavoriteSortOrder[] sortOrders;
	/**
	 * The spinner index of the order last applied. changeSortOrder saves and reloads only when the
	 * new index differs from it.
	 */
	private int selectedIndex;
	
    private void setupSortSpinner() {
    	sortOrders = getSortOptions();
    	((TextView)findViewById(R.id.header_title)).setText(R.string.sortMatches___);
		Spinner spinner = (Spinner)findViewById(R.id.header_spinner);
		SortSpinnerAdapter adapter = new SortSpinnerAdapter(this, R.layout.follow_squad_spinner_selected_item, sortOrders);
		adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// This selects the spinner entry that matches the saved order. If the saved order is not
		// among the options, no selection is made and selectedIndex stays 0.
		int i = 0;
		for (FavoriteSortOrder so : sortOrders) {
			if (so == sortOrder) {
				selectedIndex = i;
				spinner.setSelection(i);
            }
			i++;
		}
		// If the spinner reports its initial selection, sortOrder and the drag state are still
		// updated, but nothing is saved or reloaded, because that index equals selectedIndex.
		spinner.setOnItemSelectedListener(this);
    }
	
	private void changeSortOrder(FavoriteSortOrder newSortOrder) {
		sortOrder = newSortOrder;
		if (sortOrder == FavoriteSortOrder.PRIO) {
			// The drag hint is shown only once, tracked by a flag in the settings.
			if (!SettingsHelper.hasShownPriorityTip(getForzaApplication().getSettings())) {
				SettingsHelper.setPriorityTipShown(getForzaApplication().getSettings(), true);
				Util.showLongSnackbar(findViewById(android.R.id.content), getDragHintResource());
			}
			dragSortRecycler.setDragIsEnabled(true);
        } else {
        	dragSortRecycler.setDragIsEnabled(false);
        }
		int i = 0;
		for (FavoriteSortOrder so : sortOrders) {
			if (so == sortOrder) {
				break;
			}
			i++;
		}
		// An order that is not among the options counts as the first one
		if (i >= sortOrders.length) {
			i = 0;
		}
		// For example, with team options {PRIO, TIME} and selectedIndex 0, picking TIME gives i=1,
		// so the order is saved, the list reloads and selectedIndex becomes 1. Picking TIME again
		// changes nothing further.
		if (selectedIndex != i) {
			saveSortOrder(newSortOrder);
			refreshList();
			selectedIndex = i;
		}
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes sortOrders directly because the spinner adapter was built from that
		// same array.
		changeSortOrder(sortOrders[position]);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
