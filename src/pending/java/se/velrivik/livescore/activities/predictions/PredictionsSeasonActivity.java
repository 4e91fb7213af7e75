/*
 * Runs a three-step season prediction wizard: predict the table, choose a favourite team, then
 * show a summary. Each step is a fragment class kept in a static list, and showStep creates one by
 * reflection and swaps it into the container. The next button advances through the steps, and on
 * the last step it saves the prediction in a background task while a progress dialog is shown.
 * Back moves to the previous step, or at the first step runs an exit task and closes. Teams,
 * winner and any existing user prediction come from the starting intent and are held here for the
 * steps to read and change through getters and setters.
 */
package se.velrivik.livescore.activities.predictions;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BaseActivity;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.AppFeatures;
import se.velrivik.livescore.model.UserTournamentPrediction;
import se.velrivik.livescore.model.remote.Team;

public class PredictionsSeasonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by all instances and filled once by the static block; each list index is a step
     * number.
     */
    private static final List steps = new ArrayList();

    private Collection teams = new ArrayList();

    private int currentStep = 0;

    private TextView nextButton;

    List predictedTeams = new ArrayList();

    /**
     * Becomes false on the first nextStep and is never set back to true, even after going back.
     */
    private boolean firstStep = true;

    Team winner;

    UserTournamentPrediction userPrediction;

    Team favouriteTeam;

    private int minStep = 0;

    private MenuItem shareItem;

    private File externalCacheDir;

    private int teamCircleWidth;

    private int teamImageBorderWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // On tablets the activity is shown as a fixed-size popup that dims what is behind it by
        // half; the window feature is requested before super.onCreate and setContentView because
        // window features must be requested before content is added.
        if (AppFeatures.isTablet(this)) {
            requestWindowFeature(Window.FEATURE_ACTION_BAR);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            params.dimAmount = 0.5f;
            getWindow().setAttributes(params);

            getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width),
                    getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
        }

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.predictions_table_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.predictions));
        teams = ((Collection)getIntent().getSerializableExtra("teams_object"));
        setWinner(((Team) getIntent().getSerializableExtra("winner_object")));
        setUserPrediction(((UserTournamentPrediction) getIntent().getSerializableExtra("user_prediction")));
        // Starts at step 0; showStep does not use nextButton, so it can run before the button is
        // looked up.
        showStep(minStep);

        if (getUserPrediction() != null) {
            // An empty team list in the existing prediction is ignored, so predictedTeams stays
            // empty instead of being cleared.
            if (getUserPrediction().getTeams() != null && getUserPrediction().getTeams().size() > 0) {

                setPredictedTeams(getUserPrediction().getTeams());
            }
            if (getUserPrediction().getFavouriteTeam() != null) {
                favouriteTeam = getUserPrediction().getFavouriteTeam();
            }
        }

        nextButton = (TextView) findViewById(R.id.button_next);

        nextButton.setOnClickListener(this);

        externalCacheDir = getApplicationContext().getExternalCacheDir();
        teamCircleWidth = getResources().getDimensionPixelSize(R.dimen.team_circle_width);
        teamImageBorderWidth = getResources().getDimensionPixelSize(R.dimen.team_image_border_width);

        getSupportActionBar().setSubtitle(getTournamentName());
    }

    public String getTournamentName() {

        // Returned when there is no user prediction or its tournament is missing.
        String name = "ERROR!";

        if (getUserPrediction() != null && getUserPrediction().getSeasonPrediction().getUniqueTournament() != null) {
            name = getUserPrediction().getSeasonPrediction().getUniqueTournament().getName();
        }
        return name;
    }

    private void nextStep() {

        currentStep += 1;

        firstStep = false;
        showStep(currentStep);
        // With three steps the label becomes "done" on reaching index 2, the step where onClick
        // saves instead of advancing.
        if (currentStep == steps.size() - 1) {
            nextButton.setText(R.string.done);
        }
        nextButton.setClickable(true);
        nextButton.setTextColor(getResources().getColor(R.color.secondary_text));


    }

    private void previousStep() {

        currentStep -= 1;
        showStep(currentStep);
        // Depends on onCreateOptionsMenu having set shareItem.
        shareItem.setVisible(false);

        nextButton.setText(R.string.next);
        nextButton.setClickable(true);
        nextButton.setTextColor(getResources().getColor(R.color.secondary_text));

    }

    @Override
    public void onBackPressed() {

        // minStep is 0, so back goes to the previous step from steps 1 and 2 and exits only from
        // step 0.
        if (currentStep > minStep) {
            previousStep();
        } else {

            ExitTask exitTask = new ExitTask(this);
            exitTask.execute();

            super.onBackPressed();
        }
    }

    /**
     * Sets currentStep itself, so callers passing any index keep the counter in sync; an index
     * outside 0 to 2 throws from the list lookup.
     */
    public void showStep(int stepIndex) {
        currentStep = stepIndex;
        Class<Fragment> fragmentClass = (Class<Fragment>) steps.get(stepIndex);
        Fragment fragment;
        try {
            // Each step class needs a public no-argument constructor; any failure is rethrown
            // unchecked.
            fragment = fragmentClass.newInstance();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        switch (stepIndex) {
            case 0:
                setTitle(R.string.predictTable);
                break;
            case 1:
                setTitle(R.string.chooseFavourite);
                break;
            case 2:
                setTitle(R.string.yourPredictions);
                break;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    public Team getWinner() {
        return winner;
    }

    public Collection getTeams() {
        // Returns a new list on every call, empty when no teams arrived in the intent, so callers
        // can change it without touching the stored collection.
        Collection c = new ArrayList();
        if (teams != null) {
            for (Object o : (Collection) teams) {
                c.add(o);
            }
        }
        return c;
    }

    @Override
    public void onClick(View view) {
        // From step 0 or 1 this advances; at step 2, 2 + 1 is not below 3, so the prediction is
        // saved.
        if ((currentStep + 1) < steps.size()) {
            nextStep();
        } else {
            AmazonHelper.trackEvent(PredictionsSeasonActivity.this, AmazonHelper.Event.VOTE, AmazonHelper.Attribute.PREDICTION, AmazonHelper.Value.TABLE);
            ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.savingPrediction));
            SavePredictionTask fsst = new SavePredictionTask(this,progress);
            fsst.execute();
            // Dismisses the progress dialog after 5 seconds, whether or not the save has finished.
            new Handler().postDelayed(new DismissDialogRunnable(this,progress), 5000);
        }
    }

    public void setPredictedTeams(Collection teams) {
        // Replaces the contents but keeps the same list object, so anyone holding
        // getPredictedTeams sees the new teams.
        predictedTeams.clear();
        predictedTeams.addAll(teams);
    }

    public Collection getPredictedTeams() {
        return predictedTeams;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.predictions_menu, menu);

        shareItem = menu.findItem(R.id.share);
        shareItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:

                // Without a break control falls into default, where handled being true stops the
                // base class from handling the home item again.
                onBackPressed();
                handled = true;

            default:
                if (!handled) {
                    handled = super.onOptionsItemSelected(item);
                }

        }

        return handled;
    }

    static {

        // Insertion order sets the step indexes that showStep's title switch relies on.
        steps.add(PredictTableFragment.class);
        steps.add(FavouriteFragment.class);
        steps.add(SummaryFragment.class);
    }

    public boolean isFirstStep() {

        return firstStep;
    }

    public TextView getNextButton() {
        return nextButton;
    }

    public Team getFavouriteTeam() {
        return favouriteTeam;
    }

    public void setFavouriteTeam(Team favouriteTeam) {
        this.favouriteTeam = favouriteTeam;
    }

    public void setWinner(Team winner) {
        this.winner = winner;
    }

    public UserTournamentPrediction getUserPrediction() {
        return userPrediction;
    }

    public void setUserPrediction(UserTournamentPrediction userPrediction) {
        this.userPrediction = userPrediction;
    }
}
