package se.velrivik.livescore.activities.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.EditToggledListener;
import se.velrivik.livescore.activities.TrackedFragment;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.screens.main.MainFragment;
import se.velrivik.livescore.screens.main.MainNavigationHolder;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.tracking.Value;

/**
 * Hosts the home tab's match list and team editor as child fragments, switching between them and
 * running onboarding while no team is followed. The HomeMatchListViewModel obtained in
 * onActivityCreated decides, through its emptiness, whether the editor is forced on screen and
 * whether edit toggles and back presses go to it. Its hidden flag and hiddenSince time decide when
 * and how onboarding ends. Onboarding ends either when matches arrive after EditHomeFragment has
 * marked the model hidden, or when the tab is hidden while the model is still empty and hidden.
 * Both paths record tracking, bump the stored onboarding count and clear the hidden flag.
 */
public class HomeMainFragment extends MainFragment implements EditToggledListener {

    private ForzaApplication app;
    private HomeMatchListViewModel viewModel;

    /**
     * Both children are created with this fragment and are not replaced here.
     */
    private HomeMatchListFragment matchListFragment = new HomeMatchListFragment();
    private EditHomeFragment editFragment = new EditHomeFragment();

    /**
     * Filled by EditHomeFragment when the first team is added from search, and read only by the
     * skip branch of finishOnboarding.
     */
    private String searchQuery;
    private int searchListIndex;

    private void showEditFragment() {
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        // Read as MainFragment's transactions: setTransition (0, none), show, hide,
        // commitAllowingStateLoss.
        tx.setTransition(0);
        tx.show(editFragment);
        tx.hide(matchListFragment);
        tx.commitAllowingStateLoss();
        // Setting editMode keeps didShow from showing the editor again.
        editMode = true;
    }

    @Override
    public void onEditToggled() {
        // While the list is empty, the editor is shown instead of toggled.
        if (viewModel.isEmpty()) {
            showEditFragment();
        } else {
            toggleEditMode();
        }
    }

    public HomeMatchListFragment getMatchListFragment() {
        return matchListFragment;
    }

    @Override
    protected void didHide() {
        super.didHide();
        matchListFragment.setShowTeamFlavour(false);
        // Leaving the tab while still empty after search was opened ends onboarding as not
        // skipped.
        if ((viewModel.isEmpty()) && viewModel.isHidden()) {
            finishOnboarding(false);
        }
        editFragment.getTrackingName();
    }

    @Override
    public void didShow() {
        super.didShow();
        if ((viewModel.isEmpty()) && (!editMode)) {
            showEditFragment();
        }
    }

    @Override
    public TrackedFragment getDefaultFragment() {
        return matchListFragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        viewModel = ViewModelProviders.of(
                this,
                new HomeMatchListViewModel.Factory(HomeRepository.getInstance(app))
        ).get(HomeMatchListViewModel.class);
        viewModel.getMatches().observe(
                this,
                new Observer<Collection<ObjectMatchHolder>>() {
                    @Override
                    public void onChanged(Collection<ObjectMatchHolder> data) {
                        // Only a non-empty batch of matches while hidden ends onboarding, and
                        // finishOnboarding clears the hidden flag, so later updates do not end it
                        // again.
                        if (viewModel.isHidden() && (data != null) && (data.size() > 0)) {
                            finishOnboarding(true);
                        }
                    }
                }
        );
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Kept here because onActivityCreated and finishOnboarding need the application.
        app = (ForzaApplication) ctx.getApplicationContext();
    }

    @Override
    public boolean onBackPressed() {
        if ((viewModel.isEmpty()) && (editFragment != null)) {
            return editFragment.onBackPressed();
        }
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        view.setTag(Value.HOME.getValue());
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onTabReselected(boolean active) {
        if (isAdded() && active) {
            matchListFragment.scrollToTop();
        }
    }

    @Override
    public void setMainNavigationHolder(MainNavigationHolder navHolder) {
        super.setMainNavigationHolder(navHolder);
        // Passes on the holder as the superclass stored it, read back through the getter.
        matchListFragment.setMainNavigationHolder(getMainNavigationHolder());
    }

    public void setSearchListIndex(int index) {
        searchListIndex = index;
    }

    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    @Override
    public EditHomeFragment getEditFragment() {
        return editFragment;
    }

    private void finishOnboarding(boolean skip) {
        // The stored count is incremented and written back, so a stored 2 gives current 3. count
        // is the milliseconds since the view model was hidden, cut to int; hidden 4500 ms ago
        // gives 4500.
        int remaining = SettingsHelper.getHomeOnboardingCount(app.getSettings());
        int current = remaining + 1;
        int count = (int) (System.currentTimeMillis() - viewModel.getHiddenSince());
        if (skip) {
            Collection<ObjectMatchHolder> data = viewModel.getMatches().getValue();
            int size = (data != null) ? data.size() : 0;

            // Reports the first team in sorted order with the stored search query and result
            // position, and the current number of match holders, or 0 if there are none.
            Team team = app.getTeamService().getSortedFollowedTeams().iterator().next();
            Boolean flavour = team.getTagline() != null;
            String type = getTeamType(team);
            app.getAmazonService().recordHomeOnboardingResult(
                    true,
                    searchQuery,
                    team.getName(),
                    (int) team.getId(),
                    type,
                    searchListIndex,
                    flavour,
                    size,
                    current
            );
        }
        app.getAmazonService().recordHomeOnboardingCompleted(skip, current, count);
        SettingsHelper.setHomeOnboardingCount(app.getSettings(), current);
        viewModel.setHidden(false);
    }

    private String getTeamType(Team team) {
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
    public int getTitle() {
        return R.string.home;
    }
}
