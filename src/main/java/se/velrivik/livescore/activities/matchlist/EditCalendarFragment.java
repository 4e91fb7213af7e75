/*
 * Edit screen for the teams and unique tournaments followed in the calendar: the list is a team
 * section then a tournament section, each led by a header item, read from EditCalendarViewModel.
 * Adding from search, restoring, removing and moving items go through the view model, which
 * changes the followed state, stores the tournament order and calls back onUpdate, where the list
 * and the drag limit are rebuilt. viewModel is created in onActivityCreated, so the item getters
 * only work after that.
 */
package se.velrivik.livescore.activities.matchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.activities.home.EditListener;
import se.velrivik.livescore.activities.search.SearchRepository;
import se.velrivik.livescore.activities.search.SearchViewModel;
import se.velrivik.livescore.adapters.CalendarEditAdapter;
import se.velrivik.livescore.adapters.EditAdapter;
import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.requests.SearchResponse;
import se.velrivik.livescore.utils.tracking.TrackedView;

public class EditCalendarFragment extends EditFragment implements EditListener, Util.OnUpdateListener {

    /**
     * Null until onActivityCreated; every item getter and edit callback goes through it.
     */
    private EditCalendarViewModel viewModel;

    @Override
    protected void initialize() {
        searchViewModel = ViewModelProviders.of(this, new SearchViewModel.Factory(this, SearchRepository.Companion.getInstance(application), false, true)).get(SearchViewModel.class);
    }

    @Override
    protected Collection<Team> getTeamItems() {
        List<Team> teamList = viewModel.getTeamsWithHeader();
        // The header, whose id is the section header id, sorts before any team with a positive id;
        // the rest sort by name with description, and a team with a null name sorts after a named
        // one.
        Collections.sort(teamList, (team0, team1) -> {
            if (team0.getId() == AdapterViewType.EDIT_SECTION_HEADER.getId() && team1.getId() > 0) {
                return -1;
            } else if (team1.getId() == AdapterViewType.EDIT_SECTION_HEADER.getId() && team0.getId() > 0) {
                return 1;
            }
            String team0Name = team0.getNameWithDescription(getActivity());
            String team1Name = team1.getNameWithDescription(getActivity());
            if (team0Name != null && team1Name != null) {
                return team0Name.compareTo(team1Name);
            } else {
                return team0Name == null && team1Name != null ? 1 : -1;
            }
        });
        return teamList;
    }

    @Override
    protected Collection<UniqueTournament> getTournamentItems() {
        return viewModel.getTournamentsWithHeader();
    }

    @Override
    public void onItemRestored(IdObject idObject, int position) {
        // The view model follows the item again and puts it back at the position it was removed
        // from, then the list is rebuilt.
        viewModel.insertItem(idObject, this, adapter.getData(), position);
        setData();
    }

    @Override
    protected EditAdapter createAdapter() {
        return new CalendarEditAdapter(getContext(), this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, new EditCalendarViewModel.Factory(application.getTeamService(), application.getUniqueTournamentService(), MatchRepository.getInstance(application))).get(EditCalendarViewModel.class);
        // The drag limit sits two past the team section's length: with three followed teams
        // getTeamItems returns four entries and the limit is 6. It is recomputed in onUpdate when
        // the followed set changes.
        dragSortRecycler.setDragStopItemPos(getTeamItems().size() + 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null)
            view.setTag(TrackedView.CALENDAR_EDIT.getValue());
        return view;
    }

    @Override
    public void onUpdate() {
        setData();
        dragSortRecycler.setDragStopItemPos(getTeamItems().size() + 2);
    }

    private String getItemName(IdObject idObject) {
        String name = null;
        if (idObject instanceof Team) {
            name = ((Team) idObject).getName();
        } else if (idObject instanceof UniqueTournament) {
            name = ((UniqueTournament) idObject).getName();
        }
        return name;
    }

    @Override
    public void onTeamRemoved(IdObject idObject, int position) {
        super.onTeamRemoved(idObject, position);
        // The base class removes the row; the view model then unfollows the item.
        viewModel.deselectItem(idObject, this);
    }

    @Override
    public void onTeamMoved(IdObject idObject, int fromPosition, int toPosition) {
        // Stores the adapter's whole order, but only the tournaments in it are saved, so moving a
        // team changes nothing stored.
        viewModel.saveTournaments(adapter.getData());
    }

    @Override
    public void onSearchResult(SearchResult result, String currentQuery, SearchResponse.Section section) {
        IdObject idObject = result.getIdObject();
        // Only teams and unique tournaments with a name are added; any other result is ignored and
        // the search stays open.
        if (getItemName(idObject) != null) {
            addItem(idObject);
            resetSearch();
        }
    }

    public void addItem(IdObject idObject) {
        viewModel.selectItem(idObject, this, adapter.getData());
        setData();
    }

    @Override
    protected int getSearchHintResId() {
        return R.string.search_for_team_or_tournament;
    }

}
