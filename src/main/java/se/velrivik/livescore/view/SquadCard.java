/*
 * Builds a team's squad card from a SquadFeedItem. setData clears the item container and adds an
 * optional manager row. It then sorts the players by position and adds one row per player, with a
 * position header where a group starts and extra bottom margin where a group ends. bindItem fills
 * a row for either a SquadPlayer or a Manager with a name, a round portrait and, for players, a
 * flag, a status icon and a click handler. bindItem relies on the resources, portrait size and
 * placeholders cached by setup.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.SquadSortType;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.follow.SquadFeedItem;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.legacy.api.model.entities.PlayerPosition;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;
import se.velrivik.livescore.utils.tracking.Value;

public class SquadCard extends TeamPageCard<SquadFeedItem> {

	/**
	 * Pixel size of a portrait, used as both width and height of the circle background and as the
	 * resize target of the loaded photo.
	 */
	private int portraitSize;
	private Resources resources;
	/**
	 * Built once in setup and shared by every player row.
	 */
	private Drawable playerPlaceholder;
	private Drawable managerPlaceholder;

	public SquadCard(Context context) { super(context); }
	public SquadCard(Context context, AttributeSet attrs) { super(context, attrs); }
	public SquadCard(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

	@Override int getTitle() {return R.string.news;}

	@Override void setup(Context context, AttributeSet attrs) {
		super.setup(context, attrs);
		resources = this.activity.getResources();
		portraitSize = resources.getDimensionPixelSize(R.dimen.player_portrait_squad);
		playerPlaceholder = PlayerPhoto.getPlaceholder(resources, portraitSize, application.getBitmapCache());
		managerPlaceholder = ContextCompat.getDrawable(activity, R.drawable.manager_placeholder);
	}

	/**
	 * Clears the container on each call, so binding again replaces the rows rather than appending
	 * to them; the card header is always hidden.
	 */
	@Override public void setData(SquadFeedItem feedItem) {
		setVisibility(VISIBLE);
		views.cardHeader.setVisibility(GONE);
		views.itemContainer.removeAllViews();
		// For national teams, players get no information line and no flag.
		boolean isNational = team.isNational();

		Manager manager = feedItem.getManager();

		// The manager row always shows a header titled with the manager string and gets a medium
		// bottom margin, separating it from the first position group.
		if (manager != null) {
			View listItemView = inflater.inflate(R.layout.new_team_page_squad_list_item, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
			listItemView.setLayoutParams(params);
			listItemView.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
			((TextView) listItemView.findViewById(R.id.header_title)).setText(R.string.manager);
			bindItem(manager, listItemView, views.itemContainer);
		}

		List<SquadPlayer> players = feedItem.getSquad();
		// Collections.sort reorders the list returned by getSquad in place.
		Collections.sort(players, SquadSortType.POSITION.getComparator());
		for (int i = 0, playersSize = players.size(); i < playersSize; i++) {
			final SquadPlayer player = players.get(i);
			View listItemView = inflater.inflate(R.layout.new_team_page_squad_list_item, null);
			boolean newHeader = i == 0;
			PlayerPosition position = player.getPosition();
			// Row 0 always gets a header. A later row gets one only when its position is non-null
			// and not equal to the previous row's position, so positions GOALKEEPER, GOALKEEPER,
			// then another position give headers on rows 0 and 2.
			if (i != 0) {
				PlayerPosition prevPosition = players.get(i - 1).getPosition();
				newHeader = position != null && !position.equals(prevPosition);
			}
			if (newHeader) {
				listItemView.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
				((TextView) listItemView.findViewById(R.id.header_title)).setText(player.getPositionString(getContext(), false));
			} else {
				listItemView.findViewById(R.id.header_layout).setVisibility(View.GONE);
			}

			// add extra spacing if this is the last player on the list for each position
			if (i != playersSize - 1) {
				// The last player has no next player, so its row keeps the layout's default params
				// and gets no extra margin.
				PlayerPosition nextPosition = players.get(i + 1).getPosition();
				if (position != nextPosition) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
					listItemView.setLayoutParams(params);
				}
			}

			TextView info = (TextView) listItemView.findViewById(R.id.information);
			Integer matches = player.getMatches();
			// Null goal and match counts are treated as 0.
			int goals = player.getGoals() != null ? player.getGoals() : 0;
			matches = matches != null ? matches : 0;
			if (isNational) {
				info.setVisibility(View.GONE);
			} else {
				info.setVisibility(View.VISIBLE);
				// Zero matches gives empty text. A goalkeeper with no goals gets the matches-only
				// plural; everyone else gets matches and goals. For example, 12 matches and 3
				// goals passes 12, 12, 3 to the combined plural, while a goalkeeper with 20
				// matches and 0 goals passes 20, 20 to the matches-only plural.
				info.setText(matches > 0 ? ((position == PlayerPosition.GOALKEEPER && goals <= 0) ?
						getContext().getResources().getQuantityString(R.plurals.x_matches_in_league, matches, matches) :
						getContext().getResources().getQuantityString(R.plurals.x_matches_and_x_goals_in_league, matches, matches, goals)) : "");
			}
			bindItem(player, listItemView, views.itemContainer);
		}
	}

	/**
	 * Handles SquadPlayer and Manager. Any other type leaves the text empty and imageUrl null, so
	 * the row is added with a blank name and no photo load.
	 */
	protected void bindItem(Object item, View listItemView, ViewGroup container) {

		AdaptiveTextView name = (AdaptiveTextView) listItemView.findViewById(R.id.name);

		final ImageView headerImage = (ImageView) listItemView.findViewById(R.id.header_image);
		String text = "";
		String imageUrl = null;
		Drawable placeholder = null;

		if (SquadPlayer.class.isInstance(item)) {
			final SquadPlayer player = (SquadPlayer) item;
			// The circle background is drawn at portraitSize by portraitSize and handed to the
			// header image through the callback.
			Circles.INSTANCE.getCircle(getContext(), listItemView, Util.getColor(getContext(), R.color.main_bg), portraitSize, portraitSize, headerImage::setBackground);
			imageUrl = PlayerPhoto.getPhotoUrl(activity, player.getId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND);
			placeholder = playerPlaceholder;
			listItemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_pressable));
			listItemView.setClickable(true);
			listItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle args = new Bundle();
					args.putLong("playerId", player.getId());
					args.putString("playerName", player.getName());
					args.putLong("teamId", team.getId());
					// The shirt number is added only when present, converted to a long.
					if (player.getShirtNumber() != null) args.putLong("playerNumber", Long.valueOf(player.getShirtNumber()));
					args.putString("intent_extra_referral", Value.SQUAD.getValue());
					Util.openPlayer((Activity) getContext(), player, args);
				}
			});
			// An empty prefix shows the plain name. Otherwise the name is formatted as prefix,
			// period, space, name, so a prefix of 10 gives "10. " followed by the name.
			String sponsorPrefix = Util.getPersonNumber(item);
			if (sponsorPrefix.isEmpty()) {
				text = player.getName();
			} else {
				text = String.format(Locale.US, "%s. %s", sponsorPrefix, player.getName());
			}

			ImageView flagIcon = (ImageView) listItemView.findViewById(R.id.flag);
			// A flag is shown only when the country id is non-zero and the team is not national.
			if (player.getCountryId() != 0L && !team.isNational()) {
				flagIcon.setMaxHeight(resources.getDimensionPixelSize(R.dimen.small_flag_max_height));
				flagIcon.setVisibility(View.VISIBLE);
				PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(player.getCountryId(), false), flagIcon, true);
			} else {
				flagIcon.setVisibility(View.GONE);
			}
			ImageView inOutImage = (ImageView) listItemView.findViewById(R.id.right_image);
			// A suspension takes precedence over an injury. Only the first injury the iterator
			// returns chooses between the injury and globe icons. With neither, the right image
			// keeps the visibility set by the inflated layout.
			if (player.getSuspensions() != null && player.getSuspensions().size() > 0) {
				inOutImage.setImageResource(R.drawable.event_red_card_24);
				inOutImage.setVisibility(View.VISIBLE);
			} else if (player.getInjuries() != null && player.getInjuries().size() > 0) {
				Injury injury = player.getInjuries().iterator().next();
				if (injury.getInjuryType().isInjury()) {
					inOutImage.setImageResource(R.drawable.player_injury_16);
				} else {
					inOutImage.setImageResource(R.drawable.player_globe_16);
				}
				inOutImage.setVisibility(View.VISIBLE);
			}
		} else if (Manager.class.isInstance(item)) {
			Manager manager = (Manager) item;
			text = manager.getName();
			// The manager row hides the information line and cannot be clicked.
			listItemView.findViewById(R.id.information).setVisibility(View.GONE);
			listItemView.setClickable(false);
			imageUrl = PlayerPhoto.getPhotoUrl(activity, manager.getId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND);
			placeholder = managerPlaceholder;
		}

		if (imageUrl != null) {
			// The photo is loaded round and resized to a portraitSize square, using the
			// placeholder that matches the item type.
			PicassoHelper.loadWithResize(getContext(), imageUrl, headerImage, false, placeholder, placeholder, new BitmapModifier.RoundBitmapTransform(), new Pair<>(portraitSize, portraitSize));
		}

		name.setText(text);
		// The name view also gets an alternative text built by Util.abbreviateFirstName from the
		// same string.
		name.setReplacement(Util.abbreviateFirstName(text));

		// Rows are appended in call order, so the manager row comes first, followed by the players
		// in position order.
		container.addView(listItemView);

	}
}
