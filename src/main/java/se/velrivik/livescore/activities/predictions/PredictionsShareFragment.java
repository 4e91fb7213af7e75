/*
 * Turns the user's predicted season table into one PNG image and sends it with a share intent.
 * onCreateView takes the ordered teams from the host PredictionsSeasonActivity and looks up the
 * header, winner, list and footer views. onActivityCreated fills them through addViews and wires
 * the share button only when external storage is mounted. The first press asks for a name and puts
 * it into the header. shareScreenShot then captures each section, stacks the captures into a file
 * on external storage and launches ACTION_SEND with it.
 */
package se.velrivik.livescore.activities.predictions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.PredictionsSeasonActivity;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;

public class PredictionsShareFragment extends Fragment {

    /**
     * Set by the cast in onAttach, before onCreateView runs. It supplies the teams, tournament
     * name, season year and the fallback winner.
     */
    private PredictionsSeasonActivity predictionsActivity;
    /**
     * Ordered table: the first team becomes the winner and the rest become rows numbered from 2.
     */
    private Collection<Team> teams = new ArrayList<Team>();
    private View header, headerDivider, footer;
    private ViewGroup winnerContainer, teamsList;
    private TextView winnerDescriptionView;
    private Team winner;
    /**
     * Built on the first capture that succeeds and then kept. While it is non-null,
     * shareScreenShot skips capturing and sends the same file again.
     */
    private Intent shareIntent;
    private File sharefile;
    /**
     * Null until the dialog's OK is pressed. Once set, even to an empty string, later presses skip
     * the dialog.
     */
    private String name;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if another activity hosts this fragment.
        predictionsActivity = (PredictionsSeasonActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent the root's layout_ attributes are not applied. The fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.predictions_share_fragment, null, false);

        // May be null or empty. In that case addViews falls back to the activity's winner and
        // shows no rows.
        teams = predictionsActivity.getTableTeams();

        header = view.findViewById(R.id.header_container);
        headerDivider = view.findViewById(R.id.header_divider);
        winnerContainer = (ViewGroup) view.findViewById(R.id.winner_container);
        winnerDescriptionView = (TextView) winnerContainer.findViewById(R.id.winner_description);
        teamsList = (ViewGroup) view.findViewById(R.id.item_list);
        footer = view.findViewById(R.id.share_footer);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ViewGroup view = (ViewGroup) getView();

        addViews(view);

        // The image is written under external storage, so without mounted media the button is
        // hidden instead of wired.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            view.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First press: ask for a name before sharing. Later presses share at once.
                    if (name == null) {

                        AlertDialog.Builder alert = new AlertDialog.Builder(predictionsActivity);

                        alert.setTitle(R.string.whatsYourName);
                        alert.setMessage(R.string.itWillOnlyBeDisplayed);

                        final EditText input = new EditText(predictionsActivity);
                        input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT);

                        alert.setView(input);

                        alert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // An empty entry is stored as "", which still counts as non-null.
                                // setHeaderText then uses the nameless XxAccordingToMe text.
                                name = input.getText().toString();
                                String winnerDescription = String.format(getResources().getString(R.string.winnerOfXXX), predictionsActivity.getTournamentName(),
                                        predictionsActivity.getSeasonPrediction().getSeasonPrediction().getYear());
                                winnerDescriptionView.setText(winnerDescription);
                                // The header must hold the name before shareScreenShot captures
                                // it, or the image would show the old text.
                                setHeaderText(name);
                                shareScreenShot();
                                Util.hideKeyboard(predictionsActivity, input);
                            }
                        });

                        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Util.hideKeyboard(predictionsActivity, input);
                            }
                        });

                        alert.create().show();
                        // Opens the soft keyboard right away for the dialog's EditText.
                        Util.showKeyboard(predictionsActivity);
                    } else {
                        shareScreenShot();
                    }
                }
            });
        } else
            view.findViewById(R.id.share_button).setVisibility(View.GONE);

    }

    /**
     * A non-empty name selects XXXPredictedTable, formatted with the tournament name and the name.
     * Null or "" selects XxAccordingToMe with only the tournament name. Locale.US keeps the
     * upper-casing the same on every device locale.
     */
    private void setHeaderText(String name) {
        if (name != null && name.length() > 0) {
            ((TextView) header.findViewById(R.id.header_text)).setText(String.format(getString(R.string.XXXPredictedTable),
                    predictionsActivity.getTournamentName(), name).toUpperCase(Locale.US));
        } else {
            ((TextView) header.findViewById(R.id.header_text)).setText(String.format(getString(R.string.XxAccordingToMe), predictionsActivity.getTournamentName()).toUpperCase(Locale.US));
        }
    }

    /**
     * Clears teamsList first, so calling this again from shareScreenShot rebuilds the rows rather
     * than appending duplicates.
     */
    private void addViews(final ViewGroup parent) {

        teamsList.removeAllViews();

        if (name != null && name.length() > 0) {
            setHeaderText(name);
        } else {
            setHeaderText("");
        }

        // The flag loads into flag_icon (Flags.loadFlag's form of the older callback's setImageBitmap).
        Flags.loadFlag(predictionsActivity, predictionsActivity.getSeasonPrediction().getSeasonPrediction().getUniqueTournament().getCategory(),
                predictionsActivity.getSeasonPrediction().getSeasonPrediction().getUniqueTournament().getId(), false, (ImageView) parent.findViewById(R.id.flag_icon));

        // Table position of the current team. Position 1 goes to setWinner, and row views start at
        // 2.
        int i = 1;

        if (teams != null && teams.size() > 0) {
            for (Team team : teams) {

                if (i == 1) {
                    setWinner(team);
                    i++;
                }

                else {
                    View view = predictionsActivity.getLayoutInflater().inflate(R.layout.predictions_share_item, null);

                    // Even positions (2, 4, …) get cell_alt_bg and odd ones (3, 5, …) get cell_bg,
                    // giving alternating stripes.
                    if (i % 2 == 0)
                        view.setBackgroundColor(getResources().getColor(R.color.cell_alt_bg));
                    else
                        view.setBackgroundColor(getResources().getColor(R.color.cell_bg));

                    ((TextView) view.findViewById(R.id.team_name)).setText(team.getNameWithDescription(predictionsActivity));

                    ((TextView) view.findViewById(R.id.position)).setText(Integer.toString(i));

                    // A team with no main colour keeps the icon as the layout defines it.
                    if (team.getMainColor() != null) {
                        final ImageView teamImage = (ImageView) view.findViewById(R.id.icon);
                        int circleWidth = getResources().getDimensionPixelSize(R.dimen.team_circle_width);

                        Util.setTeamImage(predictionsActivity, teamImage, (ImageView) view.findViewById(R.id.shadow), teamsList, team, circleWidth, false, false);
                    }

                    teamsList.addView(view);
                    i++;
                }
            }
        } else {
            // With no table, the activity's chosen winner fills the winner slot. setWinner
            // dereferences it, so it must be non-null here.
            setWinner(predictionsActivity.getWinner());
        }
    }

    /**
     * Stores the team in winner, then fills the winner slot's name, circle image and "winner of"
     * text when the container exists.
     */
    private void setWinner(Team team) {
        winner = team;
        if (winnerContainer != null) {
            ((TextView) winnerContainer.findViewById(R.id.winner_text)).setText(winner.getNameWithDescription(predictionsActivity));

            final ImageView teamImage = (ImageView) winnerContainer.findViewById(R.id.winner_icon);
            int circleWidth = getResources().getDimensionPixelSize(R.dimen.winner_image_width);
            Util.setTeamImage(predictionsActivity, teamImage, (ImageView) winnerContainer.findViewById(R.id.shadow), winnerContainer, team, circleWidth, false, false);

            String winnerDescription = String.format(getResources().getString(R.string.winnerOfXXX), predictionsActivity.getTournamentName(),
                    predictionsActivity.getSeasonPrediction().getSeasonPrediction().getYear());
            winnerDescriptionView.setText(winnerDescription);
        }

    }

    protected void shareScreenShot() {

        if (shareIntent == null) {
            int bigheight = 0;

            List<Bitmap> bmps = new ArrayList<Bitmap>();

            // Each call returns the section's measured height, so the sum is the full image
            // height. For example, a 100 px header, a 200 px winner, three 60 px rows and an 80 px
            // footer give 560 px.
            bigheight += addViewToBitmap(header, bmps);
            bigheight += addViewToBitmap(winnerContainer, bmps);

            int itemscount = teamsList.getChildCount();

            for (int i = 0; i < itemscount; i++) {
                bigheight += addViewToBitmap(teamsList.getChildAt(i), bmps);
            }

            bigheight += addViewToBitmap(footer, bmps);

            // Create one bitmap tall enough to hold all captured views stacked vertically
            Bitmap bigbitmap = Bitmap.createBitmap(teamsList.getMeasuredWidth(), bigheight, Bitmap.Config.ARGB_8888);
            Canvas bigcanvas = new Canvas(bigbitmap);
            Paint paint = new Paint();

            // Running top offset: each capture is drawn below the ones before it. With the example
            // heights, the winner starts at 100 and the first row at 300.
            int iHeight = 0;

            for (int i = 0; i < bmps.size(); i++) {
                Bitmap bmp = bmps.get(i);
                bigcanvas.drawBitmap(bmp, 0, iHeight, paint);
                iHeight += bmp.getHeight();
                bmp.recycle();
            }

            // A fixed file name, so each new capture overwrites the previous image.
            sharefile = new File(Environment.getExternalStorageDirectory(), "share-prediction.png");
            try {
                FileOutputStream out = new FileOutputStream(sharefile);
                // The finally block closes the stream even if compress or flush throws. The
                // IOException is then logged below and shareIntent stays null, so the next press
                // captures again.
                try {
                    bigbitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                    out.flush();
                } finally {
                    out.close();
                }

                shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("image/*");
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + sharefile));

            } catch (IOException e) {
                ForzaLogger.logError("bitmap", e.toString());

            }
        }

        // Runs only when an intent exists: it records the analytics share event, then starts the
        // send activity.
        if (shareIntent != null) {
            AmazonHelper.recordEvent(predictionsActivity, AmazonHelper.AmazonEvent.SHARE, AmazonHelper.AmazonAttribute.PREDICTION, AmazonHelper.AmazonValue.ANDROID);
            startActivity(shareIntent);
        }

        // Rebuilds the rows and header after each press, whether or not the capture ran.
        addViews((ViewGroup) getView());
    }

    /**
     * Measures the view at exactly teamsList's width with unbounded height and lays it out at the
     * origin. It then adds its drawing cache to bmps and returns the height. Using one width keeps
     * all pieces aligned in the combined bitmap.
     */
    private int addViewToBitmap(View view, List<Bitmap> bmps) {
        view.measure(View.MeasureSpec.makeMeasureSpec(teamsList.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        bmps.add(view.getDrawingCache());
        return view.getMeasuredHeight();
    }
}
