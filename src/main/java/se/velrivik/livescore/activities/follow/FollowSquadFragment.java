/*
 * Shows a team's squad as a list that the user can re-sort from a spinner. Each SORT_SQUAD_BY
 * constant pairs a spinner label with a comparator, and says whether a number column with its own
 * header is shown. onCreate restores the last sort order and onCreateView binds the views.
 * onResume builds the spinner once and applies the saved order, or POSITION if none was saved.
 * setData fills the adapter and switches between the message and the list. onPause and
 * onSaveInstanceState read the current order back from the adapter, and tapping a row opens the
 * player's info page.
 */
package se.velrivik.livescore.activities.follow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Collection;
import java.util.Comparator;

import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.player.PlayerInfoActivity;
import se.velrivik.livescore.adapters.SquadAdapter;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.SquadPlayer;
import se.velrivik.livescore.model.remote.Team;

/**
 * Follow squad fragment.
 */
public class FollowSquadFragment extends FollowDetailsListFragment {
    
    /**
     * Created lazily by getAdapter unless setAdapter supplied one first; every sort, data and
     * click call goes through it.
     */
    private SquadAdapter adapter;
    
    /**
     * Visible only for sort modes whose showNumber is true, and then labelled with that mode's
     * header text.
     */
    private TextView numberColumnHeader;
    
    /** View that displays if no data is available. */
    private View messageView;
    
    /** The content shown when squad data is available. */
    private View contentView;
    
    /** Spinner with sort choices. */
    private Spinner sortSpinner;
    
    /**
     * The declaration order matters: the spinner is filled with values(), so a spinner position
     * equals the constant's ordinal, and onResume selects items by ordinal.
     */
    public static enum SORT_SQUAD_BY {
        GOALS (R.string.sortByGoals, true, R.string.goals, getGoalComparator()),
        ASSISTS (R.string.sortByAssists, true, R.string.assists, getAssistComparator()),
        SHIRT_NUMBER (R.string.sortByshirtNumber, false, 0, getShirtNumberComparator()),
        MATCHES_PLAYED (R.string.sortBymatchesPlayed, true, R.string.matches, getMatchesPlayedComparator()),
        NAME (R.string.sortByName, false, 0, getAlphabeticalComparator()),
        POSITION (R.string.sortByPosition, false, 0, getPositionComparator()),
        AGE ( R.string.sortByAge, true, R.string.age, getAgeComparator());
        
        /**
         * sortText is the spinner label; shortText is the number-column header, and it is 0 for
         * modes that show no column, where it is never read.
         */
        private int sortText, shortText;
        private boolean showNumber;
        private Comparator<SquadPlayer> comparator;
        
        private SORT_SQUAD_BY(int sortText, boolean showNumber, int shortText, Comparator<SquadPlayer> comparator) {
            this.sortText = sortText;
            this.showNumber = showNumber;
            this.comparator = comparator;
            this.shortText = shortText;
        }
        
        public int getSortText() {
            return sortText;
        }
        
        public int getHeaderText() {
            return shortText;
        }

        /**
         * Same label as toString(Context), but without that method's null-context fallback.
         */
        public String getText(Context context) {
            return context.getString(sortText);
        }
        
        public boolean showNumber() {
            return showNumber;
        }
        
        public Comparator<SquadPlayer> getComparator() {
            return comparator;
        }
        
        /**
         * Most goals first; null goals count as 0, and ties fall back to ascending name order, so
         * 3, 3 and 1 goals give the two 3s alphabetically, then the 1.
         */
        private static Comparator<SquadPlayer> getGoalComparator() {
            return new Comparator<SquadPlayer>() {
                @Override
                public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                    // Comparing rhs to lhs, rather than lhs to rhs, is what makes the order
                    // descending.
                    int returnValue = (rhs.getGoals() != null ? rhs.getGoals() : Integer.valueOf(0)).compareTo(lhs.getGoals() != null ? lhs.getGoals() : Integer.valueOf(0));
                    if (returnValue == 0) {
                        returnValue = (lhs.getName().compareTo(rhs.getName()));
                    }
                    return returnValue;
                }
            };
        } 

        /**
         * Same scheme as the goal comparator: most assists first, null as 0, ties by name.
         */
        private static Comparator<SquadPlayer> getAssistComparator() {
            return new Comparator<SquadPlayer>() {
                @Override
                public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                    int returnValue = (rhs.getAssists() != null ? rhs.getAssists() : Integer.valueOf(0)).compareTo(lhs.getAssists() != null ? lhs.getAssists() : Integer.valueOf(0));
                    if (returnValue == 0) {
                        returnValue = (lhs.getName().compareTo(rhs.getName()));
                    }
                    return returnValue;
                }
            };
        }

        /**
         * Ascending by position ordinal; a player with no position counts as 10 and so lands after
         * any position whose ordinal is below 10, with ties ordered by name.
         */
        private static Comparator<SquadPlayer> getPositionComparator() {
            return
                new Comparator<SquadPlayer>() {
                    @Override
                    public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                        int returnValue = Integer.valueOf((lhs.getPosition() != null ? lhs.getPosition().ordinal() : 10)).compareTo(Integer
                                .valueOf((rhs.getPosition() != null ? rhs.getPosition().ordinal() : Integer.valueOf(10))));
                        if (returnValue == 0) {
                            returnValue = (lhs.getName().compareTo(rhs.getName()));
                        }
                        return returnValue;
                    }
                };
        }
        
        /**
         * Plain name order with no tie-breaker, so equal names compare as 0.
         */
        private static Comparator<SquadPlayer> getAlphabeticalComparator() {
            return new Comparator<SquadPlayer>() {
                @Override
                public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                    return (lhs.getName().compareTo(rhs.getName()));
                }
            };
        }

        /**
         * Most matches first, null as 0, ties by name, like the goal and assist orders.
         */
        private static Comparator<SquadPlayer> getMatchesPlayedComparator() {
            return new Comparator<SquadPlayer>() {
                @Override
                public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                    int returnValue = (rhs.getMatches() != null ? rhs.getMatches() : Integer.valueOf(0)).compareTo(lhs.getMatches() != null ? lhs.getMatches() : Integer.valueOf(0));
                    if (returnValue == 0) {
                        returnValue = (lhs.getName().compareTo(rhs.getName()));
                    }
                    return returnValue;
                }
            };
        }
        
        private static Comparator<SquadPlayer> getShirtNumberComparator() {
            return new Comparator<SquadPlayer>() {
                @Override
                public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                    Integer lhsNumber = Integer.valueOf(parseShirtNumber(lhs.getShirtNumber()));
                    Integer rhsNumber = Integer.valueOf(parseShirtNumber(rhs.getShirtNumber()));
                    // A null shirt number counts as 100, and 0 always sorts after every non-zero
                    // number. For "7", null and "0" the order is 7, null (100), 0. An empty or
                    // non-numeric string also counts as 100.
                    return lhsNumber == 0 && rhsNumber != 0 ? 1 : rhsNumber == 0 && lhsNumber != 0 ? -1 : lhsNumber.compareTo(rhsNumber);
                }
            };
        }
        
        /**
         * Maps null or unparseable text to 100, so players without a usable number sit after all
         * parsed numbers up to 99.
         */
        private static int parseShirtNumber(String shirtNumber) {
            if (shirtNumber == null) {
                return 100;
            }
            try {
                return Integer.parseInt(shirtNumber);
            } catch (NumberFormatException e) {
                return 100;
            }
        }
        
        /**
         * Ascending by date of birth, which puts the oldest player first; players with a date come
         * before those without, and two missing dates compare equal.
         */
        private static Comparator<SquadPlayer> getAgeComparator() {
            return new Comparator<SquadPlayer>() {
                @Override
                public int compare(SquadPlayer lhs, SquadPlayer rhs) {
                    if(lhs.getDateOfBirth() != null && rhs.getDateOfBirth() != null) {
                        return lhs.getDateOfBirth().compareTo(rhs.getDateOfBirth());
                    }
                    else 
                        return lhs.getDateOfBirth() != null ? -1 : rhs.getDateOfBirth() != null ? 1 : 0;
                }
            };
        }
        
        /**
         * Used by onResume when no sort order has been saved.
         */
        public static SORT_SQUAD_BY getDefault() {
            return POSITION;
        }
        
       /**
        * Gives the spinner label, or a fixed fallback text when no context is available.
        */
       public String toString(Context context){
           return context != null ? context.getString(sortText) : "No resource available!";
       }
    }
    
    /**
     * Arrayadapter for spinner.
     * 
     */
    protected class SpinnerAdapter extends ArrayAdapter<SORT_SQUAD_BY> {

        /**
         * Taken from the context's system service once, and reused for every row.
         */
        private LayoutInflater inflater;
        
        /**
         * Starts out as the item layout, and is replaced by setDropDownViewResource so that
         * drop-down rows can use a different layout.
         */
        private int dropDownResource;

        private int textResource;
                
        public SpinnerAdapter(Context context, int simpleSpinnerItem, SORT_SQUAD_BY[] values) {
            super(context, simpleSpinnerItem, values);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dropDownResource = simpleSpinnerItem;
            textResource = simpleSpinnerItem;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            // Reuses a recycled view when there is one; the layout must contain a TextView with id
            // text.
            view = convertView == null ? inflater.inflate(textResource, parent, false) : convertView;
            
            TextView text = (TextView) view.findViewById(R.id.text);
            SORT_SQUAD_BY item = getItem(position);
            text.setText(item.toString(getContext()));
            return view;
        }
        
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view;

            // The drop-down layout's root must itself be a TextView, because it is cast directly.
            view = convertView == null ? inflater.inflate(dropDownResource, parent, false) : convertView;
            TextView text = (TextView) view;

            // Loads the light font from the app's assets and applies it on every drop-down row.
            Typeface fontRobotoLight = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(),
                    "fonts/Roboto-Light.ttf");
            text.setTypeface(fontRobotoLight);
            
            SORT_SQUAD_BY item = getItem(position);
            text.setText(item.toString(getContext()));
            return view;
        }
        
        @Override
        public void setDropDownViewResource(int resource) {
            // Also keeps a copy, because getDropDownView inflates from its own field rather than
            // from the superclass.
            super.setDropDownViewResource(resource);
            this.dropDownResource = resource;
        }
    }
    
    /**
     * Carries the sort order across pause and resume, and across recreation through onCreate; it
     * is read only when the spinner is first built.
     */
    private SORT_SQUAD_BY savedSortOrder = null;
    
    @Override
    public void onResume() {
        super.onResume();
        // Builds the spinner only once, because later resumes find an adapter already set; it is
        // skipped entirely while followDetails is null.
        if (sortSpinner.getAdapter() == null && this.followDetails != null) {
            ArrayAdapter<SORT_SQUAD_BY> spinnerAdapter = new SpinnerAdapter(this.followDetails.getActivity(), R.layout.follow_squad_spinner_selected_item , SORT_SQUAD_BY.values());
            spinnerAdapter.setDropDownViewResource(R.layout.simple_dropdown_item);
  
            sortSpinner.setAdapter(spinnerAdapter);
            sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Looks the mode up through the spinner's adapter, so the position maps
                    // straight to a SORT_SQUAD_BY constant.
                    SORT_SQUAD_BY sortBy = (SORT_SQUAD_BY) sortSpinner.getAdapter().getItem(position);
                    adapter.sortSquad(sortBy);
                    numberColumnHeader.setVisibility(sortBy.showNumber() ? View.VISIBLE : View.GONE);
                    
                    if (sortBy.showNumber()) {
                        numberColumnHeader.setText(sortBy.getHeaderText());
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });

            // Sorts the squad directly as well as selecting the spinner item, so the list is
            // ordered without waiting for the selection listener.
            if (savedSortOrder != null) {
                sortSpinner.setSelection(savedSortOrder.ordinal());
                adapter.sortSquad(savedSortOrder);
            } else {
                sortSpinner.setSelection(SORT_SQUAD_BY.getDefault().ordinal());
                adapter.sortSquad(SORT_SQUAD_BY.getDefault());
            }
        }
    }
    
    /**
     * Records the adapter's current order, so a later onResume or onSaveInstanceState can use it.
     */
    public void onPause() {
        super.onPause();
        savedSortOrder = adapter.getSortSquad();
    }
    
    @SuppressLint("DefaultLocale") @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.follow_squad, container, false);
        messageView = view.findViewById(R.id.message);
        contentView = view.findViewById(R.id.content);
        sortSpinner = (Spinner) view.findViewById(R.id.spinnerSort);
        numberColumnHeader = (TextView) view.findViewById(R.id.numberColumnHeader);
        
        // On platforms before Ice Cream Sandwich the player header text is upper-cased in code.
        if (Util.isPreIceCreamSandwich()) {
            TextView playerHeader = (TextView) view.findViewById(R.id.player_header);
            if (playerHeader != null) {
                if (playerHeader.getText() != null) {
                    playerHeader.setText(((String) playerHeader.getText()).toUpperCase());
                }
            }
        }
        
        return view;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the order stored by onSaveInstanceState under BUNDLE_SORT; on a fresh start it
        // stays null, and the default is used instead.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedSortOrder = (SORT_SQUAD_BY) savedInstanceState.getSerializable(BUNDLE_SORT);
        }
    }
    
    @Override
    public void setData() {
        
        // Does nothing until the host details exist; the host's data object is cast to Team.
        if(this.followDetails != null ) {
            setData(this.followDetails.getSquad(), (Team) this.followDetails.getData());
        }
    }

    /** Shows a squad of a team: the host's (setData()), or the one a page that is no FollowDetails hands in (FollowSquadActivity). */
    public void setData(Collection<SquadPlayer> squad, Team team) {
            // The adapter gets the squad and team even when the squad is null.
            adapter.setData(squad);
            adapter.setTeamData(team);
            // Hide the loader once squad data has arrived
            if (squad != null) {
                // When squad is null, the loader and the message/content views are left as they
                // are; an empty squad shows the message, and any other size shows the list.
                if (getView().findViewById(R.id.loader) != null) {
                    getView().findViewById(R.id.loader).setVisibility(View.GONE);
                }
                
                if (squad.size() == 0) {
                    messageView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                } else {
                    messageView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                }
            }
            // Fades the view in only once per shouldAnimateIn flag.
            if (shouldAnimateIn) {
                Animations.fadeIn(getView());
                shouldAnimateIn = false;
            }

    }
    
    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        // Creates a SquadAdapter on first use unless setAdapter already provided one; later calls
        // return the same instance.
        if (this.adapter == null) {
            adapter = new SquadAdapter(getActivity(), R.layout.follow_squad_list_item, this.followDetails);
        }
        return this.adapter;
    }

    @Override
    protected String getFragmentName() {
        // Fixed name identifying this screen.
        return "Team Info - Squad";
    }
    
    /** The adapter the squad is shown in, where the page makes it (FollowSquadActivity); else getAdapter makes one. */
    public void setAdapter(SquadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onListItemClick(RecyclerView parent, View view, int position, long id) {
        // Starts the player page with the tapped player's id, name and shirt number, the adapter's
        // team, and the squad referral value.
        Intent intent = new Intent(activity, PlayerInfoActivity.class);
        Long playerId = adapter.getItem(position).getId();
        String name = adapter.getItem(position).getName();
        String number = adapter.getItem(position).getShirtNumber();
        intent.putExtra("playerId", playerId);
        intent.putExtra("playerName", name);
        intent.putExtra("team", adapter.getTeamData());
        intent.putExtra("playerNumber", number);
        intent.putExtra("intent_extra_referal", AmazonHelper.AmazonValue.SQUAD.getName());
        activity.startActivity(intent);
    }
    
    /**
     * Bundle key shared by onSaveInstanceState and onCreate for the sort order.
     */
    private static final String BUNDLE_SORT = "SORT";
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When no adapter has been made yet, nothing is saved, and onCreate will later fall back
        // to the default order.
        if (adapter != null) {
            outState.putSerializable(BUNDLE_SORT, adapter.getSortSquad());
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In right-to-left layouts on Honeycomb or later, the list's scrollbar is moved to the
        // left edge.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
                getResources().getBoolean(R.bool.isRightToLeft) ) {
                getListView().setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
        }
    }
}
