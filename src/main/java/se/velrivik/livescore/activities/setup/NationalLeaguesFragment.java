/*
 * Shows the national leagues step for the country chosen in the setup guide. Unlike the other
 * tournament steps, it turns automatic selection off when attached. On the first show of an empty
 * list, showTournaments moves straight to the next step. onResume loads the national leagues
 * holder into the adapter when it is present, always makes the header visible, and puts the
 * country's name into the header text. Picks from the user and from preselection are both kept in
 * the view model's selected national tournaments set, which is rechecked on every show with data.
 */
package se.velrivik.livescore.activities.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class NationalLeaguesFragment extends SetupTournamentListFragment
{
    private SetupActivity activity;

    public NationalLeaguesFragment()
    {
        super(R.layout.setup_descriptor, R.layout.setup_listitem);
    }

    private void showCountryHeader(Country country)
    {
        // The country name is inserted into the choose-leagues format string for the header.
        String text = getString(R.string.choose_leagues_to_follow, country.getName());

        ((TextView) getHeader().findViewById(R.id.text)).setText(text);

        activity.findViewById(R.id.no_leagues_or_cups).setVisibility(View.GONE);
        activity.findViewById(R.id.refresh_button_container).setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context activity)
    {
        super.onAttach(activity);
        // Sets the base fragment's autoSelectEnabled flag to false for this step, on attach and so
        // before the view is created.
        autoSelectEnabled = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        activity = (SetupActivity) getActivity();
        // Navigation stays disabled until showTournaments runs with data from the view model.
        activity.setNavigationEnabled(false);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (getViewModel().getNationalLeaguesHolder() != null)
        {
            getAdapter().setData(getViewModel().getNationalLeaguesHolder().getUniqueTournaments());
            showTournaments(getViewModel().getNationalLeaguesHolder());
        }

        // The header is made visible even when the holder is missing, unlike in the international
        // step.
        headerView.setVisibility(View.VISIBLE);

        // Without a country, the header keeps whatever text the layout gives it.
        if (getViewModel().getCountry() != null)
        {
            showCountryHeader(getViewModel().getCountry());
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        ((ForzaApplication) activity.getApplicationContext()).getAmazonService().recordViewLoaded(TrackedView.STARTUP_GUIDE_NATIONAL_LEAGUES.getValue(), Value.DEFAULT.getValue());
    }

    @Override
    protected void notifyActivityAboutItemCheck(UniqueTournament item, boolean checked)
    {
        super.notifyActivityAboutItemCheck(item, checked);
    }

    @Override
    public void onItemChecked(UniqueTournament item, boolean checked)
    {
        super.onItemChecked(item, checked);
        // Adding and removing items in the view model's set lets picks survive leaving and
        // returning to this step.
        if (checked)
        {
            getViewModel().getSelectedNationalTournaments().add(item);
        }
        else
        {
            getViewModel().getSelectedNationalTournaments().remove(item);
        }

        updateSelectAllButton();
    }

    private void showTournaments(TournamentsAndPreselectedHolder tournamentHolder)
    {
        activity.setNavigationEnabled(true);
        activity.findViewById(R.id.loader).setVisibility(View.GONE);

        // Preselection, or the skip of an empty step, happens once per guide; a later show checks
        // the user's own picks again instead.
        boolean firstShow = getViewModel().getPreselectedSteps().add(getClass().getSimpleName());

        Collection<UniqueTournament> tournaments = tournamentHolder.getUniqueTournaments();
        if (tournaments != null && tournaments.size() != 0)
        {
            // For example, a count of 2 with five leagues checks the first two in iteration order;
            // a count of 0 checks none, and the stored set is rechecked either way.
            int preSelected = tournamentHolder.getPreselectedCount();
            if (preSelected > 0 && firstShow)
            {
                int selectedLeagues = 0;
                for (UniqueTournament tournament : tournaments)
                {
                    getAdapter().setItemChecked(tournament, true);
                    notifyActivityAboutItemCheck(tournament, true);
                    getViewModel().getSelectedNationalTournaments().add(tournament);

                    selectedLeagues++;

                    if (selectedLeagues == preSelected)
                    {
                        break;
                    }
                }
            }

            // Rechecks all stored picks, so choices from an earlier visit appear again.
            getAdapter().setItemsChecked(getViewModel().getSelectedNationalTournaments(), true);
            updateSelectAllButton();
        }
        else if (firstShow)
        {
            // With no tournaments this step moves forward once instead of showing a message. Navigation
            // has already been re-enabled above.
            activity.goToNextStep();
        }
    }
}
