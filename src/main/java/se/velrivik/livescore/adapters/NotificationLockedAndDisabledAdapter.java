/*
 * Lists notification types with an on/off switch each, where some types can be locked or disabled.
 * The owner supplies both sets through the setters, and each setter replaces the whole set and
 * redraws the list. Binding checks the locked set first, then the disabled set. checkItem ignores
 * toggles for any type in either set, so only ordinary types change their switch state.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;

public class NotificationLockedAndDisabledAdapter extends BaseSwitchListAdapter<NotificationType> {

	/**
	 * Adds the title, icon, row container and lock icon to the base switch holder.
	 */
	private static class LockedViewTag extends BaseSwitchListAdapter.SwitchViewTag<NotificationType> {

		TextView titleText;
		ImageView icon;
		View itemView;
		ImageView lockedIcon;

		public LockedViewTag(final View view) {
			super(view);
		}
	}

	/**
	 * Types shown without a switch and with the row disabled; checked before disabledTypes, so a
	 * type in both is treated as locked.
	 */
	Set<NotificationType> lockedTypes = new HashSet<NotificationType>();
	/**
	 * Types shown with a greyed-out switch and a lock icon.
	 */
	Set<NotificationType> disabledTypes = new HashSet<NotificationType>();

	public NotificationLockedAndDisabledAdapter(final Context context, final int resourceId) {
		// The empty string is passed as the base adapter's third argument.
		super(context, resourceId, "");
		setHasStableIds(true);
	}

	public void setDisabledTypes(final Collection<NotificationType> types) {
		disabledTypes.clear();
		disabledTypes.addAll(types);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(final int position) {
		// A null item gets id 0. Otherwise the enum ordinal is a stable id because each type
		// appears once.
		if (getItem(position) == null) {
			return 0;
		} else {
			return getItem(position).ordinal();
		}
	}

	@Override
	protected void updateItemViewAndTag(final View view, final NotificationType type, final SwitchViewTag<NotificationType> viewTag, final ViewGroup parent) {
		LockedViewTag holder = (LockedViewTag) viewTag;
		holder.titleText.setText(type.getLanguageString());
		holder.icon.setImageResource(type.getListImageResource());
		// The icon is tinted to the cell icon colour whatever the row's state.
		holder.icon.setColorFilter(Util.getColor(getContext(), R.color.cell_icon_tint), PorterDuff.Mode.SRC_IN);

		// Locked: the switch is removed from the layout and the title and row are disabled, so the
		// row cannot be tapped.
		if (lockedTypes.contains(type)) {
			holder.switchView.setVisibility(View.GONE);
			holder.titleText.setEnabled(false);
			holder.itemView.setBackgroundResource(R.drawable.selector_pressable_white);
			holder.itemView.setEnabled(false);
			holder.lockedIcon.setVisibility(View.GONE);
		} else if (disabledTypes.contains(type)) {
			holder.switchView.setVisibility(View.VISIBLE);
			holder.switchView.setAlpha(0.5f);
			holder.switchView.setEnabled(false);
			holder.itemView.setBackgroundResource(R.drawable.selector_pressable_white);
			holder.itemView.setEnabled(false);
			holder.lockedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.switchView.setAlpha(1f);
			holder.switchView.setVisibility(View.VISIBLE);
			holder.switchView.setEnabled(true);
			holder.titleText.setEnabled(true);
			holder.itemView.setEnabled(true);
			holder.lockedIcon.setVisibility(View.GONE);
			holder.itemView.setBackgroundResource(R.drawable.selector_pressable_white);
		}
	}

	public boolean isDisabled(final NotificationType type) {
		return disabledTypes.contains(type);
	}

	@Override
	protected SwitchViewTag<NotificationType> createSwitchTag(final View view) {
		LockedViewTag nsviewTag = new LockedViewTag(view);
		nsviewTag.titleText = (TextView) view.findViewById(R.id.text);
		nsviewTag.icon = (ImageView) view.findViewById(R.id.image);
		nsviewTag.itemView = view.findViewById(R.id.item);
		nsviewTag.lockedIcon = (ImageView) view.findViewById(R.id.locked_icon);
		return nsviewTag;
	}

	public void setLockedTypes(final Collection<NotificationType> types) {
		lockedTypes.clear();
		lockedTypes.addAll(types);
		notifyDataSetChanged();
	}

	public boolean isLocked(final NotificationType type) {
		return lockedTypes.contains(type);
	}

	@Override
	protected boolean hasHeaderAndFooter() {
		return true;
	}

	@Override
	public void checkItem(final NotificationType notificationType, final boolean enabled) {
		// Locked and disabled types never change their checked state, even when called from code
		// rather than a tap.
		if (!isLocked(notificationType) && !isDisabled(notificationType)) {
			super.checkItem(notificationType, enabled);
		}
	}
}
