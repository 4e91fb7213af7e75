/*
 * One tab of the transfer news pager: it takes its filter from arguments, pulls the filtered and
 * sorted list from the hosting FollowTransferNewsActivity, and shows it through a
 * TransferNewsAdapter. A message box is shown when the list is empty. Swipe-to-refresh runs the
 * activity's loadTransferNews in a background AsyncTask, and the activity then calls
 * notifyDataSetChanged on each tab.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FollowTransferNewsActivity.TransferFilter;
import se.velrivik.livescore.adapters.TransferNewsAdapter;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.view.MessageBox;

public class FollowTransferNewsBaseFragment extends FollowDetailsListFragment {

	/**
	 * This default holds only when there are no arguments; with arguments it is replaced by the
	 * "bundle_filter" value.
	 */
	private TransferFilter filter = TransferFilter.RUMOURS;

	private TransferNewsAdapter adapter;

	/**
	 * Set only when the host is a FollowTransferNewsActivity; setData, getAdapter and the refresh
	 * task all dereference it.
	 */
	private FollowTransferNewsActivity activity;

	private MessageBox messageBox;

	private SwipeRefreshLayout refreshLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			filter = (TransferFilter) getArguments().getSerializable("bundle_filter");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.follow_transfer_news_base_fragment, container, false);

		messageBox = (MessageBox) view.findViewById(R.id.message);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ptr_layout);

		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof FollowTransferNewsActivity) {
			this.activity = (FollowTransferNewsActivity) context;
		}
	}

	@Override
	public void setData() {
		// Until the first load completes there is nothing to show, and the loader stays visible.
		if (activity.getTransferNews() == null) {
			return;
		}

		showTransferNews(activity.filterTransferNews(filter));
	}

	protected void showTransferNews(Collection<TransferNewsItem> transferNews) {
		// Relies on the adapter having been created by getAdapter or set through setListAdapter.
		adapter.setData(transferNews);

		if(transferNews != null){
			// The loader view is hidden once any non-null list arrives.
			if(getView().findViewById(R.id.loader) != null){
				getView().findViewById(R.id.loader).setVisibility(View.GONE);
			}
			if (transferNews.size() == 0) {
				messageBox.setVisibility(View.VISIBLE);
				// Every filter other than CONFIRMED (IN, OUT and RUMOURS) gets the no-rumours
				// text.
				if (this.filter != TransferFilter.CONFIRMED) {
					messageBox.setTitle(R.string.noTransferRumours);
				} else {
					messageBox.setTitle(R.string.noConfirmedTransfers);
				}
			} else {			
				messageBox.setVisibility(View.GONE);
			}
		}

		// The fade-in plays only on the first display, because the flag is cleared afterwards.
		if (shouldAnimateIn) {
			Animations.fadeIn(getView());
			shouldAnimateIn = false;
		}
	}

	@Override
	public RecyclerView.Adapter<?> getAdapter() {
		if (adapter == null) {
			// Created lazily on first request. On tournament screens getTeam returns null, so the
			// adapter gets a null team.
			adapter = new TransferNewsAdapter(activity.getActivity(), activity.getCurrentTheme(), (Team) activity.getTeam(), R.layout.follow_transfer_news_section_header);
		}
		return adapter;
	}

	@Override
	public void setListAdapter(RecyclerView.Adapter<?> adapter) {
		super.setListAdapter(adapter);
		if (adapter instanceof TransferNewsAdapter) {
			this.adapter = (TransferNewsAdapter) adapter;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The spinner is turned on before the background load and off after it, including when an
		// IOException was only logged.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						try {
							activity.loadTransferNews();
						} catch (IOException e) {
							ForzaLogger.logException(e);
						}
						return null;
					}

					@Override
					protected void onPreExecute() {
						refreshLayout.setRefreshing(true);
					}

					@Override
					protected void onPostExecute(Void result) {
						refreshLayout.setRefreshing(false);
					}

				}.execute();
			}
		});
	}

	@Override
	protected String getFragmentName() {
		return null;
	}

	/**
	 * Replaces the filter taken from arguments; the next setData uses the new one.
	 */
	public void setFilter(TransferFilter newFilter) {
		this.filter = newFilter;
	}

}
