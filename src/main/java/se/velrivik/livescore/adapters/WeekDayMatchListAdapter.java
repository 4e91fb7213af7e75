/*
 * Adapts one calendar day's match list into rows of several kinds. Sentinel match IDs mark
 * favourite-section headers, a coupon ad slot and an all-leagues cover row; the remaining rows get
 * margin or no-margin types depending on whether they continue the previous row's team,
 * competition or followed section. setData feeds the list to the parent adapter and recomputes
 * follow flags, which header binding then reads to choose titles and empty-state text. Header
 * binding also sets up the show-all-competitions switch, team badges, tournament flags and follow
 * buttons. Attach and detach of the coupon container are reported to the coupon tracker along with
 * the day's offset.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;

import com.squareup.picasso.Callback;

import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment;
import se.velrivik.livescore.activities.matchlist.MatchListDay;
import se.velrivik.livescore.ad_system.view.AdCard;
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.TeamBadge;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.activities.home.ObjectMatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.screens.coupon.CouponTracker;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.ViewUtil;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.MatchView;

/**
 * Extends the calendar adapter with favourite-section headers, a coupon ad row and an all-leagues
 * cover row that carries a switch.
 */
public class WeekDayMatchListAdapter extends CalendarMatchListAdapter {

    /**
     * Built once in the constructor and applied to the switch each time the cover row binds, so
     * recycled rows share the same tint objects.
     */
    private final ColorStateList thumbTintList;
    private final ColorStateList trackTintList;
    /**
     * Stays empty until setAllCompetitionsText is called; updateAllCompetitionsView shows it in
     * the cover row.
     */
    private String allCompetitionsText = "";
    /**
     * These three flags and hasUnfollowedMatches are rebuilt by updateFollowFlags on every setData
     * with non-null data. updateHeaderView reads them to decide whether the favourite headers show
     * empty-state text.
     */
    private boolean hasFollowedMatch = false;
    private boolean hasFollowedTeam = false;
    private boolean hasFollowedCompetition = false;
    /**
     * May be null; the switch listener checks it before forwarding a toggle.
     */
    private BaseMatchListFragment.AllLeaguesToggledListener allLeaguesToggledListener;
    private boolean hasUnfollowedMatches;
    /**
     * Only its offset day is used here, tagging the coupon visibility updates with the day this
     * list shows.
     */
    private MatchListDay matchListDay;
    /**
     * A single ad view that onBindViewHolder moves into whichever container binds the coupon row.
     */
    private AdCard adCard;
    private CouponTracker couponTracker;

    /**
     * Passes list_header_match to the parent as the default header layout; the cover row with
     * margin uses a different layout chosen in getViewTypeResource.
     */
    public WeekDayMatchListAdapter(Context context, BaseMatchListFragment.AllLeaguesToggledListener allLeaguesToggledListener, CalendarMatchListAdapter.SelectedMatchInterface selectedMatchInterface, MatchView.MatchPopupCallback popupCallback, ForzaTheme theme, MatchListDay matchListDay, AdCard adCard, CouponTracker couponTracker) {
        super(context, selectedMatchInterface, popupCallback, matchListDay, theme, R.layout.list_header_match);
        this.allLeaguesToggledListener = allLeaguesToggledListener;
        this.matchListDay = matchListDay;
        this.adCard = adCard;
        this.couponTracker = couponTracker;

        // Setup tint list for switch
        final int[][] states = {
                {android.R.attr.state_checked},
                {-android.R.attr.state_checked}
        };

        // Index 0 pairs with state_checked and index 1 with the negated attribute, which matches
        // any unchecked state. ColorStateList uses the first state set that matches, so the order
        // of the two entries matters.
        int[] thumbColorList = new int[2];
        thumbColorList[0] = theme.getAccentColor();
        thumbColorList[1] = theme.getTextColor();
        thumbTintList = new ColorStateList(states, thumbColorList);

        int[] trackColorList = new int[2];
        trackColorList[0] = theme.getAccentDarkColor();
        trackColorList[1] = theme.getMatchlistTextColor();
        // Replaces the unchecked track color with the same color at alpha 96 out of 255, about 38%
        // opaque. The checked track keeps full opacity.
        trackColorList[1] = ColorUtils.setAlphaComponent(trackColorList[1], 96);
        trackTintList = new ColorStateList(states, trackColorList);
    }

    /**
     * Sentinel IDs are checked first, so header, ad and cover rows never reach the margin
     * comparisons below. For ordinary rows the choice depends on the sort order and on the
     * previous row.
     */
    @Override
    public int getItemViewTypeInternal(int position) {
        MatchHolder matchHolder = getItem(position);
        Match match = matchHolder.getMatch();
        // Each sentinel ID maps straight to its view type, except the all-leagues cover row, which
        // maps to 7. That value is matched again in getViewTypeResource, findMarginHeaderPosition
        // and isHeaderViewType.
        if (match.getId() == FAVOURITE_MATCHES_ROW) {
            return FAVOURITE_MATCHES_HEADER_ROW;
        } else if (match.getId() == FAVOURITE_TEAMS_COVER_ROW) {
            return FAVOURITE_TEAMS_HEADER_ROW;
        } else if (match.getId() == COUPON_AD_ROW) {
            return COUPON_AD_ROW;
        } else if (match.getId() == FAVOURITE_COMPETITIONS_ROW) {
            return FAVOURITE_COMPETITION_HEADER_ROW;
        } else if (match.getId() == ALL_LEAGUE_COVER_ROW) {
            // Cover row with margin
            return 7;
        } else if (position == getIndexOfFirstObject()) {
            return NO_MARGIN;
        }

        // Reached only when position is not the first object index, so the row above is read for
        // comparison.
        MatchHolder previousMatchHolder = getItem(position - 1);
        Match previousMatch = previousMatchHolder.getMatch();

        // In time order only the row above matters. A negative ID above, such as a sentinel
        // header, gives NO_MARGIN and any positive ID gives HAS_MARGIN. For example, a match
        // directly under a header with a negative ID gets NO_MARGIN.
        if (sortOrder == SortOrder.TIME) {
            return previousMatch.getId() < 0 ? NO_MARGIN : HAS_MARGIN;
        }

        if (matchHolder instanceof ObjectMatchHolder) {
            IdObject idObject = ((ObjectMatchHolder) matchHolder).getIdObject();
            // When the previous row is not an object holder this passes null to equals, so the row
            // starts a new group with NO_MARGIN.
            IdObject previousIdObject = previousMatchHolder instanceof ObjectMatchHolder ? ((ObjectMatchHolder) previousMatchHolder).getIdObject() : null;
            return idObject.equals(previousIdObject) ? HAS_MARGIN : NO_MARGIN;
        }

        // Rows in the followed-matches and followed-teams sections always get a margin, whatever
        // the row above holds.
        if (matchHolder.getCalendarSection() == MatchHolder.CalendarSection.FOLLOWED_MATCHES) {
            return HAS_MARGIN;
        }

        if (matchHolder.getCalendarSection() == MatchHolder.CalendarSection.FOLLOWED_TEAMS) {
            return HAS_MARGIN;
        }

        // Consecutive matches of the same unique tournament get HAS_MARGIN. If either tournament
        // is null, the row falls through to NO_MARGIN.
        if (previousMatch.getUniqueTournament() != null && match.getUniqueTournament() != null && previousMatch.getUniqueTournament().equals(match.getUniqueTournament())) {
            return HAS_MARGIN;
        }

        return NO_MARGIN;
    }

    @Override
    protected String getTrackingContext(MatchHolder matchHolder) {
        // Rows in a followed section are tracked under the followed calendar value; all other rows
        // use the all-calendar value.
        return matchHolder.isInFollowedSection() ? Value.CALENDAR_FOLLOWED.getValue() : Value.CALENDAR_ALL.getValue();
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        // Picks the with-margin header layout for the cover row type and the shared favourite
        // header layout for all three favourite types. Any other type goes to the parent.
        if (viewType == 7) {
            return R.layout.list_header_match_with_margin;
        } else if (viewType == FAVOURITE_MATCHES_HEADER_ROW || viewType == FAVOURITE_TEAMS_HEADER_ROW || viewType == FAVOURITE_COMPETITION_HEADER_ROW) {
            return R.layout.calendar_matchlist_favourite_header;
        } else if (viewType == COUPON_AD_ROW) {
            return R.layout.coupon_ad_container;
        }
        return super.getViewTypeResource(viewType);
    }

    public void setAllCompetitionsText(String text) {
        this.allCompetitionsText = text;
        // Rebinds every row so the cover row picks up the new text through
        // updateAllCompetitionsView.
        notifyDataSetChanged();
    }

    @Override
    protected void updateHeaderView(View headerView, MatchHolder cover, ViewGroup parent, final MatchListAdapter.ViewTag viewHolder) {
        long matchId = cover.getMatch().getId();
        if ((matchId == FAVOURITE_MATCHES_ROW) || (matchId == FAVOURITE_COMPETITIONS_ROW) || (matchId == FAVOURITE_TEAMS_COVER_ROW)) {
            // This cast relies on createViewHolder having built a FavouriteHeaderViewHolder for
            // every favourite header type.
            FavouriteHeaderViewHolder hv = (FavouriteHeaderViewHolder)viewHolder;
            hv.favouriteHeader.setVisibility(View.VISIBLE);

            int title;
            if (matchId == FAVOURITE_MATCHES_ROW) {
                title = R.string.favoriteMatches;
            } else if (matchId == FAVOURITE_COMPETITIONS_ROW) {
                title = R.string.favoriteCompetitions;
            } else {
                title = R.string.favoriteTeams;
            }
            hv.title.setText(title);
            hv.title.setTextColor(theme.getMatchlistTextColor());

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
            // Layout params can be null before the view is attached, so full-width, wrap-content
            // params are created and set at the end of the branch.
            if (params == null) {
                // Fall back to full-width params
                params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            final TextView emptyInfoText = hv.emptyFavouritesInfo;
            // The favourite-matches header changes only under the live filter or time sort. Under
            // the filter, its title becomes the following string and the empty text shows only
            // when nothing followed is live.
            if (matchId == FAVOURITE_MATCHES_ROW && (isFilterInProgress() || sortOrder == SortOrder.TIME)) {
                if (isFilterInProgress()) {
                    hv.title.setText(R.string.following);
                    if (!hasFollowedMatch && !hasFollowedTeam && !hasFollowedCompetition) {
                        emptyInfoText.setText(getContext().getString(R.string.noLiveMatches));
                        emptyInfoText.setVisibility(View.VISIBLE);
                    } else {
                        emptyInfoText.setVisibility(View.GONE);
                    }
                } else {
                    // Reached only in time sort without the filter. The empty text shows when no
                    // followed match, team or competition exists for the day; otherwise it is
                    // hidden.
                    if (!hasFollowedMatch && (!hasFollowedTeam && !hasFollowedCompetition || sortOrder == SortOrder.PRIORITY)) {
                        emptyInfoText.setText(getContext().getString(R.string.no_matches_this_day));
                        emptyInfoText.setVisibility(View.VISIBLE);
                    } else if (sortOrder == SortOrder.TIME) {
                        emptyInfoText.setVisibility(View.GONE);
                    }
                }

            } else if (matchId == FAVOURITE_TEAMS_COVER_ROW && !hasFollowedTeam) {
                if (isFilterInProgress()) {
                    emptyInfoText.setText(getContext().getString(R.string.noLiveMatches));
                } else {
                    emptyInfoText.setText(getContext().getString(R.string.no_matches_this_day));
                }
                emptyInfoText.setVisibility(View.VISIBLE);
            } else if (matchId == FAVOURITE_COMPETITIONS_ROW && !hasFollowedCompetition) {
                if (isFilterInProgress()) {
                    emptyInfoText.setText(getContext().getString(R.string.noLiveMatches));
                } else {
                    emptyInfoText.setText(getContext().getString(R.string.no_matches_this_day));
                }
                emptyInfoText.setVisibility(View.VISIBLE);
            } else {
                emptyInfoText.setVisibility(View.GONE);
            }

            headerView.setLayoutParams(params);
        } else {
            String text = null;

            // The cover row hides its match content and makes its divider transparent, then shows
            // the tinted show-all-competitions switch.
            if (matchId == ALL_LEAGUE_COVER_ROW) {
                SwitchCompat showPopularSwitch = viewHolder.showPopularSwitch;
                headerView.setVisibility(View.VISIBLE);
                viewHolder.matchContent.setVisibility(View.GONE);
                viewHolder.headerDivider.setBackgroundColor(Util.getColor(getContext(), R.color.transparent));
                viewHolder.popularLeaguesTitle.setTextColor(theme.getMatchlistTextColor());
                showPopularSwitch.setThumbTintList(thumbTintList);
                showPopularSwitch.setTrackTintList(trackTintList);
                showPopularSwitch.setVisibility(View.VISIBLE);
                // The old listener is removed before setChecked, so restoring saved state on a
                // recycled view does not report a toggle. The new listener is attached only
                // afterwards.
                showPopularSwitch.setOnCheckedChangeListener(null);

                showPopularSwitch.setChecked(app.getCalendarSettings().isShowAllCompetitions());
                showPopularSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (allLeaguesToggledListener != null) {
                        allLeaguesToggledListener.onAllLeaguesToggled(isChecked);
                    }

                });

                updateAllCompetitionsView(viewHolder);
            }

            // The follow text is hidden first, and only the positive-ID priority branch below
            // shows it again, so recycled rows never keep a stale follow button.
            TextView followText = viewHolder.headerTextEnd;
            followText.setVisibility(View.GONE);
            // In priority sort, object holders head a group for one followed team or competition,
            // shown with a badge, a popup menu and a click-through.
            if (cover instanceof ObjectMatchHolder && sortOrder == SortOrder.PRIORITY) {
                Match match = cover.getMatch();
                View headerTopDivider = viewHolder.headerDivider;
                if (headerTopDivider != null) {
                    headerTopDivider.setVisibility(View.VISIBLE);
                }

                // The top divider is dropped when the row directly above is the favourite-matches
                // header, so no extra line appears under it.
                if (getPosition(cover) > getIndexOfFirstObject() && viewHolder.headerDivider != null) {
                    if (getItemViewTypeInternal(getPosition(cover) - 1) == FAVOURITE_MATCHES_HEADER_ROW) {
                        viewHolder.headerDivider.setVisibility(View.GONE);
                    }
                }

                viewHolder.headerContainer.setVisibility(View.VISIBLE);
                viewHolder.headerContainer.setOnClickListener(null);
                viewHolder.headerIcon.setVisibility(View.GONE);
                viewHolder.badgeIcon.setVisibility(View.VISIBLE);
                if (viewHolder.contextMenuHeader != null) {
                    viewHolder.contextMenuHeader.setVisibility(View.VISIBLE);
                }

                final IdObject idObject = ((ObjectMatchHolder) cover).getIdObject();
                ForzaLogger.logDebug("onez", match.getHomeTeam().getName() + " " + idObject.getClass().getSimpleName());
                if (idObject instanceof Team) {
                    Team team = (Team) idObject;

                    String teamNameWithDescription = team.getNameWithDescription(getContext());
                    // The badge loads asynchronously. A successful load that yields a 1x1 bitmap
                    // is routed to onError, which shows the placeholder badge instead.
                    PicassoHelper.loadWithCallback(getContext(), TeamBadge.getBadgeUrl(team.getId()), viewHolder.badgeIcon, new Callback() {
                        @Override
                        public void onSuccess() {
                            // This cast assumes the loaded image is set as a BitmapDrawable.
                            BitmapDrawable drawable = (BitmapDrawable)viewHolder.badgeIcon.getDrawable();
                            Bitmap bMap = drawable.getBitmap();
                            if (bMap.getWidth() == 1 && bMap.getHeight() == 1) {
                                // A 1x1 bitmap counts as a failed load
                                onError(null);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            viewHolder.badgeIcon.setImageResource(R.drawable.team_badge_placeholder);
                        }
                    });
                    if (viewHolder.contextMenuHeader != null) {
                        // The context is cast to Activity here, so this adapter must be created
                        // with an Activity context whenever a header has a context menu.
                        viewHolder.popup = setupIdObjectPopup((Activity) getContext(), popupCallback, cover, viewHolder.contextMenuHeader);
                        Util.setupOverflowMenu(getContext(), viewHolder.contextMenuHeader, viewHolder.popup, getContext().getResources().getDimensionPixelOffset(R.dimen.section_header_height));
                    }

                    text = teamNameWithDescription;
                } else if (idObject instanceof UniqueTournament) {
                    UniqueTournament tournament = (UniqueTournament) idObject;
                    viewHolder.headerIcon.setVisibility(View.GONE);
                    viewHolder.badgeIcon.setVisibility(View.VISIBLE);
                    if (viewHolder.contextMenuHeader != null) {
                        viewHolder.contextMenuHeader.setVisibility(View.VISIBLE);
                    }

                    Flags.loadFlag(getContext(), tournament.getCategory(), tournament.getId(), false, viewHolder.badgeIcon);

                    if (viewHolder.contextMenuHeader != null) {
                        viewHolder.popup = setupIdObjectPopup((Activity) getContext(), popupCallback, cover, viewHolder.contextMenuHeader);
                        Util.setupOverflowMenu(getContext(), viewHolder.contextMenuHeader, viewHolder.popup, getContext().getResources().getDimensionPixelOffset(R.dimen.section_header_height));
                    }

                    viewHolder.headerTextEnd.setVisibility(View.GONE);
                    // The label comes from the cover match's unique tournament, not from the
                    // IdObject cast above.
                    text = match.getUniqueTournament().getName();
                }

                // Replaces the null listener set earlier. getTrackingContext is evaluated at click
                // time.
                viewHolder.headerContainer.setOnClickListener(view -> {
                    Util.openIdObject((Activity) getContext(), idObject, getTrackingContext(cover));
                });

                if (text != null) {
                    viewHolder.headerText.setText(text);
                }
            } else if (matchId > 0) {
                super.updateHeaderView(headerView, cover, parent, viewHolder);
                followText.setText(getContext().getString(R.string.follow));
                if (sortOrder == SortOrder.PRIORITY) {
                    followText.setVisibility(View.VISIBLE);
                    followText.setOnClickListener(view -> {
                        UniqueTournament uniqueTournament = cover.getMatch().getUniqueTournament();
                        notifyToggleFollowTournament(popupCallback, uniqueTournament, cover.getMatch(), getTrackingContext(cover), getPosition(cover));
                    });
                }
            }

            // Any header other than a priority-sort object header hides the context menu, because
            // a recycled view may still show it from an earlier binding.
            if (viewHolder.contextMenuHeader != null && !(cover instanceof ObjectMatchHolder && sortOrder == SortOrder.PRIORITY)) {
                viewHolder.contextMenuHeader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseListAdapter.BaseViewHolder<MatchHolder> holder, int position) {
        // The coupon row empties its container before adding the shared ad card. Other row types
        // go through the parent's binding.
        if (getItemViewType(position) == COUPON_AD_ROW) {
            ViewGroup adContainer = (ViewGroup) holder.itemView;
            adContainer.removeAllViews();
            ViewUtil.addViewSafe(adContainer, adCard);
            adContainer.setVisibility(View.VISIBLE);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void updateItemViewAndViewHolder(View view, MatchHolder matchObject, BaseListAdapter.BaseViewHolder<MatchHolder> holder, ViewGroup parent) {
        super.updateItemViewAndViewHolder(view, matchObject, holder, parent);
        // After the base update, header-type rows are bound again through this class's
        // updateHeaderView. isHeaderViewType works from the item's current position.
        if (isHeaderViewType(getPosition(matchObject))) {
            updateHeaderView(view, matchObject, parent, (MatchListAdapter.ViewTag) holder);
        }
    }

    @Override
    protected BaseListAdapter.BaseViewHolder<MatchHolder> createViewHolder(View view, int type) {
        // All three favourite header types share one holder class whose views are looked up here.
        // The cast in updateHeaderView depends on this.
        if (type == FAVOURITE_MATCHES_HEADER_ROW || type == FAVOURITE_TEAMS_HEADER_ROW || type == FAVOURITE_COMPETITION_HEADER_ROW) {
            FavouriteHeaderViewHolder holder = new FavouriteHeaderViewHolder(view);
            holder.favouriteHeader = view.findViewById(R.id.favourite_header);
            holder.title = view.findViewById(R.id.title);
            holder.emptyFavouritesInfo = view.findViewById(R.id.empty_favourites_info);
            return holder;
        }

        return super.createViewHolder(view, type);
    }

    /**
     * Scans the object range, both ends included, for the first row of type 7, the all-leagues
     * cover row, and returns -1 if there is none.
     */
    public int findMarginHeaderPosition() {
        for (int i = getIndexOfFirstObject(); i <= getIndexOfLastObject(); i++) {
            if (getItemViewTypeInternal(i) == 7) {
                return i;
            }
        }
        return -1;
    }

    private boolean isHeaderViewType(int position) {
        int basicType = getItemViewTypeInternal(position);
        // Only the cover row and the three favourite headers count, so ordinary section headers
        // are not rebound by updateItemViewAndViewHolder.
        return (basicType == 7)
                || (basicType == FAVOURITE_MATCHES_HEADER_ROW)
                || (basicType == FAVOURITE_TEAMS_HEADER_ROW)
                || (basicType == FAVOURITE_COMPETITION_HEADER_ROW);
    }

    private void updateAllCompetitionsView(MatchListAdapter.ViewTag viewHolder) {
        TextView popularLeaguesText = viewHolder.popularLeaguesText;
        // The popular-leagues text is hidden only when unfollowed matches exist and
        // show-all-competitions is on; otherwise it shows allCompetitionsText.
        if (hasUnfollowedMatches && app.getCalendarSettings().isShowAllCompetitions()) {
            popularLeaguesText.setVisibility(View.GONE);
        } else {
            popularLeaguesText.setVisibility(View.VISIBLE);
            popularLeaguesText.setText(allCompetitionsText);
        }
    }

    private void notifyToggleFollowTournament(MatchView.MatchPopupCallback popupCallback, UniqueTournament uniqueTournament, Match match, String trackingContext, int position) {
        // With a null callback the follow tap does nothing.
        if (popupCallback != null) {
            popupCallback.onToggleFollowTournament(uniqueTournament, match, trackingContext, position);
        }
    }

    @Override
    public void setData(Collection<MatchHolder> data) {
        super.setData(data);
        // The flags are taken from the same collection passed to the parent. A null collection
        // leaves the earlier flags unchanged.
        updateFollowFlags(data);
    }

    private void updateFollowFlags(Collection<MatchHolder> data) {
        if (data == null) {
            return;
        }

        // The flags are reset before the loop, so they describe only the latest data.
        hasFollowedMatch = false;
        hasFollowedTeam = false;
        hasFollowedCompetition = false;
        hasUnfollowedMatches = false;
        for (MatchHolder matchHolder : data) {
            Match match = matchHolder.getMatch();
            // Only rows with positive IDs count, and while a filter is active only ongoing matches
            // count. For example, with the filter on, a followed match that is not ongoing changes
            // no flag at all.
            if (match.getId() > 0 && (!isFilterInProgress() || match.isMatchOngoing())) {
                // A match with a followed team, a follow of its own or a followed competition can
                // set several flags at once. A counted match with none of these marks the day as
                // having unfollowed matches.
                if ((match.isAnyTeamFollowed() || match.isFollowed() || match.isCompetitionFollowed()) && (match.isMatchOngoing() || !isFilterInProgress())) {
                    if (match.isAnyTeamFollowed()) {
                        hasFollowedTeam = true;
                    }
                    if (match.isFollowed()) {
                        hasFollowedMatch = true;
                    }
                    if (match.isCompetitionFollowed()) {
                        hasFollowedCompetition = true;
                    }
                } else {
                    hasUnfollowedMatches = true;
                }
            }
        }
    }

    @Override
    protected void toggleFollowTeamAndDismiss(MatchView.MatchPopupCallback popupCallback, Team team, MatchHolder cover, String trackingContext) {
        // Logs the tracking context, then leaves the follow toggle and popup dismissal to the
        // parent.
        ForzaLogger.logDebug("togglez", "Team: " + trackingContext);
        super.toggleFollowTeamAndDismiss(popupCallback, team, cover, trackingContext);
    }

    public boolean hasFollowedMatches() {
        // Reflects the data given to the latest non-null setData call.
        return hasFollowedMatch;
    }

    @Override
    public void onViewDetachedFromWindow(BaseListAdapter.BaseViewHolder<MatchHolder> holder) {
        super.onViewDetachedFromWindow(holder);

        // Coupon container rows report hidden on detach and visible on attach, each tagged with
        // the day offset. The check is on the view ID because holders are shared across row types.
        if (holder.itemView.getId() == R.id.coupon_ad_container) {
            couponTracker.updateAdapterItemVisibility(new CouponVisibilityState.DaySpecific.WithoutData(false, matchListDay.getOffsetDay()));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseListAdapter.BaseViewHolder<MatchHolder> holder) {
        super.onViewAttachedToWindow(holder);

        if (holder.itemView.getId() == R.id.coupon_ad_container) {
            couponTracker.updateAdapterItemVisibility(new CouponVisibilityState.DaySpecific.WithoutData(true, matchListDay.getOffsetDay()));
        }
    }

    /**
     * Its fields are filled by createViewHolder rather than the constructor, so they stay null if
     * the holder is built any other way.
     */
    private static final class FavouriteHeaderViewHolder extends MatchListAdapter.ViewTag<MatchHolder> {
        TextView title;
        TextView emptyFavouritesInfo;
        View favouriteHeader;

        FavouriteHeaderViewHolder(View view) {
            super(view);
        }
    }
}
