/*
 * Shows a followed team's transfer news as a list, newest first, filtered by three toggle buttons:
 * all recent, rumours and confirmed. setData copies the news held by followDetails, drops the
 * items that do not match the current filter, sorts the rest and hands them to the adapter, then
 * hides the loader and shows or hides an empty-list message. Pull-to-refresh reloads the news in a
 * background task when followDetails is a TeamDetailsMainActivity. onCreateView must run first,
 * because onActivityCreated and setData use the views it looks up, and setData relies on
 * getAdapter having already created the adapter.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.TransferNewsAdapter;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.TransferNewsItem;

public class FollowTransferNewsFragment extends FollowDetailsListFragment {

	private TransferNewsAdapter adapter;
	private TextView messageView;
	private View allButton;
	private View rumoursButton;
	private View confirmedButton;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.follow_transfer_news_fragment, container, false);
		messageView = (TextView) view.findViewById(R.id.message);
		allButton = view.findViewById(R.id.recent_button);
		rumoursButton = view.findViewById(R.id.rumours_button);
		confirmedButton = view.findViewById(R.id.confirmed_button);
		ptr = (SwipeRefreshLayout) view.findViewById(R.id.ptr_layout);
		return view;
	}

	/**
	 * Pull-to-refresh container, found in onCreateView and driven by the refresh task set up in
	 * onActivityCreated.
	 */
	private SwipeRefreshLayout ptr;

	@Override
	public void setData() {
		if (followDetails == null || followDetails.getTransferNews() == null) {
			return;
		}
		// Filtering and sorting work on this copy, so the list held by followDetails keeps every
		// item for the next filter change.
		final ArrayList<TransferNewsItem> transferNews = new ArrayList<TransferNewsItem>(followDetails.getTransferNews());

		// Matching items are collected here and removed after the loop, because removing from the
		// list inside a for-each loop would throw ConcurrentModificationException.
		final ArrayList<TransferNewsItem> itemsToRemove = new ArrayList<TransferNewsItem>();
		switch (filter) {
			case ALL:
				for (final TransferNewsItem transferNewsItem : transferNews) {
					final Date now = new Date();
					// ALL keeps only items published within 7 of now in either direction, as
					// measured by Util.getDateDistance: a distance of -8 becomes 8 and the item is
					// dropped, while 7 is kept.
					if (Math.abs(Util.getDateDistance(now, transferNewsItem.getPublishedAt())) > 7) {
						itemsToRemove.add(transferNewsItem);
					}
				}
				break;
			// RUMOURS keeps every item that is not CONFIRMED, with no age limit.
			case RUMOURS:
				for (final TransferNewsItem transferNewsItem : transferNews) {
					if (transferNewsItem.getConfidence() == TransferNewsItem.TransferConfidence.CONFIRMED) {
						itemsToRemove.add(transferNewsItem);
					}
				}
				break;
			case CONFIRMED:
				for (final TransferNewsItem transferNewsItem : transferNews) {
					if (transferNewsItem.getConfidence() != TransferNewsItem.TransferConfidence.CONFIRMED) {
						itemsToRemove.add(transferNewsItem);
					}
				}
				break;
		}
		transferNews.removeAll(itemsToRemove);
		Collections.sort(transferNews, new Comparator<TransferNewsItem>() {
			@Override
			public int compare(final TransferNewsItem lhs, final TransferNewsItem rhs) {
				// Negating the date comparison gives descending order, so an item with a later
				// publish date sorts ahead of an earlier one.
				return -lhs.getPublishedAt().compareTo(rhs.getPublishedAt());
			}
		});

		adapter.setData(transferNews);
		if (transferNews != null) {
			// The loader view may be absent from the layout, so it is looked up and checked before
			// it is hidden.
			if (getView().findViewById(R.id.loader) != null) {
				getView().findViewById(R.id.loader).setVisibility(View.GONE);
			}
			if (transferNews.size() == 0) {
				messageView.setVisibility(View.VISIBLE);

				// ALL and RUMOURS share the no-rumours message, and only CONFIRMED has its own
				// text.
				if (filter == transferFilter.ALL || filter == transferFilter.RUMOURS) {
					messageView.setText(R.string.noTransferRumours);
				} else if (filter == transferFilter.CONFIRMED) {
					messageView.setText(R.string.noConfirmedTransfers);
				}

			} else {
				messageView.setVisibility(View.GONE);

			}
		}
		// The fade-in runs once after the flag is set, and clearing the flag stops later filter
		// changes from animating again.
		if (shouldAnimate) {
			Animations.fadeInView(getView());
			shouldAnimate = false;
		}
	}

	@Override
	public ListAdapter getAdapter() {
		if (adapter == null) {
			// The adapter is created on first use with followDetails' activity, and the data is
			// cast to Team, so this fragment expects team details.
			adapter = new TransferNewsAdapter(followDetails.getActivity(), (Team)followDetails.getData(), R.layout.follow_transfer_news_section_header);
		}
		return adapter;
	}

	/**
	 * Starts as ALL to match the all button, which onActivityCreated marks as selected.
	 */
	private transferFilter filter = transferFilter.ALL;

	private enum transferFilter {
		ALL, RUMOURS, CONFIRMED
	}

	@Override
	protected String getFragmentName() {
		return "Team Info - Transfer News";
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Removes any item click handler, so list rows do nothing when tapped.
		getListView().setOnItemClickListener(null);
		
		ptr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The fetch and the database reload run off the UI thread. The spinner is turned
				// on before the work and off after it, and an IOException is caught, so the
				// spinner still stops after a failed fetch.
				new AsyncTask<Void, Void, Void>() {

					@Override
					protected void onPreExecute() {
						ptr.setRefreshing(true);
					}
					
					@Override
					protected Void doInBackground(Void... params) {
						// For any other kind of follow-details host, the task only shows the
						// spinner briefly and reloads nothing.
						if (followDetails instanceof TeamDetailsMainActivity) {
							try {
								((TeamDetailsMainActivity)followDetails).fetchTransferNews();
								((TeamDetailsMainActivity)followDetails).getTransferNewsFromDb();
							} catch (final IOException e) {
								e.printStackTrace();
							}
						}
						return null;
					}
					
					@Override
					protected void onPostExecute(Void result) {
						ptr.setRefreshing(false);
					}
					
				}.execute(new Void[]{});
			}			
		});		
		// setVerticalScrollbarPosition needs API 11 or later, so the check guards it.
		// Right-to-left layouts then get their scrollbar on the left.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getResources().getBoolean(R.bool.isRightToLeft)) {
			getListView().setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
		}
		allButton.setSelected(true);
		// Each button sets the filter, selects itself, deselects the other two and then re-runs
		// setData on the data already loaded, without any network call.
		allButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				filter = transferFilter.ALL;
				allButton.setSelected(true);
				rumoursButton.setSelected(false);
				confirmedButton.setSelected(false);
				setData();
			}
		});
		rumoursButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				filter = transferFilter.RUMOURS;
				rumoursButton.setSelected(true);
				allButton.setSelected(false);
				confirmedButton.setSelected(false);
				setData();
			}
		});
		confirmedButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				filter = transferFilter.CONFIRMED;
				confirmedButton.setSelected(true);
				rumoursButton.setSelected(false);
				allButton.setSelected(false);
				setData();
			}
		});
	}
}
