/*
 * Shows search results for teams and competitions. A non-negative count marks a followed object
 * and a negative count marks an unfollowed one; unfollowing sets the count to -1. Rows of view
 * type 0 carry a section header: favourites above the first object when it is followed, and other
 * above the first unfollowed item that comes after a followed one. Each bind builds an overflow
 * popup offering follow or unfollow. The chosen action goes through Util.setItemSelected, and on
 * its callback the item's count is updated, the list is re-sorted so followed items come first,
 * rows are rebound and the popup closes.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FavoriteCompetitionsActivity;
import se.velrivik.livescore.activities.follow.FavoriteTeamsActivity;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class FavoriteFollowObjectsSearchAdapter extends BaseListAdapter<ObjectAndCountHolder<IdObject>> {

    public FavoriteFollowObjectsSearchAdapter(Context context) {
        // The header layout is what the base constructor receives; getViewTypeResource then picks
        // the layout for each view type.
        super(context, R.layout.favourite_objects_search_header);
        setHasStableIds(true);
    }

    @Override
    protected void updateItemViewAndViewHolder(final View view, final ObjectAndCountHolder<IdObject> item, BaseListAdapter.BaseViewHolder<ObjectAndCountHolder<IdObject>> viewTag, ViewGroup group) {
        final IdObject object = item.getObject();
        int count = item.getCount();

        // The cast holds because createViewHolder returns a HeaderViewTag for every type.
        final FavoriteFollowObjectsSearchAdapter.HeaderViewTag contentViewTag = (FavoriteFollowObjectsSearchAdapter.HeaderViewTag) viewTag;

        contentViewTag.notifications.setVisibility(View.GONE);

        // Only type 0 rows fill header views. The first object gets favourites with no divider
        // only when it is followed (count > -1); every other header row gets a divider and other.
        // For example, a first object with count -1 is still type 0 and shows other.
        if (getItemViewType(viewTag.getLayoutPosition()) == 0) {
            if (getIndexOfFirstObject() == viewTag.getLayoutPosition() && count > -1) {
                contentViewTag.headerDivider.setVisibility(View.GONE);
                contentViewTag.headerTitle.setText(R.string.favourites);
            } else {
                contentViewTag.headerDivider.setVisibility(View.VISIBLE);
                contentViewTag.headerTitle.setText(R.string.other);
            }
        }

        // Flag loading is skipped when the bound item is not the one the adapter currently holds
        // at this holder's layout position.
        if (contentViewTag.flag != null && item.equals(getItem(contentViewTag.getLayoutPosition()))) {
            loadFlag(viewTag.parentGroup, item, viewTag.getLayoutPosition(), contentViewTag.flag);
        }

        // Rebuilt on each bind because the popup's label, follow or unfollow, depends on the
        // item's current count.
        contentViewTag.popupWindow = createContextMenu((Activity) getContext(), item, contentViewTag.contextMenu);
        Util.setupOverflowMenu(getContext(), contentViewTag.contextMenu, contentViewTag.popupWindow, getContext().getResources().getDimensionPixelOffset(R.dimen.matchlist_item_height));

        if (object instanceof Team) {
            Team team = (Team) object;
            contentViewTag.name.setText(team.getNameWithDescription(getContext()));
        } else if (object instanceof UniqueTournament) {
            UniqueTournament competition = (UniqueTournament) object;
            contentViewTag.name.setText(competition.getName());
        }

        if (count < 1) {
            contentViewTag.notifications.setText(R.string.noNotificationsSet);
        } else {
            contentViewTag.notifications.setText(getContext().getString(R.string.XxnotificationsSet, count));
        }

        viewTag.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameters = new Bundle();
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

        // Search rows are always flat: elevation and margins are cleared whether or not the root
        // is a card.
        if (viewTag.rootView instanceof CardView) {
            final CardView cardView = (CardView) viewTag.rootView;
            cardView.setCardElevation(0);
            ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) viewTag.rootView.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

    }

    @Override
    protected BaseListAdapter.BaseViewHolder<ObjectAndCountHolder<IdObject>> createViewHolder(View view, int type) {
        FavoriteFollowObjectsSearchAdapter.HeaderViewTag viewTag = new FavoriteFollowObjectsSearchAdapter.HeaderViewTag(view);
        viewTag.flag = (ImageView) view.findViewById(R.id.flag);
        viewTag.name = (TextView) view.findViewById(R.id.name);
        viewTag.notifications = (TextView) view.findViewById(R.id.notifications);
        viewTag.headerDivider = view.findViewById(R.id.header_divider);
        viewTag.headerTitle = (TextView) view.findViewById(R.id.header_title);
        viewTag.contextMenu = view.findViewById(R.id.context_menu);

        return viewTag;
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        // Type 0 uses the header layout. Item rows use the regular layout on Lollipop and above
        // and the compat layout below that.
        return viewType == 0 ? R.layout.favourite_objects_search_header : Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.layout.favourite_objects_item : R.layout.favourite_objects_item_compat;
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        // The header type goes to the first object and to the first unfollowed item that follows a
        // followed one. For example, counts [2, 0, -1, -1] starting at position 0 give the types
        // 0, 1, 0, 1.
        if (position == getIndexOfFirstObject()) {
            return 0;
        } else {
            ObjectAndCountHolder<IdObject> item = getItem(position);
            ObjectAndCountHolder<IdObject> previousItem = getItem(position - 1);
            return item.getCount() < 0 && previousItem.getCount() >= 0 ? 0 : 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the entity id, matching the setHasStableIds call in the constructor.
        ObjectAndCountHolder<IdObject> item = getItem(position);
        IdObject obj = item.getObject();
        return obj.getId();
    }

    private ListPopupWindow createContextMenu(final Activity theActivity, final ObjectAndCountHolder<IdObject> item, View view) {

        List<String> items = new ArrayList<String>();
        if (item.getCount() >= 0) { // a non-negative count marks a followed object
            items.add(theActivity.getString(R.string.unFollow));
        } else {
            items.add(theActivity.getString(R.string.follow));
        }

        final ListPopupWindow result = new ListPopupWindow(theActivity);

        final ContextMenuArrayAdapter adapter = new ContextMenuArrayAdapter(theActivity, items, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                switch (arg2) {
                    case 0:
                        if (item.getObject() instanceof Team) {
                            final Team team = (Team) item.getObject();
                            // A count above zero asks for confirmation before unfollowing. A count
                            // of 0 is followed with no notifications and unfollows at once. A
                            // negative count follows the object.
                            if (item.getCount() > 0) {
                                // unfollow
                                new AlertDialog.Builder(getContext())
                                        .setPositiveButton(R.string.ok
                                                , new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        unfollowObject(result, theActivity.findViewById(android.R.id.content), team, item);
                                                    }
                                                }
                                        )
                                        .setNegativeButton(R.string.cancel, null)
                                        .setTitle(R.string.areYouSure)
                                        .setMessage(getContext().getString(R.string.youWillStopReceivingNotificationsForXXX, team.getNameWithDescription(theActivity)))
                                        .create()
                                        .show();
                            } else if (item.getCount() == 0) {
                                unfollowObject(result, theActivity.findViewById(android.R.id.content), team, item);
                            } else {
                                followObject(result, theActivity.findViewById(android.R.id.content), team, item);
                            }
                        } else if (item.getObject() instanceof UniqueTournament) {
                            final UniqueTournament competition = (UniqueTournament) item.getObject();
                            if (item.getCount() > 0) {
                                // unfollow
                                new AlertDialog.Builder(getContext())
                                        .setPositiveButton(R.string.ok
                                                , new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        unfollowObject(result, theActivity.findViewById(android.R.id.content), competition, item);
                                                    }
                                                }
                                        )
                                        .setNegativeButton(R.string.cancel, null)
                                        .setTitle(R.string.areYouSure)
                                        .setMessage(getContext().getString(R.string.youWillStopReceivingNotificationsForXXX, competition.getName()))
                                        .create()
                                        .show();
                            } else if (item.getCount() == 0) {
                                unfollowObject(result, theActivity.findViewById(android.R.id.content), competition, item);
                            } else {
                                followObject(result, theActivity.findViewById(android.R.id.content), competition, item);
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
     * Selects the object through Util.setItemSelected with a search referral. On update it marks
     * the item followed with count 0, re-sorts, rebinds and closes the popup.
     */
    protected void followObject(final ListPopupWindow popupWindow, final View view, final IdObject idObject, final ObjectAndCountHolder<IdObject> item) {
        String referalHandle = Team.class.isInstance(idObject) ? "Favorite Teams - Search" : "Favorite Tournaments - Search";

        Util.setItemSelected((Activity) getContext(), idObject, true, referalHandle, new Util.OnUpdateListener() {
            @Override
            public void onUpdate() {
                item.setCount(0);
                // The comparator only separates followed items (count >= 0) from unfollowed ones
                // (negative). Pairs on the same side compare equal: counts 3 and 0 give 0, while 0
                // and -1 give -1.
                sort(new Comparator<ObjectAndCountHolder<IdObject>>() {
                    @Override
                    public int compare(ObjectAndCountHolder<IdObject> t, ObjectAndCountHolder<IdObject> t1) {
                        return compareFollowed(t, t1);
                    }

                    int compareFollowed(ObjectAndCountHolder<IdObject> lhs, ObjectAndCountHolder<IdObject> rhs) {
                        if (lhs.getCount() < 0 || rhs.getCount() < 0) {
                            if (lhs.getCount() >= 0 && rhs.getCount() < 0) {
                                return -1;
                            } else if (lhs.getCount() < 0 && rhs.getCount() >= 0) {
                                return 1;
                            } else { // Both unfollowed
                                return 0;
                            }
                        } else {
                            return 0;
                        }
                    }
                });
                notifyDataSetChanged();

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Deselects the object through Util.setItemSelected. On update the item moves below the
     * followed items, where getItemViewTypeInternal may make it the row that carries the other
     * header.
     */
    protected void unfollowObject(final ListPopupWindow popupWindow, View view, final IdObject idObject, final ObjectAndCountHolder<IdObject> item) {
        String referalHandle = Team.class.isInstance(idObject) ? "Favorite Teams - Search" : "Favorite Tournaments - Search";

        Util.setItemSelected((Activity) getContext(), idObject, false, referalHandle, new Util.OnUpdateListener() {
            @Override
            public void onUpdate() {
                // -1 is the negative marker that createContextMenu, the comparator and
                // getItemViewTypeInternal all read as unfollowed.
                item.setCount(-1);
                sort(new Comparator<ObjectAndCountHolder<IdObject>>() {
                    @Override
                    public int compare(ObjectAndCountHolder<IdObject> t, ObjectAndCountHolder<IdObject> t1) {
                        return compareFollowed(t, t1);
                    }

                    int compareFollowed(ObjectAndCountHolder<IdObject> lhs, ObjectAndCountHolder<IdObject> rhs) {
                        if (lhs.getCount() < 0 || rhs.getCount() < 0) {
                            if (lhs.getCount() >= 0 && rhs.getCount() < 0) {
                                return -1;
                            } else if (lhs.getCount() < 0 && rhs.getCount() >= 0) {
                                return 1;
                            } else { // Both unfollowed
                                return 0;
                            }
                        } else {
                            return 0;
                        }
                    }
                });
                notifyDataSetChanged();

                popupWindow.dismiss();
            }
        });
    }

    /**
     * headerDivider and headerTitle are filled only for type 0 rows; popupWindow holds the popup
     * built on the latest bind.
     */
    private class HeaderViewTag extends BaseListAdapter.BaseViewHolder<ObjectAndCountHolder<IdObject>> {
        protected ImageView flag;
        protected TextView name;
        protected TextView notifications;
        protected View headerDivider;
        protected TextView headerTitle;
        protected View contextMenu;
        ListPopupWindow popupWindow;

        public HeaderViewTag(View view) {
            super(view);
        }
    }

    /**
     * Competition flags come from Flags by category and id. Team flags load from a country URL
     * through Picasso with no bitmap transformation.
     */
    private void loadFlag(final ViewGroup parent, ObjectAndCountHolder<IdObject> dataObject, int position, final ImageView flag) {
        if (dataObject.getObject() instanceof UniqueTournament) {
            UniqueTournament competition = (UniqueTournament) dataObject.getObject();
            Flags.loadFlag(getContext(), competition.getCategory(), competition.getId(), true, flag);
        } else if (dataObject.getObject() instanceof Team) {
            Team team = (Team) dataObject.getObject();
            PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(team.getCountryId(), true), flag, true);
        }
    }

}
