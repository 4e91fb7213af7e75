/*
 * Lists teams for selection with section headers whose placement depends on trackingValue. For
 * NotificationFragment only row 0 is a header, titled "my teams". For LocalTeamsFragment a header
 * starts the list and each point where isNational flips between neighbours, titled "national
 * teams" or the top tournament name from SetupActivity. Any other value produces no headers.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.setup.SetupActivity;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.PicassoHelper;

public class SetupTeamsAdapter extends BaseCheckboxListAdapter<Team> {

	private static class TeamsViewTag extends CheckboxViewTag<Team> {
		protected ImageView flagImage;
		protected TextView nameText, titleText;

		public TeamsViewTag(View view) {
			super(view);
		}
	}

	public SetupTeamsAdapter(Context context, int layoutId, String trackingValue) {
		super(context, layoutId, trackingValue);
	}

	@NonNull
	@Override
	protected CheckboxViewTag<Team> createCheckboxViewTag(View v) {
		final TeamsViewTag viewTag = new TeamsViewTag(v);
		viewTag.nameText = v.findViewById(R.id.text);
		viewTag.titleText = v.findViewById(R.id.title);
		viewTag.flagImage = v.findViewById(R.id.image);
		return viewTag;
	}

	@Override
	protected void bindItemView(@NonNull View convertView, Team item, @NonNull CheckboxViewTag<Team> tag, @NonNull ViewGroup parent) {

		// A null item leaves the view unbound.
		if (item == null) {
			return;
		}

		TeamsViewTag viewTag = (TeamsViewTag) tag;

		// isRtl is the base's isTabletLayout (set from Util.isRtl), as in the base's other subclasses.
		if (isTabletLayout) {
			viewTag.nameText.setTextDirection(View.TEXT_DIRECTION_RTL);
		}

		viewTag.nameText.setText(item.getNameWithDescription(getContext()));

		if(viewTag.flagImage != null) {
			viewTag.flagImage.setVisibility(View.VISIBLE);

			PicassoHelper.loadImage(getContext(),
					Flags.getFlagUrl(item.getCountryId(), true), viewTag.flagImage, true);
		}

		// The header check comes after the name and flag are bound, so header rows also show their
		// team.
		final int type = getItemViewType(getPosition(item));
		if (type == 0) {
			setHeaderTitle(item, parent, viewTag);
		}
	}

	private void setHeaderTitle(Team team, ViewGroup parent, TeamsViewTag tag)
	{
		if (tag.titleText == null)
			return;

		if ("NotificationFragment".equals(trackingValue)) {
			tag.titleText.setText(R.string.my_teams);
		}
		else if ("LocalTeamsFragment".equals(trackingValue)) {

			if (team.isNational()) {
				tag.titleText.setText(R.string.national_teams);
			}
			else {
				// When SetupActivity has no top tournament name, the title is not changed.
				if(SetupActivity.Companion.getTopTournamentName() != null) {
					tag.titleText.setText(SetupActivity.Companion.getTopTournamentName());
				}
			}
		}
	}

	@Override
	public int getItemViewTypeInternal(int position) {

		if ("NotificationFragment".equals(trackingValue)) {
			// Only the first row is a header for this tracking value.
			return position == 0 ? 0 : 1;
		}

		if ("LocalTeamsFragment".equals(trackingValue)) {
			final Team objItem = getItem(position);
			if (position > 0) {
				final Team objItemBefore = getItem(position - 1);
				// A header marks each change in isNational from the previous team: club, club,
				// national, national gives types 0, 1, 0, 1.
				return objItem.isNational() != objItemBefore.isNational() ? 0 : 1;
			}
			return 0;
		}

		// Any other tracking value makes every row type 1, so setHeaderTitle never runs.
		return 1;
	}

	@Override
	protected int getViewTypeResource(int type) {
		// Type 0 gets the header layout; every other row uses setup_listitem whatever layout was
		// passed to the constructor.
		return type == 0 ? R.layout.setup_listitem_header : R.layout.setup_listitem;
	}
}
