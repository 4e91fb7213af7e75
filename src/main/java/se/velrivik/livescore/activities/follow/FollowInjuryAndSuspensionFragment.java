/*
 * Lists a team's injury and suspension groups and opens a player's details when a group is tapped.
 * The team comes from the fragment arguments, and the host, which must be
 * FollowInjuryAndSuspensionActivity, comes from onAttach. Once the activity is created, setData
 * pulls the sorted groups from it. A null result leaves the loader showing, and an empty one shows
 * the message view.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.FollowInjuryAndSuspensionAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.utils.tracking.Value;

public class FollowInjuryAndSuspensionFragment extends FollowDetailsListFragment implements RecyclerItemClickListener {
    private Team team;
    private FollowInjuryAndSuspensionAdapter adapter;
    private FollowInjuryAndSuspensionActivity activity;
    private View messageView;
    private View loaderView;

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        // The first element of the tapped group identifies the player whose details open; the team
        // id and the referral are added either way.
        List<IdObject> objects = new ArrayList<IdObject>(adapter.getItem(position));

        final Bundle extras = new Bundle();
        if (Injury.class.isInstance(objects.get(0))) {
            extras.putLong("playerId", ((Injury) objects.get(0)).getPlayerId());
            extras.putString("playerName", ((Injury) objects.get(0)).getPlayerName());
        } else if (Suspension.class.isInstance(objects.get(0))) {
            extras.putLong("playerId", ((Suspension) objects.get(0)).getPlayerId());
            extras.putString("playerName", ((Suspension) objects.get(0)).getPlayerName());
        }
        extras.putLong("teamId", team.getId());
        extras.putString("intent_extra_referral", Value.INJURIES_AND_SUSPENSIONS.getValue());

        final Intent intent = new Intent(activity, FollowPlayerDetailsActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);

    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        // Created lazily with the host activity, so the first call must come after onAttach.
        if(adapter==null){
            adapter = new FollowInjuryAndSuspensionAdapter(activity);
        }
        return adapter;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (FollowInjuryAndSuspensionActivity) context;

        final Bundle args = getArguments();
        if (args != null) {
            team = (Team) args.getSerializable("intent_extra_team");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.follow_injuries_and_suspensions, container, false);

        messageView = view.findViewById(R.id.message);
        loaderView = view.findViewById(R.id.loader);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Click handling is set only when there are items to show.
     */
    public void setData(Collection<Collection<IdObject>> sortedItems) {

        if (sortedItems != null) {
            loaderView.setVisibility(View.GONE);
            if (sortedItems.size() > 0) {
                messageView.setVisibility(View.GONE);
                adapter.setData(sortedItems);
                adapter.setOnItemClickListener(this);
            } else {
                messageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setData() {
        setData(activity.getSortedItems());
    }

}
