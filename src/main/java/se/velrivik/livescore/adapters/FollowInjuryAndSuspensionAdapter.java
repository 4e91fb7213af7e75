/*
 * Shows a list of players who are out, where each list item is a collection of injury or
 * suspension records for one row. getItemViewTypeInternal compares the first record of a row with
 * the first record of the previous row. It starts a new section when the record class changes or,
 * among injuries, when the row switches between real injuries and other absences.
 * updateItemViewAndViewHolder binds every row through bindItems and adds a title through
 * bindHeader at section starts. The constructor sets up one portrait size and one placeholder
 * drawable, and every photo load shares them.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;

public class FollowInjuryAndSuspensionAdapter extends BaseListAdapter<Collection<IdObject>> {

	ForzaApplication application;
	/**
	 * Pixel edge of the square player portrait. It sizes the placeholder and is the resize target
	 * of every photo load.
	 */
	private int portraitSize;
	private Drawable placeholder;

	private class InjuryViewHolder extends BaseViewHolder<Collection<IdObject>> {
		ImageView photo;
		TextView name;
		TextView injuryText;
		TextView expectedReturnText;
		TextView title;
		TextView teamName;
		View suspensionImage;
		View injuryImage;
		View internationalDutyImage;

		public InjuryViewHolder(View v) {
			super(v);
		}
	};

	public FollowInjuryAndSuspensionAdapter(Context context) {
		super(context, R.layout.injury_and_suspension_item);
		application = (ForzaApplication) context.getApplicationContext();

		portraitSize = context.getResources().getDimensionPixelSize(R.dimen.player_portrait_squad);

		ForzaApplication application = (ForzaApplication) context.getApplicationContext();
		// The placeholder is built once here and serves as both the loading and the error image
		// for every row.
		placeholder = PlayerPhoto.getPlaceholder(FollowInjuryAndSuspensionAdapter.this.getContext().getResources(),
				portraitSize, application.getBitmapCache());
	}

	@Override
	protected void updateItemViewAndViewHolder(View rowView, Collection<IdObject> item, BaseViewHolder<Collection<IdObject>> holder,
			ViewGroup parent) {
		// The cast holds because createViewHolder only creates InjuryViewHolder instances.
		InjuryViewHolder vh = (InjuryViewHolder)holder;

		// The row arrives as a Collection, which has no index access. The copy lets the helpers
		// read the first record with get(0).
		List<IdObject> items = new ArrayList<IdObject>(item);
		// Records are bound on every row, section starts included, so a header row still shows its
		// first player. The title is then bound on top of that.
		bindItems(vh, items);

		if (getItemViewTypeInternal(getPosition(item)) == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
			// The title is only bound when the inflated layout provides a title view.
			if (vh.title != null) {
				bindHeader(vh, items);
			}
		}
	}

	@Override
	protected BaseViewHolder<Collection<IdObject>> createViewHolder(View v, int viewType) {
		InjuryViewHolder vh = new InjuryViewHolder(v);
		vh.photo = (ImageView) v.findViewById(R.id.header_image);
		vh.name = (TextView) v.findViewById(R.id.name);
		vh.injuryText = (TextView) v.findViewById(R.id.injury_text);
		vh.expectedReturnText = (TextView) v.findViewById(R.id.expected_return_text);
		vh.title = (TextView) v.findViewById(R.id.title);
		vh.teamName = (TextView) v.findViewById(R.id.team_name);

		vh.injuryImage = v.findViewById(R.id.injury_image);
		vh.suspensionImage = v.findViewById(R.id.suspension_image);
		vh.internationalDutyImage = v.findViewById(R.id.international_duty_image);

		return vh;
	}

	@Override
	public int getItemViewTypeInternal(int position) {

		// The first data row always opens a section. This also guarantees that position - 1 below
		// refers to an existing row.
		if (position == getIndexOfFirstObject()) {
			return AdapterViewType.HEADER_VIEW_TYPE.getId();
		}


		List<IdObject> objectsForCurrentRow = new ArrayList<IdObject>(getItem(position));
		List<IdObject> objectsForPreviousRow = new ArrayList<IdObject>(getItem(position - 1));


		// Only the first record of each row decides the section, so every row must hold at least
		// one record. Example: rows led by an injury, another injury, a non-injury absence and a
		// suspension give header, normal, header, header.
		Class<?> currentClass = objectsForCurrentRow.get(0).getClass();
		Class<?> previousClass = objectsForPreviousRow.get(0).getClass();

		if (!currentClass.equals(previousClass)) {
			return AdapterViewType.HEADER_VIEW_TYPE.getId();
		} else if (Injury.class.isInstance(objectsForCurrentRow.get(0)) && Injury.class.isInstance(objectsForPreviousRow.get(0))) {
			Injury firstInList = (Injury)objectsForCurrentRow.get(0);
			Injury firstInPreviousList = (Injury)objectsForPreviousRow.get(0);

			// Both records are Injury here. A change between real injuries and other absences
			// therefore splits them into separate sections.
			if (firstInList.getInjuryType().isInjury() != firstInPreviousList.getInjuryType().isInjury()) {
				return AdapterViewType.HEADER_VIEW_TYPE.getId();
			}

		}

		return AdapterViewType.NORMAL_VIEW_TYPE.getId();
	}

	@Override
	protected int getViewTypeResource(int type) {
		ForzaLogger.logDebug("suspwat", "VIEW TYPE RESOURCE: " + type);

		// Maps the two ids produced above to their layouts. Any other id falls through to the base
		// adapter.
		AdapterViewType itemType = AdapterViewType.fromId(type);
		switch (itemType) {
			case HEADER_VIEW_TYPE:
				return R.layout.injury_and_suspension_item_header;
			case NORMAL_VIEW_TYPE:
				return R.layout.injury_and_suspension_item;
		}

		return super.getViewTypeResource(type);
	}

	@Override
	protected boolean hasHeaderAndFooter() {
		return true;
	}

	private void bindHeader(InjuryViewHolder vh, List<IdObject> objectsInRow) {
		if (Injury.class.isInstance(objectsInRow.get(0))) {

			// The header wording follows the first record. Real injuries get the injuries title
			// and other absences the unavailable title. Both label the second text view with the
			// expected-return text.
			if (((Injury)objectsInRow.get(0)).getInjuryType().isInjury()) {
				vh.title.setText(R.string.injuries);
			} else {
				vh.title.setText(R.string.unavailable);
			}

			vh.teamName.setText(R.string.expectedReturn);
		} else if (Suspension.class.isInstance(objectsInRow.get(0))) {
			vh.title.setText(R.string.suspensions);
			// Suspension sections have no second label, so the text is cleared rather than left
			// over from a recycled view.
			vh.teamName.setText("");
		}
	}

	private void bindItems(InjuryViewHolder vh, List<IdObject> objectsInRow) {
		// Index of the record within the row, counting injuries and suspensions alike. Only the
		// record at index 0 sets the expected-return text.
		int i = 0;

		// Collects the text of every injury type in the row, joined by commas. For example, types
		// A and B give "A, B".
		String injuryTypeString = "";
		// Sum of the matches left over all suspensions in the row. A missing count adds 0.
		int numberOfSuspensionMatches = 0;
		List<Suspension> suspensions = new ArrayList<Suspension>();

		for (IdObject object : objectsInRow) {
			if (Injury.class.isInstance(object)) {
				Injury injury = (Injury)object;

				if (injuryTypeString.length() > 0) {
					injuryTypeString += ", ";
				}

				injuryTypeString += getContext().getString(injury.getInjuryType().getTextResource());

				// Name, icons and photo are written for each record in turn into the same views,
				// so for name and icons the last record of the row is what remains.
				vh.name.setText(injury.getPlayerName());

				if (i == 0) {
				vh.expectedReturnText.setVisibility(View.VISIBLE);
					vh.expectedReturnText.setText(injury.getExpectedReturnString(getContext(), false));
				}

				if (injury.getInjuryType().isInjury()) {
					vh.injuryImage.setVisibility(View.VISIBLE);
					vh.internationalDutyImage.setVisibility(View.GONE);
				} else {
					vh.injuryImage.setVisibility(View.GONE);
					vh.internationalDutyImage.setVisibility(View.VISIBLE);
				}

				vh.suspensionImage.setVisibility(View.GONE);

				// The photo is requested as a small round image, resized to portraitSize, with the
				// shared placeholder used while loading and on error.
				PicassoHelper.loadWithResize(getContext(), PlayerPhoto.getPhotoUrl(getContext(), injury.getPlayerId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND), vh.photo, false, placeholder, placeholder, new BitmapModifier.RoundBitmapTransform(), new Pair<Integer, Integer>(portraitSize, portraitSize));
			}

			if (Suspension.class.isInstance(object)) {
				Suspension suspension = (Suspension)object;
				vh.name.setText(suspension.getPlayerName());
				// Suspension rows show no expected return, so that view is hidden.
				vh.expectedReturnText.setVisibility(View.GONE);
				numberOfSuspensionMatches += suspension.getMatchesLeft() != null ? suspension.getMatchesLeft() : 0;

				vh.injuryImage.setVisibility(View.GONE);
				vh.internationalDutyImage.setVisibility(View.GONE);
				vh.suspensionImage.setVisibility(View.VISIBLE);

				PicassoHelper.loadWithResize(getContext(), PlayerPhoto.getPhotoUrl(getContext(), suspension.getPlayerId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND), vh.photo, false, placeholder, placeholder, new BitmapModifier.RoundBitmapTransform(), new Pair<Integer, Integer>(portraitSize, portraitSize));

				suspensions.add(suspension);
			}

			i++;
		}

		vh.injuryText.setVisibility(View.VISIBLE);

		// Injury text takes precedence when the row holds any injury. Otherwise the match total
		// picks the message: 1 gives the next-match text, more than 1 gives the plural count, and
		// 0 hides the line.
		if (injuryTypeString.length() > 0) {
			vh.injuryText.setText(injuryTypeString);
		} else if (numberOfSuspensionMatches == 1) {
			// A total of 1 implies at least one suspension was added, so get(0) has an element.
			// With a tournament the next-match text is filled with the tournament name. Without
			// one, it falls back to the plural text for 1 match.
			Suspension suspension = suspensions.get(0);

			if (suspension != null) {
				UniqueTournament uniqueTournament = suspension.getUniqueTournament();
				if (uniqueTournament != null) {
					vh.injuryText.setText(application.getString(R.string.missesNextMatchInX, uniqueTournament.getName()));
				} else {
					vh.injuryText.setText(getContext().getResources().getQuantityString(R.plurals.missesXMoreMatches, numberOfSuspensionMatches, numberOfSuspensionMatches));
				}
			} else {
				vh.injuryText.setText(getContext().getResources().getQuantityString(R.plurals.missesXMoreMatches, numberOfSuspensionMatches, numberOfSuspensionMatches));
			}
		} else if (numberOfSuspensionMatches > 0) {
			// Example: suspensions with 2 and 1 matches left give 3, formatted with the plural
			// resource for 3.
			vh.injuryText.setText(getContext().getResources().getQuantityString(R.plurals.missesXMoreMatches, numberOfSuspensionMatches, numberOfSuspensionMatches));
		} else {
			// With no injuries and no remaining matches there is nothing to show, so the line is
			// removed.
			vh.injuryText.setVisibility(View.GONE);
		}

	}

}
