package se.velrivik.livescore.loaders;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import se.velrivik.livescore.model.holder.UniqueTournamentAndFollowedHolder;
import se.velrivik.livescore.legacy.api.model.entities.Category;

public abstract class UniqueTournamentAndSelectedLoader extends LsLoader {
	@Override
	public Object loadInBackground() {
        return loadTournaments();
	}

    /**
     * loadInBackground declares no checked exceptions, so an IOException is rethrown unchecked
     * with the original as its cause.
     */
    public Collection<UniqueTournamentAndFollowedHolder> loadTournaments() {
        try {
            return fetchTournaments();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Subclasses do the fetch here and may throw IOException; loadTournaments converts it.
     */
    public abstract Collection<UniqueTournamentAndFollowedHolder> fetchTournaments() throws IOException;

    protected UniqueTournamentAndSelectedLoader() {
        super(null);
    }

    public static class WithinCategoryLoader extends UniqueTournamentAndSelectedLoader {

        private Category category;

        @Override
        public Object loadInBackground() {
            return super.loadTournaments();
        }

        @Override
        public Collection<UniqueTournamentAndFollowedHolder> fetchTournaments() throws IOException {
            // Wraps the single category in a one-element immutable list.
            // The competitions of the category with their followed flags: the unique tournament
            // service's getHoldersForCategories, the one service member giving these holders (getApp is LsLoader.getForzaApplication).
            return getForzaApplication().getUniqueTournamentService().getHoldersForCategories(Collections.singletonList(category));
        }
    }

}
