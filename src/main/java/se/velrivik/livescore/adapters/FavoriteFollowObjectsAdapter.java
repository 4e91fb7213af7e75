/*
 * Binds followed teams and competitions into RecyclerView rows for a favourites screen, each
 * entity paired with a notification count. On each bind the adapter sets the name and flag and
 * wires a tap that opens the entity, with a referral string taken from the hosting activity. It
 * also builds a one-entry overflow popup whose unfollow action confirms first when notifications
 * are set, then removes the row and asks the activity to refresh. The sort order given to
 * setSortOrder decides the row layout type and whether rows are styled as separate elevated cards.
 * The adapter keeps the RecyclerView it is attached to, so that moveItem can suspend the item
 * animator while the list is reordered.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FavoriteCompetitionsActivity;
import se.velrivik.livescore.activities.follow.FavoriteFollowObjectsActivity;
import se.velrivik.livescore.activities.follow.FavoriteTeamsActivity;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class FavoriteFollowObjectsAdapter extends BaseListAdapter<ObjectAndCountHolder<IdObject>> {

    /**
     * Set by the hosting screen through setSortOrder and null until then; null is treated like any
     * order other than PRIO. PRIO selects elevated cards with per-row margins and forces the
     * regular, non-compat layout type.
     */
    private FavoriteFollowObjectsActivity.FavoriteSortOrder sortOrder;
    /**
     * Held only between onAttachedToRecyclerView and onDetachedFromRecyclerView, so moveItem acts
     * on the item animator only while the adapter is attached.
     */
    private RecyclerView recyclerView;

    public FavoriteFollowObjectsAdapter(Context context) {
        super(context, R.layout.favourite_objects_item);
        // Ids come from getItemId, which returns the entity id, so a reorder keeps each row view
        // tied to the same object.
        setHasStableIds(true);
    }

    @Override
    protected void updateItemViewAndViewHolder(View view, final ObjectAndCountHolder<IdObject> item, BaseListAdapter.BaseViewHolder<ObjectAndCountHolder<IdObject>> viewTag, ViewGroup group) {
        final IdObject object = item.getObject();
        int count = item.getCount();

        // The cast holds because createViewHolder returns a ViewTag for every view type.
        final FavoriteFollowObjectsAdapter.ViewTag contentViewTag = (FavoriteFollowObjectsAdapter.ViewTag) viewTag;

        contentViewTag.notifications.setVisibility(View.GONE);

        if (contentViewTag.flag != null) {
            // flag is null when the inflated layout has no R.id.flag view, and in that case flag
            // loading is skipped.
            loadFlag(viewTag.parentGroup, item, viewTag.getLayoutPosition(), contentViewTag.flag);
        }
        // Teams show their name with description and competitions show their plain name; any other
        // IdObject type leaves the name view untouched.
        if (object instanceof Team) {
            Team team = (Team) object;
            contentViewTag.name.setText(team.getNameWithDescription(getContext()));
        } else if (object instanceof UniqueTournament) {
            UniqueTournament competition = (UniqueTournament) object;
            contentViewTag.name.setText(competition.getName());
        }
        // Any count of zero or below uses the no-notifications string. For example, a count of 3
        // formats XxnotificationsSet with 3.
        if (count < 1) {
            contentViewTag.notifications.setText(R.string.noNotificationsSet);
        } else {
            contentViewTag.notifications.setText(getContext().getString(R.string.XxnotificationsSet, count));
        }

        // listener
        contentViewTag.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameters = new Bundle();
                // The referral stays empty unless the context is one of the two favourite
                // activities. It travels in the bundle passed to Util.showEntity.
                String referal = "";
                if (FavoriteCompetitionsActivity.class.isInstance(getContext())) {
                    referal = "Favorite Tournaments";
                } else if (FavoriteTeamsActivity.class.isInstance(getContext())) {
                    referal = "Favorite Teams";
                }
                parameters.putString("intent_extra_referal", referal);
                Util.showEntity((Activity) getContext(), object, parameters);
            }

        });

        // A new popup is built on every bind, so its click handler closes over the item this
        // holder shows now and not a recycled one.
        contentViewTag.popupWindow = createContextMenu((Activity) getContext(), item, contentViewTag.contextMenu);
        Util.setupOverflowMenu(getContext(), contentViewTag.contextMenu, contentViewTag.popupWindow, getContext().getResources().getDimensionPixelOffset(R.dimen.matchlist_item_height));

        if (viewTag.rootView instanceof CardView) {
            final CardView cardView = (CardView) viewTag.rootView;
            // In PRIO order each row is a separate card. The first row gets padding_medium on top
            // instead of the card margin, and the last row gets padding_medium at the bottom
            // instead.
            if (sortOrder == FavoriteFollowObjectsActivity.FavoriteSortOrder.PRIO) {
                cardView.setCardElevation(getContext().getResources().getDimension(R.dimen.card_view_elevation));
                final int top = getContext().getResources().getDimensionPixelSize(R.dimen.card_view_top_and_bottom_margin);
                final int bottom = getContext().getResources().getDimensionPixelSize(R.dimen.card_view_top_and_bottom_margin);
                final int left = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
                final int right = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);

                // The holder's layout position is compared with the first and last object indices
                // that the base adapter reports.
                boolean first = viewTag.getLayoutPosition() == getIndexOfFirstObject();
                boolean last = viewTag.getLayoutPosition() == getIndexOfLastObject();

                ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(left,
                        first ? getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium) : top,
                        right,
                        last ? getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium) : bottom);

            } else {
                // Other orders flatten the card and clear its margins, so rows sit flush against
                // each other.
                cardView.setCardElevation(0);
                ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        }


        // The last item gets a bottom margin of floating_action_button_list_bottom_padding.
        // Non-card rows otherwise reset it to zero, because a recycled holder may still carry that
        // margin from an earlier last item. Card rows already had all four margins set above.
        if (isLastItem(item)) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) contentViewTag.rootView.getLayoutParams();
            layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.floating_action_button_list_bottom_padding);
            contentViewTag.rootView.setLayoutParams(layoutParams);
        } else if (!(viewTag.rootView instanceof CardView)) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) contentViewTag.rootView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            contentViewTag.rootView.setLayoutParams(layoutParams);
        }

    }

    /**
     * Builds a popup with a single entry, unfollow, so position 0 is the only selection handled.
     * The popup width is measured from the adapter's content so the entry fits.
     */
    private ListPopupWindow createContextMenu(final Activity theActivity, final ObjectAndCountHolder<IdObject> item, View view) {

        List<String> items = new ArrayList<String>();
        items.add(theActivity.getString(R.string.unFollow));

        final ListPopupWindow result = new ListPopupWindow(theActivity);

        final ContextMenuArrayAdapter adapter = new ContextMenuArrayAdapter(theActivity, items, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                switch (arg2) {
                    case 0:
                        if (item.getObject() instanceof Team) {
                            final Team team = (Team) item.getObject();
                            // A positive count means notifications are set, so the user must
                            // confirm in a dialog before unfollowing. With a count of 0 the
                            // unfollow runs at once.
                            if (item.getCount() > 0) {
                                // unfollow
                                new AlertDialog.Builder(getContext())
                                        .setPositiveButton(R.string.ok
                                                , new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        updateFollowStatus(result, team, item);
                                                    }
                                                }
                                        )
                                        .setNegativeButton(R.string.cancel, null)
                                        .setTitle(R.string.areYouSure)
                                        .setMessage(getContext().getString(R.string.youWillStopReceivingNotificationsForXXX, team.getNameWithDescription(theActivity)))
                                        .create()
                                        .show();
                            } else {
                                updateFollowStatus(result, team, item);
                            }
                        } else if (item.getObject() instanceof UniqueTournament) {
                            final UniqueTournament competition = (UniqueTournament) item.getObject();
                            if (item.getCount() > 0) {
                                // unfollow
                                new AlertDialog.Builder(getContext())
                                        .setPositiveButton(R.string.ok
                                                , new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        updateFollowStatus(result, competition, item);
                                                    }
                                                }
                                        )
                                        .setNegativeButton(R.string.cancel, null)
                                        .setTitle(R.string.areYouSure)
                                        .setMessage(getContext().getString(R.string.youWillStopReceivingNotificationsForXXX, competition.getName()))
                                        .create()
                                        .show();
                            } else {
                                updateFollowStatus(result, competition, item);
                            }
                        }
                        break;

                }
            }
        });

        result.setAdapter(adapter);
        result.setWidth(se.velrivik.livescore.utils.android.AdapterKt.measureContentWidth(adapter, result.getListView(), result.getBackground()));

        return result;
    }

    /**
     * Deselects the object through Util.setItemSelected. Only when onUpdate fires does the row get
     * removed, a FavoriteFollowObjectsActivity host get asked to refresh its list, and the popup
     * close.
     */
    protected void updateFollowStatus(final ListPopupWindow popupWindow, final IdObject idObject, final ObjectAndCountHolder<IdObject> item) {
        // Any object that is not a Team is reported with the tournaments referral.
        String referalHandle = Team.class.isInstance(idObject) ? "Favorite Teams" : "Favorite Tournaments";

        Util.setItemSelected((Activity) getContext(), idObject, false, referalHandle, new Util.OnUpdateListener() {
            @Override
            public void onUpdate() {
                remove(item);
                if (getContext() instanceof FavoriteFollowObjectsActivity) {
                    ((FavoriteFollowObjectsActivity) getContext()).refreshList();
                }

                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected BaseListAdapter.BaseViewHolder<ObjectAndCountHolder<IdObject>> createViewHolder(View view, int type) {
        // Views are looked up once per holder; any id missing from the inflated layout leaves its
        // field null.
        ViewTag viewTag = new FavoriteFollowObjectsAdapter.ViewTag(view);
        viewTag.flag = (ImageView) view.findViewById(R.id.flag);
        viewTag.name = (TextView) view.findViewById(R.id.name);
        viewTag.notifications = (TextView) view.findViewById(R.id.notifications);
        viewTag.contextMenu = view.findViewById(R.id.context_menu);
        viewTag.content = view.findViewById(R.id.content);

        return viewTag;
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        // Type 0 inflates the compat layout and type 1 the regular one.
        return viewType == 0 ? R.layout.favourite_objects_item_compat : R.layout.favourite_objects_item;
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        // Type 0 is used only below Lollipop when the order is not PRIO. For example, API 19 with
        // PRIO gives 1, API 19 with another order gives 0, and API 21 or above always gives 1.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && sortOrder != FavoriteFollowObjectsActivity.FavoriteSortOrder.PRIO ? 0 : 1;
    }

    @Override
    public Collection<ObjectAndCountHolder<IdObject>> getItems() {
        // Returns the base adapter's backing data as this adapter's item collection.
        return getData();
    }

    /**
     * Competitions load their flag from category and id through Flags. Teams load a country flag
     * URL through Picasso with a big-border transformation.
     */
    private void loadFlag(final ViewGroup parent, ObjectAndCountHolder<IdObject> dataObject, int position, final ImageView flag) {
        if (dataObject.getObject() instanceof UniqueTournament) {
            UniqueTournament competition = (UniqueTournament) dataObject.getObject();
            Flags.loadFlag(getContext(), competition.getCategory(), competition.getId(), true, flag);
        } else if (dataObject.getObject() instanceof Team) {
            Team team = (Team) dataObject.getObject();
            PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(team.getCountryId(), true), flag, true, new BitmapModifier.BigFlagBorderTransformation());
        }
    }

    @Override
    public long getItemId(int position) {
        // Header and footer containers get the fixed ids -1 and -2, so their ids stay stable
        // across data changes.
        if (isHeaderContainer(position)) {
            return -1;
        } else if (isFooterContainer(position)) {
            return -2;
        }
        ObjectAndCountHolder<IdObject> item = getItem(position);
        return item.getObject().getId();
    }

    /**
     * A new order can change the view type and card styling of every row, so the whole list is
     * rebound.
     */
    public void setSortOrder(FavoriteFollowObjectsActivity.FavoriteSortOrder sortOrder) {
        this.sortOrder = sortOrder;
        notifyDataSetChanged();
    }

    protected boolean isSortable() {
        // Always true, so the base adapter treats this list as sortable.
        return true;
    }

    @Override
    public void moveItem(int from, int to) {
        // A drop onto a header or footer slot is shifted one step inward. For example, a target on
        // a header at position 0 becomes 1.
        if (isHeaderContainer(to))
            to += 1;
        else if (isFooterContainer(to))
            to -= 1;
        // The move is done as a remove followed by an insert at the adjusted index in the base
        // data.
        ObjectAndCountHolder<IdObject> item = getItem(from);
        remove(item);
        add(item, to);

        if (recyclerView != null) {
            // The animator is detached for the next layout pass so the full rebind below does not
            // animate every row. It is restored once layout completes.
            final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            recyclerView.setItemAnimator(null);
            final RecyclerView list = recyclerView;

            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so it runs only once. recyclerView is checked
                    // again because the adapter may have been detached before layout ran.
                    list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (recyclerView != null)
                        recyclerView.setItemAnimator(itemAnimator);
                }
            });
        }

        notifyDataSetChanged();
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

    protected static class ViewTag extends BaseListAdapter.BaseViewHolder<ObjectAndCountHolder<IdObject>> {
        protected ImageView flag;
        protected TextView name;
        protected TextView notifications;
        protected View contextMenu;
        protected View content;
        protected ListPopupWindow popupWindow;

        public ViewTag(View view) {
            super(view);
        }
    }

}
