/*
 * Shows teams and tournaments, each wrapped with a count, as rows with a checkbox, a flag, a name
 * and notification text, built on BaseListAdapter. A count of zero or more means the item is
 * followed and also counts its notifications; -1 means it is not followed. Tapping a row flips
 * that count at once and refreshes the list. A background task then calls the team or tournament
 * service and, back on the main thread, reports the change to the tracker. The first row, and each
 * row that is not a team following another team, opens with a header.
 */
package se.velrivik.livescore.adapters;

import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class EuroPopupListAdapter extends BaseListAdapter<ObjectAndCountHolder<IdObject>> {

	/**
	 * Row holder; createViewTag fills every field.
	 */
	private class ListItemTag extends BaseListAdapter.ViewTag<ObjectAndCountHolder<IdObject>> {
		protected TextView headerTitle;
		protected ImageView flag;
		protected TextView name;
		protected TextView notifications;
		protected View divider;
		protected CheckBox checkbox;

		public ListItemTag(View itemView) {
			super(itemView);
		}
	}

	@Override
	protected void onBindItem(final View itemView, final ObjectAndCountHolder<IdObject> holder, ViewTag<ObjectAndCountHolder<IdObject>> tag, ViewGroup parent) {
		final IdObject object = holder.getObject();
		final int count = holder.getCount();
		final ListItemTag itemTag = (ListItemTag) tag;

		// Hidden on every bind, so the text filled in below stays out of sight.
		itemTag.notifications.setVisibility(View.GONE);

		// HEADER
		if (getItemViewType(tag.getLayoutPosition()) == TYPE_ITEM_HEADER) {
			// Teams for a Team and competition for anything else.
			if (object instanceof Team) {
				itemTag.headerTitle.setText(R.string.teams);
			} else {
				itemTag.headerTitle.setText(R.string.competition);
			}
		}

		// FLAG
		if (itemTag.flag != null && holder.equals(getItem(itemTag.getLayoutPosition()))) {
			// Loads only while the row's current position still holds this holder, so a row that
			// has moved does not get a flag meant for another item.
			loadFlag(tag.parent, holder, tag.getLayoutPosition(), itemTag.flag);
		}

		// CHECKBOX
		boolean isFavorite = holder.getCount() >= 0;
		// Display only: being unclickable, the checkbox does not take the tap itself, and it is
		// checked when the count is zero or more.
		itemTag.checkbox.setClickable(false);
		itemTag.checkbox.setChecked(isFavorite);

		// NAME
		if (object instanceof Team) {
			Team team = (Team) object;
			itemTag.name.setText(team.getNameWithDescription(getContext()));
		} else if (object instanceof UniqueTournament) {
			UniqueTournament tournament = (UniqueTournament) object;
			itemTag.name.setText(tournament.getName());
		}

		// NOTIFICATIONS
		if (count < 1) {
			// Any count below 1, covering -1 (not followed) and 0 (followed, no notifications),
			// shows the none-set text; a count of 3 is formatted into the count string.
			itemTag.notifications.setText(R.string.noNotificationsSet);
		} else {
			itemTag.notifications.setText(getContext().getString(R.string.XxnotificationsSet, count));
		}

		// ITEM CLICK
		tag.container.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isFavorite here is true when the count is below zero, that is when the item is
				// not followed, so the tap follows it; otherwise the tap unfollows it.
				final boolean isFavorite = holder.getCount() < 0;
				if (isFavorite) {
					addFavorite(itemTag.itemView, object, holder);
				} else {
					removeFavorite(itemTag.itemView, object, holder);
				}
			}
		});

		// CARD ELEVATION
		if (tag.container instanceof CardView) {
			// Rows lie flat: elevation is zeroed for a CardView and margins are zeroed either way,
			// which needs MarginLayoutParams on the container.
			CardView cardView = (CardView) tag.container;
			cardView.setCardElevation(0);
			((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(0, 0, 0, 0);
		} else {
			((ViewGroup.MarginLayoutParams) tag.container.getLayoutParams()).setMargins(0, 0, 0, 0);
		}

	}

	@Override
	protected ViewTag<ObjectAndCountHolder<IdObject>> createViewTag(View itemView, int viewType) {
		ViewTag<ObjectAndCountHolder<IdObject>> t = new ListItemTag(itemView);
		ListItemTag tag = (ListItemTag) t;
		tag.flag = (ImageView) itemView.findViewById(R.id.flag);
		tag.name = (TextView) itemView.findViewById(R.id.name);
		tag.notifications = (TextView) itemView.findViewById(R.id.notifications);
		tag.divider = itemView.findViewById(R.id.header_divider);
		tag.headerTitle = (TextView) itemView.findViewById(R.id.header_title);
		tag.checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
		return tag;
	}

	@Override
	protected int getItemLayout(int type) {
		// Header rows use the header layout and all other rows use the plain one.
		if (type == TYPE_ITEM_HEADER) {
			return R.layout.euro_popup_list_item_header;
		}
		return R.layout.euro_popup_list_item;
	}

	@Override
	public int getItemViewType2(int position) {
		// The first item always gets a header. After that, a row is simple only when both it and
		// the item before it are teams, so each tournament opens its own header, and so does the
		// first team after a tournament. For example, tournament, team, team gives header, header,
		// simple.
		if (position == getFirstItemPosition()) {
			return TYPE_ITEM_HEADER;
		}
		ObjectAndCountHolder<IdObject> holder = getItem(position);
		ObjectAndCountHolder<IdObject> previousHolder = getItem(position - 1);

		boolean item = holder.getObject() instanceof Team;
		boolean oldItem = previousHolder.getObject() instanceof Team;

		if (item && oldItem) {
			return TYPE_ITEM_SIMPLE;
		}
		return TYPE_ITEM_HEADER;
	}

	@Override
	public long getItemId(int i) {
		// The wrapped object's id doubles as the row id.
		final IdObject object = getItem(i).getObject();
		return object.getId();
	}

	private void loadFlag(ViewGroup viewGroup, ObjectAndCountHolder<IdObject> viewHolder, final int position, ImageView flagView) {
		// Tournaments get a flag through Flags.loadFlag, and teams get an image that PicassoHelper
		// loads from their country's flag URL; any other object leaves the view as it was.
		if (viewHolder.getObject() instanceof UniqueTournament) {
			UniqueTournament uniqueTournament = (UniqueTournament) viewHolder.getObject();
			Flags.loadFlag(getContext(), uniqueTournament.getCategory(), uniqueTournament.getId(), true, flagView);
		} else if (viewHolder.getObject() instanceof Team) {
			Team team = (Team) viewHolder.getObject();
			PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(team.getCountryId(), true), flagView, true);
		}
	}

	protected EuroPopupListAdapter() {
		super(null);
	}

	protected void addFavorite(final View itemView, final IdObject object, final ObjectAndCountHolder<IdObject> holder) {
		// Setting the count to 0 shows the row as followed, with no notifications, before the
		// service call has run.
		holder.setCount(0);
		notifyDataSetChanged();
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				// Runs on a worker thread and calls the service that matches the object's type; an
				// object of neither type does nothing.
				if (object instanceof Team) {
					Team team = (Team) object;
					((ForzaApplication) getContext().getApplicationContext()).getTeamService().followTeam(team);
				} else if (object instanceof UniqueTournament) {
					UniqueTournament tournament = (UniqueTournament) object;
					((ForzaApplication) getContext().getApplicationContext()).getUniqueTournamentService().setFollowed(tournament, true);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				trackAddedFavorite(result);
			}

			protected void trackAddedFavorite(Void result) {
				// Re-reads the holder on the main thread; anything that is not a Team is tracked
				// as a tournament, and the long id is cast to int.
				IdObject idObjectCopy = holder.getObject();
				ForzaApplication applicationContext = (ForzaApplication) getContext().getApplicationContext();
				if (Team.class.isInstance(idObjectCopy)) {
					applicationContext.getTracker().trackTeamAdded("Favorite Teams - Search", (int) idObjectCopy.getId(), -1);
				} else {
					//UniqueTournament
					applicationContext.getTracker().trackTournamentAdded("Favorite Tournaments - Search", (int) idObjectCopy.getId(), -1);
				}
			}
		}.execute();
	}

	protected void removeFavorite(View view, final IdObject object, final ObjectAndCountHolder<IdObject> holder) {
		// Setting the count to -1 marks the row as not followed at once, clearing its checkbox on
		// the refresh.
		holder.setCount(-1);
		notifyDataSetChanged();

		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				if (object instanceof Team) {
					Team team = (Team) object;
					((ForzaApplication) getContext().getApplicationContext()).getTeamService().unfollowTeam(team);
				} else if (object instanceof UniqueTournament) {
					((ForzaApplication) getContext().getApplicationContext()).getUniqueTournamentService().setFollowed((UniqueTournament) object, false);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				trackRemovedFavorite(result);
			}

			protected void trackRemovedFavorite(Void result) {
				// Tracking here uses the object captured at tap time and covers only Team and
				// UniqueTournament.
				if (object instanceof Team) {
					((ForzaApplication) getContext().getApplicationContext()).getTracker().trackTeamRemoved("Favorite Teams - Search", (int) object.getId());
				} else if (object instanceof UniqueTournament) {
					((ForzaApplication) getContext().getApplicationContext()).getTracker().trackTournamentRemoved("Favorite Tournaments - Search", (int) object.getId());
				}
			}
		}.execute();
	}
}
