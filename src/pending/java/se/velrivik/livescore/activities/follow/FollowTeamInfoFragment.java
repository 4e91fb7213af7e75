/*
 * Fills a team's info screen from data held by the host activity, which is kept as followDetails
 * in onAttach when it implements FollowDetails. onCreateView only finds and stores the views.
 * setData, called later, reads the approval, seasons, subscriptions and team from followDetails.
 * It uses them to fill four areas: up to three fan-approval boxes, a sorted list of the team's
 * tournaments, a row of notification-type icons, and the team colors with a picture loaded through
 * Picasso. Rows and containers open the notification settings, the approval tab or a competition
 * screen when tapped.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Callback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BasicNotifiableFragment;
import se.velrivik.livescore.activities.settings.NotificationsTeamActivity;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.holder.UniqueTournamentsList;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Season;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.view.ApprovalArc;
import se.velrivik.livescore.view.NotificationActiveIcon;
import se.velrivik.livescore.view.TeamColorsView;
import se.velrivik.livescore.view.TeamImage;

/**
 * info about a specific Team
 */
public class FollowTeamInfoFragment extends BasicNotifiableFragment {

    /**
     * Shown in place of the team picture when the picture fails to load.
     */
    private ImageView flagOverlay;
    private ImageView teamPicture;
    /**
     * Gradient over the picture; visible only while the picture is.
     */
    private View imageGradient;
    /**
     * Hidden as soon as Picasso reports either success or error.
     */
    private View loader;
    /**
     * Stays null when the host activity does not implement FollowDetails, in which case setData
     * does nothing.
     */
    private FollowDetails followDetails;
    private TeamColorsView teamlogo;

    private View notificationsInfoContainer;
    private View tournamentsContainer;
    /**
     * Holds one row per season; setTournaments compares its child count with the season count to
     * decide whether to rebuild.
     */
    private ViewGroup tournamentsCell;
    private View teamApprovalContainer;
    private Resources resources;
    /**
     * When true, addApproval inserts each box at the front of the row, so the first approval ends
     * up rightmost.
     */
    private boolean isRightToLeft;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is guarded, so a host without FollowDetails leaves the field null instead of
        // throwing ClassCastException.
        if (activity instanceof FollowDetails) {
            followDetails = (FollowDetails) activity;
        }
        // Kept for the alternating row colors in setTournaments.
        resources = activity.getResources();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isRightToLeft = getActivity().getResources().getBoolean(R.bool.isRightToLeft);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.follow_info_team, container, false);

        teamlogo = (TeamColorsView) view.findViewById(R.id.team_logo);
        notificationsInfoContainer = view.findViewById(R.id.notifications_info_container);
        teamApprovalContainer = view.findViewById(R.id.team_approval_container);
        flagOverlay = (ImageView) view.findViewById(R.id.flag_overlay);
        teamPicture = (ImageView) view.findViewById(R.id.team_picture);
        // Half opacity; NineOldAndroids' ViewHelper applies alpha on API levels that lack
        // View.setAlpha.
        ViewHelper.setAlpha(teamPicture, 0.5f);
        imageGradient = view.findViewById(R.id.picture_overlay);

        tournamentsContainer = view.findViewById(R.id.tournaments_container);
        tournamentsCell = (ViewGroup) view.findViewById(R.id.tournaments_cell);

        // Before Ice Cream Sandwich the label is upper-cased in code; the text is cast to String
        // before converting.
        if (Util.isPreIceCreamSandwich()) {
            if (notificationsInfoContainer != null) {
                TextView notificationsInfoText = (TextView) notificationsInfoContainer.findViewById(R.id.notifications_info_text);
                if (notificationsInfoText != null && notificationsInfoText.getText() != null) {
                    notificationsInfoText.setText(((String) notificationsInfoText.getText()).toUpperCase());
                }
            }
        }

        loader = view.findViewById(R.id.loader);

        return view;
    }

    @Override
    public void setData() {

        // setData can be called while the host or its activity is gone; returning here avoids
        // touching missing data.
        if (followDetails == null || followDetails.getActivity() == null) return;//The fragment can be in a state where the data can't be set
        // Being followed is taken from subscriptions being non-null; it decides clickability, the
        // vote prompt and which approvals show.
        if (followDetails.getTeamApproval() != null && followDetails.getData() != null) addApproval(followDetails.getTeamApproval(), ((Team) followDetails.getData()), followDetails.getSubscriptions() != null);
        else {
            // INVISIBLE keeps the row's space; the listener is cleared so one set by an earlier
            // call cannot fire.
            teamApprovalContainer.setVisibility(View.INVISIBLE);
            teamApprovalContainer.setOnClickListener(null);
        }

        // No seasons hides the whole section with GONE, so it takes no space.
        if (followDetails.getSeasonsForTeam() == null || followDetails.getSeasonsForTeam().isEmpty()) tournamentsContainer.setVisibility(View.GONE);
        else {
            tournamentsContainer.setVisibility(View.VISIBLE);

            ((TextView) tournamentsContainer.findViewById(R.id.tournaments_info_text)).setText(getString(R.string.competesIn).toUpperCase());
            setTournaments(followDetails.getSeasonsForTeam());
        }

        // A null collection means the team is not followed, which hides the notifications section
        // below.
        Collection<Subscription<? extends IdObject>> subscriptions = followDetails.getSubscriptions();

        if(subscriptions != null) {
            LinearLayout subContainer = (LinearLayout) notificationsInfoContainer.findViewById(R.id.notifications_cell);
            // Cleared first so repeated setData calls don't add a second row of icons.
            subContainer.removeAllViews();
            // One icon per selectable notification type, marked active when any subscription has
            // that type.
            for (NotificationType notifType : NotificationType.getAllSelectable(followDetails.getFollowForzaApplication().getSettings())) {
            	NotificationActiveIcon activeIcon = new NotificationActiveIcon(followDetails.getActivity());
            	activeIcon.setImageResource(notifType.getImageResource());
            	activeIcon.setActive(hasNotification(notifType, subscriptions));
            	// Width 0 with weight 1 splits the row equally; four types get a quarter each.
            	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT, 1 );
            	activeIcon.setLayoutParams(lp);
            	subContainer.addView(activeIcon);
            }

            notificationsInfoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(followDetails.getActivity(), NotificationsTeamActivity.class);
                    // Tournaments are worked out from the seasons at tap time, not when setData
                    // ran.
                    intent.putExtra("idObject", followDetails.getData());
                    intent.putExtra("competesInTournament", getTournamentsFromSeasons(followDetails.getSeasonsForTeam()));

                    startActivity(intent);
                }
            });

            notificationsInfoContainer.setVisibility(View.VISIBLE);
        } else {

            notificationsInfoContainer.setVisibility(View.GONE);
        }


        if (followDetails.getData() != null) {

            final Team team = (Team)followDetails.getData();

            // First draws the team's own colors with -1; onSuccess below redraws them after the
            // picture arrives.
            TeamColorsView.setUpTeamColors(team, teamlogo, -1);

            // Without Picasso the picture is never requested, so loader and overlays keep their
            // layout state.
            if (followDetails.getPicasso() == null) return;

            // Picture Layer
            followDetails.getPicasso().load(TeamImage.getUrlForTeam(team.getId(), followDetails.getActivity().getResources().getDimensionPixelSize(R.dimen.follow_info_flag_height))).into(teamPicture, new Callback() {

                @Override
                public void onError() {
                    // On failure the flag overlay replaces both the picture and its gradient.
                    teamPicture.setVisibility(View.GONE);
                    imageGradient.setVisibility(View.GONE);
                    flagOverlay.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    teamPicture.setVisibility(View.VISIBLE);
                    flagOverlay.setVisibility(View.GONE);
                    imageGradient.setVisibility(View.VISIBLE);
                    // Redrawn from a blank Team with the team's main color, or -1 when it has
                    // none.
                    TeamColorsView.setUpTeamColors(new Team(), teamlogo, team.getMainColor() != null ? team.getMainColorRGB() : -1);
                    loader.setVisibility(View.GONE);
                }

            });
        }
    }

    /**
     * Rebuilds the approval row from scratch and shows it only when at least one approval
     * qualifies.
     */
    private void addApproval(TeamApproval teamApproval, final Team team, final boolean isFollowed) {
        ViewGroup resultContainer = (ViewGroup) teamApprovalContainer.findViewById(R.id.approval_result_container);
        // Cleared so each call replaces the boxes instead of appending.
        resultContainer.removeAllViews();

        int count = 0;

        // Only a followed team's row opens the approval tab on tap.
        if (isFollowed) {

            teamApprovalContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    followDetails.setApprovalTab();
                }
            });
        }

        ((TextView)teamApprovalContainer.findViewById(R.id.approval_text)).setText(getString(R.string.fanApproval).toUpperCase(Locale.US));

        // The vote button is offered only to followers.
        if (isFollowed) teamApprovalContainer.findViewById(R.id.vote_approval).setVisibility(View.VISIBLE);
        else teamApprovalContainer.findViewById(R.id.vote_approval).setVisibility(View.GONE);

        boolean addedToScreen = false;
        for (TeamApproval.Approval approval : teamApproval.getApprovalList()) {
            // For an unfollowed team, approvals without votes are skipped; votes of 0, 5 and 2
            // give two boxes.
            if (!isFollowed && approval.getTotalVotes() < 1) continue;
            // Set before the cap check, so any qualifying approval makes the row visible.
            addedToScreen = true;

            // Caps the row at three boxes; the fourth qualifying approval ends the loop.
            if (count == 3) break;

            View teamView = followDetails.getActivity().getLayoutInflater().inflate(R.layout.approval_result_box, resultContainer, false);

            // A result of 0.734 becomes Math.round(73.4) = 73, shown as "73%".
            if(approval.getTotalVotes() > 0){
                ((TextView) teamView.findViewById(R.id.percentage_text)).setText(Math.round(100f * approval.getTotalApprovalResult()) + "%");
            } else{
                // Zero-vote approvals reach here only for followed teams, which get a vote prompt
                // instead of a percentage.
                if(isFollowed) {
                    ((TextView) teamView.findViewById(R.id.percentage_text)).setText(R.string.vote);
                }
            }
            ((ApprovalArc) teamView.findViewById(R.id.percentage_arc)).setApprovalPercentage(approval.getTotalApprovalResult());
            ((TextView) teamView.findViewById(R.id.type_text)).setText(approval.getDescriptionText());

            // Prepending reverses the order for right-to-left layouts.
            if (isRightToLeft) resultContainer.addView(teamView, 0);
            else resultContainer.addView(teamView);

            count++;
        }

        // Visibility is only turned on here; when nothing qualifies, the row keeps its earlier
        // state.
        if(addedToScreen) teamApprovalContainer.setVisibility(View.VISIBLE);


        // 7-inch tablets hide the approval header.
        if(Util.isTablet7inch(getActivity())){
            teamApprovalContainer.findViewById(R.id.approval_header).setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that stops at the first subscription of the given type, compared with ==; an
     * empty collection gives false.
     */
    private boolean hasNotification(NotificationType notifType,	    		Collection<Subscription<? extends IdObject>> subscriptions) {
    	boolean result = false;
    	for (Subscription<? extends IdObject> sub : subscriptions) {
    		if (sub.getNotificationType() == notifType) {
    			result = true;
    			break;
    		}
    	}
    	return result;
    }

    /**
     * Keeps season order and skips seasons without a tournament; a null collection yields an empty
     * list, and a tournament shared by two seasons is added twice.
     */
    private UniqueTournamentsList getTournamentsFromSeasons(Collection<Season> seasons){
        Collection<UniqueTournament> tournaments = new ArrayList<UniqueTournament>();
        if(seasons != null){
            for(Season season : seasons){
                if(season.getUniqueTournament() != null ){
                    tournaments.add(season.getUniqueTournament());
                }
            }

        }
        return new UniqueTournamentsList(tournaments);
    }

    private void setTournaments(Collection<Season> collection) {
        // Rows are rebuilt only when the season count differs from the row count; with an equal
        // count, the existing rows stay as they are.
        if(collection.size() != tournamentsCell.getChildCount()) {

            tournamentsCell.removeAllViews();

            Collection<Season> seasons = (Collection<Season>) collection;

            ArrayList<Season> seasonsList = new ArrayList<Season>(seasons);
            // Seasons without an end date come first, then by end date, the latest first.
            Collections.sort(seasonsList, new Comparator<Season>() {

                @Override
                public int compare(Season lhs, Season rhs) {
                    // Two missing end dates are equal; a missing end date on the left sorts before
                    // any real one.
                    if (lhs.getEndDate() == null) return rhs.getEndDate() == null ? 0 : -1;
                    if (rhs.getEndDate() == null) return 1;
                    // Negating the natural date order puts a later end date before an earlier one.
                    return -lhs.getEndDate().compareTo(rhs.getEndDate());
                }
            });

            // Row counter for alternating backgrounds: even rows cell_bg, odd rows cell_alt_bg.
            int j = 0;

            for (final Season season : seasonsList) {

                // Stops at the first season without a tournament, so any seasons after it in
                // sorted order get no row.
                if (season.getUniqueTournament() == null) break;

                final View layout = followDetails.getActivity().getLayoutInflater().inflate(R.layout.list_item_1, tournamentsCell, false);

                if (j++ % 2 == 0) layout.setBackgroundColor(resources.getColor(R.color.cell_bg));
                else layout.setBackgroundColor(resources.getColor(R.color.cell_alt_bg));

                ((TextView) layout.findViewById(R.id.itemName)).setText(season.getUniqueTournament().getName());

                // The flag arrives through a callback; the flag view is shown only when a bitmap
                // was delivered.
                Flags.INSTANCE.setFlag(followDetails.getActivity(), tournamentsCell, season.getUniqueTournament().getCategory(), season.getUniqueTournament().getId(), new Flags.FlagCallback() {

                    @Override
                    public void flagResourceLoaded(Bitmap flagResource) {
                        if (flagResource != null && layout != null) {
                            layout.findViewById(R.id.flag).setVisibility(View.VISIBLE);
                            ((ImageView) layout.findViewById(R.id.flag)).setImageBitmap(flagResource);
                        }
                    }
                }, true);

                // Now is compared with the season's dates to pick the right-hand text: not
                // started, ended on a date, or the current round.
                Date today = new Date();

                if (season.getStartDate() != null && today.before(season.getStartDate())) {

                    layout.findViewById(R.id.rightText).setVisibility(View.VISIBLE);
                    ((TextView) layout.findViewById(R.id.rightText)).setText(R.string.notStarted);
                }

                else if (season.getEndDate() != null && today.after(season.getEndDate())) {
                    layout.findViewById(R.id.rightText).setVisibility(View.VISIBLE);
                    // The pattern has no leading zeros, so day 5 of month 3 prints as "5/3"
                    // followed by the year.
                    SimpleDateFormat sdf = new SimpleDateFormat("d/M yyyy", Locale.getDefault());
                    ((TextView) layout.findViewById(R.id.rightText)).setText(getString(R.string.endedXx,	sdf.format(season.getEndDate())));
                }

                else {
                    layout.findViewById(R.id.rightText).setVisibility(View.VISIBLE);
                    // A known round is shown; otherwise the generic ongoing text is used.
                    if (season.getRound() != null) ((TextView) layout.findViewById(R.id.rightText)).setText(getString(R.string.roundXd, season.getRound()));
                    else ((TextView) layout.findViewById(R.id.rightText)).setText(R.string.onGoing);

                }

                layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the competition with its tournament and a referral value naming
                        // the team info screen.
                        Intent intent = new Intent(followDetails.getActivity(), CompetitionDetailsMainActivity.class);
                        intent.putExtra("COMPETITION_OBJECT", season.getUniqueTournament());
                        intent.putExtra("intent_extra_referal", AmazonHelper.AmazonAttribute.TEAM_INFO.getName());
                        followDetails.getActivity().startActivity(intent);

                    }

                });

                tournamentsCell.addView(layout);
            }
        }
    }

}
