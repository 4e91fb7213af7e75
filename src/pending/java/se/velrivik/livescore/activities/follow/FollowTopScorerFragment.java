/*
 * Shows a competition's top scorers with two sort buttons, goals and minutes per goal. The chosen
 * order lives in currentSortOrder, survives recreation through the saved bundle and is applied by
 * passing GOALS or GOALSPERMIN as the constraint of a Filter installed on the adapter.
 * performFiltering fetches scorers from followDetails, dropping those whose minutes per goal
 * rounds to zero for the minutes order. publishResults hands the list to the adapter and sorts it.
 * setData loads the data, reapplies the current order and switches between the list and an empty
 * message.
 */
package se.velrivik.livescore.activities.follow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.player.PlayerInfoActivity;
import se.velrivik.livescore.adapters.TopScorersAdapter;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TopScorer;

public class FollowTopScorerFragment extends FollowDetailsListFragment {
    /**
     * Bundle key for currentSortOrder; GOALS and GOALSPERMIN are also the filter constraints.
     */
    private static final String SORTORDER = "SORTORDER";
    private static final String GOALSPERMIN = "GOALSPERMIN";
    private static final String GOALS = "GOALS";

    private TopScorersAdapter adapter;

    private View sortByGoalButton;
    private View sortByMinsPerGoalButton;
    private View messageView;
    private View contentView;

    /**
     * Empty until onCreateView settles it on GOALS or GOALSPERMIN.
     */
    private String currentSortOrder = "";
    private int screenWidth;

    @Override
    @SuppressLint("DefaultLocale")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.follow_top_scorers, container, false);

        sortByGoalButton = layout.findViewById(R.id.sortByGoal);
        sortByMinsPerGoalButton = layout.findViewById(R.id.sortByMinsPerGoal);

        sortByGoalButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the order, refilters, and swaps selection so only this button stays
                // selected.
                currentSortOrder = GOALS;
                adapter.getFilter().filter(GOALS);
                v.setSelected(true);
                sortByMinsPerGoalButton.setSelected(false);
            }
        });
        sortByMinsPerGoalButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentSortOrder = GOALSPERMIN;
                adapter.getFilter().filter(GOALSPERMIN);
                v.setSelected(true);
                sortByGoalButton.setSelected(false);
            }
        });

        messageView = layout.findViewById(R.id.message);
        contentView = layout.findViewById(R.id.content);

        // A missing or unknown saved value falls through to the GOALS default below.
        if (savedInstanceState != null) {
            currentSortOrder = savedInstanceState.getString(SORTORDER);
        }

        if (GOALS.equals(currentSortOrder)) {
            sortByGoalButton.setSelected(true);
        } else if (GOALSPERMIN.equals(currentSortOrder)) {
            sortByMinsPerGoalButton.setSelected(true);
        } else {
            currentSortOrder = GOALS;
            sortByGoalButton.setSelected(true);
        }

        if (Util.isPreIceCreamSandwich()) {
            TextView title = (TextView) layout.findViewById(R.id.title);
            if (title != null && title.getText() != null) title.setText(((String) title
                    .getText()).toUpperCase());
        }

        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = Util.getScreenWidth(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment handles row taps itself in onItemClick.
        getListView().setOnItemClickListener(this);

        // The filter works as a sorter: the constraint names an order, not search text.
        adapter.setFilter(new Filter() {

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (results != null) {
                    adapter.setData((Collection<TopScorer>) results.values);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetInvalidated();
                }

                // Sorting runs after the adapter has received the new data.
                if (GOALS.equals(constraint)) {
                    adapter.sortByGoals();
                } else if (GOALSPERMIN.equals(constraint)) {
                    adapter.sortByGoalsPerMin();
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result;

                result = new FilterResults();
                // Any constraint other than GOALS takes the minutes path; 0.4 minutes per goal
                // rounds to 0 and is dropped, while 0.6 is kept.
                if (!GOALS.equals(constraint)) {

                    Collection<TopScorer> sortedList = new ArrayList<TopScorer>();
                    for (TopScorer t : followDetails
                            .getTopScorers(false)) {
                        if (Math.round(t.getMinsPerGoal()) == 0) continue;
                        sortedList.add(t);
                    }

                    result.count = sortedList.size();
                    result.values = sortedList;

                } else {

                    // The GOALS path passes the list through unfiltered, counting 0 when it is
                    // null.
                    result.count = followDetails
                            .getTopScorers(true) != null ? followDetails
                            .getTopScorers(true).size() : 0;
                    result.values = followDetails
                            .getTopScorers(true);

                }

                return result;
            }
        });

        // setVerticalScrollbarPosition exists from API 11; right-to-left layouts move the
        // scrollbar to the left.
        if (Build.VERSION.SDK_INT >= 11) {

            if (getResources().getBoolean(R.bool.isRightToLeft)) {
                getListView().setVerticalScrollbarPosition(
                        View.SCROLLBAR_POSITION_LEFT);
            }
        }
    }

    @Override
    public void setData() {

        // The selected button decides which list is fetched first; the filter call below then
        // replaces it asynchronously with the sorted set.
        Collection<TopScorer> topScorers = followDetails.getTopScorers(sortByGoalButton.isSelected());
        adapter.setData(topScorers);

        if (currentSortOrder.equals(GOALS)) adapter.getFilter().filter(GOALS);
        else if (currentSortOrder.equals(GOALSPERMIN)) adapter.getFilter().filter(GOALSPERMIN);

        // A null list changes nothing, leaving the loader and the current views as they are; an
        // empty one shows the message.
        if (topScorers != null) {
            if (topScorers.size() > 0) {
                messageView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            }

            if (getView() != null) {

                if (getView().findViewById(R.id.loader) != null) getView()
                        .findViewById(R.id.loader).setVisibility(View.GONE);

                // Fades in only on the first data load, then clears the flag.
                if (shouldAnimate) {
                    Animations.fadeInView(getView());
                    shouldAnimate = false;
                }
            }
        }
    }

    @Override
    public ListAdapter getAdapter() {

        // The adapter is created on first request and reused after that.
        if (adapter == null) adapter = new TopScorersAdapter(getActivity(),
                R.layout.follow_top_scorers_item, followDetails);
        return adapter;
    }

    @Override
    protected String getFragmentName() {
        return "Competition Info - Top Scorers";
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        // The tapped position picks the scorer whose id and name go to the player screen, with a
        // top-scorers referral value.
        Intent intent = new Intent(activity, PlayerInfoActivity.class);

        Long id = adapter.getItem(arg2).getId();
        String name = adapter.getItem(arg2).getName();
        intent.putExtra("playerId", id);
        intent.putExtra("playerName", name);
        intent.putExtra("intent_extra_referal", AmazonHelper.AmazonValue.TOP_SCORERS.getName());
        activity.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView to reselect the same sort button.
        outState.putString(SORTORDER, currentSortOrder);
    }

}
