package se.velrivik.livescore.adapters;

import android.content.Context;

import se.velrivik.livescore.activities.follow.FollowDetails;

/**
 * The squad rows of a squad handed in by its page (FollowSquadActivity) rather than read from a
 * FollowDetails host: the data source only lends the image loader and theme (the application's).
 */
public class SquadListAdapter extends SquadAdapter {

	public SquadListAdapter(Context context, int resource, FollowDetails dataSource) {
		super(context, resource, dataSource);
	}
}
