/*
 * Renders a team page card of transfer rumours: setData sorts the given items by a vote score that
 * shrinks with age, picks at most maxItems of them with one per player, and builds one row per
 * pick through addItemView. Each row shows the player's round photo, whether the move is an
 * extension, an arrival or a departure relative to the card's team, and an optional fee and
 * confidence label. Tapping a row opens its source link in a custom tab, and the show-all button
 * opens the full transfer news screen for the same team and theme.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import androidx.core.util.Pair;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FollowTransferNewsActivity;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.misc.CustomTabActivityHelper;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.utils.tracking.TrackedView;

public class TransferNewsCard extends TeamPageCard<List<TransferNewsItem>> {

	/**
	 * Upper bound on rows setData adds; items skipped as repeats of an already shown player do not
	 * count toward it.
	 */
	private int maxItems = 3;
	private int imageSize;
	private Drawable placeholderImage;

	public TransferNewsCard(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TransferNewsCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TransferNewsCard(Context context) {
		super(context);
	}

	@Override
	public void setData(List<TransferNewsItem> data) {
		
		// Without a team nothing is rendered and visibility is left as it was, since arrivals are
		// judged against team's id and the show-all intent carries it.
		if (team == null) return;
		
		setVisibility(VISIBLE);
		
		// Clearing first makes repeated setData calls replace the rows instead of appending to
		// them.
		views.itemContainer.removeAllViews();
		
		Resources resources = getContext().getResources();
		// Both fields must be set before any addItemView call, because every row reads them for
		// its photo size and placeholder.
		imageSize = resources.getDimensionPixelSize(R.dimen.player_portrait_squad);
        placeholderImage = PlayerPhoto.getPlaceholder(resources, imageSize, application.getBitmapCache());
		
		views.buttonRow.setPrimaryAction(getContext().getString(R.string.showAll), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
				i.putExtra("intent_extra_referral", TrackedView.TEAM_PAGE.getValue());
				i.setClass(getContext(), FollowTransferNewsActivity.class);
				i.putExtra("intent_extra_team", team);
				i.putExtra("intent_extra_theme", theme);
				getContext().startActivity(i);
			}
		});

		// Most votes first, weighted down by the age of the news item
		Collections.sort(data, new Comparator<TransferNewsItem>() {

			@Override
			public int compare(TransferNewsItem left, TransferNewsItem right) {
				return comparePopularity(left, right);
			}

			// Collections.sort reorders the caller's list in place, so the order set here is
			// visible to whoever passed data in.
			public int comparePopularity(TransferNewsItem o1, TransferNewsItem o2) {
				Date now = new Date();
				// Likes and dislikes are added, so the score is total engagement: a heavily
				// disliked rumour ranks as high as an equally liked one.
				int leftScore = o1.getLikeVotes() + o1.getDislikeVotes();
				leftScore = (int) (leftScore * (1 / (Util.timeBetween(o1.getPublishedAt(), now) + 1)));

				int rightScore = o2.getLikeVotes() + o2.getDislikeVotes();
				rightScore = (int) (rightScore * (1 / (Util.timeBetween(o2.getPublishedAt(), now) + 1)));

				// Higher score sorts first; ties return 0, and since Collections.sort is stable,
				// tied items keep their input order.
				if (leftScore > rightScore) {
					return -1;
				} else if (leftScore < rightScore) {
					return 1;
				}

				return 0;
			}
		});

		// Show at most one news item per player
		Collection<Long> playerIds = new ArrayList<Long>();
		for (int i = 0, addedCount = 0; i < data.size() && addedCount<maxItems; i++) {

			TransferNewsItem item = data.get(i);
			long playerId = item.getPlayerId();

			// Id 0 is never treated as a repeat, so items without a player can all appear; e.g.
			// sorted players A, A, B, C yield rows for A, B and C, the second A being skipped.
			if (playerId != 0 && playerIds.contains(playerId)) continue;

			addItemView(item, views);
			playerIds.add(playerId);

			addedCount++;
		}

		views.infoText.setVisibility(VISIBLE);
		views.infoText.setText(R.string.sorted_by_popularity);
		
	}

	/**
	 * Inflates one squad-style row for the item, fills it from the item and this card's team, and
	 * appends it to the holder's item container in call order.
	 */
	private void addItemView(final TransferNewsItem item, TeamPageCard<List<TransferNewsItem>>.CardViews holder) {

		View v = View.inflate(getContext(), R.layout.new_team_page_squad_list_item, null);

		TextView nameTextView = ((TextView) v.findViewById(R.id.name));
		nameTextView.setText(item.getPlayerName());

		ImageView headerImage = (ImageView) v.findViewById(R.id.header_image);
		Pair<Integer, Integer> viewSize = new Pair<>(imageSize, imageSize);
		PicassoHelper.loadWithResize(getContext(), PlayerPhoto.getPhotoUrl(getContext(), item.getPlayerId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND), headerImage, false, placeholderImage, placeholderImage, new BitmapModifier.RoundBitmapTransform(), viewSize);

		TextView info = (TextView) v.findViewById(R.id.information);
		TextView secondaryInfo = (TextView) v.findViewById(R.id.secondary_information);
		TextView rightText = (TextView) v.findViewById(R.id.right_text);

		Team toTeam = item.getToTeam();
		Team fromTeam = item.getFromTeam();
		
		info.setVisibility(VISIBLE);
		rightText.setVisibility(VISIBLE);

		// An extension shows only its label in the win colour and hides the secondary line, so no
		// from or to team is shown.
		if (item.getType() == TransferNewsItem.TransferType.CONTRACT_EXTENSION) {
			info.setText(TransferNewsItem.TransferType.CONTRACT_EXTENSION.getStringResource());
			info.setTextColor(ContextCompat.getColor(getContext(), R.color.form_win_bg));
			secondaryInfo.setVisibility(GONE);
		} else {
			secondaryInfo.setVisibility(VISIBLE);
			// Incoming only when the destination id equals this card's team id; a null destination
			// counts as outgoing. A missing origin or destination leaves the secondary line
			// visible but with its text unchanged.
			boolean playerIsIncoming = toTeam != null && toTeam.getId() == team.getId();
			if (playerIsIncoming) {
				if (fromTeam != null) {
					secondaryInfo.setText(getContext().getString(R.string.fromXx, fromTeam.getName()));
				}
				info.setText(R.string.in);
				info.setTextColor(ContextCompat.getColor(getContext(), R.color.form_win_bg));
			} else {
				if (toTeam != null) {
					secondaryInfo.setText(getContext().getString(R.string.toXx, toTeam.getName()));
				}
				info.setText(R.string.out);
				info.setTextColor(ContextCompat.getColor(getContext(), R.color.form_loss_bg));
			}
		}

		int amount = item.getAmountEuro();
		// Zero or negative fees leave the right text unchanged.
		if (amount > 0) {
			rightText.setText(formatAmount(amount));
		}

		// The right text is kept only when a confidence label exists; with no confidence it is
		// hidden even if a fee was set above.
		if (item.getConfidence() != null) {
			rightText.append(" " + application.getString(item.getConfidence().getStringResource()));
			rightText.setVisibility(VISIBLE);
		} else {
			rightText.setVisibility(GONE);
		}

		// Used when openCustomTab falls back, starting a plain ACTION_VIEW intent for the same URI
		// instead.
		final CustomTabActivityHelper.CustomTabFallback customTabFallback = new CustomTabActivityHelper.CustomTabFallback() {
			@Override
			public void onFallback(Activity activity, Uri uri) {
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(i);
			}
		};
		
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Rows without a source link do nothing on tap; the cast requires the card to live
				// in an Activity context.
				if (item.getSourceUrl() != null) {
					CustomTabsIntent customTabsIntent = application.getCustomTabActivityHelper().buildCustomTabsIntent(getContext(), theme);
					CustomTabActivityHelper.openCustomTab((Activity) getContext(), customTabsIntent, Uri.parse(item.getSourceUrl()), customTabFallback);
				}
			}
		});
		
		v.setBackgroundResource(R.drawable.selector_pressable);
				
		holder.itemContainer.addView(v);
	}
	
	/**
	 * Fees of a million or more become the euro symbol plus a localized "millions" string with up
	 * to two decimals, e.g. 2,500,000 gives 2.5 and 3,000,000 gives 3; smaller fees use German
	 * currency formatting, e.g. 500000 gives "500.000,00 €".
	 */
	private String formatAmount(int amount) {
		String amountString;
		if (amount >= 1000000) {
			double amountInM = amount / 1000000.0;
		    DecimalFormat oneDForm = new DecimalFormat("######.##");
			// Always uses the euro symbol, whatever the locale
			amountString = Currency.getInstance(Locale.GERMANY).getSymbol() + getContext().getString(R.string.XXmillion, oneDForm.format(amountInM));
		} else {
			if (amount > 0) {
	            amountString = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(amount);
			} else {
				// Reached only by direct calls with zero or less, since addItemView formats
				// positive amounts only.
				amountString = "0 " + Currency.getInstance(Locale.GERMANY).getSymbol();
			}
		}
	    return amountString;
	}
	
	@Override
	int getTitle() {
		return R.string.transfer_rumours;
	}	
	
}
