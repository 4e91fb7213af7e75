package se.velrivik.livescore.activities.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.matchlist.EditFragment;
import se.velrivik.livescore.activities.search.SearchRepository;
import se.velrivik.livescore.activities.search.SearchViewModel;
import se.velrivik.livescore.adapters.EditAdapter;
import se.velrivik.livescore.adapters.HomeEditAdapter;
import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.remote.requests.SearchResponse;
import se.velrivik.livescore.utils.tracking.AmazonHelper;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

/**
 * Edits the teams followed on the home screen and serves as the onboarding screen while that list
 * is empty. Teams picked from search go through addTeam, which tracks the addition, adds the team
 * to the shared HomeMatchListViewModel and refreshes the list; removals, moves and restores
 * likewise update the view model or save the order. The view model's emptiness decides the
 * onboarding title, the main navigation, the options menu and the tracked page name.
 */
public class EditHomeFragment extends EditFragment implements EditListener {

    /**
     * Obtained in onActivityCreated, from the parent fragment's scope when there is a parent, so a
     * parent that scopes the same class to itself shares this instance.
     */
    HomeMatchListViewModel viewModel;

    /**
     * Only sets onboarding state: with no teams, the onboarding title and main navigation are
     * shown, otherwise both are hidden.
     */
    private void hideKeyboard() {
        if (viewModel.isEmpty()) {
            onboardingTitle.setVisibility(View.VISIBLE);
            mainFragment.getMainNavigationHolder().showMainNavigation(false);
        } else {
            onboardingTitle.setVisibility(View.GONE);
            mainFragment.getMainNavigationHolder().hideMainNavigation(false);
        }
    }

    private void submitOrder() {
        // Saves the IDs in the adapter's current order; for example, an adapter holding teams 7
        // then 3 saves [7, 3].
        Collection<IdObject> collection = adapter.getData();
        ArrayList<Long> list = new ArrayList<>();
        for (IdObject o : collection) {
            list.add(o.getId());
        }
        viewModel.saveTeamOrder(list);
    }

    private void recordTeamReorder(IdObject object, int from, int to) {
        // Every moved object is cast to Team, and the size sent is the adapter's size at the time
        // of the move.
        Team team = (Team) object;
        String name = team.getName();
        Integer size = adapter.getData().size();
        amazonService.recordHomeTeamReorder(
                TrackedView.HOME_EDIT.getValue(),
                name,
                (int) object.getId(),
                from,
                to,
                size
        );
    }

    @Override
    protected void initialize() {
        searchViewModel = ViewModelProviders.of(this, new SearchViewModel.Factory(this, SearchRepository.Companion.getInstance(application), false, false)).get(SearchViewModel.class);
    }

    @Override
    protected void showSearch() {
        super.showSearch();
        // Marks the view model hidden only while no team is followed; HomeMainFragment reads that
        // flag to end onboarding once matches arrive or when it is hidden.
        if (viewModel.isEmpty()) {
            viewModel.setHidden(true);
        }
    }

    @Override
    protected Collection<Team> getTeamItems() {
        return application.getTeamService().getSortedFollowedTeams();
    }

    @Override
    protected Collection<UniqueTournament> getTournamentItems() {
        return Collections.emptyList();
    }

    public void getTrackingName() {
        // Only resets the search; HomeMainFragment calls it from didHide.
        resetSearch();
    }

    @Override
    public void onTeamMoved(IdObject object, int from, int to) {
        submitOrder();
        recordTeamReorder(object, from, to);
    }

    @Override
    protected EditAdapter createAdapter() {
        return new HomeEditAdapter(getContext(), this);
    }

    @Override
    public void didShow() {
        super.didShow();
        hideKeyboard();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        HomeMatchListViewModel.Factory factory = new HomeMatchListViewModel.Factory(HomeRepository.getInstance(application));
        Fragment parent = getParentFragment();
        viewModel = ViewModelProviders.of((parent == null) ? this : parent, factory).get(HomeMatchListViewModel.class);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No options menu while the list is empty.
        if (viewModel.isEmpty()) {
            return;
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v != null) {
            v.setTag(TrackedView.HOME_EDIT.getValue());
        }
        return v;
    }

    @Override
    protected void trackPageView() {
        // A page view is recorded only when tracking is allowed and the fragment is attached and
        // visible; the name is onboarding while the list is empty, otherwise edit.
        if (!shouldTrackPageView() || getActivity() == null || !isVisible()) {
            return;
        }
        TrackedView view = ((viewModel.isEmpty()) ? TrackedView.HOME_ONBOARDING : TrackedView.HOME_EDIT);
        AmazonHelper.recordPageView(getActivity(), view.getValue(), null);
    }

    @Override
    public void onSearchResult(SearchResult result, String str, SearchResponse.Section hit) {
        IdObject o = result.getIdObject();
        if (o instanceof Team) {
            // Read before addTeam puts the team into the view model, so it tells whether this is
            // the first team.
            boolean empty = viewModel.isEmpty();
            addTeam(o);
            if (mainFragment instanceof HomeMainFragment) {
                HomeMainFragment home = (HomeMainFragment) mainFragment;
                HomeMatchListFragment frag = home.getMatchListFragment();
                if (frag != null) {
                    // For the first team, the flavour is shown and the query and result position
                    // are stored on HomeMainFragment for its onboarding report; later teams turn
                    // the flavour off.
                    if (empty) {
                        frag.setShowTeamFlavour(true);
                        home.setSearchQuery(lastQuery);
                        home.setSearchListIndex(searchResultAdapter.getPosition(result));
                    } else {
                        frag.setShowTeamFlavour(false);
                    }
                    // Edit mode is toggled only when the match list fragment exists.
                    toggleEditMode();
                }
            }
        }
    }

    @Override
    public void onItemRestored(IdObject object, int position) {
        viewModel.moveTeam((Team) object, position);
        setData();
    }

    private void recordTeamAdded(Team team) {
        String type = getTeamType(team);
        // Called before the view model gains the team, so the onboarding-or-edit choice and the
        // list size reflect the state before adding.
        boolean empty = viewModel.isEmpty();
        String trackingValue = ((empty ? TrackedView.HOME_ONBOARDING : TrackedView.HOME_EDIT)).getValue();
        amazonService.recordHomeTeamAdded(
                trackingValue,
                team.getName(),
                (int) team.getId(),
                type,
                adapter.getData().size(),
                team.getTagline() != null
        );
    }

    public void addTeam(IdObject object) {
        Team team = (Team) object;

        recordTeamAdded(team);
        viewModel.addTeam(team);

        ForzaLogger.log("teamtagline", "" + team);
        // The toast shows only when more than one favourite team ID is stored, so the first team
        // gets none; it shows the tagline, or the formatted name when there is no tagline.
        if (application.getHomeSettings().getFavoriteTeamIds().size() > 1) {
            Toast.makeText(
                    application,
                    (team.getTagline() != null) ? team.getTagline() : getString(R.string.forza_x, team.getName()),
                    Toast.LENGTH_SHORT
            ).show();
        }
        resetSearch();
        setData();
    }

    @Override
    public void onTeamRemoved(IdObject object, int position) {
        // Tracking runs after setData, so it reads the adapter's size after the refresh.
        super.onTeamRemoved(object, position);
        Team team = (Team) object;
        viewModel.removeTeam(team);
        setData();
        recordTeamRemoved(team, position);
    }

    private void recordTeamRemoved(Team team, int position) {
        String type = getTeamType(team);
        amazonService.recordHomeTeamRemoved(
                TrackedView.HOME_EDIT.getValue(),
                team.getName(),
                (int) team.getId(),
                type,
                adapter.getData().size(),
                position
        );
    }

    private String getTeamType(Team team) {
        // National wins over youth: a national team with a youth class is reported as national.
        if (team.isNational()) {
            return Value.TEAM_TYPE_NATIONAL.getValue();
        } else {
            if (team.getYouthClass() != null) {
                return Value.TEAM_TYPE_YOUTH.getValue();
            } else {
                return (Value.TEAM_TYPE_CLUB.getValue());
            }
        }
    }

    @Override
    protected int getSearchHintResId() {
        return R.string.add_team;
    }
}
