/*
 * Shows tournaments as checkbox rows, each with the tournament name and a flag loaded from its
 * category. Every view type uses setup_listitem, and the adapter reports to the base that it has a
 * header and footer.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class SetupUniqueTournamentAdapter extends BaseCheckboxListAdapter<UniqueTournament> {

	public static class ViewTag extends CheckboxViewTag<UniqueTournament> {

		protected TextView textView;
		protected ImageView imageView;

		public ViewTag(View view) {
			super(view);
		}
	}

	public SetupUniqueTournamentAdapter(Context context, int layoutId, String trackingValue) {
		super(context, layoutId, "");
	}

	@NonNull
	@Override
	protected CheckboxViewTag<UniqueTournament> createCheckboxViewTag(View v) {
		final ViewTag viewTag = new ViewTag(v);
		viewTag.imageView = v.findViewById(R.id.image);
		viewTag.textView = v.findViewById(R.id.text);
		return viewTag;
	}

	@Override
	protected boolean hasHeaderAndFooter() {
		return true;
	}

	@Override
	protected int getViewTypeResource(int type) {
		// All view types share one row layout.
		return R.layout.setup_listitem;
	}

	@Override
	protected void bindItemView(@NonNull View convertView, UniqueTournament item, @NonNull CheckboxViewTag<UniqueTournament> tag, @NonNull ViewGroup parent) {
		ViewTag viewTag = (ViewTag) tag;

		if (isTabletLayout) {
			// Right-to-left text direction is set only when the base's isTabletLayout flag is
			// true.
			viewTag.textView.setTextDirection(View.TEXT_DIRECTION_RTL);
		}

		viewTag.textView.setText(item.getName());

		// The flag is loaded only when the layout has an image view, since findViewById returns
		// null otherwise.
		if(viewTag.imageView != null) {
			viewTag.imageView.setVisibility(View.VISIBLE);
			Flags.loadFlag(getContext(), item.getCategory(), 0L, true, viewTag.imageView);
		}
	}
}
