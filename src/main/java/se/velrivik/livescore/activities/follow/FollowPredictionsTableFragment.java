/*
 * Renders a season-prediction table, either the fans' aggregated table or the user's own, as one
 * inflated row per team, comparing each predicted position with the team's place in the first real
 * tournament table. refreshContent checks that the host's season prediction is of the season type
 * and whether its pivot time has passed, then refreshTable picks the tab's branch and calls
 * showTeams. showTeams rebuilds the rows, colours promotion zones and accumulates differenceTotal
 * and noMatchesPlayed. refreshTable reads those two fields only after showTeams returns, so that
 * call must come first. The sort spinner switches what the correctness column shows, and each
 * selection reruns refreshTable.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LiveScoreFragment;
import se.velrivik.livescore.adapters.SortSpinnerAdapter;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.misc.AppFeatures;
import se.velrivik.livescore.model.PromotionMapper;
import se.velrivik.livescore.model.remote.LiveTableEntry;
import se.velrivik.livescore.model.remote.PromotionType;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TournamentTable;
import se.velrivik.livescore.model.remote.TournamentTableEntry;

public class FollowPredictionsTableFragment extends LiveScoreFragment implements AdapterView.OnItemSelectedListener {

  /**
   * Set from the host activity in onAttach; every data source, and the activity used for resources
   * and inflation, comes through it.
   */
  FollowDetails followDetails;
  private ViewGroup rootView;
  private TextView tournamentText;
  private TextView differenceText;
  private TextView countdownText;
  private TextView updatePredictionText;
  private View updatePredictionBackground;
  private LinearLayout teamsList;
  private View tableHeader;
  private View countdownContainer;
  private Spinner sortSpinner;
  /**
   * Maps an entry list to its PromotionMapper list; keys are the lists built by buildEntries, so
   * lookups rely on List equality over their elements.
   */
  private Map listCache = new HashMap();
  private FollowPredictionsFragment.PredictionTab predictionTab;
  /**
   * True once the prediction's pivot date is before the current time; then the countdown hides,
   * editing stops and differences can be shown.
   */
  private boolean pivotPassed;
  /**
   * Sum of absolute position differences; reset by refreshTable and added to by showTeams row by
   * row.
   */
  private int differenceTotal;
  /**
   * Set by showTeams from the real table; true when the scan reaches an entry with zero matches
   * played.
   */
  private boolean noMatchesPlayed;
  /**
   * Spinner choices for the correctness column: the signed difference between predicted and real
   * position, or the real position itself.
   */
  enum SORT_PREDICTION implements SortSpinnerAdapter.SortBy {
    DIFFERENCE(R.string.difference), POSITION(R.string.position);
    private int textId;

    private SORT_PREDICTION(int textId) {
      this.textId = textId;
    }

    @Override
    public String getLabel(Context context) {
      // The closed and the open spinner show the same string resource.
      return getDropDownLabel(context);
    }

    @Override
    public String getDropDownLabel(Context context) {
      return context.getString(textId);
    }
  }

  /**
   * Defaults to DIFFERENCE in onCreateView and keeps the user's choice for as long as the fragment
   * instance lives.
   */
  private SORT_PREDICTION sortMode;
  private SortSpinnerAdapter sortAdapter;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement FollowDetails, otherwise the cast throws
    // ClassCastException.
    followDetails = (FollowDetails) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = (ViewGroup) inflater.inflate(R.layout.predictions_result_table, container, false);

    tableHeader = rootView.findViewById(R.id.table_header);
    tournamentText = (TextView) tableHeader.findViewById(R.id.tournament_text);

    countdownContainer = rootView.findViewById(R.id.countdown_container);
    differenceText = (TextView) rootView.findViewById(R.id.correctness_difference_text);
    updatePredictionText = (TextView) rootView.findViewById(R.id.update_prediction);
    updatePredictionBackground = rootView.findViewById(R.id.update_prediction_background);
    countdownText = (TextView) rootView.findViewById(R.id.countdown_text);

    teamsList = (LinearLayout) rootView.findViewById(R.id.teams_list);


    sortSpinner = (Spinner) rootView.findViewById(R.id.spinner_sort);
    // Each spinner selection then calls onItemSelected, which redraws the table.
    sortSpinner.setOnItemSelectedListener(this);
    if (sortMode == null){
      sortMode = SORT_PREDICTION.DIFFERENCE;
    }
    
    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The adapter needs the activity from followDetails, which onAttach sets, and the spinner
    // found in onCreateView, so it is built here.
    sortAdapter = new SortSpinnerAdapter(followDetails.getActivity(),
        R.layout.follow_squad_spinner_selected_item, android.R.layout.simple_spinner_dropdown_item, SORT_PREDICTION.values());
    sortSpinner.setAdapter(sortAdapter);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved state wins over arguments; both hold the tab as a PredictionTab ordinal, written by
    // onSaveInstanceState. With neither, predictionTab stays as set through setPredictionTab.
    if (savedInstanceState != null) {
      predictionTab = FollowPredictionsFragment.PredictionTab.values()[savedInstanceState.getInt("PREDICTION_TYPE")];
    } else if (getArguments() != null) {
      predictionTab = FollowPredictionsFragment.PredictionTab.values()[getArguments().getInt("PREDICTION_TYPE")];
    }
  }

  @Override
  public void refreshContent() {
    // Before onAttach there is nothing to read from, so the refresh is skipped.
    if (followDetails == null){
      return;
    }

    // Only a prediction of type SEASON_PREDICTION gets a table; a missing prediction or any other
    // type shows the message view instead.
    if (followDetails.getSeasonPrediction()!=null && followDetails.getSeasonPrediction().getType() == SeasonPrediction.SeasonPredictionType.SEASON_PREDICTION){
      tableHeader.setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.progress).setVisibility(View.GONE);
      rootView.findViewById(R.id.message).setVisibility(View.GONE);
      // Compared with the clock at each refresh, so crossing the pivot only shows up on the next
      // refresh.
      pivotPassed = followDetails.getSeasonPrediction().getPivotToWinnerPredictionAt().before(new Date());
      refreshTable();
    }else{
      tableHeader.setVisibility(View.GONE);
      rootView.findViewById(R.id.progress).setVisibility(View.GONE);
      rootView.findViewById(R.id.message).setVisibility(View.VISIBLE);
    }

  }

  private void startCountdown() {
    followDetails.showCountdown(countdownText);
  }

  private void refreshTable() {
    // Reset before showTeams so repeated refreshes, such as each sort change, do not add onto the
    // previous total.
    differenceTotal = 0;
    switch (predictionTab){
      case FANS_TABLE:
        countdownContainer.setVisibility(View.GONE);
        tournamentText.setText(followDetails.getActivity().getString(R.string.fansTable));
        if (followDetails.getFansTableTeams() != null && followDetails.getFansTableTeams().size() > 0){
          tableHeader.setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.message).setVisibility(View.GONE);
          showTeams(followDetails.getFansTableTeams());
        }else{
          rootView.findViewById(R.id.message).setVisibility(View.VISIBLE);
          tableHeader.setVisibility(View.GONE);
        }
        // Reads noMatchesPlayed and differenceTotal as left by the showTeams call above; with no
        // fans table teams, showTeams does not run and the values from its last run remain.
        if (!pivotPassed || noMatchesPlayed){
          differenceText.setVisibility(View.GONE);
          sortSpinner.setVisibility(View.GONE);
        } else {
          differenceText.setVisibility(View.VISIBLE);
          sortSpinner.setVisibility(View.VISIBLE);
          differenceText.setText(followDetails.getActivity().getString(
              R.string.fansTablePredictionsDifferenceMessage, differenceTotal));
        }
        break;
      case MY_TABLE:

        tournamentText.setText(followDetails.getActivity().getString(R.string.myTable));

        // Before the pivot the user can still edit, so the countdown to the pivot is shown.
        if (pivotPassed){
          countdownContainer.setVisibility(View.GONE);
        }else{
          countdownContainer.setVisibility(View.VISIBLE);
          startCountdown();
        }
        if (followDetails.getMyPrediction() != null && followDetails.getMyPrediction().getTeams() != null
            && followDetails.getMyPrediction().getTeams().size() > 0){
          rootView.findViewById(R.id.message).setVisibility(View.GONE);
          tableHeader.setVisibility(View.VISIBLE);
          showTeams(followDetails.getMyPrediction().getTeams());
          updatePredictionText.setText(R.string.updatePrediction);
          updatePredictionText.setTextColor(followDetails.getColorScheme().getAccentTextColor());
          updatePredictionBackground.setBackgroundColor(followDetails.getColorScheme().getAccentColor());
          // After the pivot the spinner is shown, but the difference text only once the real table
          // has games played.
          if (pivotPassed){
            differenceText.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            if (!noMatchesPlayed){
              differenceText.setText(followDetails.getActivity().getString(
                  R.string.myTablePredictionsDifferenceMessage, differenceTotal));
            }else{
              differenceText.setVisibility(View.GONE);
            }
          }else{
            differenceText.setVisibility(View.GONE);
            sortSpinner.setVisibility(View.GONE);
          }
        }else{
          differenceText.setVisibility(View.GONE);
          sortSpinner.setVisibility(View.GONE);
          // With no prediction of their own: after the pivot there is nothing to show; before it,
          // the header stays visible with a create-prediction prompt.
          if (pivotPassed){
            tableHeader.setVisibility(View.GONE);
            rootView.findViewById(R.id.message).setVisibility(View.VISIBLE);
          }else{
            tableHeader.setVisibility(View.VISIBLE);
            updatePredictionText.setText(R.string.createPrediction);
          }

        }
        // Editing is only possible before the pivot; setting null afterwards removes a listener
        // attached by an earlier refresh.
        if (!pivotPassed){
          updatePredictionText.setOnClickListener(new UpdatePredictionClickListener(this));
        }else{
          updatePredictionText.setOnClickListener(null);
        }
        break;
    }
  }

  /**
   * Rebuilds the list from scratch, numbering teams 1, 2, 3 in the collection's iteration order,
   * which is taken as the predicted order.
   */
  private void showTeams(Collection<Team> teams) {
    teamsList.removeAllViews();

    int position = 1;

    // Promotion types of the real table, keyed by table position
    SparseArray<PromotionType> promotionTypes = new SparseArray<PromotionType>();
    // Only the first table in the collection's iteration order is used; entries without a
    // promotion type leave no key at their position.
    if (followDetails.getTournamentTables() != null && !followDetails.getTournamentTables().isEmpty()) {
      TournamentTable tournamentTable = new ArrayList<TournamentTable>(followDetails.getTournamentTables()).get(0);
      for (TournamentTableEntry liveTableEntry : tournamentTable.getEntries()) {
        if (liveTableEntry.getPromotionType() != null) {
          promotionTypes.put(liveTableEntry.getPosition(), liveTableEntry.getPromotionType());
        }
      }
    }

    for (final Team team : teams) {
      View teamView = followDetails.getActivity().getLayoutInflater().inflate(R.layout.predictions_result_table_item, teamsList, false);
      // Real-table promotion types are laid onto predicted positions, so the team predicted first
      // takes the zone of real position 1.
      List<LiveTableEntry> entries = buildEntries(teams, promotionTypes);

      // Positions start at 1 but the mapped list is zero-based, hence position-1.
      Integer promotionId = getPromotionId(entries, position-1);
      View promotionBg = teamView.findViewById(R.id.promotionBg);
      Integer icon = PromotionMapper.getPromotionColor(followDetails.getActivity().getResources(), promotionId);
      // No colour for this position means no background and the main text colour; otherwise a
      // circle of the team-circle width is loaded and handed to promotionBg through
      // CircleLoadCallback.
      if (icon == null){
        promotionBg.setBackgroundResource(0);
        ((TextView) teamView.findViewById(R.id.position)).setTextColor(followDetails.getActivity().getResources().getColor(R.color.main_text));
      }else{
        ((TextView) teamView.findViewById(R.id.position)).setTextColor(followDetails.getActivity().getResources().getColor(R.color.secondary_text));
        int dimensionPixelSize = (int) getResources().getDimension(R.dimen.team_circle_width);
        Circles.INSTANCE.getCircle(followDetails.getActivity(), teamsList, icon, dimensionPixelSize, dimensionPixelSize, new CircleLoadCallback(this, promotionBg));
      }
      String teamDisplayName = team.getNameWithDescription(followDetails.getActivity());
      ((TextView) teamView.findViewById(R.id.team_name)).setText(teamDisplayName);
      ((TextView) teamView.findViewById(R.id.position)).setText(String.format("%d", position));
      if (followDetails.getTournamentTables() != null && !followDetails.getTournamentTables().isEmpty()){
        TournamentTable tournamentTable = new ArrayList<TournamentTable>(followDetails.getTournamentTables()).get(0);
        // Stops at the first team that has not played yet
        for (TournamentTableEntry liveTableEntry : tournamentTable.getEntries()) {
          // Ends true at the first entry with zero matches played and false if every entry has
          // played; with no entries it keeps its previous value.
          noMatchesPlayed = liveTableEntry.getMatchesPlayed() == 0;
          if (noMatchesPlayed){
            break;
          }
        }
        TournamentTableEntry tableEntry = null;
        for (TournamentTableEntry liveTableEntry : tournamentTable.getEntries()) {
          // Finds the team's real row by Team.equals; without a match the correctness column is
          // left as inflated.
          if (liveTableEntry.getTeam().equals(team)){
            tableEntry = liveTableEntry;
            break;
          }
        }
        if (pivotPassed && !noMatchesPlayed && tableEntry != null){
          // Example: predicted 3rd, actually 5th gives 3 - 5 = -2, shown as "-2" and adding 2 to
          // differenceTotal; predicted 6th, actually 4th shows "+2". A zero difference hides the
          // column.
          int difference = position - tableEntry.getPosition();
          differenceTotal += Math.abs(difference);
          // In POSITION mode the column shows the real position, but the difference still counts
          // toward the total.
          if (sortMode == SORT_PREDICTION.POSITION){
            ((TextView) teamView.findViewById(R.id.correctness)).setText(String.format("%d", tableEntry.getPosition()));
          }else if (difference != 0){
            teamView.findViewById(R.id.correctness).setVisibility(View.VISIBLE);
            ((TextView) teamView.findViewById(R.id.correctness)).setText(String.format("%+d", difference));
          }else{
            teamView.findViewById(R.id.correctness).setVisibility(View.GONE);
          }
        }
      }

      teamsList.addView(teamView);
      position++;

      // Row clicks are attached only when the feature is enabled for this activity.
      if (AppFeatures.isTeamClickEnabled(followDetails.getActivity())) {
        teamView.setOnClickListener(new TeamClickListener(this, team));
      }
    }
  }

  // Mapped promotion lists are cached per entry list
  private Integer getPromotionId(List<LiveTableEntry> entries, int position) {
    Integer promotionId = null;
    List<PromotionMapper> promotionList;
    // On a hit the stored list is indexed directly; on a miss the list is built and cached only
    // when non-empty, so a null or empty result returns null and is rebuilt on the next call.
    if (listCache.get(entries) != null) {
      promotionList = (List<PromotionMapper>) listCache.get(entries);
      promotionId = promotionList.get(position).getPromotionId();
    } else {
      promotionList = PromotionMapper.fromEntries(entries);
      if (promotionList != null && !promotionList.isEmpty()) {
        listCache.put(entries, promotionList);
        promotionId = promotionList.get(position).getPromotionId();
      }
    }
    return promotionId;
  }

  /**
   * Creates fresh entries numbered from 1 in iteration order, each carrying the real-table
   * promotion type at that number, or null where the real table has none.
   */
  private List<LiveTableEntry> buildEntries(Collection<Team> teams, SparseArray<PromotionType> promotionTypes){
    List<LiveTableEntry> entries = new ArrayList<LiveTableEntry>();
    int position = 1;
    for (Team team : teams) {
      LiveTableEntry entry = new LiveTableEntry();
      entry.setPosition(position);
      entry.setTeam(team);
      entry.setPromotionType(promotionTypes.get(position));
      entries.add(entry);
      position++;
    }
    return entries;
  }

  public void setPredictionTab(FollowPredictionsFragment.PredictionTab predictionTab) {
    this.predictionTab = predictionTab;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored as an ordinal, matching how onCreate reads it back.
    outState.putInt("PREDICTION_TYPE", predictionTab.ordinal());
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // Item i of the adapter is one of SORT_PREDICTION.values(), in declaration order.
    sortMode = (SORT_PREDICTION) sortAdapter.getItem(i);
    refreshTable();
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }

}
