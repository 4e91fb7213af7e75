/*
 * A screen that hosts the playoff tree fragment and gives it the match id, theme and tree wrapper
 * through PlayoffTreeHolder. onCreate reads the tournament, theme and match id from intent extras,
 * styles the toolbar and background, and adds the fragment with the tournament id. Each onResume
 * starts an AsyncTask, stores its result as the wrapper and then notifies the fragment. The
 * fragment reads the wrapper back through the holder, so the field must be assigned before the
 * notification.
 */
package se.velrivik.livescore.activities.playofftree;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.view.BackgroundImageView;

public class PlayoffTreeActivity extends LsFragmentActivity implements PlayoffTreeHolder {

    public static final String INTENT_EXTRA_TOURNAMENT = "extra_tournament";
    public static final String INTENT_EXTRA_MATCH_ID = "extra_match_id";
    private UniqueTournament tournament;

    /**
     * Boxed type, but onCreate always sets it, with getLongExtra falling back to 0.
     */
    private Long matchId;
    private PlayoffTreeFragment playoffTreeFragment;
    private PlayoffTreeWrapper playoffTreeWrapper;
    private ForzaTheme theme;

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * onPostExecute runs on the main thread, so the fragment can be touched there. The result
     * replaces any wrapper stored before.
     */
    private void fetchRemotePlayoffTree() {
        new AsyncTask<Void, Void, PlayoffTreeWrapper>() {
            @Override
            protected void onPostExecute(PlayoffTreeWrapper playoffTreeWrapper) {
                super.onPostExecute(playoffTreeWrapper);
                ForzaLogger.log("treeeee", "ON POST " + playoffTreeWrapper);

                // Assigned before onDatasetChanged, because the fragment reads the wrapper through
                // getPlayoffTreeWrapper.
                PlayoffTreeActivity.this.playoffTreeWrapper = playoffTreeWrapper;
                onDatasetChanged();
            }

            @Override
            protected PlayoffTreeWrapper doInBackground(Void... params) {
                return null;
            }
        }.execute();
    }

    @Override
    public long getMatchId() {
        // Unboxes safely: 0 when no id was set.
        return matchId != null ? matchId : 0;
    }

    @Override
    public ForzaTheme getPlayoffTheme() {
        return theme;
    }

    @Override
    public PlayoffTreeWrapper getPlayoffTreeWrapper() {
        return playoffTreeWrapper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = R.layout.activity_playoff_tree;

        setContentView(layout);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.ls_details);
        tournament = (UniqueTournament) getIntent().getSerializableExtra(INTENT_EXTRA_TOURNAMENT);
        if (tournament != null) {
            setSubtitle(tournament.getName());
        }

        // The theme comes from the intent rather than the current app theme, which is why
        // usesCurrentTheme returns false.
        theme = (ForzaTheme) getIntent().getSerializableExtra("intent_extra_theme");
        setToolbarColors(theme);
        updateBackgroundImage((BackgroundImageView) findViewById(R.id.details_background), theme);


        onThemeLoaded(theme);


        matchId = getIntent().getLongExtra(INTENT_EXTRA_MATCH_ID, 0);
        // With no tournament extra, the fragment gets tournament id 0.
        playoffTreeFragment = PlayoffTreeFragment.newInstance(tournament != null ? tournament.getId() : 0, TrackedView.PLAY_OFF_TREE.getValue());
        // The fragment is made the primary navigation fragment so that it takes part in back
        // handling for child fragment managers.
        getSupportFragmentManager().beginTransaction().add(R.id.details_fragment, playoffTreeFragment).setPrimaryNavigationFragment(playoffTreeFragment).commit();

    }

    /**
     * Depends on onCreate having created the fragment.
     */
    private void onDatasetChanged() {
        playoffTreeFragment.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow acts like the back button; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tree is fetched again on every resume, not only on first creation.
        fetchRemotePlayoffTree();
    }

    @Override
    protected boolean usesCurrentTheme() {
        return false;
    }
}
