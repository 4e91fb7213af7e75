/*
 * Binds rows of mixed types (teams, unique tournaments and notification sounds) into one item
 * layout, choosing the branch with instanceof. Teams and tournaments get a name, a flag and a
 * category icon. Notification sounds get a type label, a track name, a type icon and a play button
 * that reports to a SimpleClickListener. Flag and circle bitmaps load asynchronously. The flag
 * callbacks compare the tag's current item with the bound item before applying the bitmap, so a
 * recycled row keeps the right image.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.settings.NotificationSound;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class BasicLsAdapter extends BaseListAdapter<Object> {

	private SimpleClickListener listener;

	public BasicLsAdapter(Context context, int layoutResource) {
		super(context, layoutResource);
	}

	@Override
	protected void updateItemViewAndTag(View view, final Object item, ViewTag<Object> tag, final ViewGroup parent) {
		final LsViewTag lsTag = (LsViewTag) tag;
		if (item instanceof Team) {
			final Team team = (Team) item;
			// name
			lsTag.name.setText(team.getDisplayName(getContext()));

			// flag
			if (lsTag.flag != null) {
				lsTag.flag.setVisibility(View.VISIBLE);
				Flags.INSTANCE.setCountryFlag(getContext(), parent, team.getCountryId(), new Flags.FlagCallback() {
					@Override
					public void flagResourceLoaded(Bitmap flag) {
						// The row may be rebound to another item before the flag arrives. The
						// bitmap is applied only if the tag still holds this item.
						if (lsTag.item.equals(item)) {
							lsTag.flag.setImageBitmap(flag);
						}
					}
				}, true, false);
			}

			lsTag.secondaryImage.setVisibility(View.VISIBLE);
			lsTag.secondaryImage.setColorFilter(getContext().getResources().getColor(R.color.interactive_secondary));
			lsTag.secondaryImage.setImageResource(R.drawable.slidingmenu_teams);
		} else if (item instanceof UniqueTournament) {
			final UniqueTournament tournament = (UniqueTournament) item;
			// name
			lsTag.name.setText(tournament.getName());

			// flag
			lsTag.flag.setVisibility(View.VISIBLE);
			Flags.INSTANCE.setFlag(getContext(), parent, tournament.getCategory(), tournament.getId(), new Flags.FlagCallback() {

				@Override
				public void flagResourceLoaded(Bitmap flag) {
					if (lsTag.item.equals(item)) {
						lsTag.flag.setImageBitmap(flag);
					}
				}
			}, true);

			lsTag.secondaryImage.setVisibility(View.VISIBLE);
			lsTag.secondaryImage.setColorFilter(getContext().getResources().getColor(R.color.interactive_secondary));
			lsTag.secondaryImage.setImageResource(R.drawable.slidingmenu_competitions);
		} else if (item instanceof NotificationSound) {
			final NotificationSound notificationSound = (NotificationSound) item;
			// name
			lsTag.name.setText(notificationSound.getType().getLanguageString());

			// trackname
			lsTag.rightText.setVisibility(View.VISIBLE);
			lsTag.rightText.setText(notificationSound.getName(getContext()));

			// type image
			lsTag.mainImage.setVisibility(View.VISIBLE);
			lsTag.mainImage.setImageResource(notificationSound.getType().getImageResource());
			lsTag.mainImage.setColorFilter(primaryTextColor);

			// play button
			lsTag.secondaryImage.setVisibility(View.VISIBLE);
			lsTag.secondaryImage.setImageResource(R.drawable.media_play);
			lsTag.secondaryImage.setColorFilter(invertedTextColor);

			int circleSize = getContext().getResources().getDimensionPixelSize(R.dimen.media_icon_circle_size);
			// The play button is hidden until its circular background has loaded, then the two are
			// shown together.
			lsTag.secondaryImage.setVisibility(View.INVISIBLE);
			Circles.INSTANCE.getCircle(getContext(), view, getContext().getResources().getColor(R.color.interactive_secondary), circleSize, circleSize, new Circles.CircleCallback() {

				@Override
				public void circleResourceLoaded(BitmapDrawable circle) {
					lsTag.secondaryImage.setBackgroundDrawable(circle);
					lsTag.secondaryImage.setVisibility(View.VISIBLE);
				}
			});

			// The listener field is read at click time, so a listener set after binding still
			// receives clicks. With no listener, clicks are ignored.
			lsTag.secondaryImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onClick(notificationSound);
					}
				}
			});
		}
	}

	@Override
	protected ViewTag<Object> createTag(final View view) {
		final LsViewTag tag = new LsViewTag();
		// The flag and mainImage views are optional and stored as null when the layout lacks them.
		tag.flag = (view.findViewById(R.id.flag) != null) ? (ImageView) view.findViewById(R.id.flag) : null;
		tag.mainImage = (view.findViewById(R.id.mainImage) != null) ? (ImageView) view.findViewById(R.id.mainImage) : null;
		tag.name = (TextView) view.findViewById(R.id.itemName);
		tag.rightText = (TextView) view.findViewById(R.id.rightText);
		tag.secondaryImage = (ImageView) view.findViewById(R.id.secondaryImage);
		return tag;
	}

	public void setSimpleClickListener(SimpleClickListener listener) {
		this.listener = listener;
	}

	public void setIsDynamic(boolean isDynamic) {
		this.isDynamic = isDynamic;
	}

	private class LsViewTag extends ViewTag<Object> {
		ImageView flag;
		TextView name;
		TextView rightText;
		ImageView mainImage;
		ImageView secondaryImage;
	}

	/**
	 * Receives the NotificationSound whose play button was tapped.
	 */
	public static interface SimpleClickListener {
		public void onClick(Object item);
	}
}
