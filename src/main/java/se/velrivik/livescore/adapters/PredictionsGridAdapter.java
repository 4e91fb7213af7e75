/*
 * Shows a list of teams, one row per team, and the same adapter also feeds a wheel widget. Each
 * row is bound through the base class's view-holder calls. The bind step sets the team name, shows
 * the checkmark only on the row whose position equals favouriteIndex, and draws the team image
 * when the team has a main colour. For the wheel, getItemsCount reports the list count. getItem
 * builds and binds a fresh row for every request, so wheel rows and list rows go through the same
 * binding code.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;

import kankan.wheel.widget.adapters.WheelViewAdapter;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;

/**
 * Team adapter that works both as a list adapter and as a wheel adapter. The wheel calls are
 * mapped onto the list methods.
 */
// Written on an older, ListView form of BaseListAdapter: its createTag/updateItemViewAndTag and ViewTag are the
// built createViewHolder/updateItemViewAndViewHolder and BaseViewHolder; getCount/getView (the wheel's calls) are
// getItemCount and a row created and bound by onCreateViewHolder/onBindViewHolder; addAll adds each team.
public class PredictionsGridAdapter extends BaseListAdapter<Team> implements WheelViewAdapter {

    /**
     * Position of the favourite team, compared with getPosition(item) on every bind; the default
     * -1 matches no row at a non-negative position, so no checkmark shows.
     */
    private int favouriteIndex = -1;
    /**
     * Pixel size read once from resources and passed to Util.setTeamImage for every row.
     */
    private int circleWidth;

    public PredictionsGridAdapter(Context context, int resource) {
        super(context, resource);
        this.circleWidth = context.getResources().getDimensionPixelSize(R.dimen.team_circle_width);
    }

    @Override
    protected BaseViewHolder<Team> createViewHolder(View view, int viewType) {
        // The child views are looked up once here and kept in the holder, so binding a row does no
        // further findViewById calls.
        CustomViewTag viewTag = new CustomViewTag(view);
        viewTag.teamName = (TextView) view.findViewById(R.id.team_name);
        viewTag.teamImage = (ImageView) view.findViewById(R.id.team_image);
        viewTag.checkmark = (ImageView) view.findViewById(R.id.checkmark);
        viewTag.shadow = (ImageView) view.findViewById(R.id.shadow);
        return viewTag;
    }

    @Override
    protected void updateItemViewAndViewHolder(View convertView, Team item, BaseViewHolder<Team> tag, ViewGroup parent) {
        CustomViewTag viewTag = (CustomViewTag) tag;
        viewTag.teamName.setText(item.getName());

        // The checkmark follows position, not team identity. For example, with favouriteIndex 2
        // only the third team's row shows it, and reordering the teams moves the checkmark to
        // whichever team is now third.
        if (favouriteIndex == getPosition(item)) {
            viewTag.checkmark.setVisibility(View.VISIBLE);
        } else {
            viewTag.checkmark.setVisibility(View.GONE);
        }

        // A team without a main colour gets its image cleared, so the row keeps no image from an
        // earlier bind.
        if (item.getMainColor() != null) {
            Util.setTeamImage(getContext(), viewTag.teamImage, viewTag.shadow, parent, item, circleWidth, false, false);
        } else {
            viewTag.teamImage.setImageDrawable(null);
        }
    }

    /**
     * The wheel's item count is the list's item count.
     */
    @Override
    public int getItemsCount() {
        return getItemCount();
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // cachedView is not used: every wheel request creates a new holder and binds it at index.
        BaseViewHolder<Team> holder = onCreateViewHolder(parent, getItemViewType(index));
        onBindViewHolder(holder, index);
        return holder.itemView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Empty wheel slots are a plain blank View with no content.
        View newView = new View(getContext());
        return newView;
    }

    /**
     * Only stores the index; rows already on screen change only when they are bound again.
     */
    public void setFavouriteIndex(int index) {
        this.favouriteIndex = index;
    }

    public void addAllTeams(Collection<Team> teams) {
        // Either branch adds the teams one at a time, in the collection's iteration order.
        if (Util.isRuntimePostGingerbread()) {
            for (Team t : teams) {
                add(t);
            }
        }
        else {
            for (Team t : teams) {
                add(t);
            }
        }
    }

    /**
     * Holder that keeps the four child views of a team row found in createViewHolder.
     */
    private static class CustomViewTag extends BaseViewHolder<Team> {
        TextView teamName;
        ImageView teamImage;
        ImageView shadow;
        ImageView checkmark;

        CustomViewTag(View itemView) {
            super(itemView);
        }
    }
}
