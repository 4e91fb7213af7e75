/*
 * Shows the home list of matches for followed teams. The view model's match collection is
 * observed, and each delivery goes through setData. setData moves teams without a match into
 * footer rows, inserts an ad row before the third distinct team, and hands the rest to the
 * adapter. The view model is shared with the parent fragment when there is one. Refreshes come
 * from a timer tied to this fragment's resume and pause, and from the pull-to-refresh gesture. The
 * parent fragment doubles as the edit listener, and setMainNavigationHolder must be called before
 * the referral name is read.
 */
package se.velrivik.livescore.activities.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.BaseTextProvider;
import se.velrivik.livescore.actionbar.EditTextProvider;
import se.velrivik.livescore.activities.EditToggledListener;
import se.velrivik.livescore.activities.ForzaListFragment;
import se.velrivik.livescore.adapters.HomeMatchAdapter;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.TeamBadge;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.screens.main.MainNavigationHolder;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class HomeMatchListFragment extends ForzaListFragment implements HomeMatchAdapter.SelectedMatchInterface {

    private HomeMatchListViewModel viewModel;
    private HomeMatchAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private MainNavigationHolder mainNavigationHolder;
    private ForzaApplication application;
    private EditToggledListener editListener;

    private DKodein kodein;

    /**
     * Builds the ad row: an ObjectMatchHolder with a blank Team and a null match, wrapped in a
     * second ObjectMatchHolder that copies the same null match and count 0, then passed to
     * HomeAdHolder.
     */
    private HomeAdHolder createAdHolder() {
        Team team = new Team();
        MatchHolder matchHolder = new MatchHolder(null, 0);
        ObjectMatchHolder objectMatchHolder1 = new ObjectMatchHolder(team, matchHolder);
        ObjectMatchHolder objectMatchHolder2 = new ObjectMatchHolder(team, objectMatchHolder1);
        return new HomeAdHolder(objectMatchHolder2);
    }

    @Override
    public void didHide() {
        super.didHide();
        // super runs first; the isAdded check keeps getListView from being reached once the
        // fragment is no longer added.
        if(!isAdded()) return;
        getListView().setVisibility(View.GONE);
    }

    @Override
    public void didShow() {
        super.didShow();
        // With no followed teams, the parent is asked to switch into edit mode. This check runs
        // before the isAdded check, so it also fires when the fragment is not added.
        if(viewModel.isEmpty()) {
            editListener.onEditToggled();
        }
        if(!isAdded()) return;
        getListView().setVisibility(View.VISIBLE);
    }

    @Override
    protected String getReferralName() {
        // Needs setMainNavigationHolder to have been called first, or mainNavigationHolder is null
        // here.
        return mainNavigationHolder.getPreviousTabValue().getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Fragment parentFragment = getParentFragment();
        HomeMatchListViewModel.Factory factory = new HomeMatchListViewModel.Factory(HomeRepository.getInstance(application));
        // Scoping to the parent fragment when there is one gives every child of that parent the
        // same view model instance; the factory is used only when that instance is first created.
        viewModel = ViewModelProviders.of(parentFragment != null ? parentFragment : this, factory).get(HomeMatchListViewModel.class);
        // Observing with the view lifecycle owner stops deliveries once the view is destroyed, so
        // setData does not run against a torn-down list.
        viewModel.getMatches().observe(getViewLifecycleOwner(), new Observer<Collection<ObjectMatchHolder>>() {
            @Override
            public void onChanged(Collection<ObjectMatchHolder> matchHolders) {
                setData(matchHolders);
            }
        });

        // Registers the view model on this fragment's lifecycle: each resume starts a timer that
        // calls refreshMatches at once and then at the settings interval, and each pause stops it.
        viewModel.fetchRecurring(this, SettingsHelper.getRefreshInterval(application.getSettings()));

        // Reporting whether the list can still scroll up lets the pull-to-refresh gesture start
        // only at the top of the list.
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return getListView().canScrollVertically(-1);
            }
        });

        // A pull asks the repository for new match ids; the spinner is cleared at the end of
        // setData when the next delivery arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshMatches();
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The per-fragment DI module supplies the ad container view read in setupAdapter and the
        // HomeAdBinding read in setData.
        kodein = KodeinKt.getDirectKodein(this, HomeMatchListModuleKt.homeMatchListModule(this));
        application = (ForzaApplication) context.getApplicationContext();
        // The parent fragment must implement EditToggledListener, or this cast throws.
        editListener = (EditToggledListener)getParentFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem item = menu.findItem(R.id.edit);

        // An action provider already on the item is reused, and a new EditTextProvider is attached
        // only when none exists; either way the button toggles edit mode through the parent.
        BaseTextProvider editProvider = (EditTextProvider) MenuItemCompat.getActionProvider(item);

        if (editProvider == null) {
            editProvider = new EditTextProvider(activity);
            MenuItemCompat.setActionProvider(item, editProvider);
        }
        editProvider.setTextResource(R.string.edit);
        editProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editListener.onEditToggled();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);

        if (view != null) {
            // refreshLayout is read later in onActivityCreated and setData, so it has to be set
            // here.
            refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        }

        // Without this call onCreateOptionsMenu is never invoked and the edit button does not
        // appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onItemClicked(MatchHolder matchHolder, int position) {
        // The match screen receives the home referral and the tapped row's position in the list.
        String trackReferral = Value.HOME.getValue();

        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_referral", trackReferral);
        bundle.putInt("intent_extra_match_list_position", position);
        Util.openMatch(getActivity(), matchHolder.getMatch(), bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the GONE set by didHide when the fragment returns.
        getListView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
    }

    public void scrollToTop() {
        getListView().scrollToPosition(0);
    }

    /**
     * Runs on every delivery of the view model's collection. A holder with a null match is a team
     * with nothing to show and becomes a footer row rather than a list item. Example: A with two
     * matches and B with none gives list rows A, A, then a title footer and a footer row for B.
     */
    private void setData(Collection<ObjectMatchHolder> matchHolder) {

        HomeMatchAdapter homeMatchAdapter = (HomeMatchAdapter) getListAdapter();

        Collection<ObjectMatchHolder> idHolder = new ArrayList<>();
        ArrayList<ObjectMatchHolder> holders = new ArrayList<>();

        for(ObjectMatchHolder holder : matchHolder) {
            if(holder.getMatch() == null) {
                idHolder.add(holder);
            } else {
                holders.add(holder);
            }
        }

        // Removes the matchless holders from the delivered collection itself, so size() below
        // counts only holders that have a match.
        matchHolder.removeAll(idHolder);

        // The ad row is added only when at least one match remains, and each such delivery
        // registers a HomeAdBinding from the DI container as a lifecycle observer.
        if(matchHolder.size() > 0) {
            holders.add(indexOfThirdTeam(holders), createAdHolder());
            HomeAdBinding homeAdBinding = kodein.Instance(TypesKt.TT(HomeAdBinding.class), null);
            getLifecycle().addObserver(homeAdBinding);
        }

        homeMatchAdapter.setData(holders);

        // Footers are cleared before they are rebuilt, so rows from the previous delivery don't
        // pile up.
        homeMatchAdapter.clearFooterViews();

        // One "no matches" title, then one clickable row per matchless team.
        if(!idHolder.isEmpty()) {
            View view = getLayoutInflater().inflate(R.layout.list_header_only_text, getListView(), false);
            TextView textView = view.findViewById(R.id.bold_text);
            textView.setText(R.string.no_matches_for_now);
            // The title takes the section header height, with medium padding on the top, left and
            // right.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.section_header_height));
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.padding_medium);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.padding_medium);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.padding_medium);
            view.setLayoutParams(params);
            homeMatchAdapter.addFooterView(view);

            for(ObjectMatchHolder holder : idHolder) {
                final IdObject idObject = holder.getIdObject();
                // Only Team objects get a row; any other IdObject without a match is left out.
                if(idObject instanceof Team) {
                    final Team homeTeam = (Team) idObject;

                    // A throwaway LinearLayout is passed as the parent only so the inflater builds
                    // LinearLayout layout params; the row is not attached to it.
                    View itemHeader = getLayoutInflater().inflate(R.layout.list_header_home, (ViewGroup)new LinearLayout(getActivity()), false);
                    ((TextView)itemHeader.findViewById(R.id.header_text)).setText(((Team) idObject).getNameWithDescription(application));
                    itemHeader.findViewById(R.id.item_background).setVisibility(View.GONE);
                    PicassoHelper.loadImage(getContext(), TeamBadge.getBadgeUrl(((Team) idObject).getId()), itemHeader.findViewById(R.id.header_icon), true);

                    itemHeader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_extra_referral", TrackedView.HOME_EDIT.getValue());
                            // Tapping opens the team's page with the home-edit referral;
                            // getContext() is cast to Activity for this.
                            Util.showEntity((Activity) getContext(), homeTeam, bundle);
                        }
                    });

                    View container = itemHeader.findViewById(R.id.header_item_container);

                    // setElevation exists from Lollipop on, so older devices skip it.
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                        itemHeader.setElevation(0);
                        container.setElevation(0);
                    }

                    // Zeroing the container's top margin removes the space above each team row.
                    ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                    params2.topMargin = 0;
                    homeMatchAdapter.addFooterView(itemHeader);
                }
            }
        }
        // Runs on every delivery and stops the pull-to-refresh spinner whether or not it was
        // showing.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Returns the position of the first holder whose team is the third distinct one seen, or the
     * list size when there are fewer than three teams. Example: teams A, A, B, C, C give 3, so the
     * ad goes before C's first match; A, B, B give 3, so the ad goes at the end.
     */
    private int indexOfThirdTeam(ArrayList<ObjectMatchHolder> objects){
        int index = 0;
        Set<Long> teamIds = new HashSet<>();

        for(ObjectMatchHolder holder : objects) {
            // A holder without an id object is not counted but still advances the index.
            if(holder.getIdObject() != null) {
                teamIds.add(holder.getIdObject().getId());
                if(teamIds.size() == 3) {
                    return index;
                }
            }
            index++;
        }
        return index;
    }

    public void setMainNavigationHolder(MainNavigationHolder mainNavigationHolder) {
        this.mainNavigationHolder = mainNavigationHolder;
    }

    @Override
    protected boolean shouldTrackPageView() {
        // A page view is tracked only while the fragment is visible and at least one team is
        // followed.
        return isVisible() && !viewModel.isEmpty();
    }

    /**
     * Requires the adapter created in onViewCreated.
     */
    public void setShowTeamFlavour(boolean showTeamFlavour) {
        ((HomeMatchAdapter) getListAdapter()).setShowTeamFlavour(showTeamFlavour);
    }

    private void setupAdapter() {
        // The ad container view comes from the DI container under the "home_ad_view" tag and is
        // handed to the adapter when it is built.
        View homeAdContainer = kodein.Instance(TypesKt.TT(View.class), "home_ad_view");
        adapter = new HomeMatchAdapter(requireActivity(), this, application.getCurrentTheme(), homeAdContainer);
        adapter.setCurrentTheme(application.getCurrentTheme());
        setListAdapter(adapter);
    }
}
