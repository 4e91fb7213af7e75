/*
 * Lists notification sounds, one row per NotificationSound, showing the notification type's name
 * and icon with the sound's display name beneath. Each row has a play button on an accent-coloured
 * circle. Tapping it hands the row's sound to the registered SimpleClickListener. Items are typed
 * as Object, but binding casts each one to NotificationSound.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.settings.NotificationSound;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.misc.Util;

public class NotificationSoundAdapter extends BaseListAdapter<Object> {

	/**
	 * Optional; when it is null, taps on the play button do nothing.
	 */
	private SimpleClickListener clickListener;

	public NotificationSoundAdapter(final Context context) {
		super(context, R.layout.cell_large);
	}

	@Override
	protected BaseViewHolder<Object> createViewHolder(final View view, final int viewType) {
		SoundViewHolder holder = new SoundViewHolder(view);
		// The flag and small icon views are looked up only if the layout contains them, and are
		// left null otherwise.
		holder.flagImage = view.findViewById(R.id.flag) != null ? (ImageView) view.findViewById(R.id.flag) : null;
		holder.smallIcon = view.findViewById(R.id.small_icon) != null ? (ImageView) view.findViewById(R.id.small_icon) : null;
		holder.titleText = (TextView) view.findViewById(R.id.text);
		holder.subtitleText = (TextView) view.findViewById(R.id.subtext);
		holder.secondaryImage = (ImageView) view.findViewById(R.id.secondaryImage);
		return holder;
	}

	/**
	 * Receives the sound object whose play button was tapped.
	 */
	public static interface SimpleClickListener {

		public void onItemSelected(Object object);
	}

	public void setSimpleClickListener(final SimpleClickListener clickListener) {
		this.clickListener = clickListener;
	}

	private class SoundViewHolder extends BaseViewHolder<Object> {

		ImageView flagImage;
		ImageView smallIcon;
		TextView titleText;
		TextView subtitleText;
		ImageView secondaryImage;

		public SoundViewHolder(final View view) {
			super(view);
		}
	}

	@Override
	protected void updateItemViewAndViewHolder(final View convertView, final Object object, final BaseViewHolder<Object> holder, final ViewGroup parent) {
		final SoundViewHolder soundHolder = (SoundViewHolder) holder;
		convertView.setClickable(true);
		final NotificationSound sound = ((NotificationSound) object);

		soundHolder.titleText.setText(sound.getNotificationType().getLanguageString());
		soundHolder.subtitleText.setVisibility(View.VISIBLE);
		soundHolder.subtitleText.setText(sound.getDisplayName(getContext()));

		soundHolder.smallIcon.setVisibility(View.VISIBLE);
		// The list image resource is preferred. A value of 0 means the type has none, so the push
		// image resource is used instead.
		int iconResource = sound.getNotificationType().getListImageResource() != 0 ? sound.getNotificationType().getListImageResource() : sound.getNotificationType().getPushImageResource();
		soundHolder.smallIcon.setImageResource(iconResource);

		soundHolder.smallIcon.setColorFilter(Util.getColor(getContext(), R.color.cell_icon_tint), PorterDuff.Mode.SRC_IN);

		soundHolder.secondaryImage.setVisibility(View.VISIBLE);
		soundHolder.secondaryImage.setImageResource(R.drawable.media_play);
		// The play icon uses the theme's accent text colour so it stays readable on the accent
		// circle set behind it.
		soundHolder.secondaryImage.setColorFilter(theme.getAccentTextColor());

		// The circle is as wide as it is tall, both taken from the media icon circle size
		// dimension.
		int circle_size = getContext().getResources().getDimensionPixelSize(R.dimen.media_icon_circle_size);
		// The circle drawable arrives through a callback, so the background is set only once it is
		// ready and the button is shown again then.
		Circles.INSTANCE.getCircle(getContext(), convertView, theme.getAccentColor(), circle_size, circle_size, new Circles.CircleCallback() {

			@Override
			public void onCircleReady(final BitmapDrawable drawable) {
				soundHolder.secondaryImage.setBackground(drawable);
				soundHolder.secondaryImage.setVisibility(View.VISIBLE);
			}
		});

		// Only the play button forwards the click. The row itself is made clickable above but has
		// no listener set here.
		soundHolder.secondaryImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View arg0) {
				if (clickListener != null) {
					clickListener.onItemSelected(sound);
				}
			}
		});
	}

}
