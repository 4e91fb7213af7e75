/*
 * Base list fragment that inflates a header view from a given layout and hands it to subclasses,
 * which attach it to their list as a header or as a footer. onCreateView inflates the header and
 * picks the list layout. onActivityCreated, which the fragment lifecycle runs afterwards, passes
 * that same view to addExtraView unless the header is disabled.
 */
package se.velrivik.livescore.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.activities.FixedListFragment;
import se.velrivik.livescore.misc.ForzaLogger;

public abstract class HeaderListFragment extends FixedListFragment {

	protected boolean footerMode = false;
	protected View headerView;
	protected boolean headerHidden = false;
	protected boolean headerDisabled = false;
	/**
	 * Null unless the two-argument constructor set it; null keeps the parent class's list layout.
	 */
	private Integer customLayoutResId;
	private int layoutResId;

	protected HeaderListFragment(int layoutResId) {
		this.layoutResId = layoutResId;
	}

	public HeaderListFragment(int customLayoutResId, int layoutResId) {
		this(layoutResId);
		this.customLayoutResId = customLayoutResId;
	}

	protected View getHeader() {
		return headerView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!headerDisabled) {
			ForzaLogger.logDebugWithTag("setups", this + " " + headerView);
			addExtraView(footerMode, headerView);
		}
	}

	protected abstract void addExtraView(boolean footerMode, View headerView);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		headerView = inflater.inflate(layoutResId, null);
		// Both flags are read only here, so they must be set before the view is created if the
		// header is to start hidden.
		if (headerHidden || headerDisabled) {
			headerView.setVisibility(View.GONE);
		}

		// a custom layout replaces the default list layout
		if (customLayoutResId != null) {
			return inflater.inflate(customLayoutResId, null);
		} else {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
	}
}
