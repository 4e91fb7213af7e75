/*
 * Action bar text button whose setters store their value in a field and also apply it to the view
 * if it already exists. onCreateActionView builds the ForzaTextView and replays the stored values,
 * so the setters may be called before or after creation, in any order.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import androidx.core.view.ActionProvider;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.view.ForzaTextView;

/**
 * Creates a TextView which you can add listeners on.
 */
public class SetupButtonProvider extends ActionProvider {
    /**
     * Null until onCreateActionView runs.
     */
    TextView layout;

    private View.OnClickListener listener;
    private int textResource;
    /**
     * A resolved colour int, not a resource id; 0 means unset, so a fully transparent colour of 0
     * is never applied and the style's colour stays.
     */
    private int textColor;
    /**
     * Boxed so that null can mean never set, leaving the view's default enabled state.
     */
    private Boolean enabled;

    public SetupButtonProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        layout = new ForzaTextView(getContext());

        Util.setTextAppearance(getContext(), layout, R.style.LiveScore_Text_Medium);

        int layoutHeight = Util.getDimensionFromAttribute(getContext(), R.attr.actionBarSize);
        layout.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutHeight));

        layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_pressable_action_bar));
        layout.setMinWidth(layoutHeight);
        layout.setGravity(Gravity.CENTER);

        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
        layout.setPadding(padding, 0, padding, 0);

        // Set after the text appearance, so 16sp overrides any size the style gives.
        layout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Applied after the style, so this colour wins over the style's.
        if (textColor != 0) {
            layout.setTextColor(textColor);
        }

        if (textResource != 0) {
            layout.setText(textResource);
        }

        if (listener != null) {
            layout.setOnClickListener(listener);
        }

        if (enabled != null) {
            layout.setEnabled(enabled);
        }

        return layout;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (layout != null) {
            layout.setOnClickListener(listener);
        }
        this.listener = listener;
    }

    public void setText(int textResource) {
        if (layout != null) {
            layout.setText(textResource);
        }
        this.textResource = textResource;
    }

    public void setTextColor(int color) {
        if (layout != null) {
            layout.setTextColor(color);
        }
        this.textColor = color;
    }

    public void setEnabled(boolean enabled) {
        if (layout != null) {
            layout.setEnabled(enabled);
        }
        this.enabled = enabled;
    }
}
