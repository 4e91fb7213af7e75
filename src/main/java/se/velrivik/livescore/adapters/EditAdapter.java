/*
 * Shows the followed teams and competitions as an editable list. Items whose id equals the
 * edit-section-header id are drawn with a header layout; every other item gets a badge or flag, a
 * name, an optional subtitle, a drag handle and a remove button. setData scans the incoming items
 * to record whether any real team or tournament exists, and section headers read that state to
 * decide whether to show their empty notice. Taps open the entity with the subclass's referral
 * string, and removals and moves are reported to the EditListener. The RecyclerView captured while
 * attached lets moveItem pause item animations for one layout pass.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

import java.util.Collection;
import java.util.Locale;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.activities.home.EditListener;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.TeamBadge;
import se.velrivik.livescore.misc.Util;

public abstract class EditAdapter extends BaseListAdapter<IdObject> {

    /**
     * Receives remove and move events; the remove click skips the call when this is null.
     */
    private final EditListener listener;
    /**
     * Together with tournamentsDraggable, decides per item kind whether the drag button shows and
     * which vertical card margins apply.
     */
    private final boolean teamsDraggable;
    private final boolean tournamentsDraggable;
    /**
     * Set only while the adapter is attached to a RecyclerView, otherwise null; moveItem uses it
     * to swap the item animator.
     */
    private RecyclerView recyclerView;
    /**
     * Recomputed by setData: true only when the data holds a Team with a positive id. The Teams
     * header reads it to hide its empty notice.
     */
    private boolean hasTeams = false;
    private boolean hasTournaments = false;

    public EditAdapter(Context context, EditListener listener, boolean teamsDraggable, boolean tournamentsDraggable) {
        super(context, R.layout.edit_list_item);
        this.listener = listener;
        this.teamsDraggable = teamsDraggable;
        this.tournamentsDraggable = tournamentsDraggable;
    }

    /**
     * Tournaments get their flag from Flags by category and id. Teams load a badge URL through
     * Picasso and fall back to the placeholder drawable when loading fails or the loaded bitmap is
     * 1x1.
     */
    private void setFlag(IdObject item, ImageView imageView) {
        if (item instanceof UniqueTournament) {
            UniqueTournament tournament = (UniqueTournament) item;
            Flags.loadFlag(getContext(), tournament.getCategory(), tournament.getId(), true, imageView);
        } else if (item instanceof Team) {
            IdObject followedTeam = item;
            PicassoHelper.loadWithFlagAndCallback(getContext(), TeamBadge.getBadgeUrl(followedTeam.getId()), imageView, true, new Callback() {
                @Override
                public void onSuccess() {
                    // A 1x1 bitmap means no real badge was loaded
                    Bitmap image = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    if (image.getWidth() == 1 && image.getHeight() == 1) {
                        // Reuses the error path so a 1x1 result gets the same placeholder as a
                        // failed load; the exception argument is not read there.
                        onError(null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    imageView.setImageResource(R.drawable.team_badge_placeholder);
                }

            });
        }
    }

    @Override
    protected BaseViewHolder<IdObject> createViewHolder(View view, int viewType) {
        // Views are looked up once per created holder. The same holder class serves both the
        // header and item layouts, so views missing from the inflated layout stay null, which is
        // why badge is null-checked before use.
        EditViewHolder holder = new EditViewHolder(view);
        holder.badge = (ImageView) view.findViewById(R.id.badge);
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
        holder.dragButton = view.findViewById(R.id.drag_button);
        holder.content = view.findViewById(R.id.content);
        holder.removeButton = view.findViewById(R.id.remove_button);
        holder.boldText = (TextView) view.findViewById(R.id.bold_text);
        holder.emptyInfo = (TextView) view.findViewById(R.id.empty_info);
        return holder;
    }

    @Override
    public long getItemId(int i) {
        // Header and footer containers get the fixed ids -1 and -2. Every other position returns
        // its entity id, e.g. a team with id 42 yields 42.
        if (isHeaderContainer(i)) {
            return -1;
        }
        if (isFooterContainer(i)) {
            return -2;
        }
        IdObject item = getItem(i);
        return item.getId();
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        // The type is chosen by id alone: any item whose id equals the section-header id uses the
        // header type, whatever its class.
        IdObject item = getItem(position);
        return item.getId() == AdapterViewType.EDIT_SECTION_HEADER.getId() ? AdapterViewType.HEADER_VIEW_TYPE.getId() : AdapterViewType.NORMAL_VIEW_TYPE.getId();
    }

    @Override
    protected boolean hasHeaderAndFooter() {
        return true;
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        if (viewType == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            return R.layout.edit_section_header;
        } else {
            return R.layout.edit_list_item;
        }
    }

    /**
     * Subclasses supply the value stored under "intent_extra_referral" when a row is tapped.
     */
    abstract String getReferral();

    @Override
    protected void updateItemViewAndViewHolder(View view, final IdObject item, BaseViewHolder<IdObject> holder, ViewGroup container) {
        final EditViewHolder editViewHolder = (EditViewHolder) holder;
        // A header item's own class picks both its title and which flag drives the empty notice.
        // For example, a Team header while hasTeams is false shows the no-followed-teams text.
        if (item.getId() == AdapterViewType.EDIT_SECTION_HEADER.getId()) {
            // header
            editViewHolder.boldText.setText(item instanceof Team ? R.string.teams : R.string.competitions);
            // Uses the theme's match-list text colour when it defines one, otherwise its general
            // text colour.
            editViewHolder.boldText.setTextColor(theme.getMatchlistTextColor() != null ? theme.getMatchlistTextColor() : theme.getTextColor());
            if (item instanceof Team) {
                editViewHolder.emptyInfo.setVisibility(!hasTeams ? View.VISIBLE : View.GONE);
                editViewHolder.emptyInfo.setText(R.string.no_followed_teams);
            } else if (item instanceof UniqueTournament) {
                editViewHolder.emptyInfo.setVisibility(!hasTournaments ? View.VISIBLE : View.GONE);
                editViewHolder.emptyInfo.setText(R.string.no_followed_tournaments);
            }
        } else {
            // normal item
            final boolean isDraggable = (item instanceof Team && teamsDraggable) || item instanceof UniqueTournament && tournamentsDraggable;
            editViewHolder.dragButton.setVisibility(isDraggable ? View.VISIBLE : View.GONE);

            // Margins are set on every bind because holders are reused across positions. Left and
            // right are always padding_medium. Draggable cards keep the card margin above and
            // below, except that the first object uses padding_medium on top and the last uses it
            // at the bottom, so a lone draggable item gets padding_medium on both. Non-draggable
            // cards get zero top and bottom margins.
            if (holder.rootView instanceof CardView) {
                ((CardView) holder.rootView).setCardElevation(getContext().getResources().getDimension(R.dimen.card_view_elevation));
                int topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.card_view_top_and_bottom_margin);
                int bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.card_view_top_and_bottom_margin);
                int leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
                int rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
                if (isDraggable) {
                    topMargin = holder.getLayoutPosition() == getIndexOfFirstObject() ?
                        getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium) : topMargin;
                    bottomMargin = holder.getLayoutPosition() == getIndexOfLastObject() ?
                        getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium) : bottomMargin;
                } else {
                    topMargin = 0;
                    bottomMargin = 0;
                }
                ((ViewGroup.MarginLayoutParams)((CardView) holder.rootView).getLayoutParams()).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            }

            if (editViewHolder.badge != null) {
                setFlag(item, editViewHolder.badge);
            }

            if (item instanceof Team) {
                Team team = (Team) item;
                editViewHolder.name.setText(team.getName());
                // The subtitle is hidden when the description is null or empty, so a reused holder
                // never keeps a previous item's subtitle.
                boolean hasDescription = team.getDescription(getContext()) != null && !team.getDescription(getContext()).isEmpty();
                if (hasDescription) {
                    editViewHolder.subtitle.setVisibility(View.VISIBLE);
                    editViewHolder.subtitle.setText(team.getDescription(getContext()));
                } else {
                    editViewHolder.subtitle.setVisibility(View.GONE);
                }
            } else if (item instanceof UniqueTournament) {
                UniqueTournament tournament = (UniqueTournament) item;
                editViewHolder.name.setText(tournament.getName());
                String description = tournament.getDescription(getContext());
                boolean hasDescription = description != null && !description.isEmpty();
                if (hasDescription) {
                    editViewHolder.subtitle.setVisibility(View.VISIBLE);
                    editViewHolder.subtitle.setText(description);
                } else {
                    editViewHolder.subtitle.setVisibility(View.GONE);
                }
            } else {
                // For any other item type, only the subtitle is reset here.
                editViewHolder.subtitle.setVisibility(View.GONE);
            }

            // Debug builds append the entity id to the shown name, e.g. "Name 42".
            if (Constants.DEBUG) {
                editViewHolder.name.setText(String.format(Locale.getDefault(), "%s %d", editViewHolder.name.getText(), item.getId()));
            }


            // Listeners are replaced on each bind so they capture the item currently bound to this
            // holder.
            editViewHolder.content.setOnClickListener(v -> {
                Bundle extras = new Bundle();
                extras.putString("intent_extra_referral", getReferral());
                Util.showEntity((Activity) getContext(), item, extras);
            });
            editViewHolder.removeButton.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is looked up when the click happens, so it reflects any moves
                    // made since the row was bound.
                    int position = getPosition(item);
                    listener.onTeamRemoved(item, position);
                }
            });
        }
    }

    @Override
    public void moveItem(int from, int to) {
        // Drop targets are pushed off the containers: a drop onto the header container moves one
        // position down and a drop onto the footer container moves one up, e.g. a drop at header
        // index 0 becomes 1. The adjusted value is what the listener receives.
        if (isHeaderContainer(to)) {
            to += 1;
        } else if (isFooterContainer(to)) {
            to -= 1;
        }
        IdObject removed = getItem(from);
        remove(removed);
        add(removed, to);
        // The current animator is stored and removed, then restored on the next global layout.
        // This lets the full refresh from notifyDataSetChanged be laid out without item
        // animations. The listener unregisters itself so it runs once, and it restores the
        // animator only if the adapter is still attached.
        if (recyclerView != null) {
            // Disable item animations until the next layout pass
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            recyclerView.setItemAnimator(null);
            final RecyclerView observedView = recyclerView;
            observedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    observedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (recyclerView != null) {
                        recyclerView.setItemAnimator(itemAnimator);
                    }
                }
            });
        }
        // Called after the remove-and-insert, so the list is redrawn in its new order before the
        // listener hears of the move with the original from and the adjusted to.
        notifyDataSetChanged();
        listener.onTeamMoved(removed, from, to);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void setData(Collection<IdObject> data) {
        // Both flags are reset before the scan, so empty data leaves both false and each header
        // shows its empty notice. Items with ids of zero or below are not counted.
        super.setData(data);
        this.hasTeams = false;
        this.hasTournaments = false;
        for (IdObject item : data) {
            if (item.getId() > 0) {
                if (item instanceof Team) {
                    this.hasTeams = true;
                } else if (item instanceof UniqueTournament) {
                    this.hasTournaments = true;
                }
            }
        }
    }

    /**
     * Plain field holder; createViewHolder fills every field and updateItemViewAndViewHolder reads
     * them.
     */
    protected static class EditViewHolder extends BaseViewHolder<IdObject> {
        ImageView badge;
        TextView name;
        TextView subtitle;
        View content;
        TextView boldText;
        View dragButton;
        View removeButton;
        TextView emptyInfo;

        public EditViewHolder(View view) {
            super(view);
        }
    }
}
