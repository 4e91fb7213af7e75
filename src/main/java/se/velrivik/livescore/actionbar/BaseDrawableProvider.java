/*
 * The icon view is built only when the action bar asks for it, so the click listener and the
 * activity are kept in fields and may be given before or after the view exists. Subclasses reach
 * the built view through the protected layout field to swap its icon.
 */
package se.velrivik.livescore.actionbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Action-bar provider showing one icon, tinted with the theme's text colour.
 */
public class BaseDrawableProvider extends BaseProvider {

    private final int iconResource;
    protected ImageView layout;
    private View.OnClickListener onClickListener;

    public BaseDrawableProvider(Context context, int iconResource, int tooltipId) {
        super(context, tooltipId);
        this.iconResource = iconResource;
    }

    @Override
    public View createActionView() {
        layout = new ImageView(getContext());
        layout.setImageResource(iconResource);
        // A null colour leaves the icon in its own colours; subclasses may override getIconColor
        // to choose another tint.
        Integer iconColor = getIconColor();
        if (iconColor != null) {
            layout.setColorFilter(iconColor);
        }
        layout.setOnClickListener(onClickListener);
        return layout;
    }

    @Override
    public View getLayout() {
        return layout;
    }

    public Integer getIconColor() {
        return theme.getTextColor();
    }

    /**
     * The listener is stored so a view built later gets it, and is also applied at once to a view
     * already built.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        if (layout != null) {
            layout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Returns this so the call chains after the constructor.
     */
    public BaseDrawableProvider setActivity(Activity activity) {
        setProviderActivity(activity);
        return this;
    }
}
