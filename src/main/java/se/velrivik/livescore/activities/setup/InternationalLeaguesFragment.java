/*
 * Shows the international leagues step of the setup guide. onCreateView disables navigation and
 * hides the empty message and the refresh container. Once the view model holds a country and the
 * international leagues, onResume loads them into the adapter and calls showTournaments. That
 * method re-enables navigation, checks the first preselected-count tournaments on the first show,
 * and then checks every tournament in the view model's selected set. Later checks by the user add
 * tournaments to that set or remove them from it.
 */
package se.velrivik.livescore.activities.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class InternationalLeaguesFragment extends SetupTournamentListFragment
{
    /**
     * Cast from getActivity() in onCreateView; showTournaments and onStart rely on it, and both
     * run later.
     */
    private SetupActivity activity;

    public InternationalLeaguesFragment()
    {
        super(R.layout.setup_descriptor, R.layout.setup_listitem);
    }

    private void showTournaments(TournamentsAndPreselectedHolder tournamentHolder)
    {
        activity.findViewById(R.id.loader).setVisibility(View.GONE);
        activity.setNavigationEnabled(true);

        Collection<UniqueTournament> tournaments = tournamentHolder.getUniqueTournaments();
        // A null or empty collection shows the no leagues or cups message instead; navigation is
        // still re-enabled, so the user can move on.
        if (tournaments != null && tournaments.size() != 0)
        {
            int preSelected = tournamentHolder.getPreselectedCount();
            // Only once per guide; a later show checks the user's own picks again instead.
            if (preSelected > 0 && getViewModel().getPreselectedSteps().add(getClass().getSimpleName()))
            {
                // Counts checked items so the loop stops at preSelected; with a count of 3 and ten
                // tournaments, the first three in iteration order are checked, and a count above
                // the size checks them all.
                int selectedLeagues = 0;
                for (UniqueTournament tournament : tournaments)
                {
                    getAdapter().setItemChecked(tournament, true);
                    notifyActivityAboutItemCheck(tournament, true);
                    getViewModel().getSelectedInternationalTournaments().add(tournament);

                    selectedLeagues++;

                    if (selectedLeagues == preSelected)
                    {
                        break;
                    }
                }
            }

            // Rechecks the whole stored set, so picks made on an earlier visit to this step appear
            // again.
            getAdapter().setItemsChecked(getViewModel().getSelectedInternationalTournaments(), true);
            updateSelectAllButton();
        }
        else
        {
            activity.findViewById(R.id.no_leagues_or_cups).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.no_leagues_or_cups)).setText(activity.getString(R.string.no_leagues_or_cups));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        activity = (SetupActivity) getActivity();
        activity.setNavigationEnabled(false);
        activity.findViewById(R.id.no_leagues_or_cups).setVisibility(View.GONE);
        activity.findViewById(R.id.refresh_button_container).setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Without a country or the league data, navigation stays disabled and the header is not
        // made visible here.
        if (getViewModel().getCountry() != null && getViewModel().getInternationalLeagues() != null)
        {
            getAdapter().setData(getViewModel().getInternationalLeagues().getUniqueTournaments());
            showTournaments(getViewModel().getInternationalLeagues());
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        ((ForzaApplication) activity.getApplicationContext()).getAmazonService().recordViewLoaded(TrackedView.STARTUP_GUIDE_INTERNATIONAL_LEAGUES.getValue(), Value.DEFAULT.getValue());
    }

    @Override
    public void onItemChecked(UniqueTournament item, boolean checked)
    {
        // The base class handles the check before this step's own set and button are updated.
        super.onItemChecked(item, checked);

        updateSelectAllButton();
        // Keeps the view model's set in step with the list, so returning to this step restores the
        // checks.
        if (checked)
        {
            getViewModel().getSelectedInternationalTournaments().add(item);
        }
        else
        {
            getViewModel().getSelectedInternationalTournaments().remove(item);
        }
    }
}
