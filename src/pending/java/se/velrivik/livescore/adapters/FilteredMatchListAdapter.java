/*
 * Extends the match list so that, for the favourites filter under any sort order other than TIME,
 * holders with negative match ids are drawn as section headers (row type 2). Id -3 heads favourite
 * matches, -4 favourite teams and -5 favourite competitions. For headers, the holder count decides
 * whether an empty-state text appears. getRowType chooses the type, getLayoutRes the layout,
 * createViewTag builds a FavouriteTag for it and bindViewHolder fills it in, while every other row
 * is handed to MatchListAdapter. The caller sets filter and filterInProgress, which change the row
 * types, the empty texts and the source label that onMatchClicked passes when opening details.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.follow.FavoriteCompetitionsActivity;
import se.velrivik.livescore.activities.follow.FavoriteTeamsActivity;
import se.velrivik.livescore.misc.MatchUtil;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.theme.ForzaTheme;

public class FilteredMatchListAdapter extends MatchListAdapter {

    /**
     * Null until setFilter is called. While it is null, getRowType always defers to the parent
     * class, and onMatchClicked uses the "Favorites" source label.
     */
    private MainActivity.MatchList filter;
    /**
     * Chooses between the "no ongoing matches" empty texts and the "no matches this day" ones.
     */
    private boolean filterInProgress = false;

    /**
     * Its fields are filled only by createViewTag for row type 2, and read only in the header
     * branch of bindViewHolder.
     */
    protected final static class FavouriteTag extends ViewTag<ObjectAndCountHolder<Match>> {
        View                header;
        TextView            title;
        ImageView           favouriteIcon;
        View                showAll;
        TextView            showAllText;
        TextView            emptyText;

        public FavouriteTag(View view) {
            super(view);
        }
    }

    public FilteredMatchListAdapter(Context context, int listView, MatchUtil.MatchPopupCallback popupCallback,
            MainActivity.MatchListDay day, ForzaTheme theme) {
        super(context, "Match List", listView, popupCallback, day, theme);
    }

    public void setFilter(MainActivity.MatchList matchList) {
        filter = matchList;
    }

    @Override
    protected ViewTag<ObjectAndCountHolder<Match>> createViewTag(View view, int rowType) {
        ViewTag<ObjectAndCountHolder<Match>> viewTag;

        // Type 2 has to agree with getRowType and getLayoutRes, and the header layout must contain
        // every id looked up below.
        if (rowType == 2) {
            FavouriteTag favouriteTag = new FavouriteTag(view);

            favouriteTag.header = view.findViewById(R.id.favourite_header);
            favouriteTag.title = (TextView) view.findViewById(R.id.title);
            favouriteTag.favouriteIcon = (ImageView) view.findViewById(R.id.favourite_icon);
            favouriteTag.showAll = view.findViewById(R.id.showAll);
            favouriteTag.showAllText = (TextView) view.findViewById(R.id.showAllText);
            favouriteTag.emptyText = (TextView) view.findViewById(R.id.emptyText);

            viewTag = favouriteTag;
        } else {
            viewTag = super.createViewTag(view, rowType);
        }

        return viewTag;
    }

    @Override
    public int getRowType(int position) {
        int rowType;

        // Sections exist only for favourites not sorted by time. With TIME sort, every row goes to
        // the parent class, so type 2 never appears.
        if (filter == MainActivity.MatchList.FAVOURITE_MATCHES && this.sortOrder != SettingsHelper.SortOrder.TIME) {
            ObjectAndCountHolder<Match> holder = (ObjectAndCountHolder<Match>) getHolder(position);
            // Negative ids mark the favourite section headers
            if (holder.getObject().getId() < 0) {
                rowType = 2;
            } else if (position == getHeaderPosition()) {
                rowType = 0;
            } else if (holder.getObject().isFollowed()) {
                rowType = 1;
            } else if ((holder.getObject().isAnyTeamFollowed()) && showFollowedTeamMatches) {
                rowType = 1;
            } else {
                rowType = super.getRowType(position);
            }
        } else {
            rowType = super.getRowType(position);
        }

        return rowType;
    }

    @Override
    protected int getLayoutRes(int rowType) {
        return rowType == 2 ? R.layout.matchlist_item_favourite_section_header : super.getLayoutRes(rowType);
    }

    @Override
    protected void bindViewHolder(View view, ObjectAndCountHolder<Match> holder, ViewTag<ObjectAndCountHolder<Match>> viewTag, ViewGroup parent) {

        // Needs both a negative id and a FavouriteTag. A negative-id holder bound with an ordinary
        // tag is drawn by the parent class.
        if (holder.getObject().getId() < 0 && viewTag instanceof FavouriteTag) {
            FavouriteTag favouriteTag = (FavouriteTag) viewTag;
            favouriteTag.showAllText.setTextColor(theme.getAccentColor());
            String showAllString = getContext().getString(R.string.showAll);

            if (showAllString != null) {
                favouriteTag.showAllText.setText(showAllString.toUpperCase());
            }

            // Theme colours may be null. The header then falls back to transparent and the empty
            // text to main_bg.
            if (theme.getMatchlistFavouriteHeaderBg() != null) {
                favouriteTag.header.setBackgroundColor(theme.getMatchlistFavouriteHeaderBg());
            } else {
                favouriteTag.header.setBackgroundColor(Color.TRANSPARENT);
            }
            favouriteTag.title.setTextColor(theme.getMatchlistTextColor());
            favouriteTag.favouriteIcon.setColorFilter(theme.getMatchlistTextColor(), PorterDuff.Mode.SRC_IN);

            if (theme.getCellBackgroundColor() != null) {
                favouriteTag.emptyText.setBackgroundColor(theme.getCellBackgroundColor());
            } else {
                favouriteTag.emptyText.setBackgroundColor(Util.getColor(getContext(), R.color.main_bg));
            }

            // The favourite-matches section has no "show all" link. With count 0 and
            // filterInProgress true, it shows noOngoingMatchesForYourFavoriteMatches, and with a
            // count of 1 or more the empty text is hidden.
            if (holder.getObject().getId() == -3) {
                favouriteTag.title.setText(R.string.favoriteMatches);
                favouriteTag.showAll.setVisibility(View.GONE);
                favouriteTag.emptyText.setVisibility(View.GONE);
                if (holder.getCount() < 1) {
                    favouriteTag.emptyText.setVisibility(View.VISIBLE);
                    if (filterInProgress) {
                        favouriteTag.emptyText.setText(R.string.noOngoingMatchesForYourFavoriteMatches);
                    } else {
                        favouriteTag.emptyText.setText(R.string.noMatchesThisDay);
                    }
                } else {
                    favouriteTag.emptyText.setVisibility(View.GONE);
                }
            } else if (holder.getObject().getId() == -4) {
                favouriteTag.title.setText(R.string.favoriteTeams);
                favouriteTag.showAll.setVisibility(View.VISIBLE);
                // The listener is set again on every bind, replacing the one left by the row this
                // view showed before. The slide transition is only applied when the context is an
                // Activity, sideways or from the bottom depending on Util.useSideTransition.
                favouriteTag.showAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), FavoriteTeamsActivity.class);
                        getContext().startActivity(intent);
                        if (getContext() instanceof Activity) {
                            if (Util.useSideTransition(getContext())) {
                                ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_from_right,
                                        R.anim.slide_out_left);
                            } else {
                                ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_from_bottom, 0);
                            }
                        }
                    }
                });
                // The same empty-state rule as the -3 section, using the team-specific strings.
                if (holder.getCount() < 1) {
                    favouriteTag.emptyText.setVisibility(View.VISIBLE);
                    if (filterInProgress) {
                        favouriteTag.emptyText.setText(R.string.noOngoingMatchesForYourFavoriteTeams);
                    } else {
                        favouriteTag.emptyText.setText(R.string.noMatchesThisDayTeams);
                    }
                } else {
                    favouriteTag.emptyText.setVisibility(View.GONE);
                }
            } else if (holder.getObject().getId() == -5) {
                // Mirrors the -4 section, but opens the favourite competitions screen and uses
                // competition strings. Any other negative id gets only the shared styling above.
                favouriteTag.title.setText(R.string.favoriteCompetitions);
                favouriteTag.showAll.setVisibility(View.VISIBLE);
                favouriteTag.showAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), FavoriteCompetitionsActivity.class);
                        getContext().startActivity(intent);
                        if (getContext() instanceof Activity) {
                            if (Util.useSideTransition(getContext())) {
                                ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_from_right,
                                        R.anim.slide_out_left);
                            } else {
                                ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_from_bottom, 0);
                            }
                        }
                    }
                });
                if (holder.getCount() < 1) {
                    favouriteTag.emptyText.setVisibility(View.VISIBLE);
                    if (filterInProgress) {
                        favouriteTag.emptyText.setText(R.string.noOngoingMatchesForYourFavoriteCompetitions);
                    } else {
                        favouriteTag.emptyText.setText(R.string.noMatchesThisDayCompetitions);
                    }
                } else {
                    favouriteTag.emptyText.setVisibility(View.GONE);
                }
            }
        } else {
            super.bindViewHolder(view, holder, viewTag, parent);
        }
    }

    /**
     * Headers carry negative ids and id 0 is also skipped, so this is true only when some holder
     * has a positive id. It is false for an empty list.
     */
    public boolean hasRealMatches() {
        boolean found = false;

        for (ObjectAndCountHolder<Match> holder : getHolders()) {
            if (holder.getObject().getId() > 0) {
                found = true;
                break;
            }
        }

        return found;
    }

    public void setFilterInProgress(boolean inProgress) {
        this.filterInProgress = inProgress;
    }

    public void setTabletMatchSelectEnabled(boolean enabled) {

    }

    @Override
    protected void onMatchClicked(ObjectAndCountHolder<Match> match) {
        String source;

        // Only ALL_MATCHES gets "Match List - All"; every other filter value, null included, is
        // labelled "Favorites".
        if (filter == MainActivity.MatchList.ALL_MATCHES) {
            source = "Match List - All";
        } else {
            source = "Match List - Favorites";
        }

        // Without a selection callback, the match details are always opened. With one, on tablet
        // or dual-pane screens the match is marked selected and passed to the callback together
        // with day, and the list is redrawn so the selection shows.
        if (matchSelectionCallback != null) {
            if (Util.isTablet(getContext()) || Util.isDualPane(getContext())) {
                setSelectedItem(match);
                matchSelectionCallback.setCurrentMatch(match);
                matchSelectionCallback.onMatchSelected(day);
                notifyDataSetChanged();
            } else {
                Util.openDetails(getContext(), (IdObject) match.getObject(), source);
            }
        } else {
            Util.openDetails(getContext(), (IdObject) match.getObject(), source);
        }
    }
}
