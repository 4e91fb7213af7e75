/*
 * Builds an action bar switch whose thumb is a layered drawable: a tinted switch-thumb background
 * with an icon on top, both recolored by checked state. Colors are read once in the constructor.
 * createActionView must run first, since it creates the switch and loads the shared thumb
 * background that getThumbDrawable reuses. Each checked change rebuilds the thumb, recolors the
 * track and then passes the event to the optional outer listener.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;

public class BaseSwitchProvider extends BaseProvider implements CompoundButton.OnCheckedChangeListener {

    /**
     * One thumb background instance, loaded in createActionView and recolored in place by every
     * getThumbDrawable call.
     */
    private Drawable thumbBackgroundDrawable;

    private int activeDrawableId, activeThumbBgColor;
    private int inactiveDrawableId, inactiveThumbBgColor, inactiveTrackColor;
    private int activeThumbIconColor;
    private int inactiveThumbIconColor;
    protected SwitchCompat layout;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public BaseSwitchProvider(Context context, int activeDrawableId, int inactiveDrawableId, int tooltipId) {
        super(context, tooltipId);

        this.activeDrawableId = activeDrawableId;
        // Active thumb colors come from the theme as it is at construction; only the active track
        // tint in onCheckedChanged reads the theme again later.
        activeThumbBgColor = theme.getAccentColor();

        this.inactiveDrawableId = inactiveDrawableId;
        this.inactiveThumbBgColor = Util.getColor(context, R.color.thumb_off_color);
        this.inactiveTrackColor = Util.getColor(context, R.color.track_off_color);

        activeThumbIconColor = theme.getAccentTextColor();
        this.inactiveThumbIconColor = Util.getColor(context, R.color.main_text);
    }

    @Override
    public View createActionView() {
        layout = new SwitchCompat(getContext());
        layout.setGravity(Gravity.CENTER);

        thumbBackgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.abc_switch_thumb_material);
        // Starts with the unchecked look, matching a new switch's default state.
        layout.setThumbDrawable(getThumbDrawable(inactiveDrawableId, inactiveThumbBgColor, inactiveThumbIconColor));
        layout.getTrackDrawable().setColorFilter(inactiveTrackColor, PorterDuff.Mode.SRC_ATOP);

        int actionBarSize = Util.getDimensionFromAttribute(getContext(), R.attr.actionBarSize);
        // Square view, as wide and as tall as the action bar height attribute.
        layout.setLayoutParams(new ActionBar.LayoutParams(actionBarSize, actionBarSize));
        layout.setOnCheckedChangeListener(this);

        return layout;
    }

    protected Drawable getThumbDrawable(int drawableId, int thumbBgColor, int thumbIconColor) {
        Drawable icon = ContextCompat.getDrawable(getContext(), drawableId);
        // Centered gravity stops a bitmap icon from being stretched to the layer's full bounds.
        if (icon instanceof BitmapDrawable) {
            ((BitmapDrawable) icon).setGravity(Gravity.CENTER);
        }

        // MULTIPLY tints the background's shades, while SRC_IN replaces the icon's color but keeps
        // its alpha, so the glyph shape stays.
        thumbBackgroundDrawable.setColorFilter(thumbBgColor, PorterDuff.Mode.MULTIPLY);
        icon.setColorFilter(thumbIconColor, PorterDuff.Mode.SRC_IN);
        // Layers draw in array order, so the icon sits above the background.
        LayerDrawable thumbDrawable = new LayerDrawable(new Drawable[]{
                thumbBackgroundDrawable,
                icon
        });

        return thumbDrawable;
    }

    @Override
    public View getLayout() {
        return layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            layout.setThumbDrawable(getThumbDrawable(activeDrawableId, activeThumbBgColor, activeThumbIconColor));
            // The checked track uses the theme accent at half alpha, read at the time of the
            // change.
            layout.getTrackDrawable().setColorFilter(Util.adjustAlpha(theme.getAccentColor(), 0.5f), PorterDuff.Mode.SRC_ATOP);
        } else {
            layout.setThumbDrawable(getThumbDrawable(inactiveDrawableId, inactiveThumbBgColor, inactiveThumbIconColor));
            layout.getTrackDrawable().setColorFilter(inactiveTrackColor, PorterDuff.Mode.SRC_ATOP);
        }

        // The outer listener hears the change only after the switch's look has been updated.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
