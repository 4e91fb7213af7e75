/*
 * Binds team news items to rows showing a title with newlines flattened, a source and date line,
 * and a background that depends on whether the item has been viewed. The leading image is either
 * the item's local drawable or a circle in the theme colour with the item's rank drawn over it.
 * Row ids come from the item ids, so ids stay stable.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;

public class TeamNewsAdapter extends BaseListAdapter<TeamNewsItem> {

	public TeamNewsAdapter(final Context context, final SharedPreferences prefs) {
		super(context, R.layout.team_news_list_item);
		// Stable ids depend on getItemId returning each item's own id.
		setHasStableIds(true);
	}

	@Override
	protected void updateItemViewAndViewHolder(@NonNull final View convertView, final TeamNewsItem item, @NonNull final BaseViewHolder<TeamNewsItem> holder, @NonNull final ViewGroup parent) {

		convertView.setClickable(true);
		final NewsItemTag viewTag = (NewsItemTag) holder;
		String title = item.getTitle();

		// Replaces each newline with a space, so "Big\nwin" becomes "Big win".
		title = title.replaceAll("\n", " ");
		viewTag.titleText.setText(title);

		final String feedTitle = item.getFeedTitle();
		String date = null;

		// A date is formatted only when the item has a publish time; otherwise it stays null for
		// the combining step below.
		if (item.getPublishedAt() != null) {
			date = Util.formatDate(parent.getContext(), item.getPublishedAt());
		}

		// Viewed and unviewed items get different pressable backgrounds.
		if (item.isViewed()) {
			viewTag.rootView.setBackgroundResource(R.drawable.selector_pressable_cell_bg);
		} else {
			viewTag.rootView.setBackgroundResource(R.drawable.selector_pressable);
		}

		String sourceDate = null;

		// Feed "Sport" with date text "X" gives "Sport - X"; with only one of them present that
		// one is shown alone; with neither, the text is set to null.
		if (date != null && feedTitle != null && !feedTitle.isEmpty()) {
			sourceDate = String.format("%1$s - %2$s", feedTitle, date);
		} else if (date != null) {
			sourceDate = date;
		} else if (feedTitle != null && !feedTitle.isEmpty()) {
			sourceDate = feedTitle;
		}

		viewTag.sourceDateText.setText(sourceDate);

		// The same pixel size is used for width and height, so the circle is square.
		final int cropSize = getContext().getResources().getDimensionPixelSize(R.dimen.aggregated_circle_width);
		Integer circleColor;
		if (forzaTheme != null) {
			circleColor = forzaTheme.getPrimaryDarkColor();
			// A theme colour of -1 falls back to defaultPrimaryDarkColor.
			circleColor = circleColor != -1 ? circleColor : defaultPrimaryDarkColor;

		} else {
			// Without a theme the circle uses the full_time_status_bg colour.
			circleColor = ContextCompat.getColor(getContext(), R.color.full_time_status_bg);
		}

		// A non-zero local resource replaces the circle, and no rank is shown.
		if(item.getLocalImageResource() != 0) {
			viewTag.imageView.setImageResource(item.getLocalImageResource());
			viewTag.rankText.setVisibility(View.GONE);
		}
		else {
			// The circle arrives through a callback, which then sets it on the image view.
			Circles.INSTANCE.getCircle(getContext(), parent, circleColor, cropSize, cropSize, new Circles.CircleCallback() {
				@Override
				public void circleResourceLoaded(final BitmapDrawable resource) {
					viewTag.imageView.setImageDrawable(resource);
				}
			});

			// A rank of 0 hides the rank text.
			if (item.getRank() != 0) {
				viewTag.rankText.setVisibility(View.VISIBLE);
				viewTag.rankText.setText(String.valueOf(item.getRank()));
			} else {
				viewTag.rankText.setVisibility(View.GONE);
			}
		}
	}

	@NonNull
	@Override
	protected BaseViewHolder<TeamNewsItem> createViewHolder(@NonNull View view, final int viewType) {
		final NewsItemTag viewTag = new NewsItemTag(view);
		viewTag.imageView = view.findViewById(R.id.image);
		viewTag.rankText = view.findViewById(R.id.news_rank_text);
		viewTag.titleText = view.findViewById(R.id.title);
		viewTag.sourceDateText = view.findViewById(R.id.source_date);

		return viewTag;
	}

	@Override
	public long getItemId(final int position) {
		final TeamNewsItem item = getItem(position);
		return item.getId();
	}

	/**
	 * Fields are filled by createViewHolder and read when a row is bound.
	 */
	public static class NewsItemTag extends BaseViewHolder<TeamNewsItem>
	{
		ImageView imageView;
		TextView rankText, titleText, sourceDateText;

		public NewsItemTag(View view) {
			super(view);
		}
	}
}
