/*
 * Shows a team's squad in two cards, reading all data from the hosting NewTeamPageActivity: one
 * for injuries, suspensions and absences, and one for the squad with its manager. The host is
 * captured in onAttach, and setData pulls the squad, team, player lists and manager from it. A
 * swipe reloads the squad through the host on a background thread and then calls
 * notifyDataSetChanged on the main thread. setData runs from onViewCreated when the squad is
 * already loaded.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.NotifiableListFragment;
import se.velrivik.livescore.follow.SquadFeedItem;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;
import se.velrivik.livescore.view.InjuryAndSuspensionCard;
import se.velrivik.livescore.view.SquadCard;

/**
 * The squad fragment.
 */
public class TeamSquadFragment extends NotifiableListFragment {

    /**
     * Set only when the context is a NewTeamPageActivity; onViewCreated skips setData while it is
     * null.
     */
    private NewTeamPageActivity activity;

    private View loaderView;
    private SwipeRefreshLayout refreshLayout;
    private InjuryAndSuspensionCard injurySuspensionCard;
    private SquadCard squadCard;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof NewTeamPageActivity) {
            activity = (NewTeamPageActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.team_page_list_fragment, container, false);

        loaderView = view.findViewById(R.id.loader);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onPreExecute and onPostExecute run on the main thread, so the spinner and
                // notifyDataSetChanged touch views there, while loadSquad runs off it in
                // doInBackground.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        activity.loadSquad();
                        return null;
                    }

                    @Override
                    protected void onPreExecute() {
                        refreshLayout.setRefreshing(true);
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        refreshLayout.setRefreshing(false);
                        notifyDataSetChanged();
                    }
                }.execute();
            }
        });

        View scrollView = view.findViewById(R.id.scroll_view);
        scrollView.setVisibility(View.VISIBLE);

        injurySuspensionCard = (InjuryAndSuspensionCard) view.findViewById(R.id.injury_suspension_card);
        squadCard = (SquadCard) view.findViewById(R.id.squad_card);

        return view;
    }

    /** The page notifies only the tabs that exist when its squad comes; a tab the pager makes later takes it here. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity != null && activity.getSquad() != null) {
            setData();
        }
    }

    @Override
    public void setData() {
        // The loader is hidden before the checks, so a missing team or an empty squad leaves it
        // gone with both cards unfilled.
        loaderView.setVisibility(View.GONE);

        List<SquadPlayer> squadPlayers = activity.getSquad();

        if (activity.getTeam() == null || squadPlayers == null || squadPlayers.isEmpty()) {
            return;
        }

        List<SquadPlayer> suspendedPlayers = activity.getSuspendedPlayers();

        InjuryAndSuspensionFeedItem item = new InjuryAndSuspensionFeedItem();

        // Any one non-empty list sets this; for example, no suspensions and two injured players
        // give an item holding only the injuries plus the squad, and the card is filled.
        boolean shouldDisplay = false;

        if (suspendedPlayers != null && !suspendedPlayers.isEmpty()) {
            shouldDisplay = true;

            item.setSuspensions(suspendedPlayers);
        }

        List<SquadPlayer> injuredPlayerList = activity.getInjuredPlayers();
        if (injuredPlayerList != null && !injuredPlayerList.isEmpty()) {
            shouldDisplay = true;
            item.setInjuries(injuredPlayerList);
        }

        List<SquadPlayer> absentPlayerList = activity.getAbsentPlayers();
        if (absentPlayerList != null && !absentPlayerList.isEmpty()) {
            shouldDisplay = true;
            item.setAbsentees(absentPlayerList);
        }

        // With all three lists null or empty, the injury card's setData is not called, so the card
        // keeps whatever it showed before.
        if (shouldDisplay) {
            item.setSquad(squadPlayers);
            injurySuspensionCard.setData(item);
        }

        SquadFeedItem feedItem = new SquadFeedItem();

        Manager manager = activity.getManager();
        // Without a manager, the feed item carries only the squad.
        if (manager != null) {
            feedItem.setManager(manager);
        }

        feedItem.setSquad(squadPlayers);
        squadCard.setData(feedItem);
    }
}
