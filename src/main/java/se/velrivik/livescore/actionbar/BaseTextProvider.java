/*
 * Builds the action bar's text button. onCreateActionView makes a themed ForzaTextView of action
 * bar height, and clicks on it go to whatever listener setOnClickListener last stored. The string
 * id is kept in a field, so setTextResource works both before and after the view exists. Long
 * presses are not consumed.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import androidx.core.view.ActionProvider;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.view.ForzaTextView;

/**
 * Holds a optional text which can be clickable.
 */
public class BaseTextProvider extends ActionProvider implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Null until onCreateActionView runs; subclasses style it further after calling super.
     */
    protected TextView layout;
    private View.OnClickListener clickListener;
    /**
     * A string resource id, or 0 for no text.
     */
    private int stringId;
    protected ForzaTheme theme;
    /** A colour resource for the text, or 0 for the theme's text colour. */
    private int textColorId;

    BaseTextProvider(Context context, int stringId) {
        super(context);
        this.stringId = stringId;
        // The theme is read only here, so a later theme change does not recolour this provider.
        theme = ((ForzaApplication) context.getApplicationContext()).getCurrentTheme();
    }

    /** The same, its text in the colour resource instead of the theme's (SimpleTextProvider gives one). */
    BaseTextProvider(Context context, int stringId, int textColorId) {
        this(context, stringId);
        this.textColorId = textColorId;
    }

    @Override
    public View onCreateActionView() {
        layout = new ForzaTextView(getContext());
        layout.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        if (stringId != 0) {
            layout.setText(stringId);
        }
        layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_pressable_action_bar));

        // The height comes from the actionBarSize theme attribute; using it as the minimum width
        // too keeps even a one-letter label at least a square tap target.
        int layoutHeight = Util.getDimensionFromAttribute(getContext(), R.attr.actionBarSize);
        layout.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutHeight));
        layout.setMinWidth(layoutHeight);
        layout.setGravity(Gravity.CENTER);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_large);
        layout.setPadding(padding, 0, padding, 0);
        Util.setTextAppearance(getContext(), layout, R.style.LiveScore_Text_Medium_Body);
        // Set after setTextAppearance, so this colour wins over any colour the style carries.
        layout.setTextColor(textColorId != 0 ? ContextCompat.getColor(getContext(), textColorId) : theme.getTextColor());

        layout.setOnClickListener(this);
        layout.setOnLongClickListener(this);
        return layout;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public void setTextResource(int stringId) {
        // Before the view exists only the id is stored, and onCreateActionView applies it later.
        if (layout != null) {
            layout.setText(stringId);
        }
        this.stringId = stringId;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View getLayout() {
        return layout;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks do nothing.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
