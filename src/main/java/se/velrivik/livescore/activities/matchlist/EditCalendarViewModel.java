/*
 * Backs the calendar edit screen: it builds the team and tournament lists, each led by a
 * placeholder whose id marks it as a section header, and changes what is followed. Selecting,
 * deselecting and inserting all go through updateSelection, which calls Util.setItemSelected with
 * the caller's update callback and refreshes upcoming matches when a team changes. Tournament
 * order is stored on a background thread after each change to the data. The constructor is
 * private, so instances come from Factory with the three repositories.
 */
package se.velrivik.livescore.activities.matchlist;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taplytics.genet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.service.TeamRepository;
import se.velrivik.livescore.service.UniqueTournamentRepository;
import se.velrivik.livescore.utils.tracking.TrackedView;

class EditCalendarViewModel extends ViewModel {

    private TeamRepository teamRepository;
    private UniqueTournamentRepository tournamentRepository;
    private MatchRepository matchRepository;

    /**
     * Returns a new mutable list, header first, which the fragment sorts in place.
     */
    public List<Team> getTeamsWithHeader() {
        Team section = new Team();
        section.setId(AdapterViewType.EDIT_SECTION_HEADER.getId());
        List<Team> teams = new ArrayList<>();
        teams.add(section);
        teams.addAll(teamRepository.getFollowedTeams());
        return teams;
    }

    public Collection<UniqueTournament> getTournamentsWithHeader() {
        UniqueTournament section = new UniqueTournament();
        section.setId(AdapterViewType.EDIT_SECTION_HEADER.getId());
        Collection<UniqueTournament> uniqueTournaments = new ArrayList<>();
        uniqueTournaments.add(section);
        uniqueTournaments.addAll(tournamentRepository.getFollowedUniqueTournaments());
        return uniqueTournaments;
    }

    private EditCalendarViewModel(TeamRepository teamRepository, UniqueTournamentRepository tournamentRepository, MatchRepository matchRepository) {
        this.teamRepository = teamRepository;
        this.tournamentRepository = tournamentRepository;
        this.matchRepository = matchRepository;
    }

    void deselectItem(IdObject idObject, Util.OnUpdateListener callback) {
        updateSelection(idObject, false, callback);
    }

    void selectItem(IdObject idObject, Util.OnUpdateListener callback, Collection<IdObject> data) {
        updateSelection(idObject, true, callback);
        // The item is appended at the end of data before the tournaments are stored.
        data.add(idObject);
        saveTournaments(data);
    }

    void insertItem(IdObject idObject, Util.OnUpdateListener callback, Collection<IdObject> data, int pos) {
        updateSelection(idObject, true, callback);
        // A restored tournament goes in one index earlier than the given position, so position 5
        // inserts at index 4; teams use the position as given. data must be an ArrayList for the
        // cast to succeed.
        int correctPos = idObject instanceof UniqueTournament ? (pos - 1) : pos;
        ((ArrayList<IdObject>) data).add(correctPos, idObject);
        saveTournaments(data);
    }

    private void updateSelection(IdObject idObject, boolean on, Util.OnUpdateListener callback) {
        String value = TrackedView.CALENDAR_EDIT.getValue();
        Util.setItemSelected(genet.getActivity(), idObject, on, value, callback);
        if (idObject instanceof Team) {
            // Passing null means nothing is notified when the refresh ends; tournament changes
            // skip the refresh.
            matchRepository.refreshUpcomingMatches((MatchRepository.CompletionCallback) null);
        }
    }

    /**
     * Keeps only the tournaments from data, in their list order, and stores them; the collection
     * is read when the task runs, not copied here.
     */
    void saveTournaments(Collection<IdObject> data) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            List<UniqueTournament> tournmentsToSave = new ArrayList<>();
            for (IdObject item : data) {
                if (item instanceof UniqueTournament) {
                    tournmentsToSave.add((UniqueTournament) item);
                }
            }
            tournamentRepository.storeUniqueTournaments(tournmentsToSave);
        });
        // shutdown lets the submitted task finish and ends the one-off executor's thread
        // afterwards.
        executor.shutdown();
    }

    public static class Factory implements ViewModelProvider.Factory {

        private TeamRepository teamRepository;
        private UniqueTournamentRepository tournamentRepository;
        private MatchRepository matchRepository;

        Factory(TeamRepository teamRepository, UniqueTournamentRepository tournamentRepository, MatchRepository matchRepository) {
            this.teamRepository = teamRepository;
            this.tournamentRepository = tournamentRepository;
            this.matchRepository = matchRepository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds an EditCalendarViewModel, so the factory only
            // suits requests for that class.
            return (T) new EditCalendarViewModel(teamRepository, tournamentRepository, matchRepository);
        }
    }
}
