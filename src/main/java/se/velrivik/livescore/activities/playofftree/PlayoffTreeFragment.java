/*
 * Shows a playoff bracket as side-by-side round columns inside a scroll view that moves in two
 * directions. Tree data comes from the host activity through PlayoffTreeHolder. On every resume,
 * setData either shows a progress bar while no wrapper exists or rebuilds the columns with
 * PlayoffTreeUtil. That call fills roundContainer and the columnViews map by round. Afterwards the
 * final column can get a background image, and the view scrolls to a tagged column and match once
 * layout has run, unless the fragment was restored from saved state. TournamentRoundType maps tree
 * levels, with 0 as the final, to round layouts and names.
 */
package se.velrivik.livescore.activities.playofftree;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.match.MatchInfoDetailsFragment;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.PlayoffTreeUtil;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.view.TwoDScrollView;

public class PlayoffTreeFragment extends MatchInfoDetailsFragment {

    /**
     * Integer tags that scrollToRelevantMatch looks for: this one on round columns,
     * SCROLL_TO_MATCH_VIEW on match views.
     */
    public static final int SCROLL_TO_COLUMN = 101;
    public static final int SCROLL_TO_MATCH_VIEW = 102;
    public static final String UNIQUE_TOURNAMENT_ID_KEY = "uniqueTournamentId";
    public static final String ARGUMENT_TRACKING_CONTEXT = "tracking_context";
    private TwoDScrollView twoDScrollview;
    private String finalRoundBackgroundImageUrl;
    /**
     * True when the fragment was recreated from saved state; the automatic scroll is then skipped.
     */
    private boolean isRestarting;
    private String trackingContext;

    private LinearLayout roundContainer;
    private View progressBar;
    /**
     * Filled by populatePlayoffTree with one column per round and cleared before each rebuild, so
     * views from an earlier build do not stay in it.
     */
    private HashMap<TournamentRoundType, ViewGroup> columnViews = new HashMap<>();

    private PlayoffTreeHolder playoffTreeHolder;

    /**
     * Posting defers the scroll until the new rows can be laid out; before layout, getHeight
     * returns 0 and the vertical offset would be 0.
     */
    private void initialScroll() {
        if (!isRestarting) {
            roundContainer.post(new Runnable() {
                @Override
                public void run() {
                    scrollToRelevantMatch();
                }
            });
        }
    }

    private void loadColumnBackgroundImage(TournamentRoundType type, String imageUrl) {
        // Needs an entry for this round, and the column must contain a column_background view.
        ViewGroup columnContainer = columnViews.get(type);
        ImageView backgroundImage = (ImageView) columnContainer.findViewById(R.id.column_background);
        PicassoHelper.load(getActivity(), imageUrl, backgroundImage);

    }

    public static PlayoffTreeFragment newInstance(long uniqueTournamentId, String trackingContext) {
        Bundle bundle = new Bundle();
        bundle.putLong(UNIQUE_TOURNAMENT_ID_KEY, uniqueTournamentId);
        bundle.putString(ARGUMENT_TRACKING_CONTEXT, trackingContext);
        PlayoffTreeFragment fragment = new PlayoffTreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Finds the tagged column and the tagged match. When several are tagged, the last one found
     * wins; when none are, both offsets stay 0. Every child of roundContainer must be a ViewGroup
     * that holds a match_container.
     */
    private void scrollToRelevantMatch() {
        int columnOffset = 0;
        int matchOffset = 0;
        int matchSize = 0;
        for (int i = 0; i < roundContainer.getChildCount(); i++) {

            ViewGroup round = (ViewGroup) roundContainer.getChildAt(i);
            Object tag = round.getTag();
            ForzaLogger.log("scrolltomatchz", "TAG: " + tag);
            if (Integer.class.isInstance(tag) && ((Integer) tag) == SCROLL_TO_COLUMN) {
                columnOffset = i;
            }

            ViewGroup matchContainer = (ViewGroup) round.findViewById(R.id.match_container);
            for (int j = 0; j < matchContainer.getChildCount(); j++) {
                View match = matchContainer.getChildAt(j);
                Object tagMatch = match.getTag();
                ForzaLogger.log("scrolltomatchz", "MATCHTAG: " + tagMatch + "  " + j);
                if (Integer.class.isInstance(tagMatch) && ((Integer) tagMatch) == SCROLL_TO_MATCH_VIEW) {
                    matchSize = match.getHeight();
                    matchOffset = j;
                }
            }

        }

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;


        // each column takes 90% of the screen width minus the round padding
        int scrollX = (int) (width * 0.9f) - getActivity().getResources().getDimensionPixelSize(R.dimen.playofftree_round_padding);
        // Example: a screen 1080 px wide with 40 px round padding gives 972 - 40 = 932 per column,
        // so column 2 scrolls to x 1864. A match at index 3 that is 150 px tall gives y 450.
        twoDScrollview.scrollToPosition(columnOffset * scrollX, matchOffset * matchSize);

    }

    /**
     * Only runs when a background URL is set, and it needs a FINAL entry in columnViews. The final
     * column's top border is hidden when the image is shown.
     */
    private void showFinalRoundAd() {
        if (finalRoundBackgroundImageUrl != null) {
            TournamentRoundType finalRound = TournamentRoundType.FINAL;
            loadColumnBackgroundImage(finalRound, finalRoundBackgroundImageUrl);
            View topBorder = columnViews.get(finalRound).findViewById(R.id.top_middle_border);
            if (topBorder != null) {
                topBorder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setData calls the holder without a check, so the host activity is expected to implement
        // PlayoffTreeHolder.
        if (getActivity() instanceof PlayoffTreeHolder) {
            playoffTreeHolder = ((PlayoffTreeHolder) getActivity());

        }
        // Falls back to the play-off tree tracking value when no argument was passed.
        trackingContext = getArguments() != null && getArguments().containsKey(ARGUMENT_TRACKING_CONTEXT) ? getArguments().getString(ARGUMENT_TRACKING_CONTEXT) : TrackedView.PLAY_OFF_TREE.getValue();
        isRestarting = savedInstanceState != null ? true : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_playoff_tree, container, false);
        progressBar = root.findViewById(R.id.progress_bar);
        twoDScrollview = (TwoDScrollView) root.findViewById(R.id.two_d_scroll_view);
        roundContainer = (LinearLayout) root.findViewById(R.id.round_container);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setData() {
        if (playoffTreeHolder.getPlayoffTreeWrapper() != null) {
            progressBar.setVisibility(View.GONE);
            columnViews.clear();
            PlayoffTreeUtil.populatePlayoffTree(getActivity(), trackingContext, roundContainer, columnViews);
            showFinalRoundAd();
            initialScroll();
        }else{
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * All seven rounds share the same column layout and differ only in the name string.
     */
    public enum TournamentRoundType {
        FINAL(R.layout.playoff_tree_round, R.string.playff_tree_final),
        SEMIFINAL(R.layout.playoff_tree_round, R.string.playoff_tree_semi),
        QUARTERFINAL(R.layout.playoff_tree_round, R.string.playoff_tree_qt),
        ROUND_OF_16(R.layout.playoff_tree_round, R.string.playoff_tree_qt16),
        ROUND_OF_32(R.layout.playoff_tree_round, R.string.playoff_tree_qt32),
        ROUND_OF_64(R.layout.playoff_tree_round, R.string.playoff_tree_r64),
        ROUND_OF_128(R.layout.playoff_tree_round, R.string.playoff_tree_128);

        private final int viewResource;
        private final int nameResource;

        private TournamentRoundType(int viewResource, int nameResource) {
            this.viewResource = viewResource;
            this.nameResource = nameResource;
        }

        /**
         * Indexes the constants in declaration order, so 0 is FINAL and 2 is QUARTERFINAL. Valid
         * levels are 0 to 6; any other value throws ArrayIndexOutOfBoundsException, and reordering
         * the constants changes the mapping.
         */
        public static TournamentRoundType getRoundForTreeLevel(int level) {
            return TournamentRoundType.values()[level];
        }

        public int getNameResource() {
            return nameResource;
        }

        public int getViewResource() {
            return viewResource;
        }
    }
}
