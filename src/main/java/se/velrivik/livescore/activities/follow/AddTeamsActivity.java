/*
 * Runs a two-step picker for following teams. First it shows a country list. After a country is
 * picked, it shows an expandable list of that country's competitions, and each competition's teams
 * load the first time its group is opened. Background tasks fetch countries, tournaments and teams
 * from the application's services. They store the results in fields that the two fragments read
 * back through getCountries and getTournamentTeams. Tapping a team flips its followed flag through
 * Util.setItemSelected, and both the flag and the list change only when that call reports back.
 * The selected country survives recreation through the saved instance state.
 */
package se.velrivik.livescore.activities.follow;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.adapters.AddTeamsAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndBooleanHolder;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.theme.ForzaTheme;

public class AddTeamsActivity extends LsFragmentActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, RecyclerItemClickListener {
	
	private CountryListFragment countryFragment;
	
	private CompetitionsTeamsFragment competitionsFragment;
		
	/**
	 * A TreeMap ordered by the comparator built in setTournaments, so key lookup goes through that
	 * comparator rather than equals. Each list starts empty and is replaced once its teams have
	 * loaded.
	 */
	private Map<UniqueTournament, ArrayList<ObjectAndBooleanHolder<Team>>> tournamentTeams;
	
	/**
	 * Null until loadCountries finishes with a non-null result.
	 */
	private Collection<Country> countries; 
	
	private ForzaApplication app;
	
	/**
	 * Set when a country row is tapped. It is used for the screen title and to load the national
	 * teams group.
	 */
	private Country selectedCountry;
	
	public AddTeamsActivity() {
		super(R.layout.follow_add_team);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        
        // Window features have to be requested before content is added, so this setup runs before
        // super.onCreate. Phones are simply locked to portrait.
        if (Util.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Shown as a dimmed popup window on larger screens
            requestWindowFeature(Window.FEATURE_ACTION_BAR);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            params.dimAmount = 0.5f;
            getWindow().setAttributes(params);
            getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
        }
		super.onCreate(savedInstanceState);
		// The loader stays visible until the competitions fragment's setData or a finished team
		// toggle hides it.
		findViewById(R.id.loader).setVisibility(View.VISIBLE);
		app = (ForzaApplication)getApplication();
		// After recreation the fragment manager already holds the fragments, so they are found by
		// tag. A new country list is added only when none was found.
		if (savedInstanceState != null) {
			countryFragment = (CountryListFragment)getSupportFragmentManager().findFragmentByTag("COUNTRIES");
			competitionsFragment = (CompetitionsTeamsFragment)getSupportFragmentManager().findFragmentByTag("COMPETITIONS");
		}
		if (countryFragment == null) {
			countryFragment = new CountryListFragment();
			
			getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment_container, countryFragment, "COUNTRIES").commitAllowingStateLoss();
		}
		
		loadCountries();

		setScreenTitle(getString(R.string.addTeams));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// The key is present only if onSaveInstanceState stored a country; otherwise
		// selectedCountry stays null.
		if (savedInstanceState != null) {
			selectedCountry = (Country)savedInstanceState.getSerializable("CURRENT_COUNTRY");
		}
	}
	
	/**
	 * Replaces the whole map, so teams loaded for an earlier country are dropped. Every tournament
	 * starts with an empty list, which is what makes onGroupClick load it on first open.
	 */
	protected void setTournaments(Collection<UniqueTournament> tournaments) {
		// Null tournaments sort last, and so do tournaments without a level. Between leveled ones
		// the lower level wins, then world rank via Util.compareIntegers, then name. For example,
		// level 1 precedes level 2, and the national teams entry at level -1 precedes both. A
		// result of 0 makes TreeMap treat two tournaments as one key, so the later put replaces
		// the earlier list.
		tournamentTeams = new TreeMap<UniqueTournament, ArrayList<ObjectAndBooleanHolder<Team>>>(new Comparator<UniqueTournament>() {

			@Override
			public int compare(UniqueTournament lhs, UniqueTournament rhs) {
				int compare = 0;
				if (lhs == null && rhs == null) {
					return compare;
				} else if (lhs != null && rhs == null) {
					return -1;
				} else if (lhs == null && rhs != null) {
					return 1;
				}
				
				if (lhs.getLevel() == null && rhs.getLevel() != null) {
					return 1;
				} else if (lhs.getLevel() != null && rhs.getLevel() == null) {
					return -1;
				} else if (lhs.getLevel() == null && rhs.getLevel() == null) {
					// Without levels, the lower world rank comes first, and equal ranks fall back
					// to name order.
					if (lhs.getWorldRank() <= rhs.getWorldRank()) {
						if (lhs.getWorldRank() < rhs.getWorldRank()) {
							compare = -1;
						} else {
							compare = lhs.getName().compareTo(rhs.getName()); 
						}
					} else {
						compare = 1;
					}
				} else if (lhs.getLevel() != null && rhs.getLevel() != null) {
					if (lhs.getLevel() <= rhs.getLevel()) {
						if (lhs.getLevel() < rhs.getLevel()) {
							compare = -1;
						} else if (!Objects.equals(lhs.getWorldRank(), rhs.getWorldRank())) {
							compare = Util.compareIntegers(lhs.getWorldRank(), rhs.getWorldRank());
						} else if (lhs.getName() != null) {
							compare = lhs.getName().compareTo(rhs.getName());
						} else {
							compare = 1;
						}
					} else {
						compare = 1;
					}
				} 
				
				return compare;
			}
			
		});
		
		// Pseudo tournament (level -1) holding the selected country's national teams
		UniqueTournament ut = new UniqueTournament();
		ut.setLevel(-1);
		ut.setName(getString(R.string.nationalTeams));

        // The pseudo tournament gets a fixed category with id 4.
        Category category = new Category();
        category.setId(4L);
		ut.setCategory(category);
		tournamentTeams.put(ut, new ArrayList<ObjectAndBooleanHolder<Team>>());
		
		for (UniqueTournament t : tournaments) {
			tournamentTeams.put(t, new ArrayList<ObjectAndBooleanHolder<Team>>());
		}
		
		competitionsFragment.notifyDataSetChanged();
	}
	
	/**
	 * Fetches the tournament's teams off the main thread. Back on the main thread it sorts them by
	 * display name, stores them under the same key and refreshes the list.
	 */
	private void loadTeams(final UniqueTournament tournament) {
		new AsyncTask<Void, Void, Collection<ObjectAndBooleanHolder<Team>>>() {
			
			@Override
			protected Collection<ObjectAndBooleanHolder<Team>> doInBackground(Void... params) {
				return fetchTeams(params);
			}
			
			@Override
			protected void onPostExecute(Collection<ObjectAndBooleanHolder<Team>> result) {
				onTeamsLoaded(result);
			}
			
			protected Collection<ObjectAndBooleanHolder<Team>> fetchTeams(Void... params) {
                return app.getTeamService().getTeamsForTournament(tournament);
            }
			
			protected void onTeamsLoaded(Collection<ObjectAndBooleanHolder<Team>> result) {
                ArrayList<ObjectAndBooleanHolder<Team>> booleanHolder = new ArrayList<ObjectAndBooleanHolder<Team>>(result);
				// Names come from getNameWithDescription, and nulls go last, so the names "A",
				// null and "B" end up in the order A, B, null.
				Collections.sort(booleanHolder, new Comparator<ObjectAndBooleanHolder<Team>>() {
					
					@Override
					public int compare(ObjectAndBooleanHolder<Team> lhs, ObjectAndBooleanHolder<Team> rhs) {
						String lhsN = lhs.getObject().getNameWithDescription(AddTeamsActivity.this);
						String rhsN = rhs.getObject().getNameWithDescription(AddTeamsActivity.this);
						
						if (lhsN != null) {
							return rhsN != null ? lhsN.compareTo(rhsN) : -1;
						} else if (rhsN != null) {
							return 1;
						} else {
							return 0;
						}
					}
				});
                // The lookup uses the TreeMap comparator, so this replaces the empty list that
                // setTournaments put in.
                tournamentTeams.put(tournament, booleanHolder);
				competitionsFragment.notifyDataSetChanged();
			}
		}.execute();
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Children are holders pairing a team with its followed flag. The requested value is the
        // inverse of the current flag.
        final ObjectAndBooleanHolder<Team> holder = ((ObjectAndBooleanHolder<Team>)competitionsFragment.getAdapter().getChild(groupPosition, childPosition));
        // The holder's flag changes only when Util.setItemSelected calls back, not right away.
        boolean newBoolValue = !holder.getBoolean();
        final boolean b = newBoolValue;
        Util.setItemSelected(this, holder.getObject(), newBoolValue, "Edit Flow - Country List", new Util.OnUpdateListener() {

            @Override
            public void onUpdate() {
                holder.setBoolean(b);
                competitionsFragment.getAdapter().notifyDataSetChanged();
                findViewById(R.id.loader).setVisibility(View.GONE);
            }
        });
		// Returning true marks the child click as handled here.
		return true;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		AddTeamsAdapter adapter = competitionsFragment.getAdapter();
		
		UniqueTournament group = (UniqueTournament)adapter.getGroup(groupPosition);
		
		// Only empty groups trigger a load, so reopening a group reuses the teams already fetched.
		// The level -1 group is the national teams entry from setTournaments and loads by country
		// instead of by tournament.
		if (adapter.getChildrenCount(groupPosition) < 1) {
			if (group.getLevel() != null && group.getLevel() == -1) {
				loadCountryTeams(selectedCountry, group);
			} else {
				loadTeams(group);
			}
			adapter.expandGroup(groupPosition);
			adapter.notifyDataSetChanged();
		}

		parent.setOnChildClickListener(this);
		
		// Returning false lets the list still run its own expand or collapse for the group.
		return false;
	}
	
	/**
	 * With no selected country nothing is fetched, and the national teams group stays empty.
	 * Unlike loadTeams, the results are stored in the order the service returns them.
	 */
	private void loadCountryTeams(final Country country, final UniqueTournament tournament) {
		if (country != null) {
			new AsyncTask<Void, Void, Collection<ObjectAndBooleanHolder<Team>>>() {
				
				@Override
				protected Collection<ObjectAndBooleanHolder<Team>> doInBackground(Void... params) {
					return fetchTeams(params);
				}
				
				@Override
				protected void onPostExecute(Collection<ObjectAndBooleanHolder<Team>> result) {
					onTeamsLoaded(result);
				}
				
				protected Collection<ObjectAndBooleanHolder<Team>> fetchTeams(Void... params) {
					return app.getTeamService().getTeamsForCountry(country);
				}
				
				protected void onTeamsLoaded(Collection<ObjectAndBooleanHolder<Team>> result) {
					tournamentTeams.put(tournament, new ArrayList<ObjectAndBooleanHolder<Team>>(result));
					competitionsFragment.notifyDataSetChanged();
				}
				
			}.execute();
		}
	}
	
	@Override
	public void onItemClick(final RecyclerView listView, View view, final int position) {
	    // Swaps the country list for a fresh competitions fragment on the back stack, so back
	    // returns to the countries. It then loads that country's tournaments in the background. A
	    // null result leaves the tournament map untouched.
	    selectedCountry = countryFragment.getAdapter().getItem(position);
	    competitionsFragment = new CompetitionsTeamsFragment();
	    
	    getSupportFragmentManager().beginTransaction()
	        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
	        .replace(R.id.fragment_container, competitionsFragment, "COMPETITIONS").addToBackStack(null)
	        .commit();
		new AsyncTask<Void, Void, Collection<UniqueTournament>>() {
			
			@Override
			protected Collection<UniqueTournament> doInBackground(Void... params) {
				return fetchTournaments(params);
			}
			
			@Override
			protected void onPostExecute(Collection<UniqueTournament> result) {
				onTournamentsLoaded(result);
			}
			
			protected Collection<UniqueTournament> fetchTournaments(Void... params) {
				return app.getUniqueTournamentService().getTournamentsForCountry(countryFragment.getAdapter().getItem(position));
			}
			
			protected void onTournamentsLoaded(Collection<UniqueTournament> result) {
				if (result != null) {
					setTournaments(result);
				}
			}
		}.execute();
	}
	
	protected void setScreenTitle(String title) {
		setTitle(title);
	}
	
	public Collection<Country> getCountries() {
		return countries;
	}
	
	public Map<UniqueTournament, ArrayList<ObjectAndBooleanHolder<Team>>> getTournamentTeams() {
		return tournamentTeams;
	}
	
	/**
	 * Popping the back stack returns to the country list, so the title goes back to the generic
	 * one. refreshTitle puts the country name back when the competitions fragment resumes.
	 */
	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			setScreenTitle(getString(R.string.addTeams));
		}
		super.onBackPressed();
	}
	
	public void loadCountries() {
		new AsyncTask<Void, Void, Collection<Country>>() {
			
			@Override
			protected Collection<Country> doInBackground(Void... params) {
				return fetchCountries(params);
			}
			
			@Override
			protected void onPostExecute(Collection<Country> result) {
				onCountriesLoaded(result);
			}
			
			protected Collection<Country> fetchCountries(Void... params) {
                return app.getCountryService().getCountries(false);
            }

			protected void onCountriesLoaded(Collection<Country> result) {
                // A null result keeps any earlier country list.
                if (result != null) {
                    countries = result;
                    // A country list restored behind the competitions list has no adapter
                    // until it is shown again.
                    if (countryFragment.getAdapter() != null) {
                        countryFragment.notifyDataSetChanged();
                    }
                }
            }
		}.execute();
	}
	
	public void refreshTitle() {
		if (selectedCountry != null) {
			setScreenTitle(selectedCountry.getName());
		}
	}

    protected boolean isDialog() {
        return true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow behaves like back, so the title reset in onBackPressed applies to it too.
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when set; onCreate reads it back under the same key.
        if (selectedCountry != null) {
            outState.putSerializable("CURRENT_COUNTRY", selectedCountry);
        }
    }
    
    @Override
    protected void onThemeLoaded(ForzaTheme theme) {
        super.onThemeLoaded(theme);
        // Skipped while no country fragment exists yet.
        if (countryFragment != null) {
        	countryFragment.applyTheme(theme);
        }
    }
}
