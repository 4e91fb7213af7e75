/*
 * Shows the local teams step of the setup guide, listing national teams followed by local teams in
 * one adapter. When the view model has a country and local teams, onResume fills the adapter and
 * calls showTeams, which re-enables navigation. When both lists are empty, showTeams posts message
 * 1 to skip the step in the direction the user was going. Otherwise it preselects teams from both
 * holders on the first show and then checks every team in the view model's selected local teams
 * set. User checks keep that set current, and onPause saves the followed teams.
 */
package se.velrivik.livescore.activities.setup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.remote.TeamsAndPreselectedHolder;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class LocalTeamsFragment extends SetupTeamListFragment
{
    /**
     * Cast from getActivity() in onCreateView and used later by showTeams and onStart.
     */
    private SetupActivity activity;

    // Message 1 skips this step in the direction the user was navigating
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    // getActivity() is read when the message is handled, so the fragment must
                    // still be attached at that point.
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SetupActivity activity = (SetupActivity) getActivity();
                            // Passing through in the same direction means Back from the next step
                            // lands on the previous step, and Next from the previous step goes on
                            // to the next one.
                            if (viewModel.getLastButtonPressedWasNext())
                            {
                                activity.goToNextStep();
                            }
                            else
                            {
                                activity.goToPreviousStep();
                            }
                        }
                    });
                    break;
            }
        }
    };

    public LocalTeamsFragment()
    {
        super(R.layout.setup_descriptor, R.layout.setup_listitem);
    }

    private void showTeams(TeamsAndPreselectedHolder localTeamHolder, TeamsAndPreselectedHolder nationalTeamHolder)
    {
        activity.setNavigationEnabled(true);
        activity.findViewById(R.id.loader).setVisibility(View.GONE);

        Collection<Team> localTeams = localTeamHolder.getTeams();
        Collection<Team> nationalTeams = nationalTeamHolder.getTeams();

        if ((localTeams == null || localTeams.isEmpty()) && (nationalTeams == null || nationalTeams.isEmpty()))
        {
            // The skip is sent as a message rather than done inside this call; onDestroy removes a
            // message that is still pending.
            handler.sendEmptyMessage(1);
        }
        else
        {
            // National teams are preselected first, then local teams. Each list checks its own
            // first preselected-count items. For example, counts 1 and 2 check the first national
            // team and the first two local teams. This happens once per guide; a later show
            // checks the user's own picks again instead.
            boolean firstShow = viewModel.getPreselectedSteps().add(getClass().getSimpleName());
            int preSelected = nationalTeamHolder.getPreselectedCount();
            if (firstShow && nationalTeams != null && preSelected > 0)
            {
                int selectedTeams = 0;
                for (Team team : nationalTeams)
                {
                    getAdapter().setItemChecked(team, true);
                    notifyActivityAboutItemCheck(team, true);
                    // National and local preselections both go into the same selected local teams
                    // set.
                    viewModel.getSelectedLocalTeams().add(team);

                    selectedTeams++;
                    if (selectedTeams == preSelected)
                    {
                        break;
                    }
                }
            }

            preSelected = localTeamHolder.getPreselectedCount();
            if (firstShow && localTeams != null && preSelected > 0)
            {
                int selectedTeams = 0;
                for (Team team : localTeams)
                {
                    getAdapter().setItemChecked(team, true);
                    notifyActivityAboutItemCheck(team, true);
                    viewModel.getSelectedLocalTeams().add(team);

                    selectedTeams++;
                    if (selectedTeams == preSelected)
                    {
                        break;
                    }
                }
            }

            // Runs on every show and rechecks all stored picks, including those just preselected.
            getAdapter().setItemsChecked(viewModel.getSelectedLocalTeams(), true);
            updateSelectAllButton();
        }
    }

    @Override
    public void onItemChecked(Team item, boolean checked)
    {
        super.onItemChecked(item, checked);

        // Keeps the view model's set in step with the list before the select-all button is
        // updated.
        if (checked)
        {
            viewModel.getSelectedLocalTeams().add(item);
        }
        else
        {
            viewModel.getSelectedLocalTeams().remove(item);
        }

        updateSelectAllButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ((TextView) headerView.findViewById(R.id.text)).setText(R.string.follow_local_teams);

        activity = (SetupActivity) getActivity();
        activity.setNavigationEnabled(false);
        activity.findViewById(R.id.no_leagues_or_cups).setVisibility(View.GONE);
        activity.findViewById(R.id.refresh_button_container).setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroy()
    {
        // Drops a pending skip so that it cannot run after the fragment is destroyed.
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Saves on every pause, so leaving the step or the app keeps the current picks.
        saveFollowedTeams();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (viewModel.getCountry() != null && viewModel.getLocalTeams() != null)
        {
            // National teams come first, matching the preselection order; for example, 2 national
            // and 5 local teams fill positions 0 and 1 with national teams and 2 to 6 with local
            // teams.
            List<Team> teams = new ArrayList<>();
            teams.addAll(viewModel.getNationalTeams().getTeams());
            teams.addAll(viewModel.getLocalTeams().getTeams());
            getAdapter().setData(teams);
            // The local holder comes first and the national holder second, as showTeams declares
            // its parameters.
            showTeams(viewModel.getLocalTeams(), viewModel.getNationalTeams());
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart()
    {
        // Records the view load for this step each time the fragment starts.
        super.onStart();

        ((ForzaApplication) activity.getApplicationContext()).getAmazonService().recordViewLoaded(TrackedView.STARTUP_GUIDE_LOCAL_TEAMS.getValue(), Value.DEFAULT.getValue());
    }
}
