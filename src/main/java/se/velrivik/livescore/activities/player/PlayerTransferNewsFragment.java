/*
 * Shows a player's transfer news as a list, newest first, inside the player info screen. The host
 * PlayerInfoActivity supplies the PlayerInfo, which setData reads each time the fragment is
 * notified. onActivityCreated has to run before setData, because it creates the adapter that
 * setData fills. When there is no news, the message view replaces the list.
 */
package se.velrivik.livescore.activities.player;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.NotifiableListFragment;
import se.velrivik.livescore.adapters.TransferNewsAdapter;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo;
import se.velrivik.livescore.remote.TransferNewsItem;

public class PlayerTransferNewsFragment extends NotifiableListFragment  {

	/**
	 * Set in onAttach; the cast means the fragment can only be hosted by a PlayerInfoActivity.
	 */
	private PlayerInfoActivity activity;

	private TransferNewsAdapter adapter;
	private PlayerInfo playerInfo;

	private TextView messageView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.player_transfer_news_fragment, container, false);
		messageView = (TextView) contentView.findViewById(R.id.message);
		return contentView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (PlayerInfoActivity) activity;
	}


	@Override
	public void setData() {
		// Without player info nothing changes, so the screen stays as it is until a later
		// notification.
		playerInfo = activity.getPlayerInfo();
		if(playerInfo!=null) {
			if(playerInfo.getTransferNews() == null) {
				messageView.setVisibility(View.VISIBLE);
				getListView().setVisibility(View.GONE);
				if(getView().findViewById(R.id.loader) != null) {
					getView().findViewById(R.id.loader).setVisibility(View.GONE);
				}
			} else {
				// Sorting a copy leaves the collection held by PlayerInfo in its own order.
				ArrayList<TransferNewsItem> items = new ArrayList<TransferNewsItem>(playerInfo.getTransferNews());
				// newest first
				Collections.sort(items, new Comparator<TransferNewsItem>() {
					@Override
					public int compare(TransferNewsItem t1, TransferNewsItem t2) {
						// Negating compareTo reverses the order, so an item published later
						// compares as smaller and sorts ahead of an earlier one.
						return -(t1.getPublishedAt().compareTo(t2.getPublishedAt()));
					}
				});

				adapter.setData(items);

				if(items!=null) {
					if(getView().findViewById(R.id.loader) != null) {
						getView().findViewById(R.id.loader).setVisibility(View.GONE);
					}

					// An empty but non-null collection also shows the message instead of the list.
					if(items.size()==0)
					{
						messageView.setVisibility(View.VISIBLE);
						getListView().setVisibility(View.GONE);
					} else {
						messageView.setVisibility(View.GONE);
						getListView().setVisibility(View.VISIBLE);
					}

				}

				// Clearing the inherited flag means the fade-in runs only once.
				if(shouldAnimateIn) {
					Animations.fadeIn(getView());
					shouldAnimateIn = false;
				}
			}
		}
	}

	/**
	 * Created on first call and reused afterwards, so the list and setData share one adapter.
	 */
	public TransferNewsAdapter getAdapter(){
		if(adapter==null) {
			adapter = new  TransferNewsAdapter(getActivity(), null, R.layout.player_transfer_news_section_header);
		}
		return adapter;
	}

	@Override
	public void onActivityCreated (Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// setVerticalScrollbarPosition exists only from Honeycomb on, hence the version check.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB && getResources().getBoolean(R.bool.isRightToLeft)) {
			getListView().setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
		}
		setListAdapter(getAdapter());
	}

}
