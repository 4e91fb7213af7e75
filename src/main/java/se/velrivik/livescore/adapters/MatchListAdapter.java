/*
 * Binds football matches into a list of match cells with optional section headers, and drives the
 * per-match context menu for following and notifications. The base adapter inflates a layout per
 * view type, createViewHolder caches the cell's views in a ViewTag, and
 * updateItemViewAndViewHolder hands each entry to the cell's MatchView and lets subclasses fill
 * headers through updateHeaderView. Sort order, the cells ad and its listener are adapter-wide
 * state read on every bind, so they must be set before rows are bound to take effect. The popup
 * built by setupIdObjectPopup routes its choices back through onIdObjectContextItemClicked to the
 * MatchPopupCallback or to a notifications screen.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SwitchCompat;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.OnAdShownListener;
import se.velrivik.livescore.activities.settings.NotificationsCompetitionActivity;
import se.velrivik.livescore.ads.MatchlistCellsAd;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.activities.home.ObjectMatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.MatchView;
import se.velrivik.livescore.view.MatchView.MatchPopupCallback;

public abstract class MatchListAdapter<O extends MatchHolder> extends BaseListAdapter<O> {
    /**
     * Compared against getItemViewType results in inPlural; the code gives the view type value 1
     * no other meaning.
     */
    private final static int ONE = 1;

    /**
     * Caches the views of one inflated row so binding does no repeated lookups. A field stays null
     * when its id is absent from the layout that was inflated for that view type.
     */
    public static class ViewTag<O extends MatchHolder> extends BaseViewHolder<O> {
        ImageView headerIcon;
        ImageView badgeIcon;
        View contextMenuHeader;

        TextView headerText;
        public TextView headerTextEnd;

        View matchCell;

        ViewGroup homeTeamIndicatorContainer;
        ViewGroup awayTeamIndicatorContainer;
        public View awayTeamFollowedIndicator;
        public View homeTeamFollowedIndicator;

        ImageView mediaIcon;
        public ImageView contextMenu;
        public ImageView notificationsIcon;
        ImageView bigFlag;

        TextView homeGoal;
        TextView awayGoal;

        TextView homeScoreSubtext;
        TextView awayScoreSubtext;

        public TextView twelveHourLabel;
        TextView kickOffDate;
        TextView kickOffSubtitle;

        View statusContainer;
        TextView statusText;

        ImageView postponedIcon;
        ImageView cancelledIcon;
        ImageView goalEventIcon;
        ImageView exclamationIcon;

        View headerContainer;
        View headerDivider;

        ImageView adImage;
        SwitchCompat showPopularSwitch;

        View matchContent;

        TextView popularLeaguesTitle;
        TextView popularLeaguesText;

        TextView teamTagline;

        ListPopupWindow popup;
        MatchView<O> matchView;

        public ViewTag(View convertView) {
            super(convertView);
        }
    }

    /**
     * Taken from the hosting Activity in the constructor, so the Context passed in must be an
     * Activity or the cast fails.
     */
    protected ForzaApplication app;
    /**
     * Passed to every MatchView on bind, together with adShownListener; both stay null until
     * setMatchlistCellsAd is called.
     */
    private MatchlistCellsAd cellsAd;
    private OnAdShownListener adShownListener;

    /**
     * Default referral and tracking string; subclasses can return a per-entry value by overriding
     * getTrackingContext.
     */
    protected final String trackingContext;
    protected Drawable scheduleIcon;
    protected int headerLayout;
    protected MatchPopupCallback popupCallback;

    protected SortOrder sortOrder;

    protected int sectionHeaderColor;

    public MatchListAdapter(Context context, String trackingContext, int headerLayout, MatchPopupCallback popupCallback, ForzaTheme theme) {
        super(context, headerLayout, theme);
        this.trackingContext = trackingContext;
        this.headerLayout = headerLayout;
        this.popupCallback = popupCallback;
        app = (ForzaApplication) ((Activity)context).getApplication();
        Util.getColor(context, R.color.matchlist_icon_tint);
        sectionHeaderColor = Util.getColor(context, R.color.section_header_bg);
        scheduleIcon = ContextCompat.getDrawable(context, R.drawable.ic_schedule_black_48dp);
        // Stable ids come from getItemId, which uses each holder's id, so two entries with the
        // same id would be treated as one item.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        MatchHolder holder = (MatchHolder) getItem(position);
        // -1 stands for a position that has no holder.
        return holder != null ? holder.getId() : -1;
    }

    protected abstract void updateHeaderView(View convertView, final O entry, ViewGroup parent, ViewTag<O> holder);

    protected void onItemClick(O entry) {
        Bundle extra = new Bundle();
        // The referral travels to the opened match screen under this extra key.
        extra.putString("intent_extra_referral", getTrackingContext(entry));

        Util.openMatch((Activity) getContext(), entry.getMatch(), extra);
    }

    protected String getTrackingContext(MatchHolder entry) {
        return trackingContext;
    }

    @Override
    protected void updateItemViewAndViewHolder(View convertView, O entry, BaseViewHolder<O> holder, ViewGroup parent) {
        // Holders built elsewhere than createViewHolder are left untouched.
        if (!(holder instanceof ViewTag))
            return;

        ViewTag<O> matchHolder = (ViewTag<O>) holder;

        final Match match = entry.getMatch();

        // Rows without a match, with a negative match id or with a missing team are not bound at
        // all, so the recycled view keeps its previous content.
        if (match == null || match.getId() < 0 || match.getHomeTeam() == null || match.getAwayTeam() == null)
            return;

        // Boolean.TRUE.equals treats a null women flag as false. Only the home team is checked: a
        // women's home side, or a home side with a non-empty youth class, picks the description
        // binding.
        boolean homeTeamIsWomen = Boolean.TRUE.equals(match.getHomeTeam().getWomen());
        String youthClassHome = match.getHomeTeam().getYouthClass();

        if (showTeamDescriptions() && (homeTeamIsWomen || (youthClassHome != null && !youthClassHome.isEmpty())) ) {
            matchHolder.matchView.bindWithTeamDescriptions( getTrackingContext(entry), entry, popupCallback, sortOrder, theme, getPosition(entry));
        } else {
            matchHolder.matchView.bind( getTrackingContext(entry), entry, popupCallback, sortOrder, theme, getPosition(entry));
        }

        // The click is set on every bind because recycled views may now show a different entry.
        matchHolder.matchView.setOnClickListener((View v) -> onItemClick(entry));

        matchHolder.matchView.setMatchlistCellsAd(cellsAd, adShownListener);

        // The layout position is checked against the header type id; only then is the header shown
        // and filled by the subclass.
        if (getItemViewTypeInternal(matchHolder.getLayoutPosition()) == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            matchHolder.headerContainer.setVisibility(View.VISIBLE);
            updateHeaderView(convertView, entry, parent, matchHolder);
        }
    }

    protected boolean showTeamDescriptions() {
        return true;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    /**
     * True when the next two rows are both view type 1. With 10 items, position 7 checks rows 8
     * and 9, while position 8 returns false because 8 + 2 = 10 exceeds the last index 9.
     */
    protected boolean inPlural(int position) {
        if (position + 2 > getItemCount() - 1)
            return false;
        return getItemViewType(position + 1) == ONE && getItemViewType(position + 2) == ONE;
    }

    public MatchlistCellsAd getMatchlistCellsAd() {
        return cellsAd;
    }

    public void setMatchlistCellsAd(MatchlistCellsAd cellsAd, OnAdShownListener adShownListener) {
        this.cellsAd = cellsAd;
        this.adShownListener = adShownListener;
    }

    public void setSortOrder(SortOrder sortOrder) {
        // An UpcomingMatchListAdapter always uses PRIORITY, whatever order is passed in.
        if (this instanceof UpcomingMatchListAdapter) {
            this.sortOrder = SortOrder.PRIORITY;
        } else {
            this.sortOrder = sortOrder;
        }
    }

    /**
     * Scans positions from start up to but not including end, returning true at the first row
     * whose match id has an image URL in the ad's map. Returns false when no ad or no image map is
     * set.
     */
    public boolean isAnyAdsShowing(int start, int end) {
        if (cellsAd != null && cellsAd.getMatchImageUrls() != null) {
            ForzaLogger.log("trackimpressd", "start: " + start + " end: " + end);
            LongSparseArray<String> matchImages = cellsAd.getMatchImageUrls();
            for (int i = start; i < end; i++) {
                MatchHolder holder = (MatchHolder) getItem(i);
                if (holder != null && (matchImages.get(holder.getMatch().getId()) != null)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds three entries in a fixed order: follow or unfollow, set notifications, add to
     * calendar. onIdObjectContextItemClicked relies on these positions, so reordering here must be
     * matched there.
     */
    protected ListPopupWindow setupIdObjectPopup(Activity activity, final MatchPopupCallback callback, final O holder, View anchorView) {
        final List<String> items = new ArrayList<String>();
        boolean isFollowed;
        String itemText = null;
        // An ObjectMatchHolder is always shown as followed; its label is the tournament or team
        // name, and null for any other IdObject.
        if (holder instanceof ObjectMatchHolder) {
            isFollowed = true;
            IdObject idObject = ((ObjectMatchHolder) holder).getIdObject();
            if (idObject instanceof UniqueTournament) {
                itemText = ((UniqueTournament) idObject).getName();
            } else if (idObject instanceof Team) {
                itemText = ((Team) idObject).getName();
            }
        } else {
            isFollowed = holder.getMatch().isCompetitionFollowed();
            itemText = holder.getMatch().getUniqueTournament().getName();
        }

        if (isFollowed) {
            items.add(activity.getString(R.string.unfollowXXX, itemText));
        } else {
            items.add(activity.getString(R.string.followXXX, itemText));
        }
        items.add(activity.getString(R.string.set_notifications));
        items.add(activity.getString(R.string.addToCalendar));


        ListPopupWindow popup = new ListPopupWindow(activity);

        // The popup variable is captured so the click handler can dismiss this same window.
        AdapterView.OnItemClickListener clickListener = (AdapterView<?> menu, View itemView, int pos, long id) -> onIdObjectContextItemClicked(activity, callback, popup, holder, pos);

        ContextMenuArrayAdapter adapter = new ContextMenuArrayAdapter(activity, items, clickListener);

        popup.setAdapter(adapter);
        // Read as the list's own measure (utils/android measureContentWidth): setContentWidth over
        // the popup's list and background.
        popup.setContentWidth(se.velrivik.livescore.utils.android.AdapterKt.measureContentWidth(adapter, popup.getListView(), popup.getBackground()));

        return popup;
    }

    /**
     * Resolves the followed object the same way the popup did, then acts on the chosen position.
     * Position 0 toggles following, position 1 opens notifications, and other positions return
     * without acting.
     */
    private void onIdObjectContextItemClicked(Activity activity, final MatchPopupCallback callback, final ListPopupWindow popup, final O entry, int position) {
        boolean following = false;
        final String competitionOrTeamName;
        // The holder's count above zero is read as the item being followed, and is needed together
        // with following before a confirmation is asked.
        final boolean itemFollowed = entry.getCount() > 0;
        IdObject idObject;
        if (entry instanceof ObjectMatchHolder) {
            following = true;
            idObject = ((ObjectMatchHolder) entry).getIdObject();
        } else {
            following = entry.getMatch().isCompetitionFollowed();
            idObject = entry.getMatch().getUniqueTournament();
        }

        boolean isTeam = idObject instanceof Team;

        if (isTeam) {
            competitionOrTeamName = ((Team) idObject).getName();
        } else if (idObject instanceof UniqueTournament) {
            competitionOrTeamName = ((UniqueTournament) idObject).getName();
        } else {
            competitionOrTeamName = null;
        }

        final IdObject object = idObject;

        switch (position) {
            case 0:
                // Unfollowing a followed item asks first; the dialog path returns early so the
                // popup stays open until OK is pressed, and Cancel leaves it open.
                if (following && itemFollowed) {
                    new AlertDialog.Builder(activity)
                            .setPositiveButton(R.string.ok, (dialog, id) -> {
                                if (object instanceof UniqueTournament) {
                                    toggleFollowTournamentAndDismiss(callback, (UniqueTournament) object, entry);
                                } else if (object instanceof Team) {
                                    // Teams pass the CALENDAR value as their tracking source,
                                    // while tournaments use getTrackingContext.
                                    toggleFollowTeamAndDismiss(callback, (Team) object, entry, Value.CALENDAR.getValue());
                                }
                                popup.dismiss();

                            })
                            .setNegativeButton(R.string.cancel, null)
                            .setTitle(R.string.areYouSure)
                            .setMessage(activity.getString(R.string.youWillStopReceivingNotificationsForXXX, competitionOrTeamName))
                            .create().show();
                    return;
                } else {
                    // Following, or unfollowing without confirmation, toggles at once and falls
                    // through to the dismiss below.
                    if (object instanceof UniqueTournament) {
                        toggleFollowTournamentAndDismiss(callback, (UniqueTournament) object, entry);
                    } else if (isTeam) {
                        toggleFollowTeamAndDismiss(callback, (Team) idObject, entry, Value.CALENDAR.getValue());
                    }
                }
                break;
            case 1:
                // Returns because the notifications helper dismisses the popup itself.
                toggleNotificationsAndDismiss(activity, getTrackingContext(entry), object, popup);
                return;
            default:
                return;
        }

        popup.dismiss();
    }

    /**
     * Records the button tap with the set-notifications value before navigating. Tournaments open
     * the competition notifications screen with the object as an extra.
     */
    private void toggleNotificationsAndDismiss(Activity activity, final String trackingContext, final IdObject idObject, ListPopupWindow popup) {
        ForzaApplication application = (ForzaApplication) activity.getApplication();
        application.getAmazonService().recordButtonTap(trackingContext, Value.SET_NOTIFICATIONS.getValue());
        Intent intent = new Intent();
        if (idObject instanceof UniqueTournament) {
            intent.setClass(activity, NotificationsCompetitionActivity.class);
            intent.putExtra("idObject", idObject);
        } else if (idObject instanceof Team) {
            // The team's notification settings: the app's entity notifications screen for the team.
            intent = new se.velrivik.livescore.NavigationIntentFactoryImpl().entityNotificationsScreenIntent(activity,
                    new se.velrivik.livescore.domain.NotificationScreenIntentData.NotificationEntity(se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity(
                            se.velrivik.livescore.multiball.mappers.LegacyTeamMapperKt.fromLegacyTeam((Team) idObject),
                            t -> se.velrivik.livescore.utils.uikit.TeamTextUtilKt.displayNameWithSex(t, activity.getResources()))), trackingContext);
        }
        // Started and dismissed right away, so the popup does not remain over the new screen.
        activity.startActivity(intent);
        popup.dismiss();
    }

    /**
     * Only forwards the tournament, match, tracking string and row position to the callback, and
     * does nothing when the callback is null; dismissing is left to the caller.
     */
    private void toggleFollowTournamentAndDismiss(final MatchPopupCallback callback, final UniqueTournament uniqueTournament, final O entry) {
        if (callback != null) {
            callback.onToggleFollowTournament(uniqueTournament, entry.getMatch(), getTrackingContext(entry), getPosition(entry));
        }
    }

    /**
     * Same as the tournament variant, but the tracking source is supplied by the caller rather
     * than taken from getTrackingContext.
     */
    protected void toggleFollowTeamAndDismiss(final MatchPopupCallback callback, final Team team, final O entry, final String trackingSource) {
        if (callback != null) {
            callback.onToggleFollowTeam(team, entry.getMatch(), trackingSource, getPosition(entry));
        }
    }

    @Override
    protected BaseViewHolder<O> createViewHolder(View convertView, int viewType) {
        // One holder type serves both header and match layouts, so each lookup may yield null
        // depending on the layout.
        ViewTag<O> holder = new ViewTag<>(convertView);

        holder.matchCell = convertView.findViewById(R.id.match_cell);

        holder.headerContainer = convertView.findViewById(R.id.header_container);
        holder.headerText = convertView.findViewById(R.id.header_text);
        holder.headerTextEnd = convertView.findViewById(R.id.header_text_end);
        holder.headerIcon = convertView.findViewById(R.id.header_icon);
        holder.badgeIcon = convertView.findViewById(R.id.badge_icon);
        holder.contextMenuHeader = convertView.findViewById(R.id.context_menu_header);

        holder.homeGoal = convertView.findViewById(R.id.home_goal);
        holder.awayGoal = convertView.findViewById(R.id.away_goal);
        holder.homeScoreSubtext = convertView.findViewById(R.id.home_score_subtext);
        holder.awayScoreSubtext = convertView.findViewById(R.id.away_score_subtext);

        holder.goalEventIcon = convertView.findViewById(R.id.goal_event);

        holder.contextMenu = convertView.findViewById(R.id.context_menu);

        holder.homeTeamIndicatorContainer = convertView.findViewById(R.id.home_team_indicator_container);
        holder.awayTeamIndicatorContainer = convertView.findViewById(R.id.away_team_indicator_container);
        holder.homeTeamFollowedIndicator = convertView.findViewById(R.id.home_team_followed_indicator);
        holder.awayTeamFollowedIndicator = convertView.findViewById(R.id.away_team_followed_indicator);

        holder.mediaIcon = convertView.findViewById(R.id.media);

        holder.notificationsIcon = convertView.findViewById(R.id.notifications);
        holder.bigFlag = convertView.findViewById(R.id.big_flag);

        holder.kickOffSubtitle = convertView.findViewById(R.id.kick_off_subtitle);
        holder.kickOffDate = convertView.findViewById(R.id.kick_off_date);
        holder.twelveHourLabel = convertView.findViewById(R.id.twelve_hour_label);

        holder.statusContainer = convertView.findViewById(R.id.status_container);
        holder.statusText = convertView.findViewById(R.id.status_text);
        holder.postponedIcon = convertView.findViewById(R.id.match_postponed);
        holder.cancelledIcon = convertView.findViewById(R.id.match_cancelled);
        holder.exclamationIcon = convertView.findViewById(R.id.exclamation);

        holder.headerDivider = convertView.findViewById(R.id.header_divider);

        holder.adImage = convertView.findViewById(R.id.ad_image);

        holder.showPopularSwitch = convertView.findViewById(R.id.show_popular_switch);

        holder.matchContent = convertView.findViewById(R.id.match_content);

        holder.popularLeaguesTitle = convertView.findViewById(R.id.popular_leagues_title);
        holder.popularLeaguesText = convertView.findViewById(R.id.popular_leagues_text);

        // The tag holds the holder reference, so fields assigned after this line are still visible
        // through it.
        convertView.setTag(holder);

        holder.teamTagline = convertView.findViewById(R.id.team_tagline);

        // Binding dereferences matchView unconditionally, so every layout bound as a row needs a
        // match_view.
        holder.matchView = convertView.findViewById(R.id.match_view);

        return holder;
    }

    @Override
    protected boolean defineOwnClickListener() {
        return true;
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        // Header rows use the layout given to the constructor; every other view type inflates the
        // plain match item.
        if (viewType == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            return headerLayout;
        } else {
            return R.layout.matchlist_item;
        }
    }

    @Override
    public abstract int getItemViewTypeInternal(int position);

    @Override
    protected boolean hasHeaderAndFooter() {
        return true;
    }

}
