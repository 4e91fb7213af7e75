/*
 * Adds a label to BaseDrawableProvider. On long click the label is shown as a toast above the
 * view, but only after setActivity has supplied an activity.
 */
package se.velrivik.livescore.actionbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import se.velrivik.livescore.misc.Util;

public class ForzaDrawableProvider extends BaseDrawableProvider{
	private int textResource;
	private Activity activity;
	
	public ForzaDrawableProvider(Context context, int iconResource, int colorResource, int textResource) {
		super(context, iconResource, colorResource);
		this.textResource = textResource; 
	}
	
	@Override
	public boolean onLongClick(View v) {
		if (activity == null) {
			// Without an activity the long click is not consumed.
			return false;
		} else {
			Util.showToastAbove(activity, v, activity.getString(textResource));
			return true;
		}
	}
	
	/**
	 * Returns this so the call can be chained where the provider is set up.
	 */
	public BaseDrawableProvider setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}
}
