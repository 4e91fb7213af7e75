package se.velrivik.livescore.actionbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.view.ActionProvider;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * Action-bar provider whose view subclasses build in createActionView, coloured from the current
 * theme. A long press on the view shows the tooltip text above it, once an activity is known.
 */
public abstract class BaseProvider extends ActionProvider implements View.OnLongClickListener {

    protected final ForzaTheme theme;
    private int tooltipId;
    private Activity activity;

    public BaseProvider(Context context, int tooltipId) {
        super(context);
        this.tooltipId = tooltipId;
        this.theme = ((ForzaApplication) context.getApplicationContext()).getThemeHelper().getCurrentTheme();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /** The text the long-press tooltip shows from now on. */
    public void setTextResource(int textResource) {
        this.tooltipId = textResource;
    }

    public abstract View createActionView();

    public abstract View getLayout();

    @Override
    public View onCreateActionView() {
        View view = createActionView();
        view.setOnLongClickListener(this);
        return view;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity == null) {
            return false;
        }
        Util.showToastAbove(activity, v, getContext().getString(tooltipId));
        return true;
    }

    public Activity getActivity() {
        return activity;
    }

    protected void setProviderActivity(Activity activity) {
        this.activity = activity;
    }
}
