/*
 * Binds teams to rows that show a badge image and the team name, and opens a team's page when its
 * row is tapped. createViewTag looks up the badge and name views once per row view. populateView
 * loads the badge through Picasso and shows a placeholder when the load fails or yields a 1x1
 * image. An optional OnTeamClickedListener is told after the team page is opened.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.TeamBadge;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.utils.tracking.Value;

public class TeamBadgeAdapter extends BaseListAdapter<Team> {

	/**
	 * May be null, in which case a tap only opens the team page.
	 */
	private OnTeamClickedListener teamClickedListener;

	protected TeamBadgeAdapter() {
		super(null);
	}

	@Override
	protected ViewTag<Team> createViewTag(View pView, int pItemViewType) {
		final TeamViewHolder teamViewHolder = new TeamViewHolder(pView);
		teamViewHolder.badgeView = (ImageView) pView.findViewById(R.id.badge);
		teamViewHolder.nameView = (TextView) pView.findViewById(R.id.team_name);
		return teamViewHolder;
	}

	@Override
	protected boolean isEnabled() {
		return true;
	}

	public void setOnTeamClickedListener(OnTeamClickedListener listener) {
		teamClickedListener = listener;
	}

	@Override
	protected void populateView(View pView, final Team team, ViewTag<Team> pViewTag, ViewGroup parent) {
		final TeamViewHolder viewHolder = (TeamViewHolder) pViewTag;

        // After a successful load, the callback casts the image view's drawable to BitmapDrawable,
        // so it relies on a bitmap having been set there.
        PicassoHelper.loadImage(getContext(), TeamBadge.getBadgeUrl(team.getId()), viewHolder.badgeView, new Callback() {
            @Override
			public void onSuccess() {
				// A 1x1 bitmap means the team has no real badge
				Bitmap nullBadge = ((BitmapDrawable) viewHolder.badgeView.getDrawable()).getBitmap();
				// Calling onError directly swaps the one-pixel image for the same placeholder a
				// failed load gets.
				if (nullBadge.getWidth() == 1 && nullBadge.getHeight() == 1)
					onError();
			}

            @Override
			public void onError() {
				viewHolder.badgeView.setImageResource(R.drawable.team_badge_placeholder);
			}
        });

		viewHolder.nameView.setText(team.getName());
		// The listener is replaced on each bind, so a recycled row opens the team it now shows.
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast needs the adapter's context to be an Activity; any other context type
				// throws ClassCastException on tap.
				Util.openTeamPage((Activity) getContext(), team, Value.NEW_TEAM_PAGE_POPUP.getValue());

				if (teamClickedListener != null)
					teamClickedListener.onTeamClicked();
			}
		});

	}

	/**
	 * Keeps the views found in createViewTag so that populateView does not search the row again.
	 */
	private class TeamViewHolder extends ViewTag<Team> {

		private ImageView badgeView;
		private TextView nameView;

		public TeamViewHolder(View view) {
			super(view);
		}
	}

	/**
	 * Called with no arguments once a row's team page has been requested.
	 */
	public interface OnTeamClickedListener {
		public void onTeamClicked();
	}

}
