/*
 * Shows upcoming matches in a pull-to-refresh list backed by an UpcomingViewModel. onAttach stores
 * the application and the parent fragment as the edit listener, and onCreateView inflates the
 * layout and wires up the message box, spinner and refresh layout. onActivityCreated then creates
 * the view model and the adapter. Matches emitted by the view model's LiveData go to the base
 * class's onFetchedMatches. setData pushes the current matches into the adapter and shows the
 * empty-state message when there are none. Selecting the page or pulling down asks the view model
 * to refresh.
 */
package se.velrivik.livescore.activities.matchlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.EditToggledListener;
import se.velrivik.livescore.adapters.UpcomingMatchListAdapter;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.view.MessageBox;
import se.velrivik.livescore.view.RaisedButton;

public class UpcomingMatchListFragment extends MatchListFragment {

    /**
     * Fifteen minutes expressed in seconds: 15 * 60 = 900.
     */
    private static final int REFRESH_INTERVAL_SECONDS = (int) TimeUnit.MINUTES.toSeconds(15);

    /**
     * Stays null until initNewViewModel first runs, so its nullness marks the first
     * initialization.
     */
    protected UpcomingViewModel viewModel;

    private EditToggledListener listener;

    protected int getLayoutId() {
        return R.layout.matchlist_day;
    }

    /**
     * ViewModelProviders returns the same view model for this fragment on later calls, and the
     * factory is used only when none exists yet. The observer is tied to the view lifecycle, so it
     * stops receiving updates once the view is destroyed.
     */
    protected void initNewViewModel() {
        // Captured before the assignment below, because viewModel is non-null from then on.
        boolean firstInit = viewModel == null;
        viewModel = ViewModelProviders.of(this, new UpcomingViewModel.Factory(MatchRepository.getInstance(getApplication()))).get(UpcomingViewModel.class);
        viewModel.getMatches().observe(getViewLifecycleOwner(), new Observer<List<MatchHolder>>() {
            @Override
            public void onChanged(List<MatchHolder> matches) {
                onFetchedMatches(matches);
            }
        });
        // Starts periodic refreshing every REFRESH_INTERVAL_SECONDS, with this fragment passed as
        // the owner, once per fragment instance.
        if (firstInit) {
            viewModel.fetchRecurring(this, REFRESH_INTERVAL_SECONDS);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initNewViewModel();

        // Must come after initNewViewModel, since the popup callback is built from viewModel,
        // which would still be null before it.
        setAdapter(new UpcomingMatchListAdapter(getActivity(), this, getMatchPopupCallback(viewModel), MatchListDay.UPCOMING, getApplication().getCurrentTheme(), R.layout.list_header_upcoming));


        // Setup adapter
        setListAdapter(getAdapter());

        getListView().setVerticalScrollBarEnabled(false);

        // Reporting whether the list can still scroll up lets the pull-to-refresh gesture start
        // only at the top of the list.
        getPtrLayout().setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
                // A direction of -1 asks about scrolling upward, so this returns true whenever the
                // list is not at its top.
                return getListView().canScrollVertically(-1);
            }
        });
        getPtrLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshMatches();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context must be a ForzaApplication, or this cast throws
        // ClassCastException.
        setApplication((ForzaApplication) context.getApplicationContext());
        // The parent fragment must implement EditToggledListener, or this cast fails; the
        // empty-state action below calls it.
        this.listener = (EditToggledListener) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), getLayoutId(), null);

        setMessageView((MessageBox) rootView.findViewById(R.id.message));
        setStartSetupGuideButton((RaisedButton) rootView.findViewById(R.id.quick_setup_button));
        setSpinner(rootView.findViewById(R.id.progressBar1));
        setPtrLayout((SwipeRefreshLayout) rootView.findViewById(R.id.ptr_layout));

        getMessageView().setTitle(R.string.no_upcoming_matches);
        getMessageView().setBody(R.string.no_upcoming_matches_info);
        // The empty-state action forwards to the listener captured in onAttach.
        getMessageView().setAction(R.string.add_team, view -> listener.onEditToggled());

        return rootView;
    }

    @Override
    public void onDeselected() {
    }

    @Override
    public void onSelected() {
        // Every selection triggers a repository refresh, while onDeselected does nothing.
        viewModel.refreshMatches();
    }

    @Override
    public void setData() {
        // getActivity is null once the fragment is detached, so all view updates are skipped in
        // that case.
        if (getActivity() == null) {
            return;
        }

        getSpinner().setVisibility(View.GONE);

        if (getMatches().isEmpty()) {
            getMessageView().setVisibility(View.VISIBLE);
        } else {
            getMessageView().setVisibility(View.GONE);
        }

        // The theme is re-read on each data update, so a theme change shows up the next time data
        // arrives.
        getAdapter().setCurrentTheme(getApplication().getCurrentTheme());

        // Refresh list
        setListVisibility(View.VISIBLE);
        getAdapter().setData(getMatches());
    }
}
