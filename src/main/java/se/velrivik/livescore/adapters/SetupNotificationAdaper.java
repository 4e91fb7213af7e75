/*
 * Lists teams with a bell icon in place of the base adapter's checkbox: a checked team shows the
 * "on" icon and is marked selected. Row 0 uses the header layout and is titled "my teams" when the
 * tracking value is NotificationFragment; all other rows use the layout given to the constructor.
 * getSelectedTeams collects the teams the base currently marks as checked.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.PicassoHelper;

public class SetupNotificationAdaper extends BaseCheckboxListAdapter<Team> {

	/**
	 * Layout for non-header rows, returned by getViewTypeResource for any type other than 0.
	 */
	private int itemLayoutRes;

	private static class NotificationViewTag extends CheckboxViewTag<Team> {
		protected ImageView flagImage;
		protected TextView nameText, titleText;
		protected View tournamentContainer;
		protected ImageView notificationIcon;

		public NotificationViewTag(View view) {
			super(view);
		}
	}

	public SetupNotificationAdaper(Context context, int resource, String trackingValue) {
		super(context, resource, trackingValue);
		itemLayoutRes = resource;
	}

	/**
	 * Walks the items in list order and returns a new list of the checked ones, which is empty if
	 * none are checked.
	 */
	public Collection<Team> getSelectedTeams() {
		final Collection<Team> collection = new ArrayList<>();
		for (Team team : this.getItems()) {
			if (isChecked(team)) {
				collection.add(team);
			}
		}
		return collection;
	}

	@NonNull
	@Override
	protected CheckboxViewTag<Team> createCheckboxViewTag(View v) {
		final NotificationViewTag viewTag = new NotificationViewTag(v);
		viewTag.nameText = v.findViewById(R.id.text);
		viewTag.titleText = v.findViewById(R.id.title);
		viewTag.notificationIcon = v.findViewById(R.id.notification_icon);
		viewTag.flagImage = v.findViewById(R.id.image);
		viewTag.tournamentContainer = v.findViewById(R.id.tournament_container);
		return viewTag;
	}

	@Override
	protected void bindItemView(@NonNull View convertView, @NonNull Team item, @NonNull CheckboxViewTag<Team> viewTag, @NonNull ViewGroup parent) {
		NotificationViewTag tag = (NotificationViewTag) viewTag;

		// Right-to-left text direction is set only when the base's isTabletLayout flag is true.
		if (isTabletLayout) {
			tag.nameText.setTextDirection(View.TEXT_DIRECTION_RTL);
		}

		tag.nameText.setText(item.getNameWithDescription(getContext()));

		// Only position 0 has type 0, so only the first row gets a header title.
		final int type = getItemViewType(getPosition(item));
		if (type == 0) {
			setHeaderTitle(item, parent, tag);
		}

		// findViewById returns null when the layout has no such view, so the flag is loaded only
		// if the layout has an image view.
		if(tag.flagImage != null) {
			tag.flagImage.setVisibility(View.VISIBLE);
			PicassoHelper.loadWithFlag(getContext(),
					Flags.getFlagUrl(item.getCountryId(), true), tag.flagImage, true);
		}

		tag.notificationIcon.setVisibility(View.VISIBLE);
		// The accent tint is applied in both states; only the drawable and the selected flag
		// change with the checked state.
		tag.notificationIcon.setColorFilter(theme.getAccentColor());

		if(super.isChecked(item)) {
			tag.notificationIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.notifications_on));
			tag.notificationIcon.setSelected(true);
		}
		else {
			tag.notificationIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_notifications_none));
			tag.notificationIcon.setSelected(false);
		}

		// The checkbox is hidden because the bell icon shows the checked state.
		viewTag.checkBox.setVisibility(View.GONE);
	}

	private void setHeaderTitle(Team item, ViewGroup parent, NotificationViewTag tag)
	{
		// The layout may have no title view, in which case there is nothing to label.
		if (tag.titleText == null)
			return;

		// Clears any click listener left on the container of a reused view.
		tag.tournamentContainer.setOnClickListener(null);

		if (trackingValue.equals("NotificationFragment")) {

			// The title is set only on the first row, and only for this tracking value.
			if (getPosition(item) == 0) {
				String title = getContext().getString(R.string.my_teams);

				if (title != null) {
					tag.titleText.setText(title);
				}
			}
		}
	}

	@Override
	public int getItemViewTypeInternal(int position)
	{
		// Row 0 is the header type (0); every other row is type 1.
		if (position == 0) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	protected int getViewTypeResource(int type) {
		return type == 0 ? R.layout.setup_listitem_header : itemLayoutRes;
	}
}
