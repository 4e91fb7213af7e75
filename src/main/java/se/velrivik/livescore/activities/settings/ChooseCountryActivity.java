/*
 * Lets the user pick a country and returns its id to the caller. The activity builds its list
 * fragment and hands it to ListFragmentActivity. Once its activity exists, the fragment creates an
 * adapter and asks the activity to load countries. The activity fetches them off the main thread,
 * stores them in countries and notifies the fragment, whose setData copies them into the adapter.
 * A tap on a row is forwarded to onItemClick, which looks up the country at that position and
 * finishes with RESULT_OK and the country id.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.NotifiableListFragment;
import se.velrivik.livescore.adapters.FilterableCountryAdapter;
import se.velrivik.livescore.common.ListFragmentActivity;
import se.velrivik.livescore.model.remote.old_entities.Country;

public class ChooseCountryActivity extends ListFragmentActivity implements AdapterView.OnItemClickListener {
	/**
	 * Set in onCreate; the background fetch reads the country service from it.
	 */
	private ForzaApplication application;
	/**
	 * Null until the first load succeeds; the fragment's setData reads it through getCountries.
	 */
	private Collection<Country> countries;
	/**
	 * Created anew for each instance of this activity, held statically and passed to the superclass
	 * constructor.
	 */
	private static MyCountryListFragment myCountryListFragment;

	/**
	 * Java requires the super call first, so the fragment is created and stored inside the
	 * argument expression.
	 */
	public ChooseCountryActivity() {
		super(myCountryListFragment = new MyCountryListFragment());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (ForzaApplication) getApplication();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

		// If the adapter has no country at the position, nothing is returned and the activity
		// stays open.
		new AsyncTask<Void, Void, Country>() {

			@Override
			protected Country doInBackground(Void... params) {
				return myCountryListFragment.getAdapter().getItem(position);
			}

			@Override
			protected void onPostExecute(Country country) {
				if (country != null) {
					Intent returnIntent = new Intent();
					// The caller reads the chosen id from the "countryId" extra.
					returnIntent.putExtra("countryId", country.getId());
					setResult(RESULT_OK, returnIntent);
					finish();
				}
			}
		}.execute();
	}

	public Collection<Country> getCountries() {
		return countries;
	}

	public void loadCountries() {
		loadCountries(null, false);
	};

	/**
	 * With filter true the service filters by query; with filter false the query is ignored and
	 * countries with teams are loaded.
	 */
	public void loadCountries(final CharSequence query, final boolean filter) {

		new AsyncTask<Void, Void, Collection<Country>>() {

			@Override
			protected Collection<Country> doInBackground(Void... params) {
				Collection<Country> countries = null;
				try {
					if (filter)
						countries = application.getCountryService().getAllCountriesWithFilter(query);
					else
						countries = application.getCountryService().getAllCountriesWithTeams(false);

				} catch (IOException e) {
					// On failure the error is logged and null is returned, so onPostExecute leaves
					// the previous list in place.
					Log.e("ChooseCountryActivity", "Could not load countries", e);
				}
				return countries;
			}

			@Override
			protected void onPostExecute(Collection<Country> result) {
				if (result != null) {
					countries = result;
					myCountryListFragment.notifyDataSetChanged();
				}
			}
		}.execute();
	}

	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}

	public static class MyCountryListFragment extends NotifiableListFragment {
		public static final String KEY = "COUNTRY_LIST_FRAGMENT";
		private FilterableCountryAdapter adapter;
		private ChooseCountryActivity activity;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.setup_country_list, container, false);
			// Expects a non-null container; its height is forced to wrap the list.
			container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			return view;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			activity = ((ChooseCountryActivity) getActivity());
			// The adapter starts with no data; it is filled only by setData.
			adapter = new FilterableCountryAdapter(getActivity(), null);

			// A 0 cache color hint is transparent, so the list background shows through while
			// scrolling.
			// The list is a RecyclerView: a tap reaches the activity through onListItemClick (below);
			// the ListView's cache colour hint, divider and fast scroll have no form there.

			setListAdapter(adapter);

			// The load is started after the adapter exists, so setData always has an adapter to
			// fill.
			activity.loadCountries();
		}

		@Override
		public void setData() {
			// Does nothing while the countries are still null, so it can run before the first load
			// completes.
			if (activity.getCountries()!=null) {
				adapter.setData(activity.getCountries());
				adapter.notifyDataSetChanged();
			}
		}

		public FilterableCountryAdapter getAdapter() {
			return adapter;
		}

		@Override
		public void onListItemClick(RecyclerView listView, View view, int position, long id) {
			// onItemClick only uses the position, so a null parent is passed.
			activity.onItemClick(null, view, position, id);
		}
	}
}
